/*
 * Binds a medication tab: a root constraint layout, also exposed as medicationTab, that contains
 * an included content section, a scroll page and a progress bar. bind turns the included section
 * into its own binding right after finding it, then resolves the page and the progress bar. It
 * throws naming the first id that is missing.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentMedicationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeMedicationTabBinding content;

  @NonNull
  public final ConstraintLayout medicationTab;

  @NonNull
  public final NestedScrollView page;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentMedicationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMedicationTabBinding content, @NonNull ConstraintLayout medicationTab,
      @NonNull NestedScrollView page, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.medicationTab = medicationTab;
    this.page = page;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The included section's root carries the content id, and it is matched as a child, never as
      // the root itself.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Runs before page and progressBar are checked, so the nested binding is created even when a
      // later lookup makes this bind throw.
      IncludeMedicationTabBinding binding_content = IncludeMedicationTabBinding.bind(content);

      ConstraintLayout medicationTab = (ConstraintLayout) rootView;

      id = com.belmeLin.belmeLin.R.id.page;
      NestedScrollView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = org.jitsi.meet.sdk.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // content holds the nested binding, not the View found above, so its children are reached
      // through that binding.
      return new FragmentMedicationTabBinding((ConstraintLayout) rootView, binding_content,
          medicationTab, page, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
