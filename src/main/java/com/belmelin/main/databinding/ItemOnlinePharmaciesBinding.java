/*
 * Inflates or binds a pharmacy list item and exposes its open button, card, external-link icon,
 * description and pharmacy name as typed fields. inflate builds the view tree from its layout and
 * passes it to bind. bind looks up each required child and either builds the binding or throws a
 * NullPointerException naming the first missing id. The root ConstraintLayout is also exposed as
 * containerDescription.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belmeLin.belmeLin.R;

public final class ItemOnlinePharmaciesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonOpenPharhmacy;

    @NonNull
    public final CardView cardViewPharmacy;

    /**
     * Same reference as rootView: bind assigns it by casting the root, not by a child lookup.
     */
    @NonNull
    public final ConstraintLayout containerDescription;

    @NonNull
    public final ImageView imageViewExternalLink;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewOnlinePharmacyName;

    private ItemOnlinePharmaciesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonOpenPharhmacy,
            @NonNull CardView cardViewPharmacy,
            @NonNull ConstraintLayout containerDescription,
            @NonNull ImageView imageViewExternalLink,
            @NonNull TextView textViewDescription,
            @NonNull TextView textViewOnlinePharmacyName) {
        this.rootView = rootView;
        this.buttonOpenPharhmacy = buttonOpenPharhmacy;
        this.cardViewPharmacy = cardViewPharmacy;
        this.containerDescription = containerDescription;
        this.imageViewExternalLink = imageViewExternalLink;
        this.textViewDescription = textViewDescription;
        this.textViewOnlinePharmacyName = textViewOnlinePharmacyName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false and adds the view itself only when asked; a given parent
     * still supplies the root's layout params either way, and with attachToParent true the parent
     * must be non-null for addView.
     */
    @NonNull
    public static ItemOnlinePharmaciesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_online_pharmacies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the fresh tree at once, so a layout lacking a required id fails here instead
        // of on first use of a field.
        return bind(root);
    }

    @NonNull
    public static ItemOnlinePharmaciesBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so the failure path below can name it.
        int id;
        missingId: {
            id = R.id.buttonOpenPharhmacy;
            MaterialButton buttonOpenPharhmacy = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenPharhmacy == null) {
                break missingId;
            }

            id = R.id.cardViewPharmacy;
            CardView cardViewPharmacy = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPharmacy == null) {
                break missingId;
            }

            // Taken by cast after the two card-related lookups; a root of another type throws
            // ClassCastException here.
            ConstraintLayout containerDescription = (ConstraintLayout) rootView;

            id = R.id.imageViewExternalLink;
            ImageView imageViewExternalLink = ViewBindings.findChildViewById(rootView, id);
            if (imageViewExternalLink == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textViewOnlinePharmacyName;
            TextView textViewOnlinePharmacyName = ViewBindings.findChildViewById(rootView, id);
            if (textViewOnlinePharmacyName == null) {
                break missingId;
            }

            // The root is cast again for the first parameter, making rootView and
            // containerDescription one object.
            return new ItemOnlinePharmaciesBinding((ConstraintLayout) rootView, buttonOpenPharhmacy,
                    cardViewPharmacy, containerDescription, imageViewExternalLink, textViewDescription,
                    textViewOnlinePharmacyName);
        }
        // Example: if the item lacks imageViewExternalLink, the break leaves id at that value and
        // the message ends in id/imageViewExternalLink.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
