/*
 * Abstraction for loading a Document by entry id, which suspends until the document arrives or the
 * load fails.
 */
package com.veltara.contentfulpage.domain

interface DocumentRepository {
    suspend fun getRichDocument(entryId: String): Document
}
