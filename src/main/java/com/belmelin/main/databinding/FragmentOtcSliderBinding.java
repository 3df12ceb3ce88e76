/*
 * Binds a slider section rooted in a ConstraintLayout to its container, its RecyclerView and three
 * text views. bind finds each of the five children under the root in order. It returns the binding
 * only when all five are present; otherwise it throws a NullPointerException naming the id whose
 * lookup returned null. No field aliases the root.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jitsi.meet.sdk.R;

public final class FragmentOtcSliderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final AppCompatTextView manufacturerAds;

  public final RecyclerView recyclerView;

  public final AppCompatTextView showAll;

  public final AppCompatTextView title;

  private FragmentOtcSliderBinding(ConstraintLayout rootView, ConstraintLayout container,
      AppCompatTextView manufacturerAds, RecyclerView recyclerView, AppCompatTextView showAll,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.manufacturerAds = manufacturerAds;
    this.recyclerView = recyclerView;
    this.showAll = showAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtcSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unqualified R is org.jitsi.meet.sdk.R here, so the container and recyclerView ids come
      // from that class. manufacturerAds and showAll use the app's R, and title uses io.paperdb.R.
      // Each lookup only needs the int to match the id on the inflated view.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.manufacturerAds;
      AppCompatTextView manufacturerAds = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerAds == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.showAll;
      AppCompatTextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container was found below the root, so it is never the object that getRoot returns. The
      // explicit cast of rootView is what fixes the root's type.
      return new FragmentOtcSliderBinding((ConstraintLayout) rootView, container, manufacturerAds,
          recyclerView, showAll, title);
    }
    // For example, if showAll is absent, the recyclerView check has already passed and id holds
    // com.belmeLin.belmeLin.R.id.showAll when the name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
