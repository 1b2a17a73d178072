/*
 * Presents the SharedPreferences-based repository as a PushConfigurationRepository: get obtains
 * the concrete repository and Module.INSTANCE returns it typed as the interface, so consumers
 * never depend on the storage class.
 */
package com.veltara.analytics.di;

import com.veltara.analytics.SharedPreferencesPushConfigurationRepository;
import com.veltara.core.pushconfiguration.PushConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesPushConfigurationRepositoryFactory implements Factory<PushConfigurationRepository> {
  private final Provider<SharedPreferencesPushConfigurationRepository> repositoryProvider;

  public Module_ProvidesPushConfigurationRepositoryFactory(
      Provider<SharedPreferencesPushConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PushConfigurationRepository get() {
    // Each get asks the provider again, so sharing one repository depends on how that provider is
    // bound.
    return providesPushConfigurationRepository(repositoryProvider.get());
  }

  public static Module_ProvidesPushConfigurationRepositoryFactory create(
      Provider<SharedPreferencesPushConfigurationRepository> repositoryProvider) {
    return new Module_ProvidesPushConfigurationRepositoryFactory(repositoryProvider);
  }

  public static PushConfigurationRepository providesPushConfigurationRepository(
      SharedPreferencesPushConfigurationRepository repository) {
    // The concrete instance goes in and the interface comes out; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesPushConfigurationRepository(repository));
  }
}
