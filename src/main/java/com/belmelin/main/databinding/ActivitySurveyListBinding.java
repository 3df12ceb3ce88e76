/*
 * Binds the survey list screen: a CoordinatorLayout root with a content frame, a RecyclerView, a
 * toolbar and three included sub-layouts for filters, a loading spinner and an empty-results view.
 * bind looks up six ids in field order. Each include is found as a plain View and wrapped in its
 * own binding class before the next lookup, so a view missing inside an include surfaces from that
 * include's bind. The first missing top-level id raises a NullPointerException naming it, and only
 * a full set of views yields a binding.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.belmeLin.belmeLin.R;

public final class ActivitySurveyListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LayoutSurveysFilterListBinding filtersView;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final EmptyListWithActionBinding noResultsLayout;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySurveyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout content, @NonNull LayoutSurveysFilterListBinding filtersView,
      @NonNull IncludeLoadingSpinnerBinding loadingSpinner,
      @NonNull EmptyListWithActionBinding noResultsLayout,
      @NonNull RecyclerView servicesRecyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.filtersView = filtersView;
    this.loadingSpinner = loadingSpinner;
    this.noResultsLayout = noResultsLayout;
    this.servicesRecyclerView = servicesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content id is read from the io.paperdb R class rather than the app's R, so the search
      // looks for a descendant carrying that numeric id.
      id = io.paperdb.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.filtersView;
      // Fetched as a plain View; only its include binding below needs a concrete type.
      View filtersView = ViewBindings.findChildViewById(rootView, id);
      if (filtersView == null) {
        break missingId;
      }
      // A view missing inside the filters layout makes this nested bind throw before any later
      // lookup runs.
      LayoutSurveysFilterListBinding binding_filtersView = LayoutSurveysFilterListBinding.bind(filtersView);

      id = R.id.loadingSpinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      // Same pattern for the spinner include: null check on its root, then wrap it in its own
      // binding.
      IncludeLoadingSpinnerBinding binding_loadingSpinner = IncludeLoadingSpinnerBinding.bind(loadingSpinner);

      id = R.id.noResultsLayout;
      View noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }
      // The empty-results include is wrapped the same way, so callers reach its children through
      // noResultsLayout.
      EmptyListWithActionBinding binding_noResultsLayout = EmptyListWithActionBinding.bind(noResultsLayout);

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups and all three nested binds succeed; the cast requires a
      // CoordinatorLayout root.
      return new ActivitySurveyListBinding((CoordinatorLayout) rootView, content,
          binding_filtersView, binding_loadingSpinner, binding_noResultsLayout,
          servicesRecyclerView, toolbar);
    }
    // Reports only top-level ids; errors inside the includes come from their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
