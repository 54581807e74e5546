/*
 * Mutable, all-nullable record of a card's id, holder name and accreditation type.
 */
package com.company.project.data.model

data class InvitedPersonCardType(
    var id: Int?,
    var first_name: String?,
    var last_name: String?,
    var accreditation_type: String?
)
