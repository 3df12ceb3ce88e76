/*
 * Holds typed references to every view in the treatment details content layout, so callers reach
 * them without repeated id lookups. The static bind method takes a root that is already inflated
 * and looks up each required child by id in a fixed order. It wraps the two included sub-layouts,
 * documents and newBadge, in their own binding classes, then passes all the results to the private
 * constructor. If any lookup returns null, bind stops at that id and throws an exception naming
 * its resource, so a binding that bind returns has every public field non-null. The root must be a
 * ConstraintLayout, and it is exposed through both getRoot and the treatmentDetailsContent field.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class TreatmentDetailsContentLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and
   * treatmentDetailsContent refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentStatusMessage;

  @NonNull
  public final RecyclerView attachedFilesList;

  @NonNull
  public final AppCompatImageView chevron;

  /**
   * Declared as a plain View, like the other dividers, so any view class carrying this id passes
   * the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView doctorIcon;

  @NonNull
  public final ConstraintLayout doctorsLayout;

  /**
   * A binding for the included documents sub-layout rather than a raw view; that binding's own
   * bind resolves the children inside it.
   */
  @NonNull
  public final DocumentsButtonLayoutBinding documents;

  @NonNull
  public final View documentsDivider;

  @NonNull
  public final TextView expandedTreatmentDate;

  @NonNull
  public final TextView expandedTreatmentName;

  @NonNull
  public final TextView expandedTreatmentTime;

  @NonNull
  public final TextView expandedTreatmentTitle;

  @NonNull
  public final CheckBox grantSupportAccessToTreatmentCheckBox;

  @NonNull
  public final TextView importantTitle;

  @NonNull
  public final Guideline innerVerticalGuideline;

  /**
   * Like documents, this is the binding of an included layout, built from the view bind finds
   * under R.id.newBadge.
   */
  @NonNull
  public final NewBadgeBinding newBadge;

  @NonNull
  public final AppCompatButton newRequestButton;

  @NonNull
  public final AppCompatButton rateDoctorButton;

  @NonNull
  public final ConstraintLayout timeAndDateView;

  @NonNull
  public final TextView treatmentDateTitle;

  @NonNull
  public final ConstraintLayout treatmentDescription;

  @NonNull
  public final View treatmentDescriptionDivider;

  @NonNull
  public final View treatmentDescriptionDivider2;

  @NonNull
  public final AppCompatImageView treatmentDescriptionIcon;

  @NonNull
  public final View treatmentDescriptionSecondDivider;

  /**
   * The same object as the root: bind assigns the cast root here instead of searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout treatmentDetailsContent;

  @NonNull
  public final TextView treatmentDoctorName;

  @NonNull
  public final TextView treatmentDoctorTitle;

  @NonNull
  public final TextView treatmentInfo;

  @NonNull
  public final LinearLayout treatmentNameLayout;

  @NonNull
  public final TextView treatmentTimeTitle;

  @NonNull
  public final TextView userHintText;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * succeeded; the arguments are stored without further checks.
   */
  private TreatmentDetailsContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentStatusMessage, @NonNull RecyclerView attachedFilesList,
      @NonNull AppCompatImageView chevron, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull AppCompatImageView doctorIcon,
      @NonNull ConstraintLayout doctorsLayout, @NonNull DocumentsButtonLayoutBinding documents,
      @NonNull View documentsDivider, @NonNull TextView expandedTreatmentDate,
      @NonNull TextView expandedTreatmentName, @NonNull TextView expandedTreatmentTime,
      @NonNull TextView expandedTreatmentTitle,
      @NonNull CheckBox grantSupportAccessToTreatmentCheckBox, @NonNull TextView importantTitle,
      @NonNull Guideline innerVerticalGuideline, @NonNull NewBadgeBinding newBadge,
      @NonNull AppCompatButton newRequestButton, @NonNull AppCompatButton rateDoctorButton,
      @NonNull ConstraintLayout timeAndDateView, @NonNull TextView treatmentDateTitle,
      @NonNull ConstraintLayout treatmentDescription, @NonNull View treatmentDescriptionDivider,
      @NonNull View treatmentDescriptionDivider2,
      @NonNull AppCompatImageView treatmentDescriptionIcon,
      @NonNull View treatmentDescriptionSecondDivider,
      @NonNull ConstraintLayout treatmentDetailsContent, @NonNull TextView treatmentDoctorName,
      @NonNull TextView treatmentDoctorTitle, @NonNull TextView treatmentInfo,
      @NonNull LinearLayout treatmentNameLayout, @NonNull TextView treatmentTimeTitle,
      @NonNull TextView userHintText, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.appointmentStatusMessage = appointmentStatusMessage;
    this.attachedFilesList = attachedFilesList;
    this.chevron = chevron;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.doctorIcon = doctorIcon;
    this.doctorsLayout = doctorsLayout;
    this.documents = documents;
    this.documentsDivider = documentsDivider;
    this.expandedTreatmentDate = expandedTreatmentDate;
    this.expandedTreatmentName = expandedTreatmentName;
    this.expandedTreatmentTime = expandedTreatmentTime;
    this.expandedTreatmentTitle = expandedTreatmentTitle;
    this.grantSupportAccessToTreatmentCheckBox = grantSupportAccessToTreatmentCheckBox;
    this.importantTitle = importantTitle;
    this.innerVerticalGuideline = innerVerticalGuideline;
    this.newBadge = newBadge;
    this.newRequestButton = newRequestButton;
    this.rateDoctorButton = rateDoctorButton;
    this.timeAndDateView = timeAndDateView;
    this.treatmentDateTitle = treatmentDateTitle;
    this.treatmentDescription = treatmentDescription;
    this.treatmentDescriptionDivider = treatmentDescriptionDivider;
    this.treatmentDescriptionDivider2 = treatmentDescriptionDivider2;
    this.treatmentDescriptionIcon = treatmentDescriptionIcon;
    this.treatmentDescriptionSecondDivider = treatmentDescriptionSecondDivider;
    this.treatmentDetailsContent = treatmentDetailsContent;
    this.treatmentDoctorName = treatmentDoctorName;
    this.treatmentDoctorTitle = treatmentDoctorTitle;
    this.treatmentInfo = treatmentInfo;
    this.treatmentNameLayout = treatmentNameLayout;
    this.treatmentTimeTitle = treatmentTimeTitle;
    this.userHintText = userHintText;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the ConstraintLayout root given to bind, a narrower type than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves all required views under rootView, which must already be inflated from the matching
   * layout. Before each search, the id it is about to look up is stored in id, so when a search
   * fails the exception below names that view. For example, if chevron is absent, id still holds
   * R.id.chevron when the block is left, and no later view is checked.
   */
  @NonNull
  public static TreatmentDetailsContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as an early exit: every break skips the return at the end of the block
    // and falls through to the throw after it.
    missingId: {
      id = R.id.appointmentStatusMessage;
      // The variable's declared type fixes the cast on the result, so a view of an incompatible
      // class with this id fails with ClassCastException here rather than producing null.
      TextView appointmentStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusMessage == null) {
        break missingId;
      }

      id = R.id.attachedFilesList;
      RecyclerView attachedFilesList = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesList == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.doctorIcon;
      AppCompatImageView doctorIcon = ViewBindings.findChildViewById(rootView, id);
      if (doctorIcon == null) {
        break missingId;
      }

      id = R.id.doctorsLayout;
      ConstraintLayout doctorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorsLayout == null) {
        break missingId;
      }

      id = R.id.documents;
      // The included layout is first found as a plain View, because its children are resolved by
      // the nested binding, not here.
      View documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind, such as one for a view missing inside the
      // included layout, leaves this method directly instead of going through the missingId path.
      DocumentsButtonLayoutBinding binding_documents = DocumentsButtonLayoutBinding.bind(documents);

      id = R.id.documentsDivider;
      View documentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (documentsDivider == null) {
        break missingId;
      }

      id = R.id.expandedTreatmentDate;
      TextView expandedTreatmentDate = ViewBindings.findChildViewById(rootView, id);
      if (expandedTreatmentDate == null) {
        break missingId;
      }

      id = R.id.expandedTreatmentName;
      TextView expandedTreatmentName = ViewBindings.findChildViewById(rootView, id);
      if (expandedTreatmentName == null) {
        break missingId;
      }

      id = R.id.expandedTreatmentTime;
      TextView expandedTreatmentTime = ViewBindings.findChildViewById(rootView, id);
      if (expandedTreatmentTime == null) {
        break missingId;
      }

      id = R.id.expandedTreatmentTitle;
      TextView expandedTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTreatmentTitle == null) {
        break missingId;
      }

      id = R.id.grantSupportAccessToTreatmentCheckBox;
      CheckBox grantSupportAccessToTreatmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (grantSupportAccessToTreatmentCheckBox == null) {
        break missingId;
      }

      id = R.id.importantTitle;
      TextView importantTitle = ViewBindings.findChildViewById(rootView, id);
      if (importantTitle == null) {
        break missingId;
      }

      id = R.id.innerVerticalGuideline;
      Guideline innerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (innerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.newBadge;
      View newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }
      // Same pattern as documents: the included badge view is wrapped by its own binding before
      // the remaining lookups continue.
      NewBadgeBinding binding_newBadge = NewBadgeBinding.bind(newBadge);

      id = R.id.newRequestButton;
      AppCompatButton newRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (newRequestButton == null) {
        break missingId;
      }

      id = R.id.rateDoctorButton;
      AppCompatButton rateDoctorButton = ViewBindings.findChildViewById(rootView, id);
      if (rateDoctorButton == null) {
        break missingId;
      }

      id = R.id.timeAndDateView;
      ConstraintLayout timeAndDateView = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateView == null) {
        break missingId;
      }

      id = R.id.treatmentDateTitle;
      TextView treatmentDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDateTitle == null) {
        break missingId;
      }

      id = R.id.treatmentDescription;
      ConstraintLayout treatmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDescription == null) {
        break missingId;
      }

      id = R.id.treatmentDescriptionDivider;
      View treatmentDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.treatmentDescriptionDivider2;
      View treatmentDescriptionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDescriptionDivider2 == null) {
        break missingId;
      }

      id = R.id.treatmentDescriptionIcon;
      AppCompatImageView treatmentDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.treatmentDescriptionSecondDivider;
      View treatmentDescriptionSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDescriptionSecondDivider == null) {
        break missingId;
      }

      // No lookup here, because this field is the root itself. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, which can only happen after all the earlier
      // children were found.
      ConstraintLayout treatmentDetailsContent = (ConstraintLayout) rootView;

      id = R.id.treatmentDoctorName;
      TextView treatmentDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDoctorName == null) {
        break missingId;
      }

      id = R.id.treatmentDoctorTitle;
      TextView treatmentDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDoctorTitle == null) {
        break missingId;
      }

      id = R.id.treatmentInfo;
      TextView treatmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (treatmentInfo == null) {
        break missingId;
      }

      id = R.id.treatmentNameLayout;
      LinearLayout treatmentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (treatmentNameLayout == null) {
        break missingId;
      }

      id = R.id.treatmentTimeTitle;
      TextView treatmentTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTimeTitle == null) {
        break missingId;
      }

      id = R.id.userHintText;
      TextView userHintText = ViewBindings.findChildViewById(rootView, id);
      if (userHintText == null) {
        break missingId;
      }

      // Last lookup; once it passes, no break can happen, so the return below always runs.
      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly, because many arguments share a type, such as TextView or View, and
      // a swap would still pass type checking.
      return new TreatmentDetailsContentLayoutBinding((ConstraintLayout) rootView,
          appointmentStatusMessage, attachedFilesList, chevron, divider1, divider2, divider3,
          doctorIcon, doctorsLayout, binding_documents, documentsDivider, expandedTreatmentDate,
          expandedTreatmentName, expandedTreatmentTime, expandedTreatmentTitle,
          grantSupportAccessToTreatmentCheckBox, importantTitle, innerVerticalGuideline,
          binding_newBadge, newRequestButton, rateDoctorButton, timeAndDateView, treatmentDateTitle,
          treatmentDescription, treatmentDescriptionDivider, treatmentDescriptionDivider2,
          treatmentDescriptionIcon, treatmentDescriptionSecondDivider, treatmentDetailsContent,
          treatmentDoctorName, treatmentDoctorTitle, treatmentInfo, treatmentNameLayout,
          treatmentTimeTitle, userHintText, verticalGuideline);
    }
    // Turns the last stored id into its resource name for the message; the NullPointerException
    // reports a layout that lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
