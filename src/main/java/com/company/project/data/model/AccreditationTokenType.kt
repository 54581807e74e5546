/*
 * Minimal accreditation identity; its snake_case property names match JSON keys directly, and all
 * are nullable.
 */
package com.company.project.data.model

data class AccreditationTokenType(
    var id: Int?,
    var first_name: String?,
    var last_name: String?,
    var accreditation_type: String?
)
