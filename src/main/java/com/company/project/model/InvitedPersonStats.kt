/*
 * Invitation counts, total and released, where either may be null.
 */
package com.company.project.model

data class InvitedPersonStats(
    var totalInvite: Int?,
    var totalReleasedInvite: Int?
)
