/*
 * Binds the welcome dialog layout: a card holding title and lead texts, info and committee images,
 * an about text, a back text, and login and register buttons placed against a guideline. Callers
 * pass an existing view tree to bind, which resolves all ten children by id in field order. It
 * returns an instance only when every child is found, and otherwise throws an exception naming the
 * first missing id. The root must be a ConstraintLayout, or the cast at construction fails.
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

public final class FragmentWelcomeDialogOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutTheApp;

  /**
   * Typed as a TextView, not a Button like loginButton and registerButton. Click handling still
   * works through the View API.
   */
  @NonNull
  public final TextView buttonBackWelcome;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ImageView welcomeCommitteeImageView;

  @NonNull
  public final MaterialCardView welcomeDialogCardView;

  @NonNull
  public final TextView welcomeLeadTextTextView;

  @NonNull
  public final TextView welcomeTitleTextView;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already found.
   */
  private FragmentWelcomeDialogOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutTheApp, @NonNull TextView buttonBackWelcome,
      @NonNull Guideline guideline6, @NonNull ImageView infoImageView, @NonNull Button loginButton,
      @NonNull Button registerButton, @NonNull ImageView welcomeCommitteeImageView,
      @NonNull MaterialCardView welcomeDialogCardView, @NonNull TextView welcomeLeadTextTextView,
      @NonNull TextView welcomeTitleTextView) {
    this.rootView = rootView;
    this.aboutTheApp = aboutTheApp;
    this.buttonBackWelcome = buttonBackWelcome;
    this.guideline6 = guideline6;
    this.infoImageView = infoImageView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.welcomeCommitteeImageView = welcomeCommitteeImageView;
    this.welcomeDialogCardView = welcomeDialogCardView;
    this.welcomeLeadTextTextView = welcomeLeadTextTextView;
    this.welcomeTitleTextView = welcomeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeDialogOldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so at any break it identifies the view that failed.
    // Views after that one are never checked.
    missingId: {
      id = R.id.aboutTheApp;
      TextView aboutTheApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheApp == null) {
        break missingId;
      }

      id = R.id.buttonBackWelcome;
      TextView buttonBackWelcome = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackWelcome == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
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

      id = R.id.welcomeDialogCardView;
      MaterialCardView welcomeDialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDialogCardView == null) {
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

      // Reached only after all ten lookups succeed. The root cast happens only now, so a root of
      // the wrong type surfaces after every child has been resolved.
      return new FragmentWelcomeDialogOldBinding((ConstraintLayout) rootView, aboutTheApp,
          buttonBackWelcome, guideline6, infoImageView, loginButton, registerButton,
          welcomeCommitteeImageView, welcomeDialogCardView, welcomeLeadTextTextView,
          welcomeTitleTextView);
    }
    // Example: if welcomeTitleTextView alone is absent, the nine earlier lookups pass, id holds
    // R.id.welcomeTitleTextView, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
