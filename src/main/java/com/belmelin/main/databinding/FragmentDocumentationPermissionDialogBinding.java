/*
 * Binds a dialog layout under a ConstraintLayout root. It has two parallel option rows, each with
 * a container, a SwitchCompat, a title and a text, plus two MaterialCardViews, a title and
 * message, an image, an extra text view and a save button. bind resolves all fifteen children in
 * one pass and hands them to the private constructor, so every field is non-null once an instance
 * exists. The A and B rows are separate fields with no shared state, so code reading the switches
 * must query optionASwitch and optionBSwitch one by one.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class FragmentDocumentationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView documentationPermissionDialogCardView;

  @NonNull
  public final TextView documentationPermissionMessage;

  @NonNull
  public final TextView documentationPermissionTitleTextView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Container for the first option row. optionASwitch, optionAText and optionATitle are looked up
   * from the root, not from this container, so they are found wherever they sit beneath the root.
   */
  @NonNull
  public final ConstraintLayout optionAContainer;

  /**
   * Switch for option A; its checked state is read or set through this reference, and nothing in
   * this class ties it to optionBSwitch.
   */
  @NonNull
  public final SwitchCompat optionASwitch;

  @NonNull
  public final TextView optionAText;

  @NonNull
  public final TextView optionATitle;

  /**
   * Second option row, bound the same way as the first; its four views have their own ids and
   * fields.
   */
  @NonNull
  public final ConstraintLayout optionBContainer;

  @NonNull
  public final SwitchCompat optionBSwitch;

  @NonNull
  public final TextView optionBText;

  @NonNull
  public final TextView optionBTitle;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView textView8;

  /**
   * Parameters are passed positionally from bind, so the order here must match the argument order
   * there. Swapping two of the same type, such as optionAText and optionBText, would still compile
   * but would cross the two rows.
   */
  private FragmentDocumentationPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView documentationPermissionDialogCardView,
      @NonNull TextView documentationPermissionMessage,
      @NonNull TextView documentationPermissionTitleTextView, @NonNull ImageView imageView8,
      @NonNull MaterialCardView materialCardView, @NonNull ConstraintLayout optionAContainer,
      @NonNull SwitchCompat optionASwitch, @NonNull TextView optionAText,
      @NonNull TextView optionATitle, @NonNull ConstraintLayout optionBContainer,
      @NonNull SwitchCompat optionBSwitch, @NonNull TextView optionBText,
      @NonNull TextView optionBTitle, @NonNull Button saveButton, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.documentationPermissionDialogCardView = documentationPermissionDialogCardView;
    this.documentationPermissionMessage = documentationPermissionMessage;
    this.documentationPermissionTitleTextView = documentationPermissionTitleTextView;
    this.imageView8 = imageView8;
    this.materialCardView = materialCardView;
    this.optionAContainer = optionAContainer;
    this.optionASwitch = optionASwitch;
    this.optionAText = optionAText;
    this.optionATitle = optionATitle;
    this.optionBContainer = optionBContainer;
    this.optionBSwitch = optionBSwitch;
    this.optionBText = optionBText;
    this.optionBTitle = optionBTitle;
    this.saveButton = saveButton;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each of the fifteen lookups follows the same pattern: set id, search beneath the root, break
   * out on null. The labelled block gives a single error path. Because id was set just before the
   * failing lookup, the thrown message names that view. For instance, if only saveButton is
   * missing, thirteen lookups succeed, saveButton fails, textView8 is never searched and the
   * message names saveButton.
   */
  @NonNull
  public static FragmentDocumentationPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.documentationPermissionDialogCardView;
      MaterialCardView documentationPermissionDialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (documentationPermissionDialogCardView == null) {
        break missingId;
      }

      id = R.id.documentationPermissionMessage;
      TextView documentationPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (documentationPermissionMessage == null) {
        break missingId;
      }

      id = R.id.documentationPermissionTitleTextView;
      TextView documentationPermissionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentationPermissionTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.optionAContainer;
      // findChildViewById returns the found view cast to the declared type. A view with this id
      // that is not a ConstraintLayout would throw ClassCastException at this assignment rather
      // than take the null path.
      ConstraintLayout optionAContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionAContainer == null) {
        break missingId;
      }

      id = R.id.optionASwitch;
      SwitchCompat optionASwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionASwitch == null) {
        break missingId;
      }

      id = R.id.optionAText;
      TextView optionAText = ViewBindings.findChildViewById(rootView, id);
      if (optionAText == null) {
        break missingId;
      }

      id = R.id.optionATitle;
      TextView optionATitle = ViewBindings.findChildViewById(rootView, id);
      if (optionATitle == null) {
        break missingId;
      }

      id = R.id.optionBContainer;
      ConstraintLayout optionBContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionBContainer == null) {
        break missingId;
      }

      id = R.id.optionBSwitch;
      SwitchCompat optionBSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionBSwitch == null) {
        break missingId;
      }

      id = R.id.optionBText;
      TextView optionBText = ViewBindings.findChildViewById(rootView, id);
      if (optionBText == null) {
        break missingId;
      }

      id = R.id.optionBTitle;
      TextView optionBTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionBTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root cast happens last, after all fifteen children are confirmed.
      return new FragmentDocumentationPermissionDialogBinding((ConstraintLayout) rootView,
          documentationPermissionDialogCardView, documentationPermissionMessage,
          documentationPermissionTitleTextView, imageView8, materialCardView, optionAContainer,
          optionASwitch, optionAText, optionATitle, optionBContainer, optionBSwitch, optionBText,
          optionBTitle, saveButton, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
