/*
 * A use case that emits the list of events from EventsRepository.getEvents. It takes Unit because
 * it needs no input.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.EventsRepository
import com.company.project.domain.UseCase
import com.company.project.model.Event
import io.reactivex.Single
import javax.inject.Inject

class GetEvents @Inject constructor(
        private val repository: EventsRepository
) : UseCase.RxSingle<List<Event>,Unit>() {

    override fun buildUseCaseObservable(params: Unit): Single<List<Event>> {
        return repository.getEvents()
    }

}
