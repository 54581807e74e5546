/*
 * Describes one gate by its id, name and two nullable boolean flags.
 */
package com.company.project.data.model

data class GateData (
        var id: Int?,
        var is_passageway: Boolean?,
        var is_switching_gate: Boolean?,
        var name: String?
)
