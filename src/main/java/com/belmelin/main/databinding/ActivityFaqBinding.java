/*
 * Binds the activity_faq layout, a close image view and a WebView under a ConstraintLayout root.
 * Inflating and binding are chained, so every inflate call ends in bind. bind checks both IDs in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

/**
 * Holds typed references to the views of the activity_faq layout.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCloseFaq;

  /**
   * Only the WebView reference is held; nothing here loads content into it or configures it.
   */
  @NonNull
  public final WebView webView;

  private ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCloseFaq, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageViewCloseFaq = imageViewCloseFaq;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attaching is left to the check below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // If imageViewCloseFaq is missing, the break fires before webView is looked up, so only that
    // first ID is reported.
    missingId: {
      id = R.id.imageViewCloseFaq;
      ImageView imageViewCloseFaq = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseFaq == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFaqBinding((ConstraintLayout) rootView, imageViewCloseFaq, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
