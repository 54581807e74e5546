/*
 * Changes an invite's released flag: the event id, invite id and flag go to InviteRepository, and
 * its Single of InviteDetail is returned directly.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.InviteDetail
import io.reactivex.Single
import javax.inject.Inject

class UpdateInvite @Inject constructor(private val repository: InviteRepository) : UseCase.RxSingle<InviteDetail, UpdateInvite.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<InviteDetail> {
        return repository.updateInvite(params.eventId, params.inviteId, params.isReleased)
    }

    /**
     * Every field is fixed at construction.
     */
    class Params(val eventId: Int, val inviteId: Int, val isReleased: Boolean)
}
