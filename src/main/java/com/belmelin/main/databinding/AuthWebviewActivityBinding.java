/*
 * Gives typed access to the auth_webview_activity layout: a FrameLayout root holding a WebView and
 * a ProgressBar. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * both children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class AuthWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView authWebView;

  @NonNull
  public final ProgressBar progressBar;

  private AuthWebviewActivityBinding(@NonNull FrameLayout rootView, @NonNull WebView authWebView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.authWebView = authWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params. Attaching is done below so that bind
    // receives the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.auth_webview_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthWebviewActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID to report.
    int id;
    missingId: {
      id = R.id.authWebView;
      WebView authWebView = ViewBindings.findChildViewById(rootView, R.id.authWebView);
      if (authWebView == null) {
        break missingId;
      }

      // This ID constant is read from org.jitsi.meet.sdk.R rather than the app's R.
      id = org.jitsi.meet.sdk.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, org.jitsi.meet.sdk.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // If the view passed in is not a FrameLayout, this cast throws ClassCastException.
      return new AuthWebviewActivityBinding((FrameLayout) rootView, authWebView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
