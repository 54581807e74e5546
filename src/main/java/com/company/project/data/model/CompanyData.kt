/*
 * Pairs a required integer id with an optional name, both read-only.
 */
package com.company.project.data.model

data class CompanyData(
    val id: Int,
    val name: String?
)
