/*
 * Holds one operation and its user services; price is kept as text, not as a number.
 */
package com.company.project.data.model

data class OperationData(
    val id: Int,
    val name: String?,
    val minutes: Int?,
    val content: String?,
    val colored: Boolean?,
    val settable_user_service: Boolean?,
    val price: String?,
    val images: List<Any>?,
    val user_services: List<UserServiceData>?
)
