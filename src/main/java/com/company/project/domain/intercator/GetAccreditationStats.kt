/*
 * A use case that emits the accreditation statistics for one event, taken from
 * AccreditationRepository.getAccreditationsStatistic.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.AccreditationsStats
import io.reactivex.Single
import javax.inject.Inject

class GetAccreditationStats @Inject constructor(
        private val repository: AccreditationRepository
) : UseCase.RxSingle<AccreditationsStats,GetAccreditationStats.Params>() {
    override fun buildUseCaseObservable(params: Params): Single<AccreditationsStats> {
        return repository.getAccreditationsStatistic(params.eventId)
    }
    /**
     * eventId is the only input and is passed straight to the repository.
     */
    class Params(val eventId : Int)

}
