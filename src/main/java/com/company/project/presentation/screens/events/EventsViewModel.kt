/*
 * Loads a page of events through GetEventsWithPagination and publishes the outcome as a
 * DataResponse on response. Each getEvents call adds its subscription to compositeDisposable. A
 * success copies the result into one reused list and posts a SUCCESS response that wraps it. A
 * failure posts ERROR with the throwable and no data.
 */
package com.company.project.presentation.screens.events

import androidx.lifecycle.MutableLiveData
import com.company.project.domain.intercator.GetEvents
import com.company.project.domain.intercator.GetEventsWithPagination
import com.company.project.model.Event
import com.company.project.presentation.base.BaseViewModel
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.ResponseState
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class EventsViewModel @Inject constructor(
    private val getEvents: GetEvents,
    private val getEventsWithPagination: GetEventsWithPagination
) : BaseViewModel() {

    val response = MutableLiveData<DataResponse<ArrayList<Event>>>()

    /**
     * The page is never changed here, so every call requests page 1 unless a caller sets it first.
     */
    var page: Int = 1

    fun getEvents() {
        compositeDisposable += getEventsWithPagination
            .execute(GetEventsWithPagination.Params(page))
            .subscribeBy(
                onSuccess = {
                    if (response.value?.data == null) {
                        // The first success, or the first after an error, creates the holder.
                        // Later successes reuse its list and clear it first, so each page replaces
                        // the previous items.
                        response.value = DataResponse()
                        // The posted SUCCESS response wraps this same list object, so a later
                        // success clears and refills a list the observer has already received.
                        response.value?.data = arrayListOf()
                    }

                    response.value?.data?.clear()

                    response.value?.data?.addAll(it)
                    DataResponse(ResponseState.SUCCESS, response.value?.data).apply {
                        response.postValue(this)
                    }
                },
                onError = { response.postValue(DataResponse(ResponseState.ERROR, null, it)) }
            )
    }
}
