/*
 * A place with a name, an icon and operation ids; only id is non-null.
 */
package com.company.project.model

data class Place(
    val id: Int,
    val name: String?,
    val icon: String?,
    val operation_ids: List<Int>?
)
