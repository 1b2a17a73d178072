/*
 * Completes the self-exclusion flow with true through the injected user manager; the cancel use
 * case passes false.
 */
package com.veltara.authentication.login.selfexclusion.usecases

import com.veltara.authentication.domain.UserManager

import javax.inject.Inject

class EndSelfExclusionUseCase
@Inject
constructor(
  private val userManager: UserManager
) {
    suspend fun endSelfExclusion() {
        userManager.completeSelfExclusion(true)
    }
}
