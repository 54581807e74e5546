/*
 * Loads, filters, pages and updates invites for an event through the invite service. Every
 * response is converted to InviteDetail or statistics models inside an RxJava map. The optional
 * Filter is unpacked field by field into named service arguments, and a null filter or a null
 * field becomes a null argument. PER_PAGE_ITEMS is the only state and sets the page size for the
 * paginated query.
 */
package com.company.project.data.repository

import com.company.project.data.mapper.InviteDetailMapper
import com.company.project.data.mapper.InviteMapper
import com.company.project.data.model.InvitedPersonCard
import com.company.project.data.model.UpdateInvite
import com.company.project.data.service.InviteService
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import com.company.project.model.InvitedPersonStats
import io.reactivex.Single
import javax.inject.Inject

class InviteRepository @Inject constructor(
    private val mapper: InviteMapper,
    private val mapperDetail : InviteDetailMapper,
    private val inviteService: InviteService
) {
    /**
     * Page size passed as perPage to the paginated, filtered invite query.
     */
    val PER_PAGE_ITEMS: Int = 20

    fun getInvites(eventId: Int): Single<List<InviteDetail>> {
        return inviteService.getInvitesByIdEvent(eventId).map { mapperDetail.mapInvites(it) }
    }

    /**
     * Each filter value comes through a safe call, so a null filter makes every argument null and
     * only the event id is certain to be set. The company id is null when either the filter or its
     * company is missing.
     */
    fun getInvitesFilter(eventId: Int, filter : Filter?): Single<List<InviteDetail>> {
        val companyID = filter?.company?.id
        val content = filter?.content
        val firstName = filter?.firstName
        val lastName = filter?.lastName
        val email = filter?.email
        val state = filter?.state
        val qr = filter?.qr
        val dateFrom = filter?.dateFrom
        val dateTo = filter?.dateTo

        // Filter names differ from the service's: content goes to comment, qr to token, and
        // dateFrom and dateTo to the updateAt range.
        return inviteService.getInvitesByIdEvent(id = eventId,comment = content,
            firstName = firstName,lastName = lastName,email = email,state = state,token = qr, updateAtFrom = dateFrom, updateAtTo = dateTo,companyID = companyID)
            .map { mapperDetail.mapInvites(it) }
    }

    /**
     * Uses the same filter unpacking as getInvitesFilter, plus page and perPage, so changing one
     * mapping usually means changing both.
     */
    fun getInvitesWithPaginationAndFilter(eventId: Int,page : Int, filter : Filter?): Single<List<InviteDetail>> {

        val limit = PER_PAGE_ITEMS
        val companyID = filter?.company?.id
        val content = filter?.content
        val firstName = filter?.firstName
        val lastName = filter?.lastName
        val email = filter?.email
        val state = filter?.state
        val qr = filter?.qr
        val dateFrom = filter?.dateFrom
        val dateTo = filter?.dateTo

        return inviteService.getInvitesByIdEventPaginate(id = eventId, page = page, perPage = limit, comment = content,
            firstName = firstName,lastName = lastName,email = email,state = state,token = qr, updateAtFrom = dateFrom, updateAtTo = dateTo,companyID = companyID)
            .map { mapperDetail.mapInvites(it) }
    }

    fun getInvite(eventId: Int, inviteId: Int): Single<InviteDetail> =
        inviteService.getInviteByIdEvent(eventId, inviteId).map { mapperDetail.mapInvite(it) }

    fun updateInvite(eventId : Int , inviteId : Int, isReleased : Boolean) : Single<InviteDetail> {
        // The body carries the negated flag, so isReleased true sends false inside
        // InvitedPersonCard.
        val body = UpdateInvite(InvitedPersonCard(!isReleased))
        return inviteService.updateInvite(eventId,inviteId,body).map { mapperDetail.mapInvite(it) }
    }
    fun getInviteStatistic(eventId: Int) : Single<InvitedPersonStats>{
        // Statistics are built from the response's two totals directly, without using either
        // mapper.
        return inviteService.inviteStatistic(eventId).map { InvitedPersonStats(it.totalInvite,it.totalReleasedInvite)}
    }
}
