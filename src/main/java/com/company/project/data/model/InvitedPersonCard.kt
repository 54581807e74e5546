/*
 * Wraps a single non-null release flag for an invited person's card.
 */
package com.company.project.data.model

data class InvitedPersonCard(
    val is_released: Boolean
)
