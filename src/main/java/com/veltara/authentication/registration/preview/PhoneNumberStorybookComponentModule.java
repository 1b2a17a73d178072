/*
 * Feeds a PhoneNumberStorybookComponent into the StorybookParameterComponent set; with no scope
 * annotation, each provides() call returns a new object.
 */
package com.veltara.authentication.registration.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class PhoneNumberStorybookComponentModule {
    @Provides
    @IntoSet
    StorybookParameterComponent<? extends Object> provides() {
        return new PhoneNumberStorybookComponent();
    }
}
