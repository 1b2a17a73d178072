/*
 * Assembles a UserManager from thirteen collaborators, each held as a Provider. The constructor or
 * create() only stores the providers. get() resolves every one of them at call time and hands the
 * values to newInstance(), which calls the UserManager constructor. The stored providers are the
 * only state, so resolution is deferred until get() and repeats on each call.
 */
package com.veltara.authentication.domain;

import com.veltara.authentication.api.AccountApi;
import com.veltara.authentication.api.AuthenticatedApi;
import com.veltara.authentication.api.ToteApi;
import com.veltara.authentication.mappers.ExceptionMapper;
import com.veltara.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<ToteApi> toteApiProvider;

  private final Provider<AuthenticatedApi> authenticatedApiProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<SecureStore> secureStoreProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Despite its name, this field holds a Provider of DelayProvider rather than a DelayProvider,
   * and dateProvider below does the same, so get() must be called on it before use.
   */
  private final Provider<DelayProvider> delayProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<SecureFileStore> secureFileStoreProvider;

  private final Provider<PusherEventsBroadcaster> pusherEventsBroadcasterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExceptionMapper> exceptionMapperProvider;

  /**
   * Stores the providers without calling any of them, so building the factory never triggers
   * construction of a dependency. The parameter order here is the order get() later resolves them
   * in.
   */
  public UserManager_Factory(Provider<ToteApi> toteApiProvider,
      Provider<AuthenticatedApi> authenticatedApiProvider, Provider<AccountApi> accountApiProvider,
      Provider<SecureStore> secureStoreProvider, Provider<UserMapper> userMapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<DelayProvider> delayProvider,
      Provider<DateProvider> dateProvider, Provider<SecureFileStore> secureFileStoreProvider,
      Provider<PusherEventsBroadcaster> pusherEventsBroadcasterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Analytics> analyticsProvider,
      Provider<ExceptionMapper> exceptionMapperProvider) {
    this.toteApiProvider = toteApiProvider;
    this.authenticatedApiProvider = authenticatedApiProvider;
    this.accountApiProvider = accountApiProvider;
    this.secureStoreProvider = secureStoreProvider;
    this.userMapperProvider = userMapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.delayProvider = delayProvider;
    this.dateProvider = dateProvider;
    this.secureFileStoreProvider = secureFileStoreProvider;
    this.pusherEventsBroadcasterProvider = pusherEventsBroadcasterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.analyticsProvider = analyticsProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override
  public UserManager get() {
    // Each provider's get() runs here in parameter order, so an exception while building any
    // dependency surfaces from this call. Whether a dependency is the same object on every call
    // depends on how its provider was bound, but the UserManager itself is new each time.
    return newInstance(toteApiProvider.get(), authenticatedApiProvider.get(), accountApiProvider.get(), secureStoreProvider.get(), userMapperProvider.get(), coroutineScopeProvider.get(), delayProvider.get(), dateProvider.get(), secureFileStoreProvider.get(), pusherEventsBroadcasterProvider.get(), currencyFormatterProvider.get(), analyticsProvider.get(), exceptionMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same thirteen providers in the
   * same order.
   */
  public static UserManager_Factory create(Provider<ToteApi> toteApiProvider,
      Provider<AuthenticatedApi> authenticatedApiProvider, Provider<AccountApi> accountApiProvider,
      Provider<SecureStore> secureStoreProvider, Provider<UserMapper> userMapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<DelayProvider> delayProvider,
      Provider<DateProvider> dateProvider, Provider<SecureFileStore> secureFileStoreProvider,
      Provider<PusherEventsBroadcaster> pusherEventsBroadcasterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Analytics> analyticsProvider,
      Provider<ExceptionMapper> exceptionMapperProvider) {
    return new UserManager_Factory(toteApiProvider, authenticatedApiProvider, accountApiProvider, secureStoreProvider, userMapperProvider, coroutineScopeProvider, delayProvider, dateProvider, secureFileStoreProvider, pusherEventsBroadcasterProvider, currencyFormatterProvider, analyticsProvider, exceptionMapperProvider);
  }

  public static UserManager newInstance(ToteApi toteApi, AuthenticatedApi authenticatedApi,
      AccountApi accountApi, SecureStore secureStore, UserMapper userMapper,
      CoroutineScope coroutineScope, DelayProvider delayProvider, DateProvider dateProvider,
      SecureFileStore secureFileStore, PusherEventsBroadcaster pusherEventsBroadcaster,
      CurrencyFormatter currencyFormatter, Analytics analytics, ExceptionMapper exceptionMapper) {
    // Values go to the UserManager constructor by position, in the order get() supplies them, so a
    // change to that constructor's parameter list must be mirrored here and in get().
    return new UserManager(toteApi, authenticatedApi, accountApi, secureStore, userMapper, coroutineScope, delayProvider, dateProvider, secureFileStore, pusherEventsBroadcaster, currencyFormatter, analytics, exceptionMapper);
  }
}
