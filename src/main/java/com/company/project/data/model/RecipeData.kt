/*
 * Holds one recipe's summary; difficulty is a nullable Int, and nothing here limits its range.
 */
package com.company.project.data.model

data class RecipeData(
    val id: Int,
    val title: String?,
    val difficulty: Int?,
    val image: String?
)
