/*
 * Holds one event's names, time span, gates and accreditation types, with every field a nullable
 * var.
 */
package com.company.project.data.model

/**
 * Data-class equality compares all fields, so equal ids alone don't make two instances equal.
 */
data class EventData (
        var accreditation_types: List<AccreditationTypeData>?,
        var can_update: Boolean?,
        var full_name: String?,
        var gates: List<GateData>?,
        var id: Int?,
        var name: String?,
        var since: String?,
        var till: String?
)
