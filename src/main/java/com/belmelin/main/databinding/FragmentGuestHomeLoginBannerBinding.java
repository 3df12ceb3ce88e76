/*
 * Binds a login banner layout: a button, a card and an inner constraint layout, all found as
 * children of the root constraint layout. bind resolves them in declaration order and builds the
 * binding only when all three are present; otherwise it reports the first missing one by resource
 * name.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentGuestHomeLoginBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView fragmentGuestHomeLoginBanner;

  @NonNull
  public final ConstraintLayout layoutNonLoggedAccount;

  private FragmentGuestHomeLoginBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull CardView fragmentGuestHomeLoginBanner,
      @NonNull ConstraintLayout layoutNonLoggedAccount) {
    this.rootView = rootView;
    this.button = button;
    this.fragmentGuestHomeLoginBanner = fragmentGuestHomeLoginBanner;
    this.layoutNonLoggedAccount = layoutNonLoggedAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestHomeLoginBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break, id names exactly the view that
    // was absent. For example, with the button present but the card missing, the message ends with
    // the card's resource name in the form package:id/fragment_guest_home_login_banner.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fragment_guest_home_login_banner;
      CardView fragmentGuestHomeLoginBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGuestHomeLoginBanner == null) {
        break missingId;
      }

      id = R.id.layoutNonLoggedAccount;
      ConstraintLayout layoutNonLoggedAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonLoggedAccount == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException
      // here.
      return new FragmentGuestHomeLoginBannerBinding((ConstraintLayout) rootView, button,
          fragmentGuestHomeLoginBanner, layoutNonLoggedAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
