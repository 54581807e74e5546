/*
 * Groups three nullable var properties, so instances can be changed after construction.
 */
package com.company.project.data.model

data class TicketQRType(
    var id: Int?,
    var code_token: String?,
    var accreditation_type: String?)
