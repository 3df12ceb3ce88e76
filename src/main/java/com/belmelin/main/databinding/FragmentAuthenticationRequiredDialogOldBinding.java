/*
 * Binds a dialog layout asking the user to authenticate: a constraint-layout root holding a
 * material card, a close image, a guideline, login and register buttons, an image, and title and
 * lead texts. The static bind method looks up these eight children under the root one after
 * another. It aborts at the first one that is missing with an exception naming its ID; otherwise
 * it passes all eight to the private constructor. The fields are final, so the binding keeps
 * pointing at the views found during that one bind call.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class FragmentAuthenticationRequiredDialogOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root like the other views, so the card and the views placed
   * inside it are all reached by ID from the same root.
   */
  @NonNull
  public final MaterialCardView authenticationRequiredCardView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ImageView welcomeCommitteeImageView;

  @NonNull
  public final TextView welcomeLeadTextTextView;

  @NonNull
  public final TextView welcomeTitleTextView;

  private FragmentAuthenticationRequiredDialogOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView authenticationRequiredCardView,
      @NonNull ImageView closeImageView, @NonNull Guideline guideline6, @NonNull Button loginButton,
      @NonNull Button registerButton, @NonNull ImageView welcomeCommitteeImageView,
      @NonNull TextView welcomeLeadTextTextView, @NonNull TextView welcomeTitleTextView) {
    this.rootView = rootView;
    this.authenticationRequiredCardView = authenticationRequiredCardView;
    this.closeImageView = closeImageView;
    this.guideline6 = guideline6;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.welcomeCommitteeImageView = welcomeCommitteeImageView;
    this.welcomeLeadTextTextView = welcomeLeadTextTextView;
    this.welcomeTitleTextView = welcomeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Eight lookups run in a fixed order; they do not depend on each other, so reordering them only
   * changes which ID is reported when several are missing.
   */
  @NonNull
  public static FragmentAuthenticationRequiredDialogOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authenticationRequiredCardView;
      MaterialCardView authenticationRequiredCardView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationRequiredCardView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The guideline is a layout helper but still needs a matching ID in the layout; without it
      // the bind fails before loginButton is checked.
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.welcomeCommitteeImageView;
      ImageView welcomeCommitteeImageView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCommitteeImageView == null) {
        break missingId;
      }

      id = R.id.welcomeLeadTextTextView;
      TextView welcomeLeadTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLeadTextTextView == null) {
        break missingId;
      }

      id = R.id.welcomeTitleTextView;
      TextView welcomeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTextView == null) {
        break missingId;
      }

      return new FragmentAuthenticationRequiredDialogOldBinding((ConstraintLayout) rootView,
          authenticationRequiredCardView, closeImageView, guideline6, loginButton, registerButton,
          welcomeCommitteeImageView, welcomeLeadTextTextView, welcomeTitleTextView);
    }
    // For example, if registerButton and welcomeTitleTextView are both missing, the checks stop at
    // registerButton and that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
