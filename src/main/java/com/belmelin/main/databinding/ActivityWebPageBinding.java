/*
 * Binds a layout whose root is itself a WebView, so the binding exposes that same view both as the
 * root and as webView.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private ActivityWebPageBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // A null rootView throws here with the message rootView. A root that is not a WebView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webView = (WebView) rootView;

    // Both fields reference the same object, so getRoot() and webView are identical.
    return new ActivityWebPageBinding((WebView) rootView, webView);
  }
}
