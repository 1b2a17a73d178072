/*
 * Supplies Dagger with the AccountThemeProvider returned by AuthenticationModuleSample's shared
 * INSTANCE. Both get() and the static method make that call and reject a null result.
 */
package com.alvetor.arsenal;

import com.veltara.core.account.AccountThemeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModuleSample_ProvidesAccountThemeProviderFactory implements Factory<AccountThemeProvider> {
    @Override
    public AccountThemeProvider get() {
        return providesAccountThemeProvider();
    }

    public static AuthenticationModuleSample_ProvidesAccountThemeProviderFactory create() {
        // With no dependencies, one shared factory suffices. The holder class creates it on the
        // first create() call.
        return InstanceHolder.INSTANCE;
    }

    public static AccountThemeProvider providesAccountThemeProvider() {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(AuthenticationModuleSample.INSTANCE.providesAccountThemeProvider());
    }

    private static final class InstanceHolder {
        private static final AuthenticationModuleSample_ProvidesAccountThemeProviderFactory INSTANCE = new AuthenticationModuleSample_ProvidesAccountThemeProviderFactory();
    }
}
