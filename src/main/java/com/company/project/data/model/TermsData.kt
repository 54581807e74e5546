/*
 * Wraps a single non-null content string in an immutable data class.
 */
package com.company.project.data.model

data class TermsData(
    val content: String
)
