/*
 * Immutable service summary in which every field, id included, is nullable.
 */
package com.company.project.model

data class ServiceItem(
    val id: Int?,
    val name: String?,
    val provider: String?,
    val address: String?,
    val service_category: String?,
    val logo: String?
)
