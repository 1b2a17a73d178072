/*
 * Injected use case that fetches a rich Document by entry id, delegating straight to
 * DocumentRepository; any repository failure propagates unchanged.
 */
package com.veltara.contentfulpage.usecases

import com.veltara.contentfulpage.domain.Document
import com.veltara.contentfulpage.domain.DocumentRepository
import javax.inject.Inject

class GetRichDocumentUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {

    suspend fun getRichDocument(entryId: String): Document {
        return documentRepository.getRichDocument(entryId)
    }
}
