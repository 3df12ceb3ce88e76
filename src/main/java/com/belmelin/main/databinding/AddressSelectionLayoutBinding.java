/*
 * Holds typed references to the views of the address_selection_layout resource: a ConstraintLayout
 * root, one Guideline and two HealthCardLayout children. Callers either use an inflate overload,
 * which ends in bind, or pass an already inflated root straight to bind. bind looks up each child
 * by ID and throws a NullPointerException naming the first one it cannot find, so a binding it
 * returns never has a null field.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.components.HealthCardLayout;

public final class AddressSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind fills it by casting rootView, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HealthCardLayout useMineSelection;

  @NonNull
  public final HealthCardLayout useSuggestedSelection;

  private AddressSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull Guideline guideline,
      @NonNull HealthCardLayout useMineSelection,
      @NonNull HealthCardLayout useSuggestedSelection) {
    this.rootView = rootView;
    this.background = background;
    this.guideline = guideline;
    this.useMineSelection = useMineSelection;
    this.useSuggestedSelection = useSuggestedSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies the root's layout params here. Attaching is done below
    // so that bind gets the layout's own root, not the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.address_selection_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectionLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID to report.
    int id;
    missingId: {
      ConstraintLayout background = (ConstraintLayout) rootView;

      // This ID constant comes from org.jitsi.meet.sdk.R, not the app's R; the lookup and the
      // error message both use it.
      id = org.jitsi.meet.sdk.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, org.jitsi.meet.sdk.R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.useMineSelection;
      HealthCardLayout useMineSelection = ViewBindings.findChildViewById(rootView, R.id.useMineSelection);
      if (useMineSelection == null) {
        break missingId;
      }

      id = R.id.useSuggestedSelection;
      HealthCardLayout useSuggestedSelection = ViewBindings.findChildViewById(rootView, R.id.useSuggestedSelection);
      if (useSuggestedSelection == null) {
        break missingId;
      }

      return new AddressSelectionLayoutBinding((ConstraintLayout) rootView, background, guideline,
          useMineSelection, useSuggestedSelection);
    }
    // Reached only by break, with id holding the first lookup that returned null. For example, a
    // missing useMineSelection puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
