/*
 * Provides typed access to a CardView that shows a selected pharmacy's name, address and hours,
 * plus call and direction buttons and a close icon. bind walks eight required child IDs in a fixed
 * order, with each lookup overwriting id. It leaves the labeled block at the first null, so the
 * thrown NullPointerException names that view. When all eight are found it casts the root to
 * CardView and stores every reference in final fields, so a holder never points at a partly
 * resolved layout.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ItemSelectedPharmacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonCallPharmacy;

  @NonNull
  public final Button buttonDirectionPharmacy;

  @NonNull
  public final ImageView imageViewClosePharmacy;

  @NonNull
  public final TextView textViewHoursHeader;

  @NonNull
  public final TextView textViewPharmacyAdress;

  @NonNull
  public final TextView textViewPharmacyName;

  @NonNull
  public final TextView textViewTodayHours;

  @NonNull
  public final TextView textViewWorkingHours;

  /**
   * The constructor is private, so a holder exists only after bind has found all eight views.
   */
  private ItemSelectedPharmacyBinding(@NonNull CardView rootView,
      @NonNull Button buttonCallPharmacy, @NonNull Button buttonDirectionPharmacy,
      @NonNull ImageView imageViewClosePharmacy, @NonNull TextView textViewHoursHeader,
      @NonNull TextView textViewPharmacyAdress, @NonNull TextView textViewPharmacyName,
      @NonNull TextView textViewTodayHours, @NonNull TextView textViewWorkingHours) {
    this.rootView = rootView;
    this.buttonCallPharmacy = buttonCallPharmacy;
    this.buttonDirectionPharmacy = buttonDirectionPharmacy;
    this.imageViewClosePharmacy = imageViewClosePharmacy;
    this.textViewHoursHeader = textViewHoursHeader;
    this.textViewPharmacyAdress = textViewPharmacyAdress;
    this.textViewPharmacyName = textViewPharmacyName;
    this.textViewTodayHours = textViewTodayHours;
    this.textViewWorkingHours = textViewWorkingHours;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedPharmacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in this order. If several views are missing, only the first in this
    // order is reported: with both buttons absent, the error names buttonCallPharmacy.
    missingId: {
      id = R.id.buttonCallPharmacy;
      Button buttonCallPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallPharmacy == null) {
        break missingId;
      }

      id = R.id.buttonDirectionPharmacy;
      Button buttonDirectionPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectionPharmacy == null) {
        break missingId;
      }

      id = R.id.imageViewClosePharmacy;
      ImageView imageViewClosePharmacy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClosePharmacy == null) {
        break missingId;
      }

      id = R.id.textViewHoursHeader;
      TextView textViewHoursHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHoursHeader == null) {
        break missingId;
      }

      id = R.id.textViewPharmacyAdress;
      TextView textViewPharmacyAdress = ViewBindings.findChildViewById(rootView, id);
      if (textViewPharmacyAdress == null) {
        break missingId;
      }

      id = R.id.textViewPharmacyName;
      TextView textViewPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPharmacyName == null) {
        break missingId;
      }

      id = R.id.textViewTodayHours;
      TextView textViewTodayHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayHours == null) {
        break missingId;
      }

      id = R.id.textViewWorkingHours;
      TextView textViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingHours == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical like the
      // fields. Five of them are TextViews, so swapping two here would compile but bind the wrong
      // text to each field.
      return new ItemSelectedPharmacyBinding((CardView) rootView, buttonCallPharmacy,
          buttonDirectionPharmacy, imageViewClosePharmacy, textViewHoursHeader,
          textViewPharmacyAdress, textViewPharmacyName, textViewTodayHours, textViewWorkingHours);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, so this
    // line can fail before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
