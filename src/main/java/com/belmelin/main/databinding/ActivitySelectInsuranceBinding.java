/*
 * Binds the select-insurance layout's views to typed final fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both routes end in bind, which looks up each
 * required child by id in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first missing id. The root is cast to ConstraintLayout, so a
 * layout whose top view is another type fails with a ClassCastException instead.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;

public final class ActivitySelectInsuranceBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueNoScanAvailable;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final SmartClickableEditText insuranceEditText;

  @NonNull
  public final LinearLayout insuranceWithCardScan;

  @NonNull
  public final AppCompatButton manualEntry;

  @NonNull
  public final AppCompatButton scanCard;

  @NonNull
  public final AppCompatButton skip;

  private ActivitySelectInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueNoScanAvailable, @NonNull TextView header,
      @NonNull TextView headerTextView, @NonNull SmartClickableEditText insuranceEditText,
      @NonNull LinearLayout insuranceWithCardScan, @NonNull AppCompatButton manualEntry,
      @NonNull AppCompatButton scanCard, @NonNull AppCompatButton skip) {
    this.rootView = rootView;
    this.continueNoScanAvailable = continueNoScanAvailable;
    this.header = header;
    this.headerTextView = headerTextView;
    this.insuranceEditText = insuranceEditText;
    this.insuranceWithCardScan = insuranceWithCardScan;
    this.manualEntry = manualEntry;
    this.scanCard = scanCard;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params written on the root element in
    // the layout file are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added by hand below, so the returned root
    // is the inflated layout itself and not the parent that inflate returns when attaching; the
    // parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_select_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInsuranceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    missingId: {
      id = R.id.continueNoScanAvailable;
      // A null result jumps straight past the return to the throw at the end, so no later lookups
      // run.
      AppCompatButton continueNoScanAvailable = ViewBindings.findChildViewById(rootView, id);
      if (continueNoScanAvailable == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.insuranceEditText;
      SmartClickableEditText insuranceEditText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEditText == null) {
        break missingId;
      }

      id = R.id.insuranceWithCardScan;
      LinearLayout insuranceWithCardScan = ViewBindings.findChildViewById(rootView, id);
      if (insuranceWithCardScan == null) {
        break missingId;
      }

      id = R.id.manualEntry;
      AppCompatButton manualEntry = ViewBindings.findChildViewById(rootView, id);
      if (manualEntry == null) {
        break missingId;
      }

      id = R.id.scanCard;
      AppCompatButton scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so a partly bound object is never returned.
      return new ActivitySelectInsuranceBinding((ConstraintLayout) rootView,
          continueNoScanAvailable, header, headerTextView, insuranceEditText,
          insuranceWithCardScan, manualEntry, scanCard, skip);
    }
    // Turns the failing numeric id into its resource name in package:type/entry form; for example,
    // if only skip is missing, the message names the skip entry, which points at the layout rather
    // than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
