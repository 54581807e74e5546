/*
 * Holds two integer counts, free_people and max_people, as an immutable value.
 */
package com.company.project.model

data class ReservationFreePlace(
    val free_people: Int,
    val max_people: Int,
)
