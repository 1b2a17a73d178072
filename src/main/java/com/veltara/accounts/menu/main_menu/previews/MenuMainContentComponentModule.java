/*
 * Contributes a new MenuMainContentComponent to a set of StorybookComponent entries each time
 * provides() runs.
 */
package com.veltara.accounts.menu.main_menu.previews;

import com.veltara.storybook.StorybookComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class MenuMainContentComponentModule {

    @Provides @IntoSet
    StorybookComponent provides() {
        return new MenuMainContentComponent();
    }

}
