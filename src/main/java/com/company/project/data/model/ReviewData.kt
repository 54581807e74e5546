/*
 * Carries one review as immutable, non-null values: an Int score plus string fields for user,
 * content, ingredients, creation time and user image.
 */
package com.company.project.data.model

data class ReviewData(
    val user: String,
    val content: String,
    val score: Int,
    val ingredients: String,
    val created_at: String,
    val user_image: String
)
