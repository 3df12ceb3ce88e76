/*
 * Gives typed, non-null access to twelve views under a LinearLayout root. These include three
 * radio buttons, a radio group, a Space and several fields of the app's own SmartEditText,
 * SmartClickableEditText and SmartFormConstraintLayout classes. bind finds each view by id below
 * the root, in alphabetical order of the id names, and breaks out at the first miss to throw a
 * NullPointerException naming that resource. When all twelve are found, it casts the root and
 * passes them to the private constructor, which stores them in final fields.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;
import com.belmelin.main.ui.custom_ui.form.SmartEditText;
import com.belmelin.main.ui.custom_ui.form.SmartFormConstraintLayout;

public final class PersonalInformationProfileContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton diversRadio;

  /**
   * These field types come from the app's form package; the unchecked cast in bind requires the
   * found views to be of these classes or their subclasses.
   */
  @NonNull
  public final SmartClickableEditText dobEditText;

  @NonNull
  public final Space editModeSpacing;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final SmartEditText firstNameEditText;

  @NonNull
  public final SmartEditText genderEditText;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final SmartEditText lastNameEditText;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final SmartFormConstraintLayout personalForm;

  @NonNull
  public final SmartEditText titleEditText;

  /**
   * Four parameters are SmartEditText and three are RadioButton, so their order in bind's call
   * must match this list exactly; a swap would compile and silently cross fields.
   */
  private PersonalInformationProfileContentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton diversRadio, @NonNull SmartClickableEditText dobEditText,
      @NonNull Space editModeSpacing, @NonNull RadioButton femaleRadio,
      @NonNull SmartEditText firstNameEditText, @NonNull SmartEditText genderEditText,
      @NonNull RadioGroup genderRadioGroup, @NonNull TextView headlineTextView,
      @NonNull SmartEditText lastNameEditText, @NonNull RadioButton maleRadio,
      @NonNull SmartFormConstraintLayout personalForm, @NonNull SmartEditText titleEditText) {
    this.rootView = rootView;
    this.diversRadio = diversRadio;
    this.dobEditText = dobEditText;
    this.editModeSpacing = editModeSpacing;
    this.femaleRadio = femaleRadio;
    this.firstNameEditText = firstNameEditText;
    this.genderEditText = genderEditText;
    this.genderRadioGroup = genderRadioGroup;
    this.headlineTextView = headlineTextView;
    this.lastNameEditText = lastNameEditText;
    this.maleRadio = maleRadio;
    this.personalForm = personalForm;
    this.titleEditText = titleEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationProfileContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.diversRadio;
      RadioButton diversRadio = ViewBindings.findChildViewById(rootView, id);
      if (diversRadio == null) {
        break missingId;
      }

      id = R.id.dobEditText;
      SmartClickableEditText dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.editModeSpacing;
      Space editModeSpacing = ViewBindings.findChildViewById(rootView, id);
      if (editModeSpacing == null) {
        break missingId;
      }

      id = R.id.femaleRadio;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      SmartEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.genderEditText;
      SmartEditText genderEditText = ViewBindings.findChildViewById(rootView, id);
      if (genderEditText == null) {
        break missingId;
      }

      // The group and the three radio buttons are found independently by id; nothing here checks
      // that the buttons are inside this group.
      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      SmartEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.maleRadio;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      // personalForm is the only SmartFormConstraintLayout looked up; if it is absent,
      // titleEditText after it is never searched.
      id = R.id.personalForm;
      SmartFormConstraintLayout personalForm = ViewBindings.findChildViewById(rootView, id);
      if (personalForm == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      SmartEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups pass; the LinearLayout cast is the last point that
      // can fail.
      return new PersonalInformationProfileContentBinding((LinearLayout) rootView, diversRadio,
          dobEditText, editModeSpacing, femaleRadio, firstNameEditText, genderEditText,
          genderRadioGroup, headlineTextView, lastNameEditText, maleRadio, personalForm,
          titleEditText);
    }
    // For example, a missing genderEditText leaves id set to R.id.genderEditText, so the message
    // ends in id/genderEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
