/*
 * A use case that builds an EventDetail by combining an event with its gates. The two come from
 * separate EventsRepository calls that are zipped together.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.EventsRepository
import com.company.project.domain.UseCase
import com.company.project.model.EventDetail
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetEventById @Inject constructor(
        private val repository: EventsRepository
) : UseCase.RxSingle<EventDetail,GetEventById.Params>() {

    override fun buildUseCaseObservable(params: GetEventById.Params): Single<EventDetail> {
        // zipWith subscribes to both requests and emits only once each has succeeded. If either
        // fails, the combined Single fails and no EventDetail is produced.
        return repository.getEventById(params.id)
                .zipWith(repository.getGates(params.id))
                .map { (e, g) ->
                    EventDetail(
                            id = e.id,
                            can_update = e.can_update,
                            cards_checked = e.cards_checked,
                            cards_total = e.cards_total,
                            from = e.from,
                            to = e.to,
                            full_name = e.full_name,
                            name = e.name,
                            organizer = e.organizer,
                            qr_tickets_checked = e.qr_tickets_checked,
                            qr_tickets_total = e.qr_tickets_total,
                            rfid_cards_checked = e.rfid_cards_checked,
                            rfid_cards_total = e.rfid_cards_total,
                            tickets_checked = e.tickets_checked,
                            tickets_total = e.tickets_total,
                            gates = g,
                            accreditation_types = e.accreditation_types
                    )
                }
    }

    /**
     * The same id is used for both the event request and the gates request.
     */
    class Params(val id:Int)

}
