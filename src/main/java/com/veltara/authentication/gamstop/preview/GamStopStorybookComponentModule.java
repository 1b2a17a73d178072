/*
 * Adds a new GamStopStorybookComponent to the multibound set of StorybookComponent entries each
 * time provides() is called.
 */
package com.veltara.authentication.gamstop.preview;

import com.veltara.storybook.StorybookComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class GamStopStorybookComponentModule {
    @Provides
    @IntoSet
    StorybookComponent provides() {
        return new GamStopStorybookComponent();
    }
}
