/*
 * Wraps one non-null InvitedPersonCard as invited_person_card, with value equality and copy().
 */
package com.company.project.data.model

data class UpdateInvite(
    val invited_person_card: InvitedPersonCard
)
