/*
 * Runs the login use case for the given credentials and publishes the outcome through response,
 * which LoginActivity observes. On success the session is handed to LoginManager before the
 * success is posted. Each subscription is held in compositeDisposable so that onCleared can
 * dispose it.
 */
package com.company.project.presentation.screens.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.company.project.data.model.UserSession
import com.company.project.domain.LoginUseCase
import com.company.project.presentation.LoginManager
import com.company.project.presentation.modelview.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val loginUseCase: LoginUseCase, private val loginManager: LoginManager) : ViewModel() {

    val response = MutableLiveData<Response<UserSession>>()
    private val compositeDisposable = CompositeDisposable()

    fun login(email: String, password: String) {
        compositeDisposable.add(loginUseCase.execute(LoginUseCase.Params(email, password))
            .subscribeBy(onError = {
                response.value = Response.failure(it)
                response.value = Response.loading(false)
            },
                onSuccess = {
                    loginManager.login(it)
                    response.postValue(Response.success(it))
                }))
    }

    override fun onCleared() {
        // Disposing cancels a login still in flight, so its callbacks no longer write to response
        // after the view model is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
