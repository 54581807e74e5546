/*
 * A use case that checks a scanned token for an event at a given gate by delegating to
 * EventsRepository.checkedTokensTest, and emits the CheckedTokenData it returns.
 */
package com.company.project.domain

import com.company.project.data.model.CheckedTokenData
import com.company.project.data.repository.EventsRepository
import javax.inject.Inject

class CheckedToken @Inject constructor(
        private val repository: EventsRepository
) : UseCase.RxSingle<CheckedTokenData, CheckedToken.Params>() {
    override fun buildUseCaseObservable(params: Params) =
            repository.checkedTokensTest(
                    eventId = params.eventId,
                    token = params.token,
                    gateId = params.gateId,
                    gateIsEntry = params.gateIsEntry
            )

    /**
     * The token, gateId and gateIsEntry properties are var, so they can change after construction.
     * A null gateIsEntry is passed to the repository unchanged.
     */
    class Params(val eventId: Int, var token: String, var gateId: Int, var gateIsEntry: Boolean?)
}
