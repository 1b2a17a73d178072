/*
 * Builds a ContentfulPageViewModel from a GetRichDocumentUseCase and the tote site URL string,
 * each held behind its own provider. get() resolves both on every call and passes them to
 * newInstance in constructor order. Code that already has both values can call newInstance
 * directly.
 */
package com.veltara.contentfulpage;

import com.veltara.contentfulpage.usecases.GetRichDocumentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentfulPageViewModel_Factory implements Factory<ContentfulPageViewModel> {
  private final Provider<GetRichDocumentUseCase> getRichDocumentUseCaseProvider;

  private final Provider<String> toteSiteUrlProvider;

  public ContentfulPageViewModel_Factory(
      Provider<GetRichDocumentUseCase> getRichDocumentUseCaseProvider,
      Provider<String> toteSiteUrlProvider) {
    this.getRichDocumentUseCaseProvider = getRichDocumentUseCaseProvider;
    this.toteSiteUrlProvider = toteSiteUrlProvider;
  }

  @Override
  public ContentfulPageViewModel get() {
    // Both providers are queried on each call, so each call builds a new view model from their
    // current values.
    return newInstance(getRichDocumentUseCaseProvider.get(), toteSiteUrlProvider.get());
  }

  public static ContentfulPageViewModel_Factory create(
      Provider<GetRichDocumentUseCase> getRichDocumentUseCaseProvider,
      Provider<String> toteSiteUrlProvider) {
    return new ContentfulPageViewModel_Factory(getRichDocumentUseCaseProvider, toteSiteUrlProvider);
  }

  /**
   * The argument order, use case then URL, must match the ContentfulPageViewModel constructor.
   */
  public static ContentfulPageViewModel newInstance(
      GetRichDocumentUseCase getRichDocumentUseCase, String toteSiteUrl) {
    return new ContentfulPageViewModel(getRichDocumentUseCase, toteSiteUrl);
  }
}
