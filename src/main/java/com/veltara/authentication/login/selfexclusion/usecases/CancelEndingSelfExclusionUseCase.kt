/*
 * Wraps one suspending user-manager call that completes the self-exclusion flow with false; the
 * end use case passes true instead.
 */
package com.veltara.authentication.login.selfexclusion.usecases

import com.veltara.authentication.domain.UserManager

import javax.inject.Inject

class CancelEndingSelfExclusionUseCase
@Inject
constructor(
  private val userManager: UserManager
) {
  suspend fun cancelEndingSelfExclusion() {
    userManager.completeSelfExclusion(false)
  }
}
