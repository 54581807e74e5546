/*
 * Pairs a required integer id with an optional name.
 */
package com.company.project.model

data class UserService(
    val id: Int,
    val name: String?
)
