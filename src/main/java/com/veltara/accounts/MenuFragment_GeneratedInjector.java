/*
 * Declares a single method that takes a MenuFragment to be injected.
 */
package com.veltara.accounts;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
