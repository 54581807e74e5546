/*
 * Holds two nullable accreditation totals; unlike its neighbours, it is not Parcelable.
 */
package com.company.project.model

@Suppress("UNUSED_PARAMETER")
data class AccreditationsStats
(
    var totalAccreditations: Int?,

    var totalReleasedAccreditations: Int?,

)
