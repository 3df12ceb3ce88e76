/*
 * Binds the collapsed form of a consultation card: a MaterialCardView root, also exposed as
 * treatmentCardCollapsed, with a text section, an icon and two text views found by id. bind checks
 * each required child in turn and throws NullPointerException naming the first missing id. When
 * all are found, it returns a binding whose fields all point into the given tree.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class ItemHealthProfileConsultationCollapsedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout textSection;

  @NonNull
  public final MaterialCardView treatmentCardCollapsed;

  @NonNull
  public final ImageView treatmentIcon;

  @NonNull
  public final TextView treatmentTime;

  @NonNull
  public final TextView treatmentTitle;

  private ItemHealthProfileConsultationCollapsedBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout textSection, @NonNull MaterialCardView treatmentCardCollapsed,
      @NonNull ImageView treatmentIcon, @NonNull TextView treatmentTime,
      @NonNull TextView treatmentTitle) {
    this.rootView = rootView;
    this.textSection = textSection;
    this.treatmentCardCollapsed = treatmentCardCollapsed;
    this.treatmentIcon = treatmentIcon;
    this.treatmentTime = treatmentTime;
    this.treatmentTitle = treatmentTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthProfileConsultationCollapsedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block, leaving id set to the id that failed.
    missingId: {
      id = R.id.textSection;
      LinearLayout textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id; if it fails, the ClassCastException
      // escapes directly instead of going through the missing-view message.
      MaterialCardView treatmentCardCollapsed = (MaterialCardView) rootView;

      id = R.id.treatmentIcon;
      ImageView treatmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (treatmentIcon == null) {
        break missingId;
      }

      id = R.id.treatmentTime;
      TextView treatmentTime = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTime == null) {
        break missingId;
      }

      // treatmentTitle is checked last, so its absence is reported only when every earlier view
      // was found.
      id = R.id.treatmentTitle;
      TextView treatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTitle == null) {
        break missingId;
      }

      return new ItemHealthProfileConsultationCollapsedBinding((MaterialCardView) rootView,
          textSection, treatmentCardCollapsed, treatmentIcon, treatmentTime, treatmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
