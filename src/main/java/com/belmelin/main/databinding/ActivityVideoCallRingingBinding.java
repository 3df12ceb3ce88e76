/*
 * Binds the activity_video_call_ringing layout: a ConstraintLayout root with accept and decline
 * buttons, a Guideline, a header text and a body text. inflate builds the tree and passes it to
 * bind, which checks the five children in field order and throws on the first absent one.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityVideoCallRingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptCallButton;

  /**
   * A Guideline only positions other views and draws nothing. It is still required, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline contentTop;

  @NonNull
  public final AppCompatButton declineCallButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView text;

  private ActivityVideoCallRingingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptCallButton, @NonNull Guideline contentTop,
      @NonNull AppCompatButton declineCallButton, @NonNull TextView headerText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.acceptCallButton = acceptCallButton;
    this.contentTop = contentTop;
    this.declineCallButton = declineCallButton;
    this.headerText = headerText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. Attaching is left to addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_call_ringing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallRingingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // Checks run as acceptCallButton, contentTop, declineCallButton, headerText, text. With only
    // the two buttons absent, acceptCallButton is reported.
    missingId: {
      AppCompatButton acceptCallButton = ViewBindings.findChildViewById(rootView, R.id.acceptCallButton);
      if (acceptCallButton == null) {
        id = R.id.acceptCallButton;
        break missingId;
      }
      Guideline contentTop = ViewBindings.findChildViewById(rootView, R.id.contentTop);
      if (contentTop == null) {
        id = R.id.contentTop;
        break missingId;
      }
      AppCompatButton declineCallButton = ViewBindings.findChildViewById(rootView, R.id.declineCallButton);
      if (declineCallButton == null) {
        id = R.id.declineCallButton;
        break missingId;
      }
      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
      if (headerText == null) {
        id = R.id.headerText;
        break missingId;
      }
      // This id constant comes from io.paperdb.R, not the app's R, so the layout's view must carry
      // the id that constant resolves to.
      TextView text = ViewBindings.findChildViewById(rootView, io.paperdb.R.id.text);
      if (text == null) {
        id = io.paperdb.R.id.text;
        break missingId;
      }
      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityVideoCallRingingBinding((ConstraintLayout) rootView, acceptCallButton,
          contentTop, declineCallButton, headerText, text);
    }
    // Reached only through a break, which always sets id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
