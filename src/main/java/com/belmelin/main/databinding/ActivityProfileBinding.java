/*
 * Holds typed references to the views of the activity_profile layout, whose root is a FrameLayout.
 * inflate inflates that layout and passes the root to bind, which looks up each required id in
 * order and throws, naming the id, at the first one that is absent. Two included sections, the
 * account selector list and the profile content, are wrapped in their own bindings, and
 * frameLayout is the root itself rather than a looked-up child.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.components.NavigationListItem;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the included account selector list, built inside bind from the view
   * found under that id.
   */
  @NonNull
  public final AccountSelectorListBinding accountSelectorListView;

  @NonNull
  public final FrameLayout accountSelectorParent;

  @NonNull
  public final ProgressBar accountSelectorProgress;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ContentProfileBinding contentProfileView;

  @NonNull
  public final NavigationListItem email;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressView;

  private ActivityProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AccountSelectorListBinding accountSelectorListView,
      @NonNull FrameLayout accountSelectorParent, @NonNull ProgressBar accountSelectorProgress,
      @NonNull LinearLayout container, @NonNull ContentProfileBinding contentProfileView,
      @NonNull NavigationListItem email, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.accountSelectorListView = accountSelectorListView;
    this.accountSelectorParent = accountSelectorParent;
    this.accountSelectorProgress = accountSelectorProgress;
    this.container = container;
    this.contentProfileView = contentProfileView;
    this.email = email;
    this.frameLayout = frameLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, the parent only supplies LayoutParams here; attachment
    // happens below and only when asked for.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each lookup so that, after a break, it names the view that was
    // not found.
    missingId: {
      id = R.id.accountSelectorListView;
      View accountSelectorListView = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorListView == null) {
        break missingId;
      }
      AccountSelectorListBinding binding_accountSelectorListView = AccountSelectorListBinding.bind(accountSelectorListView);

      id = R.id.accountSelectorParent;
      FrameLayout accountSelectorParent = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorParent == null) {
        break missingId;
      }

      id = R.id.accountSelectorProgress;
      ProgressBar accountSelectorProgress = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorProgress == null) {
        break missingId;
      }

      // This id is read from another library's R class, not the app's own, so the lookup succeeds
      // only if the layout's container view carries that same id value.
      id = org.jitsi.meet.sdk.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentProfileView;
      View contentProfileView = ViewBindings.findChildViewById(rootView, id);
      if (contentProfileView == null) {
        break missingId;
      }
      // Run after its view is found; a view missing inside the profile content throws from
      // ContentProfileBinding before email and progressView are checked.
      ContentProfileBinding binding_contentProfileView = ContentProfileBinding.bind(contentProfileView);

      id = R.id.email;
      NavigationListItem email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // FrameLayout throws a ClassCastException here.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts act on the same object, so getRoot and
      // frameLayout return the same view.
      return new ActivityProfileBinding((FrameLayout) rootView, binding_accountSelectorListView,
          accountSelectorParent, accountSelectorProgress, container, binding_contentProfileView,
          email, frameLayout, progressView);
    }
    // Converts the integer id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
