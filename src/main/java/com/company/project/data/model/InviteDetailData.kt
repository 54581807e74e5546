/*
 * Holds one invite's details, with Gson mapping the snake_case JSON keys given in each
 * SerializedName annotation onto camelCase properties. Only eventId and isReleased are
 * non-nullable, so callers must handle null for every other property, and for elements inside
 * accreditationTypes and dynamicFormData.
 */
package com.company.project.data.model

import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode compare all nineteen constructor properties, lists included.
 */
data class InviteDetailData(
    @SerializedName("can_read") val canRead: Boolean?,
    @SerializedName("email") val email: String?,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("grade") val grade: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("invited_person_id") val invitedPersonId: Int?,
    @SerializedName("is_released") val isReleased: Boolean,
    @SerializedName("label") val label: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("publisher") val publisher: String?,
    @SerializedName("released_date") val releasedDate: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("company") val company: String?,


    @SerializedName("valid_days") val validDays: List<String>?,
    @SerializedName("accreditation_types") val accreditationTypes: List<String?>?,
    @SerializedName("dynamic_form_data") val dynamicFormData: List<FormData?>?,
    @SerializedName("note") val note: String?,
    @SerializedName("guest_note") val guestNote: String?,


)
