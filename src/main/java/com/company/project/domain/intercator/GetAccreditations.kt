/*
 * A use case that emits the full list of accreditations for one event from
 * AccreditationRepository.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class GetAccreditations @Inject constructor(
        private val repository: AccreditationRepository
) : UseCase.RxSingle<List<Accreditation>,GetAccreditations.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<List<Accreditation>> {
        return repository.getAccreditations(params.eventId)
    }

    /**
     * eventId is forwarded unchanged. The call has no paging or filtering.
     */
    class Params (val eventId : Int)
}
