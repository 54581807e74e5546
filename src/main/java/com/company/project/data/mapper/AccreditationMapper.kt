/*
 * Converts accreditation data objects into domain Accreditation objects, one by one or as a list,
 * with a field-for-field copy.
 */
package com.company.project.data.mapper

import com.company.project.data.model.AccreditationData
import com.company.project.model.Accreditation
import javax.inject.Inject

class AccreditationMapper @Inject constructor() {

    /**
     * A null list yields null rather than an empty list.
     */
    fun mapAccreditations(accreditations: List<AccreditationData>?): List<Accreditation>? {
        return accreditations?.map { mapAccreditation(it) }
    }

    /**
     * The arguments are positional, so their order must follow the Accreditation constructor's
     * parameter order.
     */
    fun mapAccreditation(e: AccreditationData): Accreditation {
        return Accreditation(
            e.id,
            e.accreditationType,
            e.deadlineText,
            e.firstName,
            e.lastName,
            e.hasPickupDeadline,
            e.isGuest,
            e.isReleased,
            e.note,
            e.partner,
            e.pickupDeadline,
            e.publisher,
            e.released,
            e.releasedDate,
            e.alert,
            e.logo
        )
    }
}
