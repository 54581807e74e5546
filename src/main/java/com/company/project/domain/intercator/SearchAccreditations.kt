/*
 * Runs an accreditation search for one event by passing the Params fields straight to the
 * repository and returning its Single unchanged.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class SearchAccreditations @Inject constructor(private val repository: AccreditationRepository) : UseCase.RxSingle<List<Accreditation>, SearchAccreditations.Params>() {
    override fun buildUseCaseObservable(params: Params): Single<List<Accreditation>> {
        return repository.getAccreditationsSearch(params.eventId, params.searchTerm)
    }

    /**
     * searchTerm is mutable and non-null, so one Params can be reused with an updated term.
     */
    class Params(val eventId: Int, var searchTerm: String)
}
