/*
 * Holds two non-null counts; nothing here keeps free_people within max_people.
 */
package com.company.project.data.model

data class ReservationFreePlaceData(
    val free_people:Int,
    val max_people:Int
)
