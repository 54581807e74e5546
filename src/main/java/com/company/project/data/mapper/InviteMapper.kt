/*
 * Converts event invite data into domain EventInvite objects holding only the id and name.
 */
package com.company.project.data.mapper

import com.company.project.data.model.EventInviteData
import com.company.project.model.EventInvite
import javax.inject.Inject

class InviteMapper @Inject constructor() {

    /**
     * A null input returns null, and each element is mapped individually.
     */
    fun mapInvites(events: List<EventInviteData>?): List<EventInvite>? {
        return events?.map { mapInvite(it) }
    }

    fun mapInvite(e: EventInviteData): EventInvite {
        return EventInvite(
            e.id,
            e.name
        )
    }
}
