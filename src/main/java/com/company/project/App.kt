/*
 * Wires up the application at startup. The companion fixes the endpoint URLs once, when it is
 * first initialized, all derived from the production host. onCreate then builds the Dagger
 * component with BASE_URL and injects this object before Initializer runs. The injected dispatcher
 * then serves activity injection requests.
 */
package com.company.project

import android.app.Activity
import android.app.Application
import com.company.project.presentation.di.DaggerAppComponent
import com.company.project.presentation.di.NetworkModule
import com.company.project.util.Initializer
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

class App : Application(), HasActivityInjector {

    /**
     * The setters are private, so only this companion can change the URLs; the init block
     * reassigns them after the property initializers run.
     */
    companion object Config {
        var BASE_URL : String = "https://events.example/"
            private set
        var NETWORK_URL : String = "https://events.example/api/"
            private set
        var IMAGE_URL : String = "https://events.example/"
            private set
        var RAUL_DEV_URL = "https://dev.example/"
            private set
        var EVENTS_DEV_URL = "https://test.events.example/"
            private set
        var EVENTS_PROD_URL = "https://events.example/"
            private set

        init {
            RAUL_DEV_URL = "https://dev.example/"
            RAUL_DEV_URL = "https://dev.example/"
            EVENTS_DEV_URL = "https://test.events.example/"
            EVENTS_PROD_URL = "https://events.example/"
            BASE_URL = EVENTS_PROD_URL
            NETWORK_URL = BASE_URL + "api/"
            IMAGE_URL = BASE_URL
        }
    }

    /**
     * This is filled by inject(this) in initDagger; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>

    override fun onCreate() {
        super.onCreate()
        initDagger()

        Initializer.init(this)
    }

    private fun initDagger() {
        DaggerAppComponent.builder()
            .application(this)
            .network(NetworkModule(BASE_URL))
            .build()
            .inject(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingActivityInjector

}
