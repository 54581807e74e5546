/*
 * Converts event data into domain models. A summary mapping covers list items, and a detail
 * mapping also converts the nested gates and accreditation types through private per-item helpers.
 * Every list mapping passes a null list through as null instead of substituting an empty list.
 */
package com.company.project.data.mapper

import com.company.project.data.model.AccreditationTypeData
import com.company.project.data.model.EventData
import com.company.project.data.model.EventDetailData
import com.company.project.data.model.GateData
import com.company.project.model.AccreditationType
import com.company.project.model.Event
import com.company.project.model.EventDetail
import com.company.project.model.Gate
import javax.inject.Inject

class EventMapper @Inject constructor() {

    /**
     * Counters and flags are copied unchanged. Only the gate and accreditation type lists are
     * rebuilt, and either one may stay null when the source list is null.
     */
    fun mapEventDetail(e: EventDetailData): EventDetail {
        return EventDetail(
            e.id,
            e.can_update,
            e.cards_checked,
            e.cards_total,
            e.from,
            e.to,
            e.full_name,
            e.name,
            e.organizer,
            e.qr_tickets_checked,
            e.qr_tickets_total,
            e.rfid_cards_checked,
            e.rfid_cards_total,
            e.tickets_checked,
            e.tickets_total,
            mapGates(e.gates),
            mapAccreditations(e.accreditation_types)
        )
    }

    fun mapEvents(events: List<EventData>?): List<Event>? {
        return events?.map { mapEventItem(it) }
    }

    /**
     * Event takes can_update first and id third, so this argument order differs from the one used
     * for EventDetail.
     */
    fun mapEventItem(e: EventData): Event {
        return Event(
            e.can_update,
            e.full_name,
            e.id,
            e.name,
            e.since,
            e.till
        )
    }

    /**
     * This is public and also used by mapEventDetail, so changing it affects both the standalone
     * gate lists and the event details.
     */
    fun mapGates(gates: List<GateData>?): List<Gate>? {
        return gates?.map { mapGateItem(it) }
    }

    private fun mapGateItem(g: GateData): Gate {
        return Gate(
            g.id,
            g.is_passageway,
            g.is_switching_gate,
            g.name
        )
    }

    private fun mapAccreditations(acc: List<AccreditationTypeData>?): List<AccreditationType>? {
        return acc?.map { mapAccreditationItem(it) }
    }

    /**
     * This copies the data positionally into AccreditationType, so reordering the constructor
     * parameters silently swaps values of matching types.
     */
    private fun mapAccreditationItem(type: AccreditationTypeData): AccreditationType {
        return AccreditationType(
            type.id,
            type.card_color,
            type.invitation_type,
            type.invitations_view,
            type.name,
            type.organizer_id,
            type.quantity,
            type.visible_for_invitations
        )
    }
}
