/*
 * Binds a card layout whose root is a CardView to four child views: a guideline, an image, a
 * constraint layout and a text. bind looks each child up by ID in a fixed order, and only when all
 * four are found does it cast the root and call the private constructor; otherwise it throws a
 * NullPointerException naming the missing ID. getRoot returns that same CardView, so callers
 * attach or reuse the whole card through it.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ServiceOfferingCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView serviceOfferingImageView;

  @NonNull
  public final ConstraintLayout serviceOfferingLayout;

  @NonNull
  public final TextView serviceOfferingTextView;

  private ServiceOfferingCardBinding(@NonNull CardView rootView, @NonNull Guideline guideline7,
      @NonNull ImageView serviceOfferingImageView,
      @NonNull ConstraintLayout serviceOfferingLayout,
      @NonNull TextView serviceOfferingTextView) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.serviceOfferingImageView = serviceOfferingImageView;
    this.serviceOfferingLayout = serviceOfferingLayout;
    this.serviceOfferingTextView = serviceOfferingTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOfferingCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the child that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block instead of returning, which sends control
    // to the shared error path below.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.service_offering_image_view;
      ImageView serviceOfferingImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceOfferingImageView == null) {
        break missingId;
      }

      id = R.id.service_offering_layout;
      ConstraintLayout serviceOfferingLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceOfferingLayout == null) {
        break missingId;
      }

      id = R.id.service_offering_text_view;
      TextView serviceOfferingTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceOfferingTextView == null) {
        break missingId;
      }

      // The root passed in must itself be a CardView, or this cast throws ClassCastException even
      // when all the children exist.
      return new ServiceOfferingCardBinding((CardView) rootView, guideline7,
          serviceOfferingImageView, serviceOfferingLayout, serviceOfferingTextView);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // missing image view is reported by the name behind service_offering_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
