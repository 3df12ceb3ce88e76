/*
 * Binds a LinearLayout that holds three included sections, each wrapped in its own nested binding
 * type for contact, insurance and personal information. bind finds each section's root by id and
 * hands it straight to that section's bind. Only when all three succeed does it cast the root and
 * build the instance. A section that cannot be found is named in a NullPointerException.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ContentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields hold whole bindings, not views, so a section's widgets are reached one
   * level down through the nested object.
   */
  @NonNull
  public final ContactInformationProfileContentBinding contactInfoProfileContent;

  @NonNull
  public final InsuranceInformationProfileContentBinding insuranceInfoProfileContent;

  @NonNull
  public final PersonalInformationProfileContentBinding personalInfoProfileContent;

  private ContentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ContactInformationProfileContentBinding contactInfoProfileContent,
      @NonNull InsuranceInformationProfileContentBinding insuranceInfoProfileContent,
      @NonNull PersonalInformationProfileContentBinding personalInfoProfileContent) {
    this.rootView = rootView;
    this.contactInfoProfileContent = contactInfoProfileContent;
    this.insuranceInfoProfileContent = insuranceInfoProfileContent;
    this.personalInfoProfileContent = personalInfoProfileContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.contactInfoProfileContent;
      View contactInfoProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoProfileContent == null) {
        break missingId;
      }
      // The nested bind runs before the next section is searched. Any exception it throws ends
      // this method early, and the later sections are never looked up.
      ContactInformationProfileContentBinding binding_contactInfoProfileContent = ContactInformationProfileContentBinding.bind(contactInfoProfileContent);

      id = R.id.insuranceInfoProfileContent;
      View insuranceInfoProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (insuranceInfoProfileContent == null) {
        break missingId;
      }
      InsuranceInformationProfileContentBinding binding_insuranceInfoProfileContent = InsuranceInformationProfileContentBinding.bind(insuranceInfoProfileContent);

      id = R.id.personalInfoProfileContent;
      View personalInfoProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoProfileContent == null) {
        break missingId;
      }
      PersonalInformationProfileContentBinding binding_personalInfoProfileContent = PersonalInformationProfileContentBinding.bind(personalInfoProfileContent);

      // The cast requires the root to be a LinearLayout and is checked only after all three
      // sections have bound.
      return new ContentProfileBinding((LinearLayout) rootView, binding_contactInfoProfileContent,
          binding_insuranceInfoProfileContent, binding_personalInfoProfileContent);
    }
    // The id reported here is that of a section's root, not of a widget inside that section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
