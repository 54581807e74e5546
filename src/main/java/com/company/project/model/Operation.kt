/*
 * A service with minutes, price text, images and user services; only id is non-null.
 */
package com.company.project.model

data class Operation(
    val id: Int,
    val name: String?,
    val minutes: Int?,
    val content: String?,
    val colored: Boolean?,
    val settable_user_service: Boolean?,
    val price: String?,
    val images: List<Any?>?,
    val user_services: List<UserService>?
)
