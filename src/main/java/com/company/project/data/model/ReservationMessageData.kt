/*
 * Holds one reservation's full detail; only id is non-null, and times and prices stay unparsed
 * strings.
 */
package com.company.project.data.model

/**
 * Because child is typed Any?, the generated equals compares whatever object child holds.
 */
data class ReservationMessageData(
    val id:Int,
    val operation_id:Int?,
    val user_service_id:Int?,
    val operation:String?,
    val operation_minutes:Int?,
    val operation_price:String?,
    val service:String?,
    val service_id:Int?,
    val service_address:String?,
    val can_cancel:Boolean?,
    val starts_at:String?,
    val ends_at:String?,
    val datetime:String?,
    val price:String?,
    val change_reservation:Boolean?,
    val operation_content:String?,
    val max_delete_at:String?,
    val child:Any?
)
