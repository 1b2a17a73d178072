/*
 * Supplies the app type String from AuthenticationModuleSample.INSTANCE. The single factory
 * instance is created lazily in InstanceHolder.
 */
package com.alvetor.arsenal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModuleSample_ProvidesAppTypeFactory implements Factory<String> {
    @Override
    public String get() {
        return providesAppType();
    }

    public static AuthenticationModuleSample_ProvidesAppTypeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String providesAppType() {
        // Fails with a NullPointerException when the module method returns null, instead of
        // injecting null.
        return Preconditions.checkNotNullFromProvides(AuthenticationModuleSample.INSTANCE.providesAppType());
    }

    private static final class InstanceHolder {
        private static final AuthenticationModuleSample_ProvidesAppTypeFactory INSTANCE = new AuthenticationModuleSample_ProvidesAppTypeFactory();
    }
}
