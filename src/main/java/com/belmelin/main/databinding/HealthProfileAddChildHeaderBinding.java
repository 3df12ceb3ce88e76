/*
 * Binds the header that offers adding a child to a health profile: a LinearLayout root with a
 * profile image, a user name, an insurance name and an add-child text. The root is also exposed as
 * healthProfileHeaderAddChild, so that field and getRoot return the same view. bind checks the
 * four children in order and throws with the first missing id's name.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class HealthProfileAddChildHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addChild;

  @NonNull
  public final LinearLayout healthProfileHeaderAddChild;

  @NonNull
  public final TextView insuranceName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView userNameTextView;

  private HealthProfileAddChildHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addChild, @NonNull LinearLayout healthProfileHeaderAddChild,
      @NonNull TextView insuranceName, @NonNull ImageView profileImage,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.addChild = addChild;
    this.healthProfileHeaderAddChild = healthProfileHeaderAddChild;
    this.insuranceName = insuranceName;
    this.profileImage = profileImage;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is addChild, insuranceName, profileImage, userNameTextView. This order decides
   * which view an error names when several are absent.
   */
  @NonNull
  public static HealthProfileAddChildHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.addChild;
      TextView addChild = ViewBindings.findChildViewById(rootView, id);
      if (addChild == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after addChild was found but before insuranceName is checked.
      LinearLayout healthProfileHeaderAddChild = (LinearLayout) rootView;

      id = R.id.insuranceName;
      TextView insuranceName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceName == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new HealthProfileAddChildHeaderBinding((LinearLayout) rootView, addChild,
          healthProfileHeaderAddChild, insuranceName, profileImage, userNameTextView);
    }
    // Example: if profileImage alone is missing, addChild and insuranceName pass, id is
    // R.id.profileImage at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
