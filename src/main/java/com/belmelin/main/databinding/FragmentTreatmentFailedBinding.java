/*
 * Binds the treatment-failed layout, a ConstraintLayout root holding a button, an icon, a content
 * container, three texts and an included loading spinner. bind searches for seven children in
 * order and turns the spinner include into its own binding as soon as it is found. It calls the
 * private constructor only when none is missing, so every public field is non-null after
 * construction.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentTreatmentFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView importantInformation;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final AppCompatTextView title;

  private FragmentTreatmentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView importantInformation,
      @NonNull IncludeLoadingSpinnerBinding loadingSpinner, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.description = description;
    this.icon = icon;
    this.importantInformation = importantInformation;
    this.loadingSpinner = loadingSpinner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The content, icon and title ids are read from another package's R class, and only the
      // integer value matters to findChildViewById.
      id = io.paperdb.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = io.paperdb.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // importantInformation is required like every other child, so a layout without it makes bind
      // throw rather than leave the field null.
      id = R.id.importantInformation;
      AppCompatTextView importantInformation = ViewBindings.findChildViewById(rootView, id);
      if (importantInformation == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      // The raw include view is replaced by its binding here, and an exception from that bind
      // propagates before title is looked up.
      IncludeLoadingSpinnerBinding binding_loadingSpinner
          = IncludeLoadingSpinnerBinding.bind(loadingSpinner);

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, after all seven lookups, so a root of the wrong type shows up as
      // ClassCastException and not as a missing id.
      return new FragmentTreatmentFailedBinding((ConstraintLayout) rootView, button, content,
          description, icon, importantInformation, binding_loadingSpinner, title);
    }
    // With id still set to the failed lookup (for example, the spinner's id when that include is
    // absent), its resource name goes into the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
