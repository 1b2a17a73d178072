/*
 * Binary-retention qualifier that tells apart injected bindings sharing one type.
 */
package com.veltara.core.contentful

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentfulEntryComplaintsAndDisputes
