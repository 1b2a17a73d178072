/*
 * Declares the one call that injects a RegistrationActivity's dependencies into it.
 */
package com.veltara.authentication;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
