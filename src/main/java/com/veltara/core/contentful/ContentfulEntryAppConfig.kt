package com.veltara.core.contentful

import javax.inject.Qualifier

//Contentful entries
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentfulEntryAppConfig
