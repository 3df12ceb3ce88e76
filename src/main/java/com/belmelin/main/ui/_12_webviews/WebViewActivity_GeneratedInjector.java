/*
 * Contract through which a component injects members into WebViewActivity.
 */
package com.belmelin.main.ui._12_webviews;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
