/*
 * Wraps one non-null AccreditationRequest as accreditation, and equality compares that value.
 */
package com.company.project.data.model

data class UpdateAccreditation(
    val accreditation: AccreditationRequest
)
