/*
 * Pages through an event's invites, optionally filtered, and keeps one growing list in
 * responseDataEvents. Every successful page load or invite update also refreshes the event's
 * release stats into responseInviteStats. Setting a nonzero eventId loads the current page with no
 * filter. An update reports the changed invite paired with the list position the caller passed in.
 * All subscriptions go into the inherited compositeDisposable, which is disposed in onCleared.
 */
package com.company.project.presentation.screens.invites

import androidx.lifecycle.MutableLiveData
import com.company.project.domain.intercator.GetInvite
import com.company.project.domain.intercator.GetInviteStats
import com.company.project.domain.intercator.GetInviteWithPagination
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import com.company.project.model.InvitedPersonStats
import com.company.project.model.ServiceItem
import com.company.project.presentation.base.BaseViewModel
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.modelview.ResponseState
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class InvitesViewModel @Inject constructor(
    private val getInviteStats: GetInviteStats,
    private val getInviteWithPagination: GetInviteWithPagination,
    private val getInvite: GetInvite,
    val updateInvite: UpdateInvite,
) : BaseViewModel() {

    var eventId: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                getInvites()
            }
        }
    val response = MutableLiveData<Response<List<ServiceItem>>>()
    val responseEvents = MutableLiveData<Response<List<InviteDetail>>>()
    val responseUpdate = MutableLiveData<Response<Pair<InviteDetail, Int?>>>()
    val responseInviteStats = MutableLiveData<Response<InvitedPersonStats>>()
    val responseDataEvents = MutableLiveData<DataResponse<ArrayList<InviteDetail>>>()
    /**
     * The page number sent with each request. Callers change it, and only page 1 clears the list
     * before the new items are added.
     */
    var page: Int = 1

    /**
     * The request does not use position; it is only echoed back in the pair and may be null.
     */
    fun updateInvite(inviteId: Int, isReleased: Boolean, position: Int?) {
        val disposable =
            updateInvite.execute(UpdateInvite.Params(eventId, inviteId, isReleased)).subscribeBy(
                onError = { responseUpdate.value = Response.failure(it) },
                onSuccess = {
                    responseUpdate.value = Response.success(Pair(it, position))
                    getInviteReleasedStats()
                }
            )
        compositeDisposable.add(disposable)
    }

    fun getInvites(filter: Filter? = null) {
        // A state already given as one of the four keys is kept. Anything else, including a
        // display label, goes through normalizeFilterState, which turns unknown text into null.
        if (!isFilterStateSelected(filter?.state)) {
            filter?.let { it.state = normalizeFilterState(it.state) }
        }
        val disposable = getInviteWithPagination.execute(GetInviteWithPagination.Params(eventId,page,filter)).subscribeBy(
                onError = { responseDataEvents.postValue(DataResponse(ResponseState.ERROR, null, it)) },
                onSuccess = {
                    getInviteReleasedStats()
                    Timber.i(it.toString())
                    if (responseDataEvents.value?.data == null) {
                        // The first success, or the first after an error, creates the holder and
                        // an empty list so the addAll below has a target.
                        responseDataEvents.value = DataResponse()
                        responseDataEvents.value?.data = ArrayList()
                    }
                    if (page==1){
                        // Page 1 replaces the list while later pages append to it. For example, 20
                        // items on page 1 and then 20 on page 2 leave 40, and asking for page 1
                        // again leaves 20.
                        responseDataEvents.value?.data?.clear()
                    }
                    responseDataEvents.value?.data?.addAll(it)
                    responseDataEvents.postValue(DataResponse(ResponseState.SUCCESS,
                        responseDataEvents.value?.data))
                }
            )
        compositeDisposable.add(disposable)
    }


    /**
     * Runs after each successful page load and invite update, fetching the counts for the current
     * eventId.
     */
    private fun getInviteReleasedStats() {
        val disposable = getInviteStats.execute(GetInviteStats.Params(eventId)).subscribeBy(
            onError = { responseInviteStats.setValue(Response.failure(it)) },
            onSuccess = { responseInviteStats.value = Response.success(it) }
        )
        compositeDisposable.add(disposable)
    }

    private fun isFilterStateSelected(state: String?): Boolean {
        return when (state) {
            "manual_updated", "confirmed", "rejected", "invited" -> true
            else -> false
        }
    }

    // Maps a displayed filter label to its state key
    private fun normalizeFilterState(state: String?): String? {
        // Each of four display labels maps to one state key. Any other value, or null, yields
        // null, which clears the filter's state.
        return when (state) {
            "Ru\u010dn\u00ed \u00faprava" -> "manual_updated"
            "Potvrzeno" -> "confirmed"
            "Zam\u00edtnuto" -> "rejected"
            "Pozv\u00e1no" -> "invited"
            else -> null
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
