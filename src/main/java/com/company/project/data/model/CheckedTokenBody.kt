/*
 * Carries a required code_token and gateId, plus an isEntry flag that may be null.
 */
package com.company.project.data.model

data class CheckedTokenBody(
    var code_token: String,
    var gateId: Int,
    var isEntry: Boolean?
)
