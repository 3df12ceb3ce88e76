/*
 * Wraps an already inflated insurance-profile layout whose root is a LinearLayout, holding typed
 * references to a headline text view and four SmartClickableEditText fields. The class has no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind looks
 * up each child by resource id in a fixed order. It either builds the binding with all five views
 * or throws, naming the first id it could not find. getRoot then returns the same root object that
 * was passed to bind.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;

public final class InsuranceInformationProfileContentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final SmartClickableEditText insuranceCompanyField;

  @NonNull
  public final SmartClickableEditText insuranceExpirationDateField;

  @NonNull
  public final SmartClickableEditText insuranceNumberField;

  @NonNull
  public final SmartClickableEditText insuranceStatusField;

  private InsuranceInformationProfileContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headlineTextView, @NonNull SmartClickableEditText insuranceCompanyField,
      @NonNull SmartClickableEditText insuranceExpirationDateField,
      @NonNull SmartClickableEditText insuranceNumberField,
      @NonNull SmartClickableEditText insuranceStatusField) {
    this.rootView = rootView;
    this.headlineTextView = headlineTextView;
    this.insuranceCompanyField = insuranceCompanyField;
    this.insuranceExpirationDateField = insuranceExpirationDateField;
    this.insuranceNumberField = insuranceNumberField;
    this.insuranceStatusField = insuranceStatusField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run top to bottom and stop at the first miss, so if both insuranceNumberField and
   * insuranceStatusField are absent, the message names only insuranceNumberField. rootView must
   * itself be a LinearLayout, or the cast in the constructor call throws ClassCastException, and
   * it does so only after all five lookups have succeeded.
   */
  @NonNull
  public static InsuranceInformationProfileContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only the path
    // where all five views exist reaches the return.
    missingId: {
      id = R.id.headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.insuranceCompanyField;
      SmartClickableEditText insuranceCompanyField = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCompanyField == null) {
        break missingId;
      }

      id = R.id.insuranceExpirationDateField;
      SmartClickableEditText insuranceExpirationDateField = ViewBindings.findChildViewById(rootView, id);
      if (insuranceExpirationDateField == null) {
        break missingId;
      }

      id = R.id.insuranceNumberField;
      SmartClickableEditText insuranceNumberField = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumberField == null) {
        break missingId;
      }

      id = R.id.insuranceStatusField;
      SmartClickableEditText insuranceStatusField = ViewBindings.findChildViewById(rootView, id);
      if (insuranceStatusField == null) {
        break missingId;
      }

      return new InsuranceInformationProfileContentBinding((LinearLayout) rootView, headlineTextView,
          insuranceCompanyField, insuranceExpirationDateField, insuranceNumberField,
          insuranceStatusField);
    }
    // Reached only through a break, so id is the resource id that was not found; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
