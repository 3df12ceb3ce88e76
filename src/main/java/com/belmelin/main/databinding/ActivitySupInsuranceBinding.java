/*
 * Wraps the sup-insurance layout, whose only bound view is its FrameLayout root. bind makes no id
 * lookups: it checks for null, casts the root, and stores that same object as both rootView and
 * frameLayout.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmeLin.belmeLin.R;

public final class ActivitySupInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivitySupInsuranceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sup_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupInsuranceBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a binding with a null
    // root from being returned; the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLayout is the root itself, not a child, so getRoot and frameLayout always return the
    // same view.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ActivitySupInsuranceBinding((FrameLayout) rootView, frameLayout);
  }
}
