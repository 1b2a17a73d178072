/*
 * Lets an implementer act on a given MainActivityV2 through its one method.
 */
package com.alvetor.versiontwo.activity;

public interface MainActivityV2_GeneratedInjector {
  void injectMainActivityV2(MainActivityV2 mainActivityV2);
}
