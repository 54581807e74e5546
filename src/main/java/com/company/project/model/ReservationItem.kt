/*
 * Immutable reservation record where only id is required and every other field may be null.
 */
package com.company.project.model

data class ReservationItem(
    val id: Int,
    val operation: String?,
    val service: String?,
    val starts_at: String?,
    val ends_at: String?,
    val logo: String?
)
