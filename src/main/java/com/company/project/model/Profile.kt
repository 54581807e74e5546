/*
 * Immutable data class of profile fields, with equality and copy generated from all of them; every
 * property is nullable except disable_profile_edit, so callers must handle null for the rest, id
 * and profile_id included.
 */
package com.company.project.model

data class Profile(
    val id: Int?,
    val email: String?,
    val first_name: String?,
    val last_name: String?,
    val title_front: String?,
    val title_back: String?,
    val locale: String?,
    val avatar: String?,
    val street: String?,
    val city: String?,
    val zip: String?,
    val country_id: String?,
    val phone: String?,
    val phone_code: String?,
    val holder_id: String?,
    val date_of_birth: String?,
    val info: String?,
    val profile_id: Int?,
    val disable_profile_edit: Boolean,
    val user_type: String?,
    val spz: String?,
    val birth_certificate_number: String?
)
