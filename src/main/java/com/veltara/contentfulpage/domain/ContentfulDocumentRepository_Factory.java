/*
 * Creates ContentfulDocumentRepository objects from three strings: space, environment and token,
 * each taken from its own provider. get() resolves all three on every call and passes them to
 * newInstance in that fixed order. Every argument is a String, so swapping two providers in the
 * constructor or in create() would still compile but would give the repository the wrong values.
 */
package com.veltara.contentfulpage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentfulDocumentRepository_Factory implements Factory<ContentfulDocumentRepository> {
  private final Provider<String> contentfulSpaceProvider;

  private final Provider<String> contentfulEnvironmentProvider;

  private final Provider<String> contentfulTokenProvider;

  public ContentfulDocumentRepository_Factory(Provider<String> contentfulSpaceProvider,
      Provider<String> contentfulEnvironmentProvider, Provider<String> contentfulTokenProvider) {
    this.contentfulSpaceProvider = contentfulSpaceProvider;
    this.contentfulEnvironmentProvider = contentfulEnvironmentProvider;
    this.contentfulTokenProvider = contentfulTokenProvider;
  }

  @Override
  public ContentfulDocumentRepository get() {
    // The order here must match the repository constructor: space, then environment, then token.
    return newInstance(contentfulSpaceProvider.get(), contentfulEnvironmentProvider.get(), contentfulTokenProvider.get());
  }

  public static ContentfulDocumentRepository_Factory create(
      Provider<String> contentfulSpaceProvider, Provider<String> contentfulEnvironmentProvider,
      Provider<String> contentfulTokenProvider) {
    return new ContentfulDocumentRepository_Factory(contentfulSpaceProvider, contentfulEnvironmentProvider, contentfulTokenProvider);
  }

  public static ContentfulDocumentRepository newInstance(String contentfulSpace,
      String contentfulEnvironment, String contentfulToken) {
    return new ContentfulDocumentRepository(contentfulSpace, contentfulEnvironment, contentfulToken);
  }
}
