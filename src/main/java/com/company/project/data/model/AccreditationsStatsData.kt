/*
 * Holds two nullable counts, all accreditations and released ones, each bound to its snake_case
 * JSON key through @SerializedName.
 */
package com.company.project.data.model

import com.google.gson.annotations.SerializedName

data class AccreditationsStatsData(
    @SerializedName("total_accreditations")
    var totalAccreditations: Int?,
    @SerializedName("total_released_accreditations")
    var totalReleasedAccreditations: Int?
)
