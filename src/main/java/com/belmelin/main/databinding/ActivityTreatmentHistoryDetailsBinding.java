/*
 * Binds the activity_treatment_history_details layout: a FrameLayout root with a ProgressBar and
 * an included section that gets its own nested binding. inflate creates the tree and calls bind.
 * bind resolves each required child in turn and stops at the first one absent, reporting its
 * resource name. Otherwise it hands the section view to TreatmentDetailsContentLayoutBinding.bind
 * and assembles the result.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityTreatmentHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Nested binding for the included section, so its children are reached through
   * treatmentDetailsView rather than as direct fields of this class.
   */
  @NonNull
  public final TreatmentDetailsContentLayoutBinding treatmentDetailsView;

  private ActivityTreatmentHistoryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressView,
      @NonNull TreatmentDetailsContentLayoutBinding treatmentDetailsView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.treatmentDetailsView = treatmentDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_treatment_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentHistoryDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
      if (progressView == null) {
        id = R.id.progressView;
        break missingId;
      }
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens in the nested bind call below.
      View treatmentDetailsView = ViewBindings.findChildViewById(rootView, R.id.treatmentDetailsView);
      if (treatmentDetailsView == null) {
        id = R.id.treatmentDetailsView;
        break missingId;
      }
      // The nested bind runs only after both presence checks pass, so a missing progressView is
      // reported before the included section is examined.
      TreatmentDetailsContentLayoutBinding binding__treatmentDetailsView = TreatmentDetailsContentLayoutBinding.bind(treatmentDetailsView);

      // Requires the root to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new ActivityTreatmentHistoryDetailsBinding((FrameLayout) rootView, progressView,
          binding__treatmentDetailsView);
    }
    // id is always set before each break, so it names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
