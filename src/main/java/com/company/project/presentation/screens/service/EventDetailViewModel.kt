/*
 * Loads one event's detail and checks scanned tokens against it. Each outcome is published through
 * its own LiveData as a success or failure Response. Setting eventId to a non-zero value starts
 * the load. Both check methods read the current eventId, so it must be set before they are called.
 * Each request first signals responseClearState so observers can reset earlier results, and all
 * subscriptions are held in one CompositeDisposable that onCleared disposes.
 */
package com.company.project.presentation.screens.service

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.company.project.data.model.CheckedTokenData
import com.company.project.domain.CheckedToken
import com.company.project.domain.CheckedTokenAccreditation
import com.company.project.domain.intercator.GetEventById
import com.company.project.model.Accreditation
import com.company.project.model.EventDetail
import com.company.project.model.Gate
import com.company.project.presentation.modelview.Response

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class EventDetailViewModel @Inject constructor(private val getEventById: GetEventById,
                                               private val checkedToken: CheckedToken,
                                               private val checkedAccreditationToken: CheckedTokenAccreditation) : ViewModel() {

    /**
     * Collects every subscription made here so onCleared can cancel requests still running. This
     * stops them from writing to LiveData after the view model is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    val responseServiceDetail = MutableLiveData<Response<EventDetail>>()
    val responseCheckedToken = MutableLiveData<Response<CheckedTokenData>>()
    val responseAccreditationToken = MutableLiveData<Response<Accreditation>>()
    /**
     * Carries no data; each emission only signals that a new request has started.
     */
    val responseClearState = MutableLiveData<Unit>()

    private fun clearStateBlocks() {
        // postValue queues the emission to the main thread, so observers receive it later rather
        // than during this call.
        responseClearState.postValue(Unit)
    }

    /**
     * Zero means no event is selected: the value is stored but nothing loads. For example, eventId
     * = 42 loads event 42, while eventId = 0 loads nothing. Assigning the same non-zero id again
     * loads it again.
     */
    var eventId: Int = 0
        set(value) {
            Timber.d("SET EVENT_ID $value")
            field = value
            if (value != 0) {
                getEventById(value)
            }

        }

    private fun getEventById(id: Int) {
        clearStateBlocks()
        val param = GetEventById.Params(id)
        // The callbacks use value, which LiveData allows only on the main thread, so execute must
        // deliver its result there.
        val disposable = getEventById.execute(param).subscribeBy(
                onError = {
                    responseServiceDetail.value = Response.failure(it)
                },
                onSuccess = {
                    Log.d("EventDetailViewModel", it.toString())
                    responseServiceDetail.value = Response.success(it)
                }
        )

        compositeDisposable.add(disposable)
    }


    fun checkedToken(token: String, gate: Gate) {
        clearStateBlocks()
        // gate.id!! throws NullPointerException for a gate without an id. By then the clear signal
        // has already been posted, but no request has started.
        val param = CheckedToken.Params(eventId, token, gate.id!!, gate.is_passageway)
        val disposable = checkedToken.execute(param).subscribeBy(
                onError = {
                    responseCheckedToken.value = Response.failure(it)
                },
                onSuccess = {
                    Log.d("EventDetailViewModel", it.toString())
                    responseCheckedToken.value = Response.success(it)
                }
        )
        compositeDisposable.add(disposable)
    }

    fun checkedTokenAccreditation(token: String) {
        clearStateBlocks()
        // The accreditation check sends only the event id and the token, with no gate.
        val param = CheckedTokenAccreditation.Params(eventId, token)
        val disposable = checkedAccreditationToken.execute(param).subscribeBy(
                onError = {
                    Log.d("EventDetailViewModel", "error")
                    responseAccreditationToken.value = Response.failure(it)
                },
                onSuccess = {
                    Log.d("EventDetailViewModel", it.toString())
                    responseAccreditationToken.value = Response.success(it)
                }
        )
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, the composite also disposes any disposable added to it later.
        compositeDisposable.dispose()
    }

}
