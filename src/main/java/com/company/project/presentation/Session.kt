/*
 * Keeps the signed-in user's token, email, profile fields and locale in SharedPreferences. Every
 * property reads straight from the preferences on each access, and every write goes through
 * apply(), which updates the in-memory values at once and saves to disk in the background. The
 * token is reachable under two names, authToken()/setAuthToken and currentToken, and both use the
 * same key, so either login check reflects a write made through either path.
 */
package com.company.project.presentation

import android.content.SharedPreferences
import javax.inject.Inject

class Session @Inject constructor(val prefs: SharedPreferences) {

    companion object {
        const val SESSION_AUTH_TOKEN_STRING: String = "SESSION_AUTH_TOKEN_STRING"
        const val SESSION_EMAIL_STRING: String = "SESSION_EMAIL_STRING"
        const val SESSION_FIRST_NAME: String = "SESSION_FIRST_NAME"
        const val SESSION_LAST_NAME: String = "SESSION_LAST_NAME"
        const val SESSION_AVATAR: String = "SESSION_AVATAR"
        const val SESSION_USER_ID: String = "SESSION_USER_ID"
        const val SESSION_LOCALE: String = "SESSION_LOCALE"
        const val SESSION_LANGUAGE: String = "SESSION_LANGUAGE"
        const val FACEBOOK = "facebook"
        const val GOOGLE = "google"
    }

    /**
     * True only when a token is stored and is not empty; an empty string written by logout counts
     * as logged out.
     */
    val isLogin: Boolean
        get() = !authToken().isNullOrEmpty()

    val isLoginProps: Boolean
        get() = !currentToken.isNullOrEmpty()

    fun logoutProps() {
        currentToken = ""
    }

    fun logout() {
        setAuthToken("")
    }

    private fun authToken(): String? {
        return prefs.getString(SESSION_AUTH_TOKEN_STRING, null)
    }

    fun userEmail(): String? {
        return prefs.getString(SESSION_EMAIL_STRING, null)
    }

    fun setAuthToken(value: String) {
        prefs.edit().putString(SESSION_AUTH_TOKEN_STRING, value).apply()
    }

    var currentToken: String?
        get() = prefs.getString(Session.SESSION_AUTH_TOKEN_STRING, null)
        set(value) = prefs.edit().putString(Session.SESSION_AUTH_TOKEN_STRING, value).apply()

    var email: String?
        get() = prefs.getString(Session.SESSION_EMAIL_STRING, null)
        set(value) = prefs.edit().putString(Session.SESSION_EMAIL_STRING, value).apply()

    var avatar: String?
        get() = prefs.getString(Session.SESSION_AVATAR, null)
        set(value) = prefs.edit().putString(Session.SESSION_AVATAR, value).apply()

    /**
     * Falls back to "en" when no locale has been stored.
     */
    var locale: String?
        get() = prefs.getString(Session.SESSION_LOCALE, "en")
        set(value) = prefs.edit().putString(Session.SESSION_LOCALE, value).apply()

    var first_name: String?
        get() = prefs.getString(Session.SESSION_FIRST_NAME, null)
        set(value) = prefs.edit().putString(Session.SESSION_FIRST_NAME, value).apply()

    var last_name: String?
        get() = prefs.getString(Session.SESSION_LAST_NAME, null)
        set(value) = prefs.edit().putString(Session.SESSION_LAST_NAME, value).apply()

    /**
     * Reads -1 when no id is stored; the setter throws a NullPointerException if given null.
     */
    var id: Int?
        get() = prefs.getInt(Session.SESSION_USER_ID, -1)
        set(value) = prefs.edit().putInt(Session.SESSION_USER_ID, value!!).apply()

    /**
     * Writing null through putString removes the key, so afterwards currentToken, email and avatar
     * read null and isLogin is false; names, id and locale stay as they were.
     */
    fun clearSession() {
        currentToken = null
        email = null
        avatar = null
    }
}
