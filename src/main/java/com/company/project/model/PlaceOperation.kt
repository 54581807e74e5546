/*
 * Immutable value pairing a required id with a nullable name and icon and a list of Operation
 * entries.
 */
package com.company.project.model

data class PlaceOperation(
    val id: Int,
    val name: String?,
    val icon: String?,
    val operationsBaseOnPlace: List<Operation>
)
