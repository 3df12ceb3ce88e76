/*
 * Binds the treatment-expired layout: a ConstraintLayout root with abort and reschedule buttons,
 * an icon, three texts, a content container and an included loading spinner. bind looks up eight
 * children in a fixed order and wraps the spinner include in its own binding. It builds the
 * instance only when every lookup succeeds, and otherwise names the first missing id in a
 * NullPointerException.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentTreatmentExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton abort;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView findDoctorInfo;

  /**
   * This is the same object as rootView, produced by casting the root rather than by looking up a
   * child, so it is never null once bind returns.
   */
  @NonNull
  public final ConstraintLayout fragmentTreatmentRequestExpiredPage;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the spinner include's own binding, not its view, and the inner views are reached through
   * it.
   */
  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final AppCompatButton reschedule;

  @NonNull
  public final AppCompatTextView title;

  private FragmentTreatmentExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton abort, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView findDoctorInfo,
      @NonNull ConstraintLayout fragmentTreatmentRequestExpiredPage,
      @NonNull AppCompatImageView icon, @NonNull IncludeLoadingSpinnerBinding loadingSpinner,
      @NonNull AppCompatButton reschedule, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.abort = abort;
    this.content = content;
    this.description = description;
    this.findDoctorInfo = findDoctorInfo;
    this.fragmentTreatmentRequestExpiredPage = fragmentTreatmentRequestExpiredPage;
    this.icon = icon;
    this.loadingSpinner = loadingSpinner;
    this.reschedule = reschedule;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abort;
      AppCompatButton abort = ViewBindings.findChildViewById(rootView, id);
      if (abort == null) {
        break missingId;
      }

      // The content, icon and title ids come from another package's R class, and only their
      // integer values matter to the lookup.
      id = io.paperdb.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.findDoctorInfo;
      AppCompatTextView findDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (findDoctorInfo == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of the wrong type therefore throws
      // ClassCastException after abort through findDoctorInfo are found but before icon is
      // checked.
      ConstraintLayout fragmentTreatmentRequestExpiredPage = (ConstraintLayout) rootView;

      id = io.paperdb.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      // This calls the include's bind, and anything it throws leaves this method before reschedule
      // and title are searched for.
      IncludeLoadingSpinnerBinding binding_loadingSpinner
          = IncludeLoadingSpinnerBinding.bind(loadingSpinner);

      id = R.id.reschedule;
      AppCompatButton reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for rootView, and both casts yield the same reference as
      // fragmentTreatmentRequestExpiredPage.
      return new FragmentTreatmentExpiredBinding((ConstraintLayout) rootView, abort, content,
          description, findDoctorInfo, fragmentTreatmentRequestExpiredPage, icon,
          binding_loadingSpinner, reschedule, title);
    }
    // For example, if only title is absent, id still holds the title constant when the block is
    // left, so the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
