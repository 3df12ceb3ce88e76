/*
 * Inflates and binds a layout holding a progress bar and a web view under a FrameLayout root. Both
 * inflate overloads create the view tree and pass its root to bind. bind finds both children by ID
 * and throws a NullPointerException naming the first one absent, and getRoot returns the
 * FrameLayout.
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

public final class SurveyWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView surveyWebView;

  private SurveyWebviewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView surveyWebView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.surveyWebView = surveyWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view comes back detached and the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and then adds the root itself when asked.
    // This way bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.survey_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar's ID is read from the SDK's R class in org.jitsi.meet.sdk rather than
      // from the app's own R class.
      id = org.jitsi.meet.sdk.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.surveyWebView;
      WebView surveyWebView = ViewBindings.findChildViewById(rootView, id);
      if (surveyWebView == null) {
        break missingId;
      }

      return new SurveyWebviewBinding((FrameLayout) rootView, progressBar, surveyWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
