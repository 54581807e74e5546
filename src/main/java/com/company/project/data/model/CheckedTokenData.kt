/*
 * Collects the optional parts of a token check result, each nullable.
 */
package com.company.project.data.model

/**
 * Every field defaults to null, and the same TicketQRType is used for both ticket and qr_ticket,
 * so callers test each field before use.
 */
data class CheckedTokenData(
    var invited_person_card: InvitedPersonCardType? = null,
    val ticket: TicketQRType? = null,
    val qr_ticket: TicketQRType? = null,
    val card: CardType? = null,
    var accreditation: AccreditationTokenType? = null,
    var event: CheckTokenEvent? = null,
    var errors: List<String>? = null
)
