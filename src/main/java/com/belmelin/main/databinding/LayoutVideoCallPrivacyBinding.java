/*
 * Binds a small privacy layout whose LinearLayout root holds a SwitchCompat and a TextView, so
 * callers can read or set the switch and reach the text view without their own lookups. bind finds
 * both children in order and throws naming the first missing id. Otherwise it returns a binding
 * around the given root.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class LayoutVideoCallPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat dataProcessingSwitch;

  @NonNull
  public final TextView toDataProcessionPrivacy;

  private LayoutVideoCallPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat dataProcessingSwitch, @NonNull TextView toDataProcessionPrivacy) {
    this.rootView = rootView;
    this.dataProcessingSwitch = dataProcessingSwitch;
    this.toDataProcessionPrivacy = toDataProcessionPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCallPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw below; the return inside runs only
    // when both views were found.
    missingId: {
      id = R.id.dataProcessingSwitch;
      SwitchCompat dataProcessingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataProcessingSwitch == null) {
        break missingId;
      }

      id = R.id.toDataProcessionPrivacy;
      TextView toDataProcessionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toDataProcessionPrivacy == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children are found, so a missing child is
      // reported before a wrong root type.
      return new LayoutVideoCallPrivacyBinding((LinearLayout) rootView, dataProcessingSwitch,
          toDataProcessionPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
