/*
 * Registers an Android injector for each activity, so an activity can have its members injected
 * when it is created. For each ContributesAndroidInjector method, Dagger declares a subcomponent
 * for the returned activity type. The method names are never called and only serve as
 * declarations.
 */
package com.company.project.presentation.di

import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.presentation.screens.accreditations.AccreditationsActivity
import com.company.project.presentation.screens.events.EventsActivity
import com.company.project.presentation.screens.filter.FilterIntentActivity
import com.company.project.presentation.screens.invite.InviteDetailActivity
import com.company.project.presentation.screens.invites.InvitesActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.main.MainActivity
import com.company.project.presentation.screens.service.EventDetailActivity
import com.company.project.presentation.screens.splash.SplashActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One activity injector each; DaggerAppComponent implements the subcomponents Dagger declares here.
 */
@Module
abstract class BuildersModule {
    /**
     * BaseActivity gets an entry of its own, separate from its subclasses, because dagger-android
     * picks an injector by the activity's exact class.
     */
    @ContributesAndroidInjector
    internal abstract fun bindBaseInjector(): BaseActivity

    @ContributesAndroidInjector
    internal abstract fun bindSplashActivityInjector(): SplashActivity

    @ContributesAndroidInjector
    internal abstract fun bindMainActivityInjector(): MainActivity

    @ContributesAndroidInjector
    internal abstract fun bindLoginActivityInjector(): LoginActivity

    /**
     * The method name does not match the returned type; only the return type decides which
     * activity this entry serves.
     */
    @ContributesAndroidInjector
    internal abstract fun bindFavoriteServicesActivityInjector(): EventsActivity

    @ContributesAndroidInjector
    internal abstract fun bindServiceOrderActivityInjector(): EventDetailActivity

    @ContributesAndroidInjector
    internal abstract fun bindInvitesActivityInjector(): InvitesActivity

    @ContributesAndroidInjector
    internal abstract fun bindInviteActivityInjector(): InviteDetailActivity

    @ContributesAndroidInjector
    internal abstract fun bindAccreditatiActivityInjector(): AccreditationsActivity

    /**
     * Each activity type may appear only once in this module, or Dagger reports a duplicate
     * binding.
     */
    @ContributesAndroidInjector
    internal abstract fun bindFilterIntentActivityInjector(): FilterIntentActivity

    @ContributesAndroidInjector
    internal abstract fun bindAccreditationActivityInjector(): AccreditationActivity
}
