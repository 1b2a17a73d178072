/*
 * Fills RegistrationActivity's injected fields as it is created. The constructor registers a
 * listener that calls inject when the context becomes available, and inject casts the lazily
 * obtained component to the activity's injector. The fields are set once super.onCreate has
 * returned in the subclass.
 */
package com.veltara.authentication;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for RegistrationActivity, written by hand in the shape Hilt's processor gives: injects
 * on context availability and hands view models Hilt's factory. A FragmentActivity, as the biometric
 * prompt of the login inside registration needs one.
 */
public abstract class Hilt_RegistrationActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injection runs, so repeated inject calls on the same instance do nothing.
   */
  private boolean injected = false;

  Hilt_RegistrationActivity() {
    super();
    // Registering here, in the constructor, puts the listener in place before any context event
    // can be dispatched.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Once the manager exists, this fast path skips locking. The inner check under the lock keeps
    // concurrent first calls from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RegistrationActivity_GeneratedInjector) this.generatedComponent()).injectRegistrationActivity(UnsafeCasts.<RegistrationActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
