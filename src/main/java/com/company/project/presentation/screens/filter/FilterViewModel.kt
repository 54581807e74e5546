/*
 * Loads the company list once when the view model is created and publishes its progress through
 * response as loading, then success or failure. Each request's subscription joins one
 * CompositeDisposable, which onCleared disposes so that no callback outlives the view model.
 */
package com.company.project.presentation.screens.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.domain.intercator.GetCompanies
import com.company.project.model.Company
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class FilterViewModel @Inject constructor(private val getCompanies: GetCompanies) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val response = MutableLiveData<Response<List<Company>>>()

    init {
        // Runs at construction, so observers of response see the first load without having to call
        // anything.
        getCompanies()
    }

    fun getCompanies() {
        val disposable = getCompanies.execute(Unit)
            .doOnSubscribe { response.postValue(Response.loading(true)) }
            .subscribeBy(
                onError = { response.postValue(Response.failure(it)) },
                onSuccess = { response.postValue(Response.success(it)) }
            )
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
