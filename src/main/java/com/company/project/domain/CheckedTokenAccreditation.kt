/*
 * A use case that checks a token against an event's accreditations through AccreditationRepository
 * and emits the matching Accreditation.
 */
package com.company.project.domain

import com.company.project.data.repository.AccreditationRepository
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class CheckedTokenAccreditation @Inject constructor(
        private val repository: AccreditationRepository
) : UseCase.RxSingle<Accreditation,CheckedTokenAccreditation.Params>() {
    override fun buildUseCaseObservable(params: Params): Single<Accreditation> {
        return repository.checkedTokenAccreditation(params.eventId, params.token)
    }
    /**
     * The token is var, so it can be replaced before execute is called.
     */
    class Params(val eventId: Int, var token: String)
}
