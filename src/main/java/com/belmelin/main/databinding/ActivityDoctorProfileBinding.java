/*
 * Binds a layout whose root view is itself the rating RecyclerView, so there are no children to
 * look up. inflate builds activity_doctor_profile, and bind casts that root and stores the same
 * object both as rootView and as ratingRecyclerView.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belmeLin.belmeLin.R;

public final class ActivityDoctorProfileBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView ratingRecyclerView;

  private ActivityDoctorProfileBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView ratingRecyclerView) {
    this.rootView = rootView;
    this.ratingRecyclerView = ratingRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doctor_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the id-based binders, this one rejects a null root with an explicit
   * NullPointerException. It then casts the root straight to RecyclerView, which throws
   * ClassCastException for any other view type.
   */
  @NonNull
  public static ActivityDoctorProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView ratingRecyclerView = (RecyclerView) rootView;

    return new ActivityDoctorProfileBinding((RecyclerView) rootView, ratingRecyclerView);
  }
}
