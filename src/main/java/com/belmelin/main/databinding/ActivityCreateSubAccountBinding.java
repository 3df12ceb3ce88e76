/*
 * Binds the sub-account creation form whose root is a ScrollView: three text fields (first name,
 * last name, date of birth) each paired with a CustomTextInputLayout, three radio buttons with
 * their RadioGroup, an agreement checkbox with its label and container, and a next button. inflate
 * turns activity_create_sub_account into a view tree and passes its root to bind. bind looks up
 * all fourteen child views by id and hands them to the private constructor. Every field is final,
 * so a binding always refers to the views it was built with, and getRoot returns the ScrollView
 * that callers put on screen.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.extra.CustomTextInputLayout;

public final class ActivityCreateSubAccountBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as ScrollView because bind casts the
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox agbCheckBox;

  @NonNull
  public final TextView agbCheckBoxTextView;

  @NonNull
  public final LinearLayout agbLayout;

  /**
   * The radio buttons and their RadioGroup are bound as separate fields, so callers can read one
   * button's checked state or the group's selection directly.
   */
  @NonNull
  public final RadioButton diversRadio;

  /**
   * dobEditText and dobTextInputLayout are distinct views found by separate ids, and the same
   * pairing holds for the first-name and last-name fields.
   */
  @NonNull
  public final EditText dobEditText;

  @NonNull
  public final CustomTextInputLayout dobTextInputLayout;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final CustomTextInputLayout firstNameTextInputLayout;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final CustomTextInputLayout lastNameTextInputLayout;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RadioGroup radioGroup;

  private ActivityCreateSubAccountBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox agbCheckBox, @NonNull TextView agbCheckBoxTextView,
      @NonNull LinearLayout agbLayout, @NonNull RadioButton diversRadio,
      @NonNull EditText dobEditText, @NonNull CustomTextInputLayout dobTextInputLayout,
      @NonNull RadioButton femaleRadio, @NonNull EditText firstNameEditText,
      @NonNull CustomTextInputLayout firstNameTextInputLayout, @NonNull EditText lastNameEditText,
      @NonNull CustomTextInputLayout lastNameTextInputLayout, @NonNull RadioButton maleRadio,
      @NonNull AppCompatButton nextButton, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.agbCheckBox = agbCheckBox;
    this.agbCheckBoxTextView = agbCheckBoxTextView;
    this.agbLayout = agbLayout;
    this.diversRadio = diversRadio;
    this.dobEditText = dobEditText;
    this.dobTextInputLayout = dobTextInputLayout;
    this.femaleRadio = femaleRadio;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.maleRadio = maleRadio;
    this.nextButton = nextButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so the parent only supplies layout parameters. If
   * attachToParent is true, the root is added to the parent with addView before bind runs.
   */
  @NonNull
  public static ActivityCreateSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the order of the assignments below. When several ids are absent, only
   * the first one in that order is named in the exception; for example, agbCheckBox is reported
   * before radioGroup.
   */
  @NonNull
  public static ActivityCreateSubAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agbCheckBox;
      AppCompatCheckBox agbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBox == null) {
        break missingId;
      }

      id = R.id.agbCheckBoxTextView;
      TextView agbCheckBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBoxTextView == null) {
        break missingId;
      }

      id = R.id.agbLayout;
      LinearLayout agbLayout = ViewBindings.findChildViewById(rootView, id);
      if (agbLayout == null) {
        break missingId;
      }

      id = R.id.diversRadio;
      RadioButton diversRadio = ViewBindings.findChildViewById(rootView, id);
      if (diversRadio == null) {
        break missingId;
      }

      id = R.id.dobEditText;
      EditText dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.dobTextInputLayout;
      CustomTextInputLayout dobTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobTextInputLayout == null) {
        break missingId;
      }

      id = R.id.femaleRadio;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputLayout;
      CustomTextInputLayout firstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameTextInputLayout;
      CustomTextInputLayout lastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.maleRadio;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast to ScrollView throws
      // ClassCastException if the layout root is of another type.
      return new ActivityCreateSubAccountBinding((ScrollView) rootView, agbCheckBox,
          agbCheckBoxTextView, agbLayout, diversRadio, dobEditText, dobTextInputLayout, femaleRadio,
          firstNameEditText, firstNameTextInputLayout, lastNameEditText, lastNameTextInputLayout,
          maleRadio, nextButton, radioGroup);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry; for
    // example, a missing nextButton yields a message ending in id/nextButton. The failure is
    // thrown as a NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
