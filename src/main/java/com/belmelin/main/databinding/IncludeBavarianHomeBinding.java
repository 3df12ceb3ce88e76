/*
 * Gives typed access to an inflated ConstraintLayout holding a barrier view and eight fragment
 * containers. The static bind method looks up each child below the root in a fixed order and gives
 * up at the first one that is absent, naming its resource in the exception. Otherwise it passes
 * all nine children and the root to the private constructor. The resulting object only holds final
 * references, and getRoot returns the root it was bound to.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jitsi.meet.sdk.R;

public final class IncludeBavarianHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View barrier;

  @NonNull
  public final FragmentContainerView bavarianGuestHeader;

  @NonNull
  public final FragmentContainerView contentCardPopup;

  @NonNull
  public final FragmentContainerView contentCardSlider;

  @NonNull
  public final FragmentContainerView faqs;

  @NonNull
  public final FragmentContainerView footer;

  @NonNull
  public final FragmentContainerView frequentTreatmentTypes;

  @NonNull
  public final FragmentContainerView homeSupport;

  @NonNull
  public final FragmentContainerView otcSlider;

  /**
   * Private, so instances come only from bind, and each argument has already been checked for null
   * there.
   */
  private IncludeBavarianHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View barrier,
      @NonNull FragmentContainerView bavarianGuestHeader,
      @NonNull FragmentContainerView contentCardPopup,
      @NonNull FragmentContainerView contentCardSlider, @NonNull FragmentContainerView faqs,
      @NonNull FragmentContainerView footer, @NonNull FragmentContainerView frequentTreatmentTypes,
      @NonNull FragmentContainerView homeSupport, @NonNull FragmentContainerView otcSlider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bavarianGuestHeader = bavarianGuestHeader;
    this.contentCardPopup = contentCardPopup;
    this.contentCardSlider = contentCardSlider;
    this.faqs = faqs;
    this.footer = footer;
    this.frequentTreatmentTypes = frequentTreatmentTypes;
    this.homeSupport = homeSupport;
    this.otcSlider = otcSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBavarianHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id set to the view
    // that could not be found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches only the root's descendants, never the root itself; if the root
      // is not a ViewGroup it finds nothing, so this first lookup fails.
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.bavarianGuestHeader;
      // The lookup's result is cast to the local's type, so a view with this id but of another
      // class throws ClassCastException instead of being skipped.
      FragmentContainerView bavarianGuestHeader = ViewBindings.findChildViewById(rootView, id);
      if (bavarianGuestHeader == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.contentCardPopup;
      FragmentContainerView contentCardPopup = ViewBindings.findChildViewById(rootView, id);
      if (contentCardPopup == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.contentCardSlider;
      FragmentContainerView contentCardSlider = ViewBindings.findChildViewById(rootView, id);
      if (contentCardSlider == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.faqs;
      FragmentContainerView faqs = ViewBindings.findChildViewById(rootView, id);
      if (faqs == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.footer;
      FragmentContainerView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.frequentTreatmentTypes;
      FragmentContainerView frequentTreatmentTypes = ViewBindings.findChildViewById(rootView, id);
      if (frequentTreatmentTypes == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.homeSupport;
      FragmentContainerView homeSupport = ViewBindings.findChildViewById(rootView, id);
      if (homeSupport == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.otcSlider;
      FragmentContainerView otcSlider = ViewBindings.findChildViewById(rootView, id);
      if (otcSlider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all nine lookups have
      // succeeded.
      return new IncludeBavarianHomeBinding((ConstraintLayout) rootView, barrier,
          bavarianGuestHeader, contentCardPopup, contentCardSlider, faqs, footer,
          frequentTreatmentTypes, homeSupport, otcSlider);
    }
    // For example, with barrier and the header found but contentCardPopup absent, id still holds
    // the contentCardPopup id, and the message reads "Missing required view with ID: " followed by
    // its package:id/entry name. Views later in the order are not checked, so restoring one
    // missing view can expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
