/*
 * Adds a new CoolOffStorybookComponent to a Dagger multibound set of plain, non-parameterized
 * storybook components.
 */
package com.veltara.authentication.login.selfexclusion.preivew;

import com.veltara.storybook.StorybookComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class CoolOffStorybookComponentModule {
    @Provides
    @IntoSet
    StorybookComponent provides() {
        return new CoolOffStorybookComponent();
    }
}
