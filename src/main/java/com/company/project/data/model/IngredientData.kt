/*
 * Immutable record of an ingredient's title, integer id and image string.
 */
package com.company.project.data.model

data class IngredientData(
    val title: String,
    val ingredient_id: Int,
    val image: String
)
