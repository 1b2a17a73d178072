/*
 * Body for completing self-exclusion: record id and whether to complete.
 */
package com.veltara.authentication.api.requests

data class CompleteSelfExclusionRequest(
  val id: Int,
  val complete: Boolean,
)
