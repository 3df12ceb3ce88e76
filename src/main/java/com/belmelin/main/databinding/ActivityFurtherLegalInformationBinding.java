/*
 * Binds the further-legal-information layout to typed view references. inflate loads the layout
 * resource, optionally adds it to a parent, then hands the root to bind, which looks up each of
 * the seven required children by id and builds an instance only when all are present. The fields
 * are final and set once in the private constructor, so a holder never exists with a view missing.
 * If any lookup fails, bind throws a NullPointerException naming the first missing id, and no
 * partial object escapes. getRoot returns the same ConstraintLayout that bind received.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belmeLin.belmeLin.R;

public final class ActivityFurtherLegalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView header;

  @NonNull
  public final MaterialButton moreAboutBelmelin;

  @NonNull
  public final ScrollView passwordRequestView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ActivityFurtherLegalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull CardView header, @NonNull MaterialButton moreAboutBelmelin,
      @NonNull ScrollView passwordRequestView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.moreAboutBelmelin = moreAboutBelmelin;
    this.passwordRequestView = passwordRequestView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFurtherLegalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFurtherLegalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, which
    // is what bind needs; a non-null parent still supplies layout params. Attaching is done by
    // hand afterwards, so when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_further_legal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFurtherLegalInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.moreAboutBelmelin;
      MaterialButton moreAboutBelmelin = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutBelmelin == null) {
        break missingId;
      }

      id = R.id.passwordRequestView;
      ScrollView passwordRequestView = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequestView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityFurtherLegalInformationBinding((ConstraintLayout) rootView, close, header,
          moreAboutBelmelin, passwordRequestView, textView2, textView3, textView4);
    }
    // Example: if header and textView3 are both absent, the checks stop at header, so only its
    // package-qualified resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
