/*
 * Builds the ReferrerProvider by passing a NameReferrerSource, fetched from an injected provider,
 * to AuthenticationModuleSample.INSTANCE. A null result is rejected.
 */
package com.alvetor.arsenal;

import com.veltara.analytics.NameReferrerSource;
import com.veltara.core.user.ReferrerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModuleSample_ProvidesReferrerProviderFactory implements Factory<ReferrerProvider> {
    /**
     * Held as a Provider, so the source is resolved when get() runs rather than when the factory
     * is built.
     */
    private final Provider<NameReferrerSource> nameReferrerSourceProvider;

    public AuthenticationModuleSample_ProvidesReferrerProviderFactory(
            Provider<NameReferrerSource> nameReferrerSourceProvider) {
        this.nameReferrerSourceProvider = nameReferrerSourceProvider;
    }

    @Override
    public ReferrerProvider get() {
        // Fetches the source anew on each call. Whether that yields a new object depends on how
        // NameReferrerSource is bound.
        return providesReferrerProvider(nameReferrerSourceProvider.get());
    }

    public static AuthenticationModuleSample_ProvidesReferrerProviderFactory create(
            Provider<NameReferrerSource> nameReferrerSourceProvider) {
        // A new factory per call, unlike the dependency-free factories, because each instance
        // carries its own provider.
        return new AuthenticationModuleSample_ProvidesReferrerProviderFactory(nameReferrerSourceProvider);
    }

    public static ReferrerProvider providesReferrerProvider(NameReferrerSource nameReferrerSource) {
        return Preconditions.checkNotNullFromProvides(AuthenticationModuleSample.INSTANCE.providesReferrerProvider(nameReferrerSource));
    }
}
