/*
 * Pairs the terms text with the entry id it belongs to.
 */
package com.veltara.authentication.registration.join

internal data class TermsAndConditionsData(
  val text: String,
  val entryId: String,
)
