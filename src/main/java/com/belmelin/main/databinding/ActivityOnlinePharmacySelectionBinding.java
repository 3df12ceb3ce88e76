/*
 * Binds the online pharmacy selection layout, exposing its root ConstraintLayout, a RecyclerView
 * and a text view. Callers use inflate, which inflates R.layout.activity_online_pharmacy_selection
 * and passes the result to bind, or they call bind on an existing view tree, which throws naming
 * the first child it cannot find.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityOnlinePharmacySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewOnlinePharmacies;

  @NonNull
  public final TextView textView5;

  private ActivityOnlinePharmacySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewOnlinePharmacies, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.recyclerviewOnlinePharmacies = recyclerviewOnlinePharmacies;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePharmacySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePharmacySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the method gets back the root view; when attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_pharmacy_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePharmacySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the exception names
      // recyclerviewOnlinePharmacies.
      id = R.id.recyclerviewOnlinePharmacies;
      RecyclerView recyclerviewOnlinePharmacies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOnlinePharmacies == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ActivityOnlinePharmacySelectionBinding((ConstraintLayout) rootView,
          recyclerviewOnlinePharmacies, textView5);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null; here it
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
