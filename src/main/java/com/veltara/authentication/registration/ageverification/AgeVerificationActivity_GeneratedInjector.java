/*
 * Declares the one hook for injecting dependencies into an AgeVerificationActivity instance.
 */
package com.veltara.authentication.registration.ageverification;

public interface AgeVerificationActivity_GeneratedInjector {
  void injectAgeVerificationActivity(AgeVerificationActivity ageVerificationActivity);
}
