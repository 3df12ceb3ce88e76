/*
 * Binds the expanded consultation card, whose root MaterialCardView is also exposed as
 * treatmentCard and which embeds a nested layout bound through
 * TreatmentDetailsContentLayoutBinding. bind finds the view with id content, passes it to that
 * class's bind and wraps the result, so the nested binding's fields are reached through the
 * content field.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.paperdb.R;

public final class ItemHealthProfileConsultationExpandedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TreatmentDetailsContentLayoutBinding content;

  @NonNull
  public final MaterialCardView treatmentCard;

  private ItemHealthProfileConsultationExpandedBinding(@NonNull MaterialCardView rootView,
      @NonNull TreatmentDetailsContentLayoutBinding content,
      @NonNull MaterialCardView treatmentCard) {
    this.rootView = rootView;
    this.content = content;
    this.treatmentCard = treatmentCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthProfileConsultationExpandedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The included layout is found as a plain View and then bound by its own binding class; any
      // exception from that nested bind leaves this method unchanged, without the missing-view
      // message.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      TreatmentDetailsContentLayoutBinding binding_content = TreatmentDetailsContentLayoutBinding.bind(content);

      MaterialCardView treatmentCard = (MaterialCardView) rootView;

      return new ItemHealthProfileConsultationExpandedBinding((MaterialCardView) rootView,
          binding_content, treatmentCard);
    }
    // Reached only when the content view itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
