/*
 * Binds a layout whose ConstraintLayout root holds a text heading and a RecyclerView, and gives
 * typed references to both. The static bind method looks up each child by id under the given root.
 * It calls the private constructor only when both are found, so every instance holds non-null
 * views, and getRoot hands back the root for attaching to the screen.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentServiceOfferingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentServiceOfferingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView heading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.heading = heading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceOfferingListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found. For example, if heading is found but the list is not, the
    // message names the RecyclerView id.
    missingId: {
      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // This id is read from another package's R class, and the lookup uses only its integer
      // value.
      id = org.jitsi.meet.sdk.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentServiceOfferingListBinding((ConstraintLayout) rootView, heading,
          recyclerView);
    }
    // getResourceName turns the failing integer id into its readable package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
