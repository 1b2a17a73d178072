/*
 * Builds a GetRichDocumentUseCase around a DocumentRepository taken from a provider. The
 * dependency is typed as the DocumentRepository type rather than a concrete class such as
 * ContentfulDocumentRepository.
 */
package com.veltara.contentfulpage.usecases;

import com.veltara.contentfulpage.domain.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRichDocumentUseCase_Factory implements Factory<GetRichDocumentUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetRichDocumentUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetRichDocumentUseCase get() {
    // A new use case is built on each call, with whatever repository the provider returns at that
    // moment.
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetRichDocumentUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetRichDocumentUseCase_Factory(documentRepositoryProvider);
  }

  public static GetRichDocumentUseCase newInstance(DocumentRepository documentRepository) {
    return new GetRichDocumentUseCase(documentRepository);
  }
}
