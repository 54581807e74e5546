/*
 * Stores a chosen language code in the default shared preferences and produces a Context whose
 * resources use that language. onAttach reads the stored code, falling back to Czech, and hands it
 * to changeLocale. On API 17 and above, changeLocale returns a new configuration context; on older
 * versions it changes the given context's resources in place and returns the same object. Both
 * paths also replace the JVM default Locale. setLocale only persists the code, so the change shows
 * up the next time onAttach builds a context.
 */
package com.company.project.util

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import java.util.Locale

class LocaleManager {
    companion object {
        val LANGUAGE_ENGLISH = "en"
        val LANGUAGE_CZECH = "cs"
        val LANGUAGE_SLOVAKIA = "sk"
        val LANGUAGE_HELPER_KEY = "Local.Manager.Helper.Prefs"

        /**
         * The returned context, not the argument, carries the language on API 17 and above, so
         * callers must use the result.
         */
        fun onAttach(context: Context): Context {
            val lang =
                    getLocale(context)
            return changeLocale(context, lang)
        }

        /**
         * apply() writes asynchronously and nothing is rebuilt here, so contexts that were already
         * created keep their old language.
         */
        fun setLocale(context: Context, locale: String) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(LANGUAGE_HELPER_KEY, locale).apply()
        }

        fun getLocale(context: Context): String {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_HELPER_KEY, LANGUAGE_CZECH)!!
        }

        fun changeLocale(context: Context, language: String): Context {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) updateResource(context, language) else updateResourceLegacy(context, language)
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        private fun updateResource(context: Context, language: String): Context {
            // The code is used as given, so "sk" becomes a locale with language sk and no country.
            val locale = Locale(language)
            Locale.setDefault(locale)

            val res = context.resources
            // The configuration is copied so the original resources stay unchanged, and
            // createConfigurationContext then builds fresh resources from the copy.
            val config = Configuration(res.configuration)

            config.setLocale(locale)
            config.setLayoutDirection(locale)

            return context.createConfigurationContext(config)
        }

        private fun updateResourceLegacy(context: Context, language: String): Context {
            val locale = Locale(language)
            Locale.setDefault(locale)

            val res = context.resources
            val config = Configuration(res.configuration)
            config.locale = locale
            config.setLayoutDirection(locale)


            // This path changes the resources owned by the context itself, which is why the same
            // context is returned instead of a new one.
            res.updateConfiguration(config, res.displayMetrics)

            return context
        }

        fun systemLocale(res: Resources): Locale {
            Locale.getDefault()
            val configuration = res.configuration
            // From API 24 the configuration holds a list of locales, and index 0 is the
            // highest-priority one.
            return if (Build.VERSION.SDK_INT >= 24) {
                configuration.locales[0]
            } else configuration.locale
        }

        fun getSystemLocale(context: Context) {
            val res = context.resources
            systemLocale(res)
        }

        fun wrapperLocale(res: Resources) {
            val systemLocale = systemLocale(res)

            // Only logs the locale read from the configuration and returns nothing.
            Log.d("wrapperLocale", "wrapperLocale")
            Log.d("wrapperLocale", systemLocale.toString())
            Log.d("wrapperLocale", "wrapperLocale")
        }
    }
}
