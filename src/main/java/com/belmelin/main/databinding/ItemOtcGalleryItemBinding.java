/*
 * Holds an image view and a video player view found under a FrameLayout root. bind resolves both
 * children in order, image first, and returns the holder only when both exist. Otherwise it throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import io.paperdb.R;

public final class ItemOtcGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final PlayerView video;

  private ItemOtcGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image, @NonNull PlayerView video) {
    this.rootView = rootView;
    this.image = image;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtcGalleryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This lookup is reached only after image was found. If both views are absent, the error
      // names image, not video.
      id = com.belmeLin.belmeLin.R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Both references are known to be non-null here, which matches the @NonNull marks on the
      // fields. The cast fails with ClassCastException if the root is not a FrameLayout.
      return new ItemOtcGalleryItemBinding((FrameLayout) rootView, image, video);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, so a
    // missing view is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
