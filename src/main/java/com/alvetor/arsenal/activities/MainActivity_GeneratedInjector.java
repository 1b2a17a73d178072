/*
 * Hilt implements this single method to inject fields into a MainActivity.
 */
package com.alvetor.arsenal.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivityV2);
}
