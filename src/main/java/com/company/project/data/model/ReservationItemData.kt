/*
 * Holds one reservation summary; only id is non-null, and times stay unparsed strings.
 */
package com.company.project.data.model

data class ReservationItemData(
    val id:Int,
    val operation:String?,
    val service:String?,
    val starts_at:String?,
    val ends_at:String?,
    val logo:String?
)
