/*
 * Nests a single ReservationRequest under the property reservation, and that request may itself be
 * null.
 */
package com.company.project.data.model

data class ReservationRequestWrapper(
    val reservation: ReservationRequest?
)
