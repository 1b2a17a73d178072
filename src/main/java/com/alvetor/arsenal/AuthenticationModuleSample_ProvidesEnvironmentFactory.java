/*
 * Supplies the Environment from AuthenticationModuleSample.INSTANCE. get() and the static method
 * share one code path that rejects a null result.
 */
package com.alvetor.arsenal;

import com.veltara.core.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModuleSample_ProvidesEnvironmentFactory implements Factory<Environment> {
    @Override
    public Environment get() {
        return providesEnvironment();
    }

    public static AuthenticationModuleSample_ProvidesEnvironmentFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Environment providesEnvironment() {
        return Preconditions.checkNotNullFromProvides(AuthenticationModuleSample.INSTANCE.providesEnvironment());
    }

    private static final class InstanceHolder {
        /**
         * Holder idiom: the factory is built when InstanceHolder is first initialized, which
         * happens on the first create() call.
         */
        private static final AuthenticationModuleSample_ProvidesEnvironmentFactory INSTANCE = new AuthenticationModuleSample_ProvidesEnvironmentFactory();
    }
}
