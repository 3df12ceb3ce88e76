/*
 * Binds the waiting room screen, whose root ConstraintLayout holds two included layouts: the
 * waiting room content and a loading spinner. bind finds each include's root as a plain View,
 * wraps it in that include's binding, and throws, naming the first include it cannot find.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeWaitingRoomBinding content;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  private FragmentWaitingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeWaitingRoomBinding content,
      @NonNull IncludeLoadingSpinnerBinding loadingSpinner) {
    this.rootView = rootView;
    this.content = content;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingRoomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The content id is read from the imported R class, while the spinner id below is qualified
      // with the app package's R. Each lookup uses the integer that its own class defines.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      IncludeWaitingRoomBinding binding_content = IncludeWaitingRoomBinding.bind(content);

      id = com.belmeLin.belmeLin.R.id.loadingSpinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      IncludeLoadingSpinnerBinding binding_loadingSpinner = IncludeLoadingSpinnerBinding.bind(loadingSpinner);

      // Both includes were found and bound. The cast requires the root to be a ConstraintLayout.
      return new FragmentWaitingRoomBinding((ConstraintLayout) rootView, binding_content,
          binding_loadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
