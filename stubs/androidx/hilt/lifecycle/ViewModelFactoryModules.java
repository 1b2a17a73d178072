package androidx.hilt.lifecycle;

import dagger.Module;

/**
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (an alpha that no registry serves). Hilt's
 * own HiltViewModelFactory now makes the view models, so the modules the component tree names
 * bind nothing more.
 */
public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {
    }

    @Module
    public abstract static class ActivityModule {
    }

    @Module
    public abstract static class FragmentModule {
    }
}
