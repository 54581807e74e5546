/*
 * Wraps a nullable recipe list, so callers must tell a null list apart from an empty one.
 */
package com.company.project.data.model

data class RecipeListDataWrapper(
    val recipes: List<RecipeData>?
)
