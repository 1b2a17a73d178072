/*
 * The outcome of a registration: finished, or KYC verification still needed.
 */
package com.veltara.authentication.domain

sealed class RegisterResult {
  object Success : RegisterResult()
  object KycVerificationRequired : RegisterResult()
}
