/*
 * Gives typed access to a ConstraintLayout item made of a title text, a chevron icon, a plain
 * border view and a WebView for content. bind checks border, chevron, content and title in that
 * order and stops at the first one that is absent. Only when all four are found does it build the
 * holder; getRoot hands back the layout.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ItemOtcProductInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final WebView content;

  @NonNull
  public final AppCompatTextView title;

  private ItemOtcProductInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull AppCompatImageView chevron, @NonNull WebView content,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.border = border;
    this.chevron = chevron;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtcProductInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds exactly the ID that
    // failed. For example, if chevron is missing, border's ID has already been replaced and the
    // message names chevron.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = io.paperdb.R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The four children are passed in constructor order. Each has a different type here, so a
      // swapped argument would fail to compile.
      return new ItemOtcProductInformationBinding((ConstraintLayout) rootView, border, chevron,
          content, title);
    }
    // This line is reached only through a break; the normal path returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
