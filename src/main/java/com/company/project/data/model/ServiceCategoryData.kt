/*
 * Pairs a category name, which must be non-null, with an Int id that may be null.
 */
package com.company.project.data.model

data class ServiceCategoryData(
    val id: Int?,
    val name: String,
)
