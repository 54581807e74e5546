/*
 * Holds one short message entry; only id is non-null, and the other fields may be absent.
 */
package com.company.project.data.model

data class MessageItemData(
    val id: Int,
    val message_type: String?,
    val read: Boolean?,
    val title: String?,
    val created_at: String?
)
