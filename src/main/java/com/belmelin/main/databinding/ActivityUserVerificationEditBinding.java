/*
 * Binds the activity_user_verification_edit layout: a ConstraintLayout root holding two input
 * fields of the custom form types, back and continue controls, two image views, and header and
 * error texts. inflate produces the tree and passes it to bind, which resolves all eight children
 * in declaration order. The first child not found stops the search, and its resource name goes
 * into a NullPointerException. The binding is built only when all eight are present, so holding an
 * instance means every field is non-null.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;
import com.belmelin.main.ui.custom_ui.form.SmartEditText;

public final class ActivityUserVerificationEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so any TextView or subclass carrying this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final TextView buttonVerificationBack;

  @NonNull
  public final Button buttonVerificationContinue;

  /**
   * SmartEditText and SmartClickableEditText come from the app's custom form package. The lookups
   * below cast the found view to these types, so the layout must use them for these ids.
   */
  @NonNull
  public final SmartEditText editTextProfileEmailVerification;

  @NonNull
  public final SmartClickableEditText editTextProfileMobileVerification;

  @NonNull
  public final ImageView imageViewVerificationBackground;

  @NonNull
  public final ImageView imageViewVerificationClose;

  @NonNull
  public final TextView textViewVerificationError;

  @NonNull
  public final TextView textViewVerificationHeader;

  /**
   * Private, so bind is the only way to build an instance and the presence checks cannot be
   * bypassed.
   */
  private ActivityUserVerificationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonVerificationBack, @NonNull Button buttonVerificationContinue,
      @NonNull SmartEditText editTextProfileEmailVerification,
      @NonNull SmartClickableEditText editTextProfileMobileVerification,
      @NonNull ImageView imageViewVerificationBackground,
      @NonNull ImageView imageViewVerificationClose, @NonNull TextView textViewVerificationError,
      @NonNull TextView textViewVerificationHeader) {
    this.rootView = rootView;
    this.buttonVerificationBack = buttonVerificationBack;
    this.buttonVerificationContinue = buttonVerificationContinue;
    this.editTextProfileEmailVerification = editTextProfileEmailVerification;
    this.editTextProfileMobileVerification = editTextProfileMobileVerification;
    this.imageViewVerificationBackground = imageViewVerificationBackground;
    this.imageViewVerificationClose = imageViewVerificationClose;
    this.textViewVerificationError = textViewVerificationError;
    this.textViewVerificationHeader = textViewVerificationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVerificationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVerificationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout params but left unattached. addView below attaches
    // it when requested, and that call dereferences parent.
    View root = inflater.inflate(R.layout.activity_user_verification_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVerificationEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // Eight lookups run in field order. For example, if only textViewVerificationError and
    // textViewVerificationHeader are absent, six lookups succeed and the seventh break reports
    // textViewVerificationError.
    missingId: {
      TextView buttonVerificationBack = ViewBindings.findChildViewById(rootView, R.id.buttonVerificationBack);
      if (buttonVerificationBack == null) {
        id = R.id.buttonVerificationBack;
        break missingId;
      }
      Button buttonVerificationContinue = ViewBindings.findChildViewById(rootView, R.id.buttonVerificationContinue);
      if (buttonVerificationContinue == null) {
        id = R.id.buttonVerificationContinue;
        break missingId;
      }
      // Assigning the found view to SmartEditText casts it, so a view of a different class with
      // this id throws ClassCastException rather than reaching the null check.
      SmartEditText editTextProfileEmailVerification = ViewBindings.findChildViewById(rootView, R.id.editTextProfileEmailVerification);
      if (editTextProfileEmailVerification == null) {
        id = R.id.editTextProfileEmailVerification;
        break missingId;
      }
      // The same cast rule applies with SmartClickableEditText for the mobile field.
      SmartClickableEditText editTextProfileMobileVerification = ViewBindings.findChildViewById(rootView, R.id.editTextProfileMobileVerification);
      if (editTextProfileMobileVerification == null) {
        id = R.id.editTextProfileMobileVerification;
        break missingId;
      }
      ImageView imageViewVerificationBackground = ViewBindings.findChildViewById(rootView, R.id.imageViewVerificationBackground);
      if (imageViewVerificationBackground == null) {
        id = R.id.imageViewVerificationBackground;
        break missingId;
      }
      ImageView imageViewVerificationClose = ViewBindings.findChildViewById(rootView, R.id.imageViewVerificationClose);
      if (imageViewVerificationClose == null) {
        id = R.id.imageViewVerificationClose;
        break missingId;
      }
      TextView textViewVerificationError = ViewBindings.findChildViewById(rootView, R.id.textViewVerificationError);
      if (textViewVerificationError == null) {
        id = R.id.textViewVerificationError;
        break missingId;
      }
      TextView textViewVerificationHeader = ViewBindings.findChildViewById(rootView, R.id.textViewVerificationHeader);
      if (textViewVerificationHeader == null) {
        id = R.id.textViewVerificationHeader;
        break missingId;
      }
      // The root must be a ConstraintLayout. Arguments follow the constructor's parameter order,
      // which matches the field order.
      return new ActivityUserVerificationEditBinding((ConstraintLayout) rootView,
          buttonVerificationBack, buttonVerificationContinue, editTextProfileEmailVerification,
          editTextProfileMobileVerification, imageViewVerificationBackground,
          imageViewVerificationClose, textViewVerificationError, textViewVerificationHeader);
    }
    // id is definitely assigned here because every path out of the block other than the return
    // sets it before breaking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
