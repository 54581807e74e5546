/*
 * Pairs an invite's id with its name, both nullable and mutable.
 */
package com.company.project.data.model

data class EventInviteData(
    var id: Int?,
    var name: String?
)
