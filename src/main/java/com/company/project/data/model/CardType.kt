/*
 * Groups a nullable id, name and accreditation_type into one mutable value.
 */
package com.company.project.data.model

data class CardType(
    var id: Int?,
    var name: String?,
    var accreditation_type: String?
)
