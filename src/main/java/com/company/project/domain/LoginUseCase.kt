/*
 * Wraps the repository login as a use case. Params carries the email and password, and
 * buildUseCaseObservable hands them straight to the repository.
 */
package com.company.project.domain

import com.company.project.data.model.UserSession
import com.company.project.data.repository.UserRepository
import javax.inject.Inject

class LoginUseCase @Inject constructor(
        private val repository: UserRepository
) : UseCase.RxSingle<UserSession, LoginUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params) =
            repository.login(params.email, params.password)

    class Params(val email: String, val password: String)
}
