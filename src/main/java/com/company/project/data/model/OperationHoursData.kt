/*
 * Pairs a label and start time text with a place id and a user-service id, both nullable.
 */
package com.company.project.data.model

data class OperationHoursData(
    val label: String?,
    val starts_at: String?,
    val place_id: Int?,
    val user_service_id: Int?
)
