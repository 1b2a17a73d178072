package com.alvetor.arsenal;

/**
 * Hilt implements this to inject fields into the App.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
