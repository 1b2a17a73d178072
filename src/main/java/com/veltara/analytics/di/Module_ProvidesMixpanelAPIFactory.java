/*
 * Builds the MixpanelAPI client from an Android Context and a token String, both read from
 * providers at get time and handed to Module.INSTANCE.
 */
package com.veltara.analytics.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesMixpanelAPIFactory implements Factory<MixpanelAPI> {
  private final Provider<Context> contextProvider;

  private final Provider<String> tokenProvider;

  public Module_ProvidesMixpanelAPIFactory(Provider<Context> contextProvider,
      Provider<String> tokenProvider) {
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public MixpanelAPI get() {
    // Context is fetched before the token on each call, and neither value is kept between calls.
    return providesMixpanelAPI(contextProvider.get(), tokenProvider.get());
  }

  public static Module_ProvidesMixpanelAPIFactory create(Provider<Context> contextProvider,
      Provider<String> tokenProvider) {
    return new Module_ProvidesMixpanelAPIFactory(contextProvider, tokenProvider);
  }

  public static MixpanelAPI providesMixpanelAPI(Context context, String token) {
    // A null client from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesMixpanelAPI(context, token));
  }
}
