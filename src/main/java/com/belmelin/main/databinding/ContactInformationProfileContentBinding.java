/*
 * Gives typed access to a contact-details form inside a LinearLayout root: a
 * SmartFormConstraintLayout, a headline, two Guidelines, and address, email and mobile fields.
 * bind resolves each child by ID in the order the fields are declared and throws a
 * NullPointerException naming the first one it cannot find, so it never returns a partly filled
 * binding. The root appears twice: as the private rootView behind getRoot and as the public
 * contactProfile field. There is no inflate method, so callers pass in an inflated root.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;
import com.belmelin.main.ui.custom_ui.form.SmartEditText;
import com.belmelin.main.ui.custom_ui.form.SmartFormConstraintLayout;

public final class ContactInformationProfileContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartEditText cityEditText;

  @NonNull
  public final SmartFormConstraintLayout contactForm;

  /**
   * Same object as the root view, not a child; bind fills it from a cast rather than an ID lookup.
   */
  @NonNull
  public final LinearLayout contactProfile;

  @NonNull
  public final SmartEditText countryEditText;

  @NonNull
  public final SmartEditText emailEditText;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final SmartEditText houseNumberEditText;

  /**
   * Typed as SmartClickableEditText, unlike the other input fields. bind therefore fails with
   * ClassCastException if the view with this ID is not a SmartClickableEditText.
   */
  @NonNull
  public final SmartClickableEditText mobileEditText;

  @NonNull
  public final SmartEditText postCodeEditText;

  @NonNull
  public final SmartEditText streetEditText;

  private ContactInformationProfileContentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartEditText cityEditText, @NonNull SmartFormConstraintLayout contactForm,
      @NonNull LinearLayout contactProfile, @NonNull SmartEditText countryEditText,
      @NonNull SmartEditText emailEditText, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView headlineTextView,
      @NonNull SmartEditText houseNumberEditText, @NonNull SmartClickableEditText mobileEditText,
      @NonNull SmartEditText postCodeEditText, @NonNull SmartEditText streetEditText) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.contactForm = contactForm;
    this.contactProfile = contactProfile;
    this.countryEditText = countryEditText;
    this.emailEditText = emailEditText;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.headlineTextView = headlineTextView;
    this.houseNumberEditText = houseNumberEditText;
    this.mobileEditText = mobileEditText;
    this.postCodeEditText = postCodeEditText;
    this.streetEditText = streetEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInformationProfileContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID to report.
    int id;
    missingId: {
      id = R.id.cityEditText;
      // The block exits at the first null, so only one ID is ever reported. If cityEditText and
      // emailEditText are both absent, only cityEditText is named.
      SmartEditText cityEditText = ViewBindings.findChildViewById(rootView, R.id.cityEditText);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.contactForm;
      SmartFormConstraintLayout contactForm = ViewBindings.findChildViewById(rootView, R.id.contactForm);
      if (contactForm == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated. If the root is not a LinearLayout, this cast
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout contactProfile = (LinearLayout) rootView;

      id = R.id.countryEditText;
      SmartEditText countryEditText = ViewBindings.findChildViewById(rootView, R.id.countryEditText);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      SmartEditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.emailEditText);
      if (emailEditText == null) {
        break missingId;
      }

      // The Guidelines are required like every other child: a layout without guideline2 fails here
      // even if all the input fields exist.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, R.id.headlineTextView);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.houseNumberEditText;
      SmartEditText houseNumberEditText = ViewBindings.findChildViewById(rootView, R.id.houseNumberEditText);
      if (houseNumberEditText == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      SmartClickableEditText mobileEditText = ViewBindings.findChildViewById(rootView, R.id.mobileEditText);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.postCodeEditText;
      SmartEditText postCodeEditText = ViewBindings.findChildViewById(rootView, R.id.postCodeEditText);
      if (postCodeEditText == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      SmartEditText streetEditText = ViewBindings.findChildViewById(rootView, R.id.streetEditText);
      if (streetEditText == null) {
        break missingId;
      }

      // The arguments are positional, and seven of them share the SmartEditText type. Reordering
      // any of those would compile yet bind the wrong fields, for example swapping
      // postCodeEditText and streetEditText.
      return new ContactInformationProfileContentBinding((LinearLayout) rootView, cityEditText,
          contactForm, contactProfile, countryEditText, emailEditText, guideline2, guideline3,
          headlineTextView, houseNumberEditText, mobileEditText, postCodeEditText, streetEditText);
    }
    // Reached only by break. For example, if postCodeEditText was the first field not found, the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
