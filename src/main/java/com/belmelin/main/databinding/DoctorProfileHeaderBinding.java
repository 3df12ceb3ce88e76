/*
 * Binds a header layout rooted in a LinearLayout that shows a doctor image, name, rating bar with
 * its text, an access section, an address section and two separator views. bind looks up all
 * eleven children by id in a fixed order and throws at the first one absent, naming it by resource
 * name. Otherwise it casts the root and stores every reference in final fields.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class DoctorProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View addressSeparator;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView doctorAccessText;

  @NonNull
  public final LinearLayout doctorAddressLayout;

  @NonNull
  public final TextView doctorAddressText;

  @NonNull
  public final AppCompatImageView doctorImageView;

  @NonNull
  public final TextView doctorNameTextView;

  /**
   * If the layout held another class under this id, the assignment from findChildViewById in bind
   * would throw ClassCastException.
   */
  @NonNull
  public final RatingBar doctorRating;

  @NonNull
  public final TextView doctorRatingText;

  @NonNull
  public final LinearLayout generalAccessLayout;

  @NonNull
  public final View ratingSeparator;

  /**
   * Private, called only from bind once all eleven children are confirmed non-null.
   */
  private DoctorProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View addressSeparator, @NonNull TextView addressTitle,
      @NonNull TextView doctorAccessText, @NonNull LinearLayout doctorAddressLayout,
      @NonNull TextView doctorAddressText, @NonNull AppCompatImageView doctorImageView,
      @NonNull TextView doctorNameTextView, @NonNull RatingBar doctorRating,
      @NonNull TextView doctorRatingText, @NonNull LinearLayout generalAccessLayout,
      @NonNull View ratingSeparator) {
    this.rootView = rootView;
    this.addressSeparator = addressSeparator;
    this.addressTitle = addressTitle;
    this.doctorAccessText = doctorAccessText;
    this.doctorAddressLayout = doctorAddressLayout;
    this.doctorAddressText = doctorAddressText;
    this.doctorImageView = doctorImageView;
    this.doctorNameTextView = doctorNameTextView;
    this.doctorRating = doctorRating;
    this.doctorRatingText = doctorRatingText;
    this.generalAccessLayout = generalAccessLayout;
    this.ratingSeparator = ratingSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early; id is then the identifier that failed, which the
    // error path below reads.
    missingId: {
      id = R.id.addressSeparator;
      View addressSeparator = ViewBindings.findChildViewById(rootView, id);
      if (addressSeparator == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.doctorAccessText;
      TextView doctorAccessText = ViewBindings.findChildViewById(rootView, id);
      if (doctorAccessText == null) {
        break missingId;
      }

      id = R.id.doctorAddressLayout;
      LinearLayout doctorAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorAddressLayout == null) {
        break missingId;
      }

      id = R.id.doctorAddressText;
      TextView doctorAddressText = ViewBindings.findChildViewById(rootView, id);
      if (doctorAddressText == null) {
        break missingId;
      }

      id = R.id.doctorImageView;
      AppCompatImageView doctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (doctorImageView == null) {
        break missingId;
      }

      id = R.id.doctorNameTextView;
      TextView doctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTextView == null) {
        break missingId;
      }

      // If doctorRating is the first absent view, the seven lookups before it succeed, id holds
      // R.id.doctorRating, and the thrown message ends with id/doctorRating.
      id = R.id.doctorRating;
      RatingBar doctorRating = ViewBindings.findChildViewById(rootView, id);
      if (doctorRating == null) {
        break missingId;
      }

      id = R.id.doctorRatingText;
      TextView doctorRatingText = ViewBindings.findChildViewById(rootView, id);
      if (doctorRatingText == null) {
        break missingId;
      }

      id = R.id.generalAccessLayout;
      LinearLayout generalAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalAccessLayout == null) {
        break missingId;
      }

      id = R.id.ratingSeparator;
      View ratingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ratingSeparator == null) {
        break missingId;
      }

      // The LinearLayout cast comes last and throws ClassCastException for a root of another type.
      return new DoctorProfileHeaderBinding((LinearLayout) rootView, addressSeparator, addressTitle,
          doctorAccessText, doctorAddressLayout, doctorAddressText, doctorImageView,
          doctorNameTextView, doctorRating, doctorRatingText, generalAccessLayout, ratingSeparator);
    }
    // Reached only through a break; converts id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
