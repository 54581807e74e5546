/*
 * Fetches one invite by its invite id and event id, and changes its released flag, publishing each
 * result through its own LiveData as success or failure. Setting inviteId starts the fetch by
 * itself, and that fetch depends on eventId having been set first. Both requests share a
 * CompositeDisposable that onCleared disposes.
 */
package com.company.project.presentation.screens.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.domain.intercator.GetInviteById
import com.company.project.domain.intercator.UpdateInvite
import com.company.project.model.InviteDetail
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class InviteDetailViewModel @Inject constructor(
    val getInviteById: GetInviteById,
    val updateInvite: UpdateInvite
) : ViewModel() {

    var eventId: Int = 0
    var inviteId: Int = 0
        set(value) {
            field = value
            // Both ids must be nonzero, so eventId has to be assigned first. Setting eventId 0 and
            // then inviteId 5 fetches nothing, while setting eventId 3 and then inviteId 5 fetches
            // at once.
            if (value != 0 && eventId != 0) {
                getInviteById()
            }
        }
    val responseInviteDetail = MutableLiveData<Response<InviteDetail>>()
    val responseUpdate = MutableLiveData<Response<InviteDetail>>()
    private val compositeDisposable = CompositeDisposable()

    fun getInviteById() {
        val disposable = getInviteById.execute(GetInviteById.Params(inviteId, eventId)).subscribeBy(
            onError = {
                responseInviteDetail.value = Response.failure(it)
            },
            onSuccess = {
                Timber.d(it.toString())
                responseInviteDetail.value = Response.success(it)
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Sends eventId and inviteId as they currently stand, and responseUpdate receives the invite
     * returned by the update.
     */
    fun updateInvite(isReleased: Boolean) {
        val disposable =
            updateInvite.execute(UpdateInvite.Params(eventId, inviteId, isReleased)).subscribeBy(
                onError = {
                    responseUpdate.value = Response.failure(it)
                },
                onSuccess = {
                    responseUpdate.value = Response.success(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
