/*
 * Session contract: login yields the user session, and logout completes with no value.
 */
package com.company.project.domain.repository

import com.company.project.data.model.UserSession
import io.reactivex.Completable
import io.reactivex.Single

interface UserRepositoryProtocol {
    fun login(email: String, password: String): Single<UserSession>
    fun logout(): Completable
}
