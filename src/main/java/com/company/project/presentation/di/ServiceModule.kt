/*
 * Turns the shared Retrofit instance into one singleton implementation per service interface. Each
 * provider calls retrofit.create, which builds an implementation from the interface's
 * declarations. All five services therefore share the base URL, client, Gson converter and call
 * adapter configured for that Retrofit.
 */
package com.company.project.presentation.di

import com.company.project.data.service.AccreditationService
import com.company.project.data.service.CompanyService
import com.company.project.data.service.EventService
import com.company.project.data.service.InviteService
import com.company.project.data.service.SessionService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Provides the Retrofit services used to talk to the REST API
 */
@Module
class ServiceModule {

    /**
     * Every provider here depends only on Retrofit, so adding a service takes just one more create
     * call of this same shape.
     */
    @Provides
    @Singleton
    fun provideEventsService(retrofit : Retrofit): EventService = retrofit.create(EventService::class.java)

    @Provides
    @Singleton
    fun provideSessionService(retrofit: Retrofit): SessionService = retrofit.create(SessionService::class.java)

    @Provides
    @Singleton
    fun provideInviteServiceService(retrofit: Retrofit): InviteService = retrofit.create(InviteService::class.java)

    @Provides
    @Singleton
    fun provideAccreditationServiceService(retrofit: Retrofit): AccreditationService = retrofit.create(AccreditationService::class.java)

    @Provides
    @Singleton
    fun provideCompanyServiceService(retrofit: Retrofit): CompanyService = retrofit.create(CompanyService::class.java)

}
