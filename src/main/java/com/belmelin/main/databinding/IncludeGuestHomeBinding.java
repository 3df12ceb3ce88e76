/*
 * Wraps an already inflated guest home layout, whose root must be a ConstraintLayout, and exposes
 * typed references to a barrier view and twelve FragmentContainerView slots. Instances come only
 * from the static bind method. It looks up each child by id in a fixed order and stops at the
 * first one it cannot find, throwing an error that carries that id's resource name. When all are
 * present, it passes them to the private constructor, which stores them in final fields that
 * callers read directly.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jitsi.meet.sdk.R;

public final class IncludeGuestHomeBinding implements ViewBinding {
  /**
   * The layout root that was passed to bind, kept private and reachable only through getRoot;
   * every public field below is a view found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts a widget of any class that carries the barrier id.
   */
  @NonNull
  public final View barrier;

  /**
   * Each FragmentContainerView field is a slot for a fragment; this class only holds the reference
   * and never adds, replaces or removes fragments in it.
   */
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
  public final FragmentContainerView loginBanner;

  @NonNull
  public final FragmentContainerView otcSlider;

  @NonNull
  public final FragmentContainerView searchFieldContainer;

  @NonNull
  public final FragmentContainerView serviceOfferingList;

  @NonNull
  public final FragmentContainerView serviceOfferingSlider;

  @NonNull
  public final FragmentContainerView welcomeHeader;

  /**
   * Private, so every instance comes from bind, which has already rejected null lookups; the
   * constructor itself checks nothing and only copies its arguments.
   */
  private IncludeGuestHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View barrier,
      @NonNull FragmentContainerView contentCardPopup,
      @NonNull FragmentContainerView contentCardSlider, @NonNull FragmentContainerView faqs,
      @NonNull FragmentContainerView footer,
      @NonNull FragmentContainerView frequentTreatmentTypes,
      @NonNull FragmentContainerView homeSupport, @NonNull FragmentContainerView loginBanner,
      @NonNull FragmentContainerView otcSlider,
      @NonNull FragmentContainerView searchFieldContainer,
      @NonNull FragmentContainerView serviceOfferingList,
      @NonNull FragmentContainerView serviceOfferingSlider,
      @NonNull FragmentContainerView welcomeHeader) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentCardPopup = contentCardPopup;
    this.contentCardSlider = contentCardSlider;
    this.faqs = faqs;
    this.footer = footer;
    this.frequentTreatmentTypes = frequentTreatmentTypes;
    this.homeSupport = homeSupport;
    this.loginBanner = loginBanner;
    this.otcSlider = otcSlider;
    this.searchFieldContainer = searchFieldContainer;
    this.serviceOfferingList = serviceOfferingList;
    this.serviceOfferingSlider = serviceOfferingSlider;
    this.welcomeHeader = welcomeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
   * rootView and returns null when none of them has the id. Its result is cast to the declared
   * local type. A view of another class with a matching id therefore fails with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static IncludeGuestHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this block, and the only normal exit is the return at its
    // end, so the code after the block runs only for a missing view. For example, if footer is
    // absent, the checks for frequentTreatmentTypes and the views after it never run, and the
    // error names footer.
    missingId: {
      // The barrier id comes from the imported R class, the others from
      // com.belmeLin.belmeLin.R. Each must match the id actually set in the inflated layout,
      // or the lookup returns null.
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = com.belmeLin.belmeLin.R.id.searchFieldContainer;
      FragmentContainerView searchFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldContainer == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.serviceOfferingList;
      FragmentContainerView serviceOfferingList = ViewBindings.findChildViewById(rootView, id);
      if (serviceOfferingList == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.serviceOfferingSlider;
      FragmentContainerView serviceOfferingSlider = ViewBindings.findChildViewById(rootView, id);
      if (serviceOfferingSlider == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.welcomeHeader;
      FragmentContainerView welcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHeader == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children were found; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new IncludeGuestHomeBinding((ConstraintLayout) rootView, barrier, contentCardPopup,
          contentCardSlider, faqs, footer, frequentTreatmentTypes, homeSupport, loginBanner,
          otcSlider, searchFieldContainer, serviceOfferingList, serviceOfferingSlider,
          welcomeHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so a caller that wants
    // to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
