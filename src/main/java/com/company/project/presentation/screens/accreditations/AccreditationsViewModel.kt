/*
 * Drives an accreditations screen. Each public call runs one use case with the current eventId and
 * writes the outcome into its own LiveData as loading, success or failure. After any success it
 * also refreshes the stats into responseAccreditationStats. Assigning a non-zero eventId starts a
 * paginated search, whose pages accumulate into one list held by responseAccreditations. Every
 * subscription is added to compositeDisposable from BaseViewModel.
 */
package com.company.project.presentation.screens.accreditations

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.company.project.domain.CheckedTokenAccreditation
import com.company.project.domain.intercator.GetAccreditationStats
import com.company.project.domain.intercator.GetAccreditations
import com.company.project.domain.intercator.SearchAccreditations
import com.company.project.domain.intercator.SearchPaginationAccreditations
import com.company.project.domain.intercator.UpdateAccreditationUC
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.Accreditation
import com.company.project.model.AccreditationsStats
import com.company.project.model.ServiceItem
import com.company.project.presentation.base.BaseViewModel
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.modelview.ResponseState
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class AccreditationsViewModel @Inject constructor(
    private val getTokenAccreditation: CheckedTokenAccreditation,
    private val getAccreditationStats: GetAccreditationStats,
    private val getAccreditations: GetAccreditations,
    private val updateAccreditation: UpdateAccreditationUC,
    private val searchAccreditations: SearchAccreditations,
    private val searchPaginationAccreditations: SearchPaginationAccreditations,
    val updateInvite: UpdateInvite
) : BaseViewModel() {

    // Setting a non-zero event id triggers loading of its accreditations
    var eventId: Int = 0
        set(value) {
            field = value
            if (field != 0){
                searchPaginationAccreditation()
            }
        }
    /**
     * Receives Response.loading(true) when a paginated search is subscribed; no other line here
     * writes to it.
     */
    val response = MutableLiveData<Response<List<ServiceItem>>>()
    val responseAccreditations = MutableLiveData<DataResponse<ArrayList<Accreditation>>>()
    /**
     * Pairs the updated accreditation with the list position the caller passed, which may be null.
     */
    val responseUpdate = MutableLiveData<Response<Pair<Accreditation, Int?>>>()
    val responseAccreditationStats = MutableLiveData<Response<AccreditationsStats>>()
    val responseCheckedToken = MutableLiveData<Response<Accreditation>>()

    /**
     * Page number sent with each search. Nothing here advances it, so callers set it before
     * calling, and a value of 1 starts the list over.
     */
    var page: Int = 1

    fun updateAccreditation(accreditationId: Int, isReleased: Boolean, position: Int?) {

        val disposable = updateAccreditation.execute(
            UpdateAccreditationUC.Params(eventId, accreditationId, isReleased)
        ).subscribeBy(
            onError = {
                responseUpdate.value = Response.failure(it)
            },
            onSuccess = {
                Log.d("DATA", "$it")
                responseUpdate.value = Response.success(Pair(it, position))
                getAccreditationReleasedStats()
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches one page for eventId, page and the optional searchTerm and merges it into the
     * accumulated list. For example, page 1 with 20 items gives 20, page 2 with 20 more gives 40
     * in the same ArrayList, and a later page 1 clears the list back to that page's items.
     */
    fun searchPaginationAccreditation(searchTerm: String? = null) {

        val disposable = searchPaginationAccreditations.execute(
            SearchPaginationAccreditations.Params(
                eventId,
                page,
                searchTerm
            )
        ).doOnSubscribe {
            response.value = Response.loading(true)
        }
            .subscribeBy(
            onError = {
                responseAccreditations.postValue(DataResponse(ResponseState.ERROR,null,it))
            },
            onSuccess = {

                getAccreditationReleasedStats()

                if (responseAccreditations.value?.data == null){
                    // On the first success, or the first after an error, there is no list yet, so
                    // an empty one is created for the pages that follow to append to.
                    responseAccreditations.value = DataResponse()
                    responseAccreditations.value?.data = arrayListOf()
                }

                // The first page replaces any previously loaded items
                if (page == 1){
                    responseAccreditations.value?.data?.clear()
                }
                responseAccreditations.value?.data?.addAll(it)

                responseAccreditations.postValue(DataResponse(ResponseState.SUCCESS,responseAccreditations.value?.data))
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Checks a token against the current event. On success it publishes the matching accreditation
     * and refreshes the stats.
     */
    fun tokenCheckedAccreditation(token: String) {
        val disposable = getTokenAccreditation.execute(
            CheckedTokenAccreditation.Params(eventId, token)
        ).subscribeBy(
            onError = {
                responseCheckedToken.value = Response.failure(it)
            },
            onSuccess = {
                responseCheckedToken.value = Response.success(it)
                getAccreditationReleasedStats()
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Runs after each successful update, search or token check so the stats keep up with those
     * changes; its failures go only to responseAccreditationStats.
     */
    private fun getAccreditationReleasedStats() {
        val disposable = getAccreditationStats.execute(
            GetAccreditationStats.Params(eventId)
        ).subscribeBy(
            onError = {
                responseAccreditationStats.value = Response.failure(it)
            },
            onSuccess = {
                responseAccreditationStats.value = Response.success(it)
            }
        )
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("onClear", "onCleared")
    }
}
