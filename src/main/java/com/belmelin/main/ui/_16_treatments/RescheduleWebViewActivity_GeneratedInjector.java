/*
 * Declares the one call that fills a RescheduleWebViewActivity's injected members.
 */
package com.belmelin.main.ui._16_treatments;

public interface RescheduleWebViewActivity_GeneratedInjector {
  void injectRescheduleWebViewActivity(RescheduleWebViewActivity rescheduleWebViewActivity);
}
