/*
 * Holds a session's token, email and role names as properties that can each be reassigned or set
 * to null.
 */
package com.company.project.data.model

data class UserSession(
    var authentication_token: String?,
    var email: String?,
    var roles_name: List<String>?
)
