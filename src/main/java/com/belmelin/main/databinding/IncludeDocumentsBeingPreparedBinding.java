/*
 * Binds five views of one layout to typed fields, found from the root by bind in a fixed order. An
 * absent view stops the search and triggers a NullPointerException naming its id. Otherwise the
 * root is cast to ConstraintLayout and stored together with the views.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.jitsi.meet.sdk.R;

/**
 * View binding for the message shown while documents are being prepared.
 */
public final class IncludeDocumentsBeingPreparedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a view of any class with this id is accepted.
     */
    @NonNull
    public final View barrier;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView doctorImage;

    @NonNull
    public final AppCompatTextView documentPreparingInformation;

    @NonNull
    public final AppCompatTextView heading;

    private IncludeDocumentsBeingPreparedBinding(@NonNull ConstraintLayout rootView,
            @NonNull View barrier, @NonNull MaterialCardView card,
            @NonNull AppCompatImageView doctorImage,
            @NonNull AppCompatTextView documentPreparingInformation,
            @NonNull AppCompatTextView heading) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.card = card;
        this.doctorImage = doctorImage;
        this.documentPreparingInformation = documentPreparingInformation;
        this.heading = heading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDocumentsBeingPreparedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            // This id is read from org.jitsi.meet.sdk.R, the R class imported here, while every id
            // below is qualified with com.belmeLin.belmeLin.R.
            id = R.id.barrier;
            View barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // A view of another class under this id fails with ClassCastException at this
            // assignment rather than returning null.
            id = com.belmeLin.belmeLin.R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = com.belmeLin.belmeLin.R.id.doctorImage;
            AppCompatImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
            if (doctorImage == null) {
                break missingId;
            }

            id = com.belmeLin.belmeLin.R.id.documentPreparingInformation;
            AppCompatTextView documentPreparingInformation = ViewBindings.findChildViewById(rootView, id);
            if (documentPreparingInformation == null) {
                break missingId;
            }

            id = com.belmeLin.belmeLin.R.id.heading;
            AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; nothing
            // checks this earlier.
            return new IncludeDocumentsBeingPreparedBinding((ConstraintLayout) rootView, barrier,
                    card, doctorImage, documentPreparingInformation, heading);
        }
        // Reached only after a break. For example, if barrier is absent and the rest exist, the
        // message names barrier and no other lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
