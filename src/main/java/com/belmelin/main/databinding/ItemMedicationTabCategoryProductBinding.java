/*
 * Binds a category heading and its list to typed fields for a layout whose root is a
 * ConstraintLayout. bind looks up the heading text and then the RecyclerView under the given root.
 * It returns a binding only when both exist; otherwise it throws a NullPointerException naming the
 * id that failed.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ItemMedicationTabCategoryProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView categoryName;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemMedicationTabCategoryProductBinding(@NonNull ConstraintLayout rootView,

            @NonNull AppCompatTextView categoryName, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedicationTabCategoryProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.categoryName;
            AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = org.jitsi.meet.sdk.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; another root type throws ClassCastException,
            // after both lookups have succeeded.
            return new ItemMedicationTabCategoryProductBinding((ConstraintLayout) rootView, categoryName,
                    recyclerView);
        }
        // Reached only after a break, when id still holds the id of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
