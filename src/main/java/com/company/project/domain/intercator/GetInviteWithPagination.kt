/*
 * A use case that emits one page of an event's invites, optionally filtered, through
 * InviteRepository.getInvitesWithPaginationAndFilter.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.InviteRepository
import com.company.project.domain.UseCase
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import io.reactivex.Single
import javax.inject.Inject

class GetInviteWithPagination @Inject constructor(
       private val repository: InviteRepository
) : UseCase.RxSingle<List<InviteDetail>,GetInviteWithPagination.Params>() {
    override fun buildUseCaseObservable(params: Params): Single<List<InviteDetail>> {
        return repository.getInvitesWithPaginationAndFilter(params.eventId,params.page,params.filter)
    }

    /**
     * page defaults to 1 and filter to null, so Params(eventId) asks for the first unfiltered
     * page.
     */
    class Params(val eventId : Int, val page : Int = 1, val filter: Filter? = null)
}
