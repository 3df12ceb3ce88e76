/*
 * Wraps an inflated documents list footer, exposing its linear-layout root, the contactSupport
 * button and the noResultsExtraText text view as typed fields. The static bind method resolves
 * both children under the given root and builds the binding, or throws an exception naming the
 * first ID it could not find.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class DocumentsListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactSupport;

  @NonNull
  public final TextView noResultsExtraText;

  private DocumentsListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button contactSupport, @NonNull TextView noResultsExtraText) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.noResultsExtraText = noResultsExtraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsListFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return with id left at the ID that failed, so contactSupport
    // is named if both views are absent.
    missingId: {
      id = R.id.contactSupport;
      Button contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.noResultsExtraText;
      TextView noResultsExtraText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsExtraText == null) {
        break missingId;
      }

      return new DocumentsListFooterBinding((LinearLayout) rootView, contactSupport,
          noResultsExtraText);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
