/*
 * A use case that emits an event's invites, optionally narrowed by a Filter, through
 * InviteRepository.getInvitesFilter.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import io.reactivex.Single
import javax.inject.Inject

class GetInvite @Inject constructor(
        private val repository: InviteRepository
) : UseCase.RxSingle<List<InviteDetail>,GetInvite.Params>() {
    override fun buildUseCaseObservable(params: Params): Single<List<InviteDetail>> {
        return repository.getInvitesFilter(params.eventId,params.filter)
    }

    /**
     * filter defaults to null, and that null is passed on to the repository as it is.
     */
    class Params(val eventId : Int, val filter: Filter? = null)
}
