/*
 * Holds a fixed set of server choices and persists which one is selected. items and urls are
 * parallel lists that pair a display name with a base URL at the same index. Each property reads
 * and writes its own key in the injected SharedPreferences, and setting one does not update the
 * others.
 */
package com.company.project.util

import android.content.SharedPreferences
import javax.inject.Inject

class URLManager @Inject constructor(val prefs: SharedPreferences){
    companion object{
        val HOST_1 = "Events M"
        val URL_1 = "https://events.example/"

        val HOST_2 = "Events M North"
        val URL_2 = "https://north.example/"

        val HOST_3 = "Events M West"
        val URL_3 = "https://west.example/"

        val HOST_4 = "Events M South"
        val URL_4 = "https://south.example/"

        val HOST_5 = "Events Test"
        val URL_5 = "https://test.events.example/"

        val PREFS_POSITION = "URLManager_POSITION"
        val PREFS_HOST = "URLManager_HOST"
        val PREFS_NAME = "URLManager_NAME"

        /**
         * The order here must match urls index for index, so both lists have to be reordered
         * together.
         */
        val items = listOf(
                HOST_1,
                HOST_2,
                HOST_3,
                HOST_4,
                HOST_5
        )

        val urls = listOf(
                URL_1,
                URL_2,
                URL_3,
                URL_4,
                URL_5
        )
    }

    var currentSelectedHostPosition : Int
        get() {
            // Defaults to 0, the first entry, when nothing has been stored yet.
            return prefs.getInt(PREFS_POSITION, 0)
        }
        set(position) {
            prefs.edit().putInt(PREFS_POSITION, position).apply()
        }

    var currentSelectedHost : String?
        get() {
            // Returns null until a host has been stored, and there is no fallback to an entry of
            // urls.
            return prefs.getString(PREFS_HOST, null)
        }
        set(host) {
            prefs.edit().putString(PREFS_HOST, host).apply()
        }

    var currentSelectedNameHost : String?
        get() {
            return prefs.getString(PREFS_NAME, null)
        }
        set(name) {
            prefs.edit().putString(PREFS_NAME, name).apply()
        }
}
