/*
 * Carries registration input as an immutable value; only vop and gdpr are non-null integers.
 */
package com.company.project.data.model

data class RegistrationRequestData(
    val email:String?,
    val password:String?,
    val vop:Int,
    val gdpr:Int,
    val provider:String?,
    val first_name:String?,
    val last_name:String?,
    val uid: String?,
)
