/*
 * Turns a signed-in user into stored session values and clears them again, delegating all storage
 * to Session.
 */
package com.company.project.presentation

import android.app.Application
import com.company.project.data.model.UserSession
import javax.inject.Inject

class LoginManager @Inject constructor(
  private val session: Session,
  private val application: Application
) {

  fun login(user: UserSession) {
    session.currentToken = user.authentication_token
    session.email = user.email
  }

  /**
   * Both calls write an empty string to the same auth token key, so isLogin and isLoginProps read
   * false afterwards.
   */
  fun logout() {
    session.logout()
    session.logoutProps()
  }

}
