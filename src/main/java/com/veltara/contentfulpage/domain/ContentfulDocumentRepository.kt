package com.veltara.contentfulpage.domain

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentfulDocumentRepository @Inject constructor(
    contentfulSpace: String,
    contentfulEnvironment: String,
    contentfulToken: String
) : DocumentRepository {
    /**
     * One Contentful client per repository instance, configured from the injected space,
     * environment and token.
     */
    private val client = CDAClient.builder()
        .setToken(contentfulToken)
        .setEnvironment(contentfulEnvironment)
        .setSpace(contentfulSpace)
        .build()

    /**
     * The SDK fetch blocks, so it runs on the IO dispatcher; its exceptions reach the caller.
     */
    override suspend fun getRichDocument(entryId: String): Document = withContext(Dispatchers.IO) {
        val entry = client.fetch(CDAEntry::class.java).one(entryId)
        return@withContext Document(entry.getField("title"), entry.getField("text"))
    }
}
