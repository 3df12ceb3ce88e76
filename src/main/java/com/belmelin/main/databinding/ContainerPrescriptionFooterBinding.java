/*
 * Binds the views of a footer layout whose root is a ConstraintLayout to typed, final fields, so
 * callers can reach each child without repeated lookups. The static bind is the only way to build
 * an instance. It searches the given root for nineteen children by id in a fixed order. If all are
 * found, it passes them to the private constructor; at the first absent child it stops and throws.
 * A built instance holds no other state: every field points into the same view tree, and getRoot
 * hands back the top of that tree.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.belmeLin.belmeLin.R;

public final class ContainerPrescriptionFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind stores here the
   * very view it was given, after casting it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies visibility and similar changes to the views it
   * references. Toggling one of these four fields therefore shows or hides a whole cluster of the
   * footer at once.
   */
  @NonNull
  public final Group groupFaqElectonicSickNoteOpen;

  @NonNull
  public final Group groupFaqOpen;

  @NonNull
  public final Group groupGematikOpen;

  @NonNull
  public final Group groupPrescriptionOpen;

  @NonNull
  public final AppCompatImageView imageViewContinueFaqArrow;

  @NonNull
  public final AppCompatImageView imageViewContinueFaqArrowSecond;

  @NonNull
  public final AppCompatImageView imageViewContinueGematikArrow;

  @NonNull
  public final AppCompatImageView imageViewContinuePrescriptionArrow;

  @NonNull
  public final AppCompatImageView imageViewIconFaq;

  @NonNull
  public final AppCompatImageView imageViewIconFaqSecond;

  @NonNull
  public final AppCompatImageView imageViewIconGematik;

  @NonNull
  public final AppCompatImageView imageViewOpenPrescription;

  @NonNull
  public final MaterialTextView textViewFaqErx;

  @NonNull
  public final MaterialTextView textViewFaqErxExplanation;

  @NonNull
  public final MaterialTextView textViewOpenGematikApp;

  @NonNull
  public final MaterialTextView textViewOpenPrescription;

  /**
   * These three fields are typed only as View, so any view class under their ids binds without a
   * cast failing. Callers that need a subclass must cast the view themselves.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewDivider3;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so all
   * nineteen fields are set from non-null views. Many parameters share a type, so putting
   * arguments in the wrong position would compile and silently bind the wrong views.
   */
  private ContainerPrescriptionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFaqElectonicSickNoteOpen, @NonNull Group groupFaqOpen,
      @NonNull Group groupGematikOpen, @NonNull Group groupPrescriptionOpen,
      @NonNull AppCompatImageView imageViewContinueFaqArrow,
      @NonNull AppCompatImageView imageViewContinueFaqArrowSecond,
      @NonNull AppCompatImageView imageViewContinueGematikArrow,
      @NonNull AppCompatImageView imageViewContinuePrescriptionArrow,
      @NonNull AppCompatImageView imageViewIconFaq,
      @NonNull AppCompatImageView imageViewIconFaqSecond,
      @NonNull AppCompatImageView imageViewIconGematik,
      @NonNull AppCompatImageView imageViewOpenPrescription,
      @NonNull MaterialTextView textViewFaqErx, @NonNull MaterialTextView textViewFaqErxExplanation,
      @NonNull MaterialTextView textViewOpenGematikApp,
      @NonNull MaterialTextView textViewOpenPrescription, @NonNull View view10, @NonNull View view3,
      @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.groupFaqElectonicSickNoteOpen = groupFaqElectonicSickNoteOpen;
    this.groupFaqOpen = groupFaqOpen;
    this.groupGematikOpen = groupGematikOpen;
    this.groupPrescriptionOpen = groupPrescriptionOpen;
    this.imageViewContinueFaqArrow = imageViewContinueFaqArrow;
    this.imageViewContinueFaqArrowSecond = imageViewContinueFaqArrowSecond;
    this.imageViewContinueGematikArrow = imageViewContinueGematikArrow;
    this.imageViewContinuePrescriptionArrow = imageViewContinuePrescriptionArrow;
    this.imageViewIconFaq = imageViewIconFaq;
    this.imageViewIconFaqSecond = imageViewIconFaqSecond;
    this.imageViewIconGematik = imageViewIconGematik;
    this.imageViewOpenPrescription = imageViewOpenPrescription;
    this.textViewFaqErx = textViewFaqErx;
    this.textViewFaqErxExplanation = textViewFaqErxExplanation;
    this.textViewOpenGematikApp = textViewOpenGematikApp;
    this.textViewOpenPrescription = textViewOpenPrescription;
    this.view10 = view10;
    this.view3 = view3;
    this.viewDivider3 = viewDivider3;
  }

  /**
   * Returns the same object bind received, so changes made through it show up in the live view
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is looked up with ViewBindings.findChildViewById, which searches beneath the root. The
   * result goes straight into a typed local, so a view of a different class under the same id
   * fails with a ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ContainerPrescriptionFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Every failed lookup jumps past the return, with id still holding the constant just tried.
    // The order of the steps therefore decides which id the error names when several are absent:
    // if both groupFaqOpen and view3 are absent, only groupFaqOpen is reported.
    missingId: {
      id = R.id.groupFaqElectonicSickNoteOpen;
      Group groupFaqElectonicSickNoteOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupFaqElectonicSickNoteOpen == null) {
        break missingId;
      }

      id = R.id.groupFaqOpen;
      Group groupFaqOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupFaqOpen == null) {
        break missingId;
      }

      id = R.id.groupGematikOpen;
      Group groupGematikOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupGematikOpen == null) {
        break missingId;
      }

      id = R.id.groupPrescriptionOpen;
      Group groupPrescriptionOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupPrescriptionOpen == null) {
        break missingId;
      }

      id = R.id.imageViewContinueFaqArrow;
      AppCompatImageView imageViewContinueFaqArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContinueFaqArrow == null) {
        break missingId;
      }

      id = R.id.imageViewContinueFaqArrowSecond;
      AppCompatImageView imageViewContinueFaqArrowSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContinueFaqArrowSecond == null) {
        break missingId;
      }

      id = R.id.imageViewContinueGematikArrow;
      AppCompatImageView imageViewContinueGematikArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContinueGematikArrow == null) {
        break missingId;
      }

      id = R.id.imageViewContinuePrescriptionArrow;
      AppCompatImageView imageViewContinuePrescriptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContinuePrescriptionArrow == null) {
        break missingId;
      }

      id = R.id.imageViewIconFaq;
      AppCompatImageView imageViewIconFaq = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconFaq == null) {
        break missingId;
      }

      id = R.id.imageViewIconFaqSecond;
      AppCompatImageView imageViewIconFaqSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconFaqSecond == null) {
        break missingId;
      }

      id = R.id.imageViewIconGematik;
      AppCompatImageView imageViewIconGematik = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconGematik == null) {
        break missingId;
      }

      id = R.id.imageViewOpenPrescription;
      AppCompatImageView imageViewOpenPrescription = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpenPrescription == null) {
        break missingId;
      }

      id = R.id.textViewFaqErx;
      MaterialTextView textViewFaqErx = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaqErx == null) {
        break missingId;
      }

      id = R.id.textViewFaqErxExplanation;
      MaterialTextView textViewFaqErxExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaqErxExplanation == null) {
        break missingId;
      }

      id = R.id.textViewOpenGematikApp;
      MaterialTextView textViewOpenGematikApp = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenGematikApp == null) {
        break missingId;
      }

      id = R.id.textViewOpenPrescription;
      MaterialTextView textViewOpenPrescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenPrescription == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewDivider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast needs the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise, even though every child was
      // found.
      return new ContainerPrescriptionFooterBinding((ConstraintLayout) rootView,
          groupFaqElectonicSickNoteOpen, groupFaqOpen, groupGematikOpen, groupPrescriptionOpen,
          imageViewContinueFaqArrow, imageViewContinueFaqArrowSecond, imageViewContinueGematikArrow,
          imageViewContinuePrescriptionArrow, imageViewIconFaq, imageViewIconFaqSecond,
          imageViewIconGematik, imageViewOpenPrescription, textViewFaqErx, textViewFaqErxExplanation,
          textViewOpenGematikApp, textViewOpenPrescription, view10, view3, viewDivider3);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding with a null field is never created, which matches the @NonNull
    // markers on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
