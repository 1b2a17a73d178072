/*
 * Fetches one Contentful entry by id and maps its title and rich-text fields into a Document. The
 * SDK client is built once per repository from the injected space, environment and token, and its
 * endpoint comes from ServerUrls.
 */
package com.veltara.contentfulpage.domain

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.veltara.core.environment.ServerUrls
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentfulDocumentRepository @Inject constructor(
    @Named("contentfulSpace") contentfulSpace: String,
    @Named("contentfulEnvironment") contentfulEnvironment: String,
    @Named("contentfulToken") contentfulToken: String
) : DocumentRepository {
    private val client = CDAClient.builder()
        .setToken(contentfulToken)
        .setEnvironment(contentfulEnvironment)
        .setSpace(contentfulSpace)
        .setEndpoint(ServerUrls.get("contentful", "https://cdn.contentful.com/"))
        .build()

    /**
     * The SDK fetch blocks, so it runs on the IO dispatcher instead of the caller's thread.
     */
    override suspend fun getRichDocument(entryId: String): Document = withContext(Dispatchers.IO) {
        val entry = client.fetch(CDAEntry::class.java).one(entryId)
        // Field values are cast to Document's types, so a missing or differently typed field
        // throws here.
        return@withContext Document(entry.getField("title"), entry.getField("text"))
    }
}
