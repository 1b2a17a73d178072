/*
 * Adds one new DepositLimitStorybookComponent to a Dagger multibound set of parameterized
 * storybook components each time the set is provided.
 */
package com.veltara.authentication.login.depositlimit.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class DepositLimitStorybookComponentModule {
    @Provides
    @IntoSet
    StorybookParameterComponent<? extends Object> provides() {
        return new DepositLimitStorybookComponent();
    }
}
