/*
 * Contract through which a component injects members into AuthWebViewActivity.
 */
package com.belmelin.main.ui._12_webviews;

public interface AuthWebViewActivity_GeneratedInjector {
  void injectAuthWebViewActivity(AuthWebViewActivity authWebViewActivity);
}
