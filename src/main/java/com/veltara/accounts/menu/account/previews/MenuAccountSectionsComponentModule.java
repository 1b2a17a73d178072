/*
 * Contributes a MenuAccountSectionsComponent to the set of StorybookComponent entries that Dagger
 * collects through @IntoSet.
 */
package com.veltara.accounts.menu.account.previews;

import com.veltara.storybook.StorybookComponent;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class MenuAccountSectionsComponentModule {
    @Provides
    @IntoSet
    StorybookComponent provides() {
        return new MenuAccountSectionsComponent();
    }
}
