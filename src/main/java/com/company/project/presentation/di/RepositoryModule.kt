/*
 * Binds UserRepositoryProtocol to UserRepository, so anything that injects the protocol receives
 * the same singleton UserRepository instance.
 */
package com.company.project.presentation.di

import com.company.project.data.repository.UserRepository
import com.company.project.domain.repository.UserRepositoryProtocol
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides the implementation of the interface defined in UserRepositoryProtocol
 */
@Module
class RepositoryModule {
    @Provides
    @Singleton
    fun provideUserRepository(userRepository : UserRepository) : UserRepositoryProtocol  = userRepository
}
