/*
 * Holds one accreditation record as Gson reads it from JSON, with each property bound to its
 * snake_case key through @SerializedName so the Kotlin names can differ from the wire names.
 */
package com.company.project.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves null instead of failing; the defaults on
 * hasPickupDeadline and alert only spare Kotlin callers from passing them.
 */
data class AccreditationData(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("accreditation_type")
    var accreditationType: String?,
    @SerializedName("deadline_text")
    var deadlineText: String?,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("has_pickup_deadline_text")
    var hasPickupDeadline: Boolean? = false,
    @SerializedName("is_guest")
    var isGuest: Boolean?,
    @SerializedName("is_released")
    var isReleased: Boolean?,
    @SerializedName("note")
    var note: String?,
    @SerializedName("partner")
    var partner: String?,
    @SerializedName("pickup_deadline")
    var pickupDeadline: String?,
    @SerializedName("publisher")
    var publisher: String?,
    @SerializedName("released")
    var released: String?,
    @SerializedName("released_date")
    var releasedDate: String?,
    @SerializedName("alert")
    var alert: String? = null,
    @SerializedName("logo")
    var logo: String?
)
