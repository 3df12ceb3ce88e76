/*
 * Binds a layout whose FrameLayout root holds a WebView. The root is exposed twice, through
 * getRoot and through the constraintLayout field, and only the WebView is looked up by id.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentTabbedWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout constraintLayout;

  @NonNull
  public final WebView webView;

  private FragmentTabbedWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout constraintLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means that a root of the wrong type fails with ClassCastException
      // before the WebView is searched for.
      FrameLayout constraintLayout = (FrameLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTabbedWebViewBinding((FrameLayout) rootView, constraintLayout, webView);
    }
    // This is reached only when the WebView lookup returns null, and the resource name of that id
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
