/*
 * A use case that emits one page of events from EventsRepository.getEventsPagination.
 */
package com.company.project.domain.intercator

import com.company.project.data.repository.EventsRepository
import com.company.project.domain.UseCase
import com.company.project.model.Event
import io.reactivex.Single
import javax.inject.Inject

class GetEventsWithPagination @Inject constructor(
        private val repository: EventsRepository
) : UseCase.RxSingle<List<Event>,GetEventsWithPagination.Params>() {
    override fun buildUseCaseObservable(params: Params): Single<List<Event>> {
        return repository.getEventsPagination(params.page)
    }

    /**
     * page defaults to 1, so Params() asks for the first page.
     */
    class Params(val page : Int = 1)
}
