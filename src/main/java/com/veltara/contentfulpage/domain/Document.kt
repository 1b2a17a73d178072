/*
 * Immutable pairing of an entry's plain title with its rich-text body.
 */
package com.veltara.contentfulpage.domain

import com.contentful.java.cda.rich.CDARichDocument

data class Document(val title: String, val text: CDARichDocument)
