/*
 * Gives callers domain Accreditation models and statistics as RxJava Singles by wrapping the
 * accreditation service. Each method forwards its arguments to one service call and converts the
 * response inside map. That conversion runs only when the request succeeds, and errors pass
 * downstream unchanged. The only state held is the page size used by the paginated search.
 */
package com.company.project.data.repository

import com.company.project.data.mapper.AccreditationMapper
import com.company.project.data.service.AccreditationService
import com.company.project.model.Accreditation
import com.company.project.model.AccreditationsStats
import io.reactivex.Single
import javax.inject.Inject

class AccreditationRepository @Inject constructor(
    private val mapper: AccreditationMapper,
    private val accreditationService: AccreditationService
) {

    /**
     * Page size sent as the per-page count with every paginated search request.
     */
    val PER_PAGE_ITEMS: Int = 20

    fun getAccreditations(eventId: Int): Single<List<Accreditation>> =
        accreditationService.getAccreditationsByIdEvent(eventId).map { mapper.mapAccreditations(it) }


    fun getAccreditationsSearch(eventId: Int, searchTerm: String): Single<List<Accreditation>> {
        return accreditationService.getAccreditationsSearch(eventId, searchTerm).map { mapper.mapAccreditations(it) }
    }


    fun updateAccreditation(eventId: Int, accreditationId : Int, isReleased : Boolean) : Single<Accreditation> {
        // The service receives the negation of isReleased: passing true sends false, and passing
        // false sends true. The returned record is mapped to a single Accreditation.
        return accreditationService.updateAccreditationQUERY(eventId, accreditationId, !isReleased).map { mapper.mapAccreditation(it) }
    }

    fun getAccreditationsPaginationSearch(eventId: Int, page : Int, searchTerm : String?): Single<List<Accreditation>> {
        // A null searchTerm is forwarded as is, alongside the page number and PER_PAGE_ITEMS.
        return accreditationService.getAccreditationsPaginationSearch(eventId, page, PER_PAGE_ITEMS, searchTerm).map { mapper.mapAccreditations(it) }
    }
    fun getAccreditationsStatistic(eventId: Int) : Single<AccreditationsStats>{
        // Statistics are built directly from the response's two totals, without going through the
        // mapper.
        return accreditationService.accreditationsStatistic(eventId).map { AccreditationsStats(it.totalAccreditations,it.totalReleasedAccreditations)}
    }

    fun checkedTokenAccreditation(eventId: Int, token : String): Single<Accreditation> {
        return accreditationService.checkAccreditation(eventId, token).map { mapper.mapAccreditation(it) }
    }

}
