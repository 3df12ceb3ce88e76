/*
 * Binds address_layout, a ScrollView root holding SmartEditText fields for the parts of an
 * address, country and disclaimer texts, a title, a divider, two guidelines and a ProgressBar.
 * Either inflate overload builds the tree and defers to bind, which walks fifteen required
 * children in field order. The first absent child ends the walk, and its resource name is thrown
 * in a NullPointerException. If all are found, the root is cast and the binding assembled.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartEditText;

public final class AddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SmartEditText additionalInfo;

  @NonNull
  public final SmartEditText city;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView disclaimer;

  /**
   * Typed as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View divider;

  /**
   * leftGuideline and rightGuideline are required even though they draw nothing; removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final SmartEditText name;

  @NonNull
  public final SmartEditText organization;

  @NonNull
  public final SmartEditText postCode;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final SmartEditText secondName;

  @NonNull
  public final SmartEditText streetNumber;

  @NonNull
  public final SmartEditText streetOrPackstation;

  @NonNull
  public final TextView title;

  /**
   * Private and reached only through bind, which passes non-null views in this parameter order.
   */
  private AddressLayoutBinding(@NonNull ScrollView rootView,
      @NonNull SmartEditText additionalInfo, @NonNull SmartEditText city,
      @NonNull TextView country, @NonNull TextView disclaimer, @NonNull View divider,
      @NonNull Guideline leftGuideline, @NonNull SmartEditText name,
      @NonNull SmartEditText organization, @NonNull SmartEditText postCode,
      @NonNull ProgressBar progressView, @NonNull Guideline rightGuideline,
      @NonNull SmartEditText secondName, @NonNull SmartEditText streetNumber,
      @NonNull SmartEditText streetOrPackstation, @NonNull TextView title) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.city = city;
    this.country = country;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.leftGuideline = leftGuideline;
    this.name = name;
    this.organization = organization;
    this.postCode = postCode;
    this.progressView = progressView;
    this.rightGuideline = rightGuideline;
    this.secondName = secondName;
    this.streetNumber = streetNumber;
    this.streetOrPackstation = streetOrPackstation;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent's layout params. addView
    // below performs the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // Fifteen lookups run in field order. For example, with postCode and title both absent, eight
    // lookups succeed and the ninth break reports postCode.
    missingId: {
      SmartEditText additionalInfo = ViewBindings.findChildViewById(rootView, R.id.additionalInfo);
      if (additionalInfo == null) {
        id = R.id.additionalInfo;
        break missingId;
      }
      SmartEditText city = ViewBindings.findChildViewById(rootView, R.id.city);
      if (city == null) {
        id = R.id.city;
        break missingId;
      }
      TextView country = ViewBindings.findChildViewById(rootView, R.id.country);
      if (country == null) {
        id = R.id.country;
        break missingId;
      }
      TextView disclaimer = ViewBindings.findChildViewById(rootView, R.id.disclaimer);
      if (disclaimer == null) {
        id = R.id.disclaimer;
        break missingId;
      }
      // Found as a plain View, so no cast can fail for this id; only its absence is checked.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, R.id.leftGuideline);
      if (leftGuideline == null) {
        id = R.id.leftGuideline;
        break missingId;
      }
      // Each SmartEditText lookup casts the found view, so a view of another class with the id
      // throws ClassCastException here rather than the missing-view exception.
      SmartEditText name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      SmartEditText organization = ViewBindings.findChildViewById(rootView, R.id.organization);
      if (organization == null) {
        id = R.id.organization;
        break missingId;
      }
      SmartEditText postCode = ViewBindings.findChildViewById(rootView, R.id.postCode);
      if (postCode == null) {
        id = R.id.postCode;
        break missingId;
      }
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
      if (progressView == null) {
        id = R.id.progressView;
        break missingId;
      }
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, R.id.rightGuideline);
      if (rightGuideline == null) {
        id = R.id.rightGuideline;
        break missingId;
      }
      SmartEditText secondName = ViewBindings.findChildViewById(rootView, R.id.secondName);
      if (secondName == null) {
        id = R.id.secondName;
        break missingId;
      }
      SmartEditText streetNumber = ViewBindings.findChildViewById(rootView, R.id.streetNumber);
      if (streetNumber == null) {
        id = R.id.streetNumber;
        break missingId;
      }
      SmartEditText streetOrPackstation = ViewBindings.findChildViewById(rootView, R.id.streetOrPackstation);
      if (streetOrPackstation == null) {
        id = R.id.streetOrPackstation;
        break missingId;
      }
      // title's id constant comes from io.paperdb.R rather than the app's R, so the layout's view
      // must use the id that constant holds.
      TextView title = ViewBindings.findChildViewById(rootView, io.paperdb.R.id.title);
      if (title == null) {
        id = io.paperdb.R.id.title;
        break missingId;
      }
      // The root must be a ScrollView. Arguments run in the constructor's parameter order, so
      // reordering one list without the other would assign views to the wrong fields.
      return new AddressLayoutBinding((ScrollView) rootView, additionalInfo, city, country,
          disclaimer, divider, leftGuideline, name, organization, postCode, progressView,
          rightGuideline, secondName, streetNumber, streetOrPackstation, title);
    }
    // Only reached through a break, which always sets id first; getResourceName supplies the
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
