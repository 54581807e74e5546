/*
 * Holds one place with its icon string and a nullable list of linked operation ids.
 */
package com.company.project.data.model

data class PlaceData(
    val id: Int,
    val name: String?,
    val icon: String?,
    val operation_ids: List<Int>?
)
