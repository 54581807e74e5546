/*
 * The error payload parsed from a failed response, plus its HTTP status code.
 */
package com.company.project.util

data class ErrorWrapper(
    var errors: List<String>? = null,
    var exMessage: String? = null,
    var code: Int? = null
)
