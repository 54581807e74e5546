/*
 * Pairs a checked count with a total count for cards, QR tickets, RFID cards and tickets.
 */
package com.company.project.data.model

/**
 * Each count defaults to 0 but still accepts null, so readers must handle both.
 */
data class CheckTokenEvent(
    var cards_checked: Int? = 0,
    var cards_total: Int? = 0,
    var qr_tickets_checked: Int? = 0,
    var qr_tickets_total: Int? = 0,
    var rfid_cards_checked: Int? = 0,
    var rfid_cards_total: Int? = 0,
    var tickets_checked: Int? = 0,
    var tickets_total: Int? = 0
)
