/*
 * Describes an accreditation type; its snake_case property names match JSON keys without
 * annotations, and every one is nullable.
 */
package com.company.project.data.model

data class AccreditationTypeData(
    var id: Int?,
    var card_color: String?,
    var invitation_type: String?,
    var invitations_view: String?,
    var name: String?,
    var organizer_id: Int?,
    var quantity: Int?,
    var visible_for_invitations: Boolean?,
)
