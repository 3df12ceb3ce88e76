/*
 * Binds a home tab whose root constraint layout, also exposed as homeTab, contains a single
 * progress bar.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jitsi.meet.sdk.R;

public final class FragmentHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeTab;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeTab, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first and assigns no id; the only path to the throw runs through the progress-bar
      // lookup, which sets id before breaking.
      ConstraintLayout homeTab = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // homeTab and the root argument are the same object, so getRoot and homeTab return one
      // layout.
      return new FragmentHomeTabBinding((ConstraintLayout) rootView, homeTab, progressBar);
    }
    // The progress bar's resource name is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
