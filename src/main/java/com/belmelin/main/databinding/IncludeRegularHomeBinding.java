/*
 * Gives typed handles for a ConstraintLayout-rooted layout made of many fragment host containers,
 * three nested layouts and a few plain views. bind resolves every id under the given root in a
 * fixed order. For each nested layout it first null-checks the nested root under its outer id and
 * then hands that view to the nested class's own bind, keeping the resulting binding instead of
 * the raw view. The first missing id ends the walk with a NullPointerException, any failure inside
 * a nested bind propagates out unchanged, and only a fully resolved tree reaches the private
 * constructor.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jitsi.meet.sdk.R;

/**
 * FragmentContainerView fields are only the host views; this class holds no fragments. The
 * Binding-typed fields reach into nested layouts, e.g.
 * treatmentDocumentsReady.lastDocumentsRecyclerView.
 */
public final class IncludeRegularHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View barrier;

  @NonNull
  public final FragmentContainerView contentCardPopup;

  @NonNull
  public final FragmentContainerView contentCardSlider;

  /**
   * A nested binding rather than a View, built by passing the view found under
   * documents_being_prepared to that class's bind.
   */
  @NonNull
  public final IncludeDocumentsBeingPreparedBinding documentsBeingPrepared;

  @NonNull
  public final FragmentContainerView faqs;

  @NonNull
  public final FragmentContainerView footer;

  @NonNull
  public final FragmentContainerView frequentTreatmentTypes;

  @NonNull
  public final FragmentContainerView generalAvailability;

  @NonNull
  public final FragmentContainerView homeSupport;

  @NonNull
  public final FragmentLastSuccessfulTreatmentBinding lastSuccessfulTreatment;

  @NonNull
  public final ConstraintLayout lastSuccessfulTreatmentContainer;

  @NonNull
  public final FragmentContainerView otcSlider;

  @NonNull
  public final FragmentContainerView premiumCard;

  @NonNull
  public final FragmentContainerView searchFieldContainer;

  @NonNull
  public final FragmentContainerView serviceOfferingList;

  @NonNull
  public final FragmentContainerView serviceOfferingSlider;

  @NonNull
  public final ConstraintLayout treatmentDocuments;

  /**
   * Built from the view with id treatment_documents_ready; because that nested bind casts its root
   * to ConstraintLayout and requires seven child ids, the view under this id must satisfy both or
   * this bind fails.
   */
  @NonNull
  public final IncludeTreatmentDocumentsReadyBinding treatmentDocumentsReady;

  @NonNull
  public final FragmentContainerView welcomeHeader;

  @NonNull
  public final View whiteBarrier;

  /**
   * Private and reached only from bind's final statement; most parameters share the
   * FragmentContainerView type, so a swapped argument would compile and silently attach a field to
   * the wrong container.
   */
  private IncludeRegularHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View barrier,
      @NonNull FragmentContainerView contentCardPopup,
      @NonNull FragmentContainerView contentCardSlider,
      @NonNull IncludeDocumentsBeingPreparedBinding documentsBeingPrepared,
      @NonNull FragmentContainerView faqs, @NonNull FragmentContainerView footer,
      @NonNull FragmentContainerView frequentTreatmentTypes,
      @NonNull FragmentContainerView generalAvailability,
      @NonNull FragmentContainerView homeSupport,
      @NonNull FragmentLastSuccessfulTreatmentBinding lastSuccessfulTreatment,
      @NonNull ConstraintLayout lastSuccessfulTreatmentContainer,
      @NonNull FragmentContainerView otcSlider, @NonNull FragmentContainerView premiumCard,
      @NonNull FragmentContainerView searchFieldContainer,
      @NonNull FragmentContainerView serviceOfferingList,
      @NonNull FragmentContainerView serviceOfferingSlider,
      @NonNull ConstraintLayout treatmentDocuments,
      @NonNull IncludeTreatmentDocumentsReadyBinding treatmentDocumentsReady,
      @NonNull FragmentContainerView welcomeHeader, @NonNull View whiteBarrier) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentCardPopup = contentCardPopup;
    this.contentCardSlider = contentCardSlider;
    this.documentsBeingPrepared = documentsBeingPrepared;
    this.faqs = faqs;
    this.footer = footer;
    this.frequentTreatmentTypes = frequentTreatmentTypes;
    this.generalAvailability = generalAvailability;
    this.homeSupport = homeSupport;
    this.lastSuccessfulTreatment = lastSuccessfulTreatment;
    this.lastSuccessfulTreatmentContainer = lastSuccessfulTreatmentContainer;
    this.otcSlider = otcSlider;
    this.premiumCard = premiumCard;
    this.searchFieldContainer = searchFieldContainer;
    this.serviceOfferingList = serviceOfferingList;
    this.serviceOfferingSlider = serviceOfferingSlider;
    this.treatmentDocuments = treatmentDocuments;
    this.treatmentDocumentsReady = treatmentDocumentsReady;
    this.welcomeHeader = welcomeHeader;
    this.whiteBarrier = whiteBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Follows the same first-missing-id-wins walk as the other bindings here, with nested layouts
   * resolved in place as they are met.
   */
  @NonNull
  public static IncludeRegularHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = com.belmeLin.belmeLin.R.id.documents_being_prepared;
      // Looked up as a plain View because only its presence is checked at this level; its children
      // are resolved by the nested bind on the next step. If this id is missing, the error names
      // documents_being_prepared rather than anything inside it.
      View documentsBeingPrepared = ViewBindings.findChildViewById(rootView, id);
      if (documentsBeingPrepared == null) {
        break missingId;
      }
      // An exception thrown by the nested bind leaves this method directly, bypassing the
      // missingId block, so the id variable plays no part in that message.
      IncludeDocumentsBeingPreparedBinding binding_documentsBeingPrepared = IncludeDocumentsBeingPreparedBinding.bind(documentsBeingPrepared);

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

      id = com.belmeLin.belmeLin.R.id.generalAvailability;
      FragmentContainerView generalAvailability = ViewBindings.findChildViewById(rootView, id);
      if (generalAvailability == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.homeSupport;
      FragmentContainerView homeSupport = ViewBindings.findChildViewById(rootView, id);
      if (homeSupport == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.last_successful_treatment;
      View lastSuccessfulTreatment = ViewBindings.findChildViewById(rootView, id);
      if (lastSuccessfulTreatment == null) {
        break missingId;
      }
      // As with the documents-being-prepared layout, a failure inside this nested bind propagates
      // straight out of this method.
      FragmentLastSuccessfulTreatmentBinding binding_lastSuccessfulTreatment = FragmentLastSuccessfulTreatmentBinding.bind(lastSuccessfulTreatment);

      id = com.belmeLin.belmeLin.R.id.lastSuccessfulTreatmentContainer;
      ConstraintLayout lastSuccessfulTreatmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastSuccessfulTreatmentContainer == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.otcSlider;
      FragmentContainerView otcSlider = ViewBindings.findChildViewById(rootView, id);
      if (otcSlider == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.premiumCard;
      FragmentContainerView premiumCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumCard == null) {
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

      id = com.belmeLin.belmeLin.R.id.treatmentDocuments;
      ConstraintLayout treatmentDocuments = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDocuments == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.treatment_documents_ready;
      View treatmentDocumentsReady = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDocumentsReady == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException naming the inner id: a view here
      // lacking lastDocumentsRecyclerView reports lastDocumentsRecyclerView, not
      // treatment_documents_ready.
      IncludeTreatmentDocumentsReadyBinding binding_treatmentDocumentsReady = IncludeTreatmentDocumentsReadyBinding.bind(treatmentDocumentsReady);

      id = com.belmeLin.belmeLin.R.id.welcomeHeader;
      FragmentContainerView welcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHeader == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.whiteBarrier;
      View whiteBarrier = ViewBindings.findChildViewById(rootView, id);
      if (whiteBarrier == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a layout that both
      // lacks a view and has another root type reports the missing view first.
      return new IncludeRegularHomeBinding((ConstraintLayout) rootView, barrier, contentCardPopup,
          contentCardSlider, binding_documentsBeingPrepared, faqs, footer, frequentTreatmentTypes,
          generalAvailability, homeSupport, binding_lastSuccessfulTreatment,
          lastSuccessfulTreatmentContainer, otcSlider, premiumCard, searchFieldContainer,
          serviceOfferingList, serviceOfferingSlider, treatmentDocuments,
          binding_treatmentDocumentsReady, welcomeHeader, whiteBarrier);
    }
    // id still holds the last assigned value, which is the one that failed; e.g. if footer is
    // absent, the walk stops right after faqs succeeded and the message names footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
