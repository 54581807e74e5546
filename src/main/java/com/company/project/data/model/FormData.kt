/*
 * Holds one label and value pair, both nullable and read-only.
 */
package com.company.project.data.model

data class FormData (
        val label: String?,
        val value: String?
)
