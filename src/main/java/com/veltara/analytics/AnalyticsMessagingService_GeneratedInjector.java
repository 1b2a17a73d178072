/*
 * Declares a single method that injects dependencies into an existing AnalyticsMessagingService
 * instance.
 */
package com.veltara.analytics;

public interface AnalyticsMessagingService_GeneratedInjector {
  void injectAnalyticsMessagingService(AnalyticsMessagingService analyticsMessagingService);
}
