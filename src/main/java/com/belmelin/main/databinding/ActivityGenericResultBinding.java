/*
 * Gives typed access to the four views of the generic result layout: a button, a Lottie animation
 * view and two text views. inflate loads the layout and passes its root to bind, which looks the
 * views up in a fixed order and constructs the holder only after every one is found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent id. Callers reach
 * the views through the final public fields and the root through getRoot.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeLin.belmeLin.R;

public final class ActivityGenericResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueResult;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textViewHeaderResult;

  @NonNull
  public final TextView textViewTextResult;

  private ActivityGenericResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueResult, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView textViewHeaderResult, @NonNull TextView textViewTextResult) {
    this.rootView = rootView;
    this.buttonContinueResult = buttonContinueResult;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewHeaderResult = textViewHeaderResult;
    this.textViewTextResult = textViewTextResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; with attachToRoot false the
    // returned view is the layout root, which bind expects. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_generic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches the views beneath rootView
    // rather than matching rootView itself.
    missingId: {
      id = R.id.buttonContinueResult;
      Button buttonContinueResult = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueResult == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewHeaderResult;
      TextView textViewHeaderResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderResult == null) {
        break missingId;
      }

      id = R.id.textViewTextResult;
      TextView textViewTextResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextResult == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityGenericResultBinding((ConstraintLayout) rootView, buttonContinueResult,
          lottieAnimationView, textViewHeaderResult, textViewTextResult);
    }
    // getResourceName turns the int id into its package-qualified name so the error points at the
    // layout entry, for example the buttonContinueResult id if that button were removed from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
