/*
 * Binds the views of one medication product card (name, label, image, prices, packaging size,
 * footnote and detail area) to typed fields. bind searches the given root for each child in a
 * fixed order and stops at the first missing one, throwing a NullPointerException with that id's
 * resource name. Only when all are found does it build the binding through the private
 * constructor. The root ConstraintLayout is kept both as the private rootView returned by getRoot
 * and as the public itemMedicationCard field.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ItemMedicationTabProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView basePrice;

    @NonNull
    public final AppCompatTextView footnote;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Same reference as rootView, assigned from the cast root in bind rather than found as a
     * child.
     */
    @NonNull
    public final ConstraintLayout itemMedicationCard;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView packagingSize;

    /**
     * Held as plain View, so any view type under this id satisfies bind.
     */
    @NonNull
    public final View productDetailView;

    @NonNull
    public final AppCompatTextView productInformation;

    @NonNull
    public final AppCompatTextView recommendedRetailPrice;

    /**
     * Private, so instances come only from bind after all nine child lookups succeed; several
     * parameters share AppCompatTextView, so the argument order in bind must match this list
     * exactly.
     */
    private ItemMedicationTabProductBinding(@NonNull ConstraintLayout rootView,

            @NonNull AppCompatTextView basePrice, @NonNull AppCompatTextView footnote,
            @NonNull AppCompatImageView image, @NonNull ConstraintLayout itemMedicationCard,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView packagingSize, @NonNull View productDetailView,
            @NonNull AppCompatTextView productInformation, @NonNull AppCompatTextView recommendedRetailPrice) {
        this.rootView = rootView;
        this.basePrice = basePrice;
        this.footnote = footnote;
        this.image = image;
        this.itemMedicationCard = itemMedicationCard;

        this.label = label;
        this.name = name;
        this.packagingSize = packagingSize;
        this.productDetailView = productDetailView;
        this.productInformation = productInformation;
        this.recommendedRetailPrice = recommendedRetailPrice;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedicationTabProductBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id set to the failed lookup, skipping the return and
        // falling through to the exception.
        missingId: {
            id = R.id.basePrice;
            AppCompatTextView basePrice = ViewBindings.findChildViewById(rootView, id);
            if (basePrice == null) {
                break missingId;
            }

            id = R.id.footnote;
            AppCompatTextView footnote = ViewBindings.findChildViewById(rootView, id);
            if (footnote == null) {
                break missingId;
            }

            id = io.paperdb.R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The card is the root itself, cast rather than searched; a root that is not a
            // ConstraintLayout throws ClassCastException here, after basePrice, footnote and image
            // were found.
            ConstraintLayout itemMedicationCard = (ConstraintLayout) rootView;

            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.packagingSize;
            AppCompatTextView packagingSize = ViewBindings.findChildViewById(rootView, id);
            if (packagingSize == null) {
                break missingId;
            }

            id = R.id.productDetailView;
            View productDetailView = ViewBindings.findChildViewById(rootView, id);
            if (productDetailView == null) {
                break missingId;
            }

            id = R.id.productInformation;
            AppCompatTextView productInformation = ViewBindings.findChildViewById(rootView, id);
            if (productInformation == null) {
                break missingId;
            }

            id = R.id.recommendedRetailPrice;
            AppCompatTextView recommendedRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (recommendedRetailPrice == null) {
                break missingId;
            }

            return new ItemMedicationTabProductBinding((ConstraintLayout) rootView, basePrice, footnote,
                    image, itemMedicationCard,
                    label, name, packagingSize, productDetailView, productInformation,
                    recommendedRetailPrice);
        }
        // Example: a layout without recommendedRetailPrice passes the eight earlier checks, breaks
        // at the last one, and the message ends in id/recommendedRetailPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
