/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding one plain view and six
 * fragment containers, so callers reach each child through a typed field instead of a lookup by
 * id. The static bind method searches for the children in a fixed order and stops at the first one
 * that is missing, throwing an error that names it. Only when all seven are found does it call the
 * private constructor, which stores them in final fields. getRoot hands back the same root that
 * bind received.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jitsi.meet.sdk.R;

public final class IncludeBavarianGuestHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View barrier;

  @NonNull
  public final FragmentContainerView bavarianGuestHeader;

  @NonNull
  public final FragmentContainerView faqs;

  @NonNull
  public final FragmentContainerView footer;

  @NonNull
  public final FragmentContainerView homeSupport;

  @NonNull
  public final FragmentContainerView loginBanner;

  @NonNull
  public final FragmentContainerView otcSlider;

  /**
   * Private, so bind is the only way to build an instance, and every value passed here has already
   * been checked for null.
   */
  private IncludeBavarianGuestHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View barrier, @NonNull FragmentContainerView bavarianGuestHeader,
      @NonNull FragmentContainerView faqs, @NonNull FragmentContainerView footer,
      @NonNull FragmentContainerView homeSupport, @NonNull FragmentContainerView loginBanner,
      @NonNull FragmentContainerView otcSlider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bavarianGuestHeader = bavarianGuestHeader;
    this.faqs = faqs;
    this.footer = footer;
    this.homeSupport = homeSupport;
    this.loginBanner = loginBanner;
    this.otcSlider = otcSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBavarianGuestHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that the first missing view can be reported.
    int id;
    // A break from this labelled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.bavarianGuestHeader;
      FragmentContainerView bavarianGuestHeader = ViewBindings.findChildViewById(rootView, id);
      if (bavarianGuestHeader == null) {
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

      id = com.belmeLin.belmeLin.R.id.homeSupport;
      FragmentContainerView homeSupport = ViewBindings.findChildViewById(rootView, id);
      if (homeSupport == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.loginBanner;
      FragmentContainerView loginBanner = ViewBindings.findChildViewById(rootView, id);
      if (loginBanner == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.otcSlider;
      FragmentContainerView otcSlider = ViewBindings.findChildViewById(rootView, id);
      if (otcSlider == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new IncludeBavarianGuestHomeBinding((ConstraintLayout) rootView, barrier,
          bavarianGuestHeader, faqs, footer, homeSupport, loginBanner, otcSlider);
    }
    // For example, if barrier, the header and faqs are found but footer is not, id still holds the
    // footer id. The message then ends with its name in package:id/entry form. Only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
