/*
 * Builds ContentfulApprovedLocationsRepository objects for a Dagger graph from four held
 * Providers. Each get() call resolves the space, environment, token and ContentfulApi providers
 * and passes the values through newInstance to the repository constructor. The static create
 * method only wraps the providers, so nothing is resolved until get() runs. Callers that already
 * hold the four values can call newInstance directly and skip the providers.
 */
package com.veltara.locationchecker.approvedlocations;

import com.veltara.locationchecker.api.ContentfulApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentfulApprovedLocationsRepository_Factory implements Factory<ContentfulApprovedLocationsRepository> {
  /**
   * Three of the providers share the String type, so only their constructor position tells space,
   * environment and token apart. Swapping two of them would still compile.
   */
  private final Provider<String> contentfulSpaceProvider;

  private final Provider<String> contentfulEnvironmentProvider;

  private final Provider<String> contentfulTokenProvider;

  private final Provider<ContentfulApi> contentfulApiProvider;

  public ContentfulApprovedLocationsRepository_Factory(Provider<String> contentfulSpaceProvider,
      Provider<String> contentfulEnvironmentProvider, Provider<String> contentfulTokenProvider,
      Provider<ContentfulApi> contentfulApiProvider) {
    this.contentfulSpaceProvider = contentfulSpaceProvider;
    this.contentfulEnvironmentProvider = contentfulEnvironmentProvider;
    this.contentfulTokenProvider = contentfulTokenProvider;
    this.contentfulApiProvider = contentfulApiProvider;
  }

  @Override
  public ContentfulApprovedLocationsRepository get() {
    // All four providers are resolved on every call. Whether each call gets a new repository with
    // fresh values depends on how those providers are scoped, not on this class.
    return newInstance(contentfulSpaceProvider.get(), contentfulEnvironmentProvider.get(), contentfulTokenProvider.get(), contentfulApiProvider.get());
  }

  public static ContentfulApprovedLocationsRepository_Factory create(
      Provider<String> contentfulSpaceProvider,
      Provider<String> contentfulEnvironmentProvider, Provider<String> contentfulTokenProvider,
      Provider<ContentfulApi> contentfulApiProvider) {
    return new ContentfulApprovedLocationsRepository_Factory(contentfulSpaceProvider, contentfulEnvironmentProvider, contentfulTokenProvider, contentfulApiProvider);
  }

  public static ContentfulApprovedLocationsRepository newInstance(String contentfulSpace,
      String contentfulEnvironment, String contentfulToken, ContentfulApi contentfulApi) {
    // The arguments are forwarded in constructor order: space, environment, token, then the API
    // client.
    return new ContentfulApprovedLocationsRepository(contentfulSpace, contentfulEnvironment, contentfulToken, contentfulApi);
  }
}
