/*
 * Adds a StayStorybookComponent to the plain StorybookComponent set rather than the
 * StorybookParameterComponent one, building a fresh instance on each call.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class StayStorybookComponentModule {
    @Provides
    @IntoSet
    StorybookComponent provides() {
        return new StayStorybookComponent();
    }
}
