/*
 * Dagger module that binds DocumentRepository to its Contentful implementation, with one instance
 * per singleton component.
 */
package com.veltara.contentfulpage.di

import com.veltara.contentfulpage.domain.ContentfulDocumentRepository
import com.veltara.contentfulpage.domain.DocumentRepository
import dagger.Binds
import javax.inject.Singleton

@dagger.Module
abstract class Module {
    @Binds
    @Singleton
    abstract fun bindRichDocumentRepository(repository: ContentfulDocumentRepository): DocumentRepository
}
