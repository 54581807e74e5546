/*
 * Paged accreditation search: the event id, page number and optional search term from Params go to
 * the repository in that order, and its Single is returned unmapped.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class SearchPaginationAccreditations @Inject constructor(private val repository: AccreditationRepository) : UseCase.RxSingle<List<Accreditation>, SearchPaginationAccreditations.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<List<Accreditation>> {
        return repository.getAccreditationsPaginationSearch(params.eventId, params.page, params.searchTerm)
    }

    /**
     * page and searchTerm are vars, and searchTerm may be null, unlike in the non-paged search.
     */
    class Params(val eventId: Int, var page: Int, var searchTerm: String?)
}
