/*
 * Adds a new ReopenAccountStorybookComponent to the Dagger multibound set of parameterized
 * storybook components, building a fresh instance on every provision.
 */
package com.veltara.authentication.login.selfexclusion.preivew;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class ReopenAccountStorybookComponentModule {
    @Provides
    @IntoSet
    StorybookParameterComponent<? extends Object> provides() {
        return new ReopenAccountStorybookComponent();
    }
}
