/*
 * A use case that emits the invited person statistics for one event from
 * InviteRepository.getInviteStatistic.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.InvitedPersonStats
import io.reactivex.Single
import javax.inject.Inject

class GetInviteStats @Inject constructor(
        private val repository: InviteRepository
) : UseCase.RxSingle<InvitedPersonStats,GetInviteStats.Params>() {
    override fun buildUseCaseObservable(params: Params): Single<InvitedPersonStats> {
        return repository.getInviteStatistic(params.eventId)
    }

    /**
     * eventId is the only input and is forwarded unchanged.
     */
    class Params(val eventId: Int)
}
