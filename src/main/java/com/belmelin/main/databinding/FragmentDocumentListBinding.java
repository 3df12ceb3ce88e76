/*
 * Holds typed references to a document list screen under a LinearLayoutCompat root: a RecyclerView
 * of documents, a permission title, text and button, an empty-state image and text, a consent
 * history button and a ViewFlipper. bind is the factory. It checks that all eight children exist
 * before the private constructor stores them, so a binding is either complete or not created at
 * all.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentDocumentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonConsentHistory;

  @NonNull
  public final RecyclerView documentationList;

  @NonNull
  public final TextView documentationPermissionText;

  @NonNull
  public final TextView documentationPermissionTitle;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final AppCompatButton permissionButton;

  @NonNull
  public final TextView textViewNoDocument;

  /**
   * Its type is ViewFlipper, whatever its name suggests, so it is a ViewAnimator that shows one
   * child at a time.
   */
  @NonNull
  public final ViewFlipper viewSwitcher;

  private FragmentDocumentListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonConsentHistory, @NonNull RecyclerView documentationList,
      @NonNull TextView documentationPermissionText,
      @NonNull TextView documentationPermissionTitle, @NonNull ImageView emptyImage,
      @NonNull AppCompatButton permissionButton, @NonNull TextView textViewNoDocument,
      @NonNull ViewFlipper viewSwitcher) {
    this.rootView = rootView;
    this.buttonConsentHistory = buttonConsentHistory;
    this.documentationList = documentationList;
    this.documentationPermissionText = documentationPermissionText;
    this.documentationPermissionTitle = documentationPermissionTitle;
    this.emptyImage = emptyImage;
    this.permissionButton = permissionButton;
    this.textViewNoDocument = textViewNoDocument;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the declared order, buttonConsentHistory through viewSwitcher, and stop at the
   * first null. Because id is reassigned before each lookup, the exception names that first
   * missing view. For example, with documentationList absent, none of the six later ids are
   * queried and the message names documentationList.
   */
  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonConsentHistory;
      Button buttonConsentHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonConsentHistory == null) {
        break missingId;
      }

      id = R.id.documentationList;
      RecyclerView documentationList = ViewBindings.findChildViewById(rootView, id);
      if (documentationList == null) {
        break missingId;
      }

      // The resource entries here use underscores while the field uses camel case; only the id
      // spelling has to match the layout.
      id = R.id.documentation_permission_text;
      TextView documentationPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (documentationPermissionText == null) {
        break missingId;
      }

      id = R.id.documentation_permission_title;
      TextView documentationPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentationPermissionTitle == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.permissionButton;
      AppCompatButton permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.textViewNoDocument;
      TextView textViewNoDocument = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDocument == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewFlipper viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat comes only after every child was found, so a wrong root
      // type throws ClassCastException rather than the missing-view exception.
      return new FragmentDocumentListBinding((LinearLayoutCompat) rootView, buttonConsentHistory,
          documentationList, documentationPermissionText, documentationPermissionTitle, emptyImage,
          permissionButton, textViewNoDocument, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
