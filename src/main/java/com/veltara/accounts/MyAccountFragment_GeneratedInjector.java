/*
 * Declares a single method that takes a MyAccountFragment to be injected.
 */
package com.veltara.accounts;

public interface MyAccountFragment_GeneratedInjector {
  void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
