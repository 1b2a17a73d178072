/*
 * Contributes a ResetStorybookComponent to the shared set; the @IntoSet entries of other modules
 * join the same set.
 */
package com.veltara.authentication.login.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class ResetStorybookComponentModule {
    @Provides
    @IntoSet
    StorybookParameterComponent<? extends Object> provides() {
        return new ResetStorybookComponent();
    }
}
