/*
 * Gives typed access to nine views of one layout, located once from its root. bind searches the
 * root's descendants for each id in a fixed order and throws, naming the first id it cannot find.
 * Otherwise it casts the root to ConstraintLayout and passes the root and every view to the
 * private constructor. An instance only stores these references in final fields and returns the
 * root from getRoot.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.belmeLin.belmeLin.R;

/**
 * View binding for the screen shown while the doctor is waiting.
 */
public final class IncludeDoctorIsWaitingScreenBinding implements ViewBinding {
    /**
     * Kept as ConstraintLayout, which bind's cast demands of the root; any other root type fails
     * before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView consentCard;

    @NonNull
    public final AppCompatTextView consentText;

    @NonNull
    public final SwitchMaterial consentToggle;

    @NonNull
    public final AppCompatImageView doctorAvatar;

    @NonNull
    public final AppCompatTextView help;

    @NonNull
    public final MaterialButton joinCallButton;

    @NonNull
    public final FragmentContainerView notificationPermissionCard;

    @NonNull
    public final AppCompatTextView requestedDoctorName;

    /**
     * Its id comes from io.paperdb.R, unlike the other ids in this binding, which come from the
     * app's R class.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Only bind calls this, and only after every lookup succeeded, so all arguments are non-null
     * and no checks are repeated here.
     */
    private IncludeDoctorIsWaitingScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView consentCard, @NonNull AppCompatTextView consentText,
            @NonNull SwitchMaterial consentToggle, @NonNull AppCompatImageView doctorAvatar,
            @NonNull AppCompatTextView help, @NonNull MaterialButton joinCallButton,
            @NonNull FragmentContainerView notificationPermissionCard,
            @NonNull AppCompatTextView requestedDoctorName, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.consentCard = consentCard;
        this.consentText = consentText;
        this.consentToggle = consentToggle;
        this.doctorAvatar = doctorAvatar;
        this.help = help;
        this.joinCallButton = joinCallButton;
        this.notificationPermissionCard = notificationPermissionCard;
        this.requestedDoctorName = requestedDoctorName;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fails with NullPointerException on the first absent view, and with ClassCastException when a
     * found view or the root has an unexpected class.
     */
    @NonNull
    public static IncludeDoctorIsWaitingScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            // consentCard is checked first, so if it and title are both absent, the message names
            // consentCard and no later lookups run.
            id = R.id.consentCard;
            MaterialCardView consentCard = ViewBindings.findChildViewById(rootView, id);
            if (consentCard == null) {
                break missingId;
            }

            id = R.id.consentText;
            AppCompatTextView consentText = ViewBindings.findChildViewById(rootView, id);
            if (consentText == null) {
                break missingId;
            }

            id = R.id.consentToggle;
            SwitchMaterial consentToggle = ViewBindings.findChildViewById(rootView, id);
            if (consentToggle == null) {
                break missingId;
            }

            id = R.id.doctorAvatar;
            AppCompatImageView doctorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (doctorAvatar == null) {
                break missingId;
            }

            id = R.id.help;
            AppCompatTextView help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.joinCallButton;
            MaterialButton joinCallButton = ViewBindings.findChildViewById(rootView, id);
            if (joinCallButton == null) {
                break missingId;
            }

            id = R.id.notificationPermissionCard;
            FragmentContainerView notificationPermissionCard = ViewBindings.findChildViewById(rootView, id);
            if (notificationPermissionCard == null) {
                break missingId;
            }

            id = R.id.requestedDoctorName;
            AppCompatTextView requestedDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (requestedDoctorName == null) {
                break missingId;
            }

            // The lookup uses the integer held by io.paperdb.R.id.title; a view of another class
            // under that id throws ClassCastException here.
            id = io.paperdb.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view; the root cast is unchecked and
            // throws if the root is not a ConstraintLayout.
            return new IncludeDoctorIsWaitingScreenBinding((ConstraintLayout) rootView, consentCard,
                    consentText, consentToggle, doctorAvatar, help, joinCallButton,
                    notificationPermissionCard, requestedDoctorName, title);
        }
        // id still holds the failing lookup's id. getResourceName turns it into a readable
        // package:type/name for the message, or throws if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
