/*
 * Sets the released flag of one accreditation in an event by handing the event id, accreditation
 * id and flag to the repository and returning its Single as is.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.AccreditationRepository
import com.company.project.domain.UseCase
import com.company.project.model.Accreditation
import io.reactivex.Single
import javax.inject.Inject

class UpdateAccreditationUC @Inject constructor(private val repository: AccreditationRepository) : UseCase.RxSingle<Accreditation, UpdateAccreditationUC.Params>() {

    override fun buildUseCaseObservable(params: Params): Single<Accreditation> {
        return repository.updateAccreditation(params.eventId, params.accreditationID, params.isReleased)
    }

    /**
     * All three fields are vals, so a Params cannot be altered after creation.
     */
    class Params(val eventId: Int, val accreditationID: Int, val isReleased: Boolean)
}
