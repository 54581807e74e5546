/*
 * Holds one message's full detail, nesting its list of attachments and its reservation record.
 */
package com.company.project.data.model

/**
 * Every property except id is nullable, so code reading it must handle missing values.
 */
data class MessageDetailData(
    val id: Int,
    val service_id: Int?,
    val operation_id: Int?,
    val reservation_id: Int?,
    val message_type: String?,
    val created_at: String?,
    val content: String?,
    val destroy_reservation: Boolean?,
    val change_reservation: Boolean?,
    val create_reservation: Boolean?,
    val attachments: List<AttachmentMessageData>?,
    val reservation: ReservationMessageData?
)
