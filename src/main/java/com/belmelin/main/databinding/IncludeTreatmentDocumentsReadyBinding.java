/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a card, two image views, two text
 * views and a RecyclerView. bind checks each required descendant in turn and throws a
 * NullPointerException naming the first missing id. The home binding in this package calls it on
 * the view it finds under treatment_documents_ready.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.jitsi.meet.sdk.R;

public final class IncludeTreatmentDocumentsReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View barrier;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AppCompatTextView heading;

  /**
   * The same object as rootView: bind fills it from the cast root, not from a lookup, so getRoot()
   * and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout lastDocumentsPage;

  @NonNull
  public final RecyclerView lastDocumentsRecyclerView;

  @NonNull
  public final AppCompatTextView sickNoteInformation;

  private IncludeTreatmentDocumentsReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View barrier, @NonNull MaterialCardView card, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView headerIcon, @NonNull AppCompatTextView heading,
      @NonNull ConstraintLayout lastDocumentsPage, @NonNull RecyclerView lastDocumentsRecyclerView,
      @NonNull AppCompatTextView sickNoteInformation) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.card = card;
    this.close = close;
    this.headerIcon = headerIcon;
    this.heading = heading;
    this.lastDocumentsPage = lastDocumentsPage;
    this.lastDocumentsRecyclerView = lastDocumentsRecyclerView;
    this.sickNoteInformation = sickNoteInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTreatmentDocumentsReadyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // This cast runs after the first five lookups, so a root that is not a ConstraintLayout and
      // also lacks barrier reports the missing barrier rather than a ClassCastException; the root
      // is cast again at the return.
      ConstraintLayout lastDocumentsPage = (ConstraintLayout) rootView;

      id = com.belmeLin.belmeLin.R.id.lastDocumentsRecyclerView;
      RecyclerView lastDocumentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastDocumentsRecyclerView == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.sickNoteInformation;
      AppCompatTextView sickNoteInformation = ViewBindings.findChildViewById(rootView, id);
      if (sickNoteInformation == null) {
        break missingId;
      }

      return new IncludeTreatmentDocumentsReadyBinding((ConstraintLayout) rootView, barrier, card,
          close, headerIcon, heading, lastDocumentsPage, lastDocumentsRecyclerView,
          sickNoteInformation);
    }
    // Names only the inner id, e.g. sickNoteInformation, with no mention of the outer id the
    // caller used to find this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
