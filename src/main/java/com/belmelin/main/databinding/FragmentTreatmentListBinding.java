/*
 * Binds the treatment list screen: a FrameLayout root with an account selector include, a spacing
 * view, a not-found include, a progress bar, a SwipeRefreshLayout and the RecyclerView of
 * treatment cards. bind finds each of the six children by id in order and turns the two includes
 * into their own bindings. It creates the instance only if all six are found, and the first
 * missing one ends the search with a NullPointerException naming its id.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentTreatmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the selector include's binding instead of its root view, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final AccountSelectorListBinding accountSelectorListView;

  /**
   * Kept as a plain View because its lookup result is assigned without a narrower type.
   */
  @NonNull
  public final View accountSelectorSpacing;

  @NonNull
  public final LayoutTreatmentNotFoundBinding layoutTreatmentNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView treatmentCardsRecyclerView;

  private FragmentTreatmentListBinding(@NonNull FrameLayout rootView,
      @NonNull AccountSelectorListBinding accountSelectorListView,
      @NonNull View accountSelectorSpacing,
      @NonNull LayoutTreatmentNotFoundBinding layoutTreatmentNotFound,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView treatmentCardsRecyclerView) {
    this.rootView = rootView;
    this.accountSelectorListView = accountSelectorListView;
    this.accountSelectorSpacing = accountSelectorSpacing;
    this.layoutTreatmentNotFound = layoutTreatmentNotFound;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.treatmentCardsRecyclerView = treatmentCardsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountSelectorListView;
      View accountSelectorListView = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorListView == null) {
        break missingId;
      }
      // The selector include is bound at once, and an exception from its bind propagates before
      // the spacing view and later children are looked up.
      AccountSelectorListBinding binding_accountSelectorListView
          = AccountSelectorListBinding.bind(accountSelectorListView);

      id = R.id.accountSelectorSpacing;
      View accountSelectorSpacing = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorSpacing == null) {
        break missingId;
      }

      id = R.id.layoutTreatmentNotFound;
      View layoutTreatmentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreatmentNotFound == null) {
        break missingId;
      }
      // The not-found include follows the same pattern: the raw view is found first, then its
      // binding replaces it in the constructor call.
      LayoutTreatmentNotFoundBinding binding_layoutTreatmentNotFound
          = LayoutTreatmentNotFoundBinding.bind(layoutTreatmentNotFound);

      // The progress bar id comes from another package's R class, and the lookup compares only its
      // integer value.
      id = org.jitsi.meet.sdk.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.treatmentCardsRecyclerView;
      RecyclerView treatmentCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentCardsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new FragmentTreatmentListBinding((FrameLayout) rootView,
          binding_accountSelectorListView, accountSelectorSpacing,
          binding_layoutTreatmentNotFound, progressBar, swipeRefreshLayout,
          treatmentCardsRecyclerView);
    }
    // For example, when the swipe container is missing, id holds the swipeRefreshLayout constant,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
