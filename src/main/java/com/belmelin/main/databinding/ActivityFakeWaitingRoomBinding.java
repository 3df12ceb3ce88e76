/*
 * Binds the activity_fake_waiting_room layout, whose only required child is backButton, an
 * ImageView. Both inflate overloads funnel into bind, which checks that child, casts the root to
 * ConstraintLayout and returns a holder with both references fixed.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

/**
 * Holds typed references to the views of the activity_fake_waiting_room layout.
 */
public final class ActivityFakeWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  private ActivityFakeWaitingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_waiting_room, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeWaitingRoomBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the error code below is a layout with no
    // backButton under the root.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-ID error, if the root view is not a
      // ConstraintLayout.
      return new ActivityFakeWaitingRoomBinding((ConstraintLayout) rootView, backButton);
    }
    // Resolves the resource name, so the exception shows backButton's full name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
