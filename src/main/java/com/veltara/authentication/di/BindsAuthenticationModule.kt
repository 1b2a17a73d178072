/*
 * Binds the authentication storage interfaces to their implementations as singletons. SecureStore
 * backs TokenStore, TouchIdStore and UsernameStore, so code injected with any of those three reads
 * and writes through that one class. UserManager is what callers of the core UserRepository
 * receive.
 */
package com.veltara.authentication.di

import com.veltara.authentication.domain.SecureStore
import com.veltara.authentication.domain.TokenStore
import com.veltara.authentication.domain.TouchIdStore
import com.veltara.authentication.domain.UserManager
import com.veltara.authentication.domain.UsernameStore
import com.veltara.core.user.UserRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class BindsAuthenticationModule {
    @Binds
    @Singleton
    abstract fun bindTokenStore(repository: SecureStore): TokenStore

    @Binds
    @Singleton
    abstract fun bindTouchIdStore(repository: SecureStore): TouchIdStore

    @Binds
    @Singleton
    abstract fun bindUserRepository(repository: UserManager): UserRepository

    @Binds
    @Singleton
    abstract fun bindUsernameStore(repository: SecureStore): UsernameStore
}
