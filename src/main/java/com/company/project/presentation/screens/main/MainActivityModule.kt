/*
 * A Dagger module that provides a named greeting string and the application's default
 * SharedPreferences to the main screen's graph.
 */
package com.company.project.presentation.screens.main

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class MainActivityModule {

    @Provides
    @Named("hello")
    fun providesHelloString(): String = "Hello World Pavle."

    @Provides
    fun providesSharedPreferences(application: Application): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(application)
}
