/*
 * Describes the app-wide injector, which injects App and is built from the Application and a
 * NetworkModule.
 */
package com.company.project.presentation.di

import android.app.Application
import com.company.project.App

/**
 * Implemented by the committed DaggerAppComponent, so it carries no @Component of its own.
 */
interface AppComponent {
    fun inject(app: App)

    /**
     * Each setter returns the builder, so the calls chain before build.
     */
    interface Builder {
        fun application(application: Application): Builder
        fun network(module: NetworkModule): Builder
        fun build(): AppComponent
    }
}
