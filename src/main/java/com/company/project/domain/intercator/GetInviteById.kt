/*
 * A use case that emits a single invite of an event, fetched through InviteRepository.getInvite.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.InviteDetail
import io.reactivex.Single
import javax.inject.Inject

class GetInviteById @Inject constructor(
        private val repository: InviteRepository
) : UseCase.RxSingle<InviteDetail, GetInviteById.Params>(){
    override fun buildUseCaseObservable(params: Params): Single<InviteDetail> {
        // The repository takes eventId first, while Params declares inviteId first. Named
        // arguments when building Params help avoid swapping the two.
        return repository.getInvite(params.eventId,params.inviteId)
    }
    /**
     * Both ids are Int, so a positional swap would still compile.
     */
    class Params(val inviteId : Int, val eventId: Int)
}
