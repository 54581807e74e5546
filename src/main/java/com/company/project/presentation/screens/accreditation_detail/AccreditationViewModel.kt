/*
 * Holds the state behind the accreditation screens and runs the Rx use cases that load, search and
 * update accreditations for an event. Each call subscribes to a use case and reports loading,
 * failure or success as a Response through LiveData. Each subscription is kept in one
 * CompositeDisposable, which onCleared disposes. The owning activity sets accreditation and
 * eventId. updateAccreditation and searchAccreditation read the stored eventId, while
 * getAccreditations takes its event id as an argument.
 */
package com.company.project.presentation.screens.accreditation_detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.domain.intercator.GetAccreditations
import com.company.project.domain.intercator.SearchAccreditations
import com.company.project.domain.intercator.UpdateAccreditationUC
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.Accreditation
import com.company.project.model.ServiceItem
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class AccreditationViewModel @Inject constructor(
        private val getAccreditations: GetAccreditations,
        private val updateAccreditation: UpdateAccreditationUC,
        private val searchAccreditations: SearchAccreditations,
        val updateInvite: UpdateInvite
) : ViewModel() {

    lateinit var accreditation: Accreditation
    var eventId: Int = 0
    private val compositeDisposable = CompositeDisposable()
    /**
     * Carries only loading and load failures; successful lists arrive on responseAccreditations,
     * so observers need both.
     */
    val response: MutableLiveData<Response<List<ServiceItem>>> = MutableLiveData()
    val responseAccreditations: MutableLiveData<Response<List<Accreditation>>> = MutableLiveData()
    /**
     * Pairs the new released state with the list position passed in, which may be null.
     */
    val responseUpdate: MutableLiveData<Response<Pair<Boolean, Int?>>> = MutableLiveData()

    var isVisible = true

    init {
        Log.d("init", "init ViewModel")
    }

    /**
     * Loading and failure go to response, but the loaded list goes to responseAccreditations.
     * postValue lets these callbacks run off the main thread.
     */
    fun getAccreditations(eventID: Int) {

        val disposable = getAccreditations.execute(GetAccreditations.Params(eventID))
                .doOnSubscribe { response.postValue(Response.loading(true)) }
                .subscribeBy(
                        onError = { response.postValue(Response.failure(it)) },
                        onSuccess = {
                            Timber.i(it.toString())
                            responseAccreditations.postValue(Response.success(it))
                        }
                )
        // Kept so onCleared can cancel the request if the view model goes away first.
        compositeDisposable.add(disposable)
    }

    /**
     * For example, isReleased true with position 3 yields success Pair(false, 3).
     */
    fun updateAccreditation(accreditationId: Int, isReleased: Boolean, position: Int?) {
        Log.d("updateAccreditation", "$accreditationId  $isReleased  $position ")
        // Uses the stored eventId, which stays 0 until the activity sets it.
        val params = UpdateAccreditationUC.Params(eventId, accreditationId, isReleased)
        // The handlers use setValue, which must be called on the main thread, unlike the
        // postValue calls elsewhere.
        val disposable = updateAccreditation.execute(params)
                .subscribeBy(
                        onError = {
                            responseUpdate.value = Response.failure(it)
                        },
                        onSuccess = {
                            // The released state is flipped after a successful update
                            responseUpdate.value = Response.success(Pair(!isReleased, position))

                        }
                )


        compositeDisposable.add(disposable)
    }

    fun searchAccreditation(searchTerm: String) {

        val disposable = searchAccreditations.execute(SearchAccreditations.Params(eventId, searchTerm))
                .doOnSubscribe {
                    // Empties the shown list before searching, so old results are not displayed
                    // while loading. Unlike getAccreditations, search failures go to
                    // responseAccreditations.
                    responseAccreditations.postValue(Response.success(listOf()))
                    response.postValue(Response.loading(true))
                }
                .subscribeBy(
                        onError = {
                            responseAccreditations.postValue(Response.failure(it))
                        },
                        onSuccess = {
                            responseAccreditations.postValue(Response.success(it))
                        }
                )
        compositeDisposable.add(disposable)
    }


    override fun onCleared() {
        super.onCleared()
        Log.d("onClear", "onCleared")
        // Stops pending use cases so their callbacks no longer post results. Any disposable added
        // after this point is disposed at once.
        compositeDisposable.dispose()
    }

}
