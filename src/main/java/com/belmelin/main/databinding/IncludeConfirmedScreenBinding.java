/*
 * Holds typed references to the views of one layout, found once from its root so callers can use
 * fields instead of repeated id searches. The static bind method is the only way to build an
 * instance. It searches the root's descendants for thirty-three ids in a fixed order, stops at the
 * first one that is absent, and throws with that id's resource name. When every view is found,
 * bind casts the root to ConstraintLayout and hands all the views to the private constructor,
 * which stores them in final fields. getRoot returns that same root; the binding does not inflate
 * any views itself.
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
 * View binding for the confirmed screen.
 */
public final class IncludeConfirmedScreenBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a ConstraintLayout. bind casts it, so a root of any other
     * type fails with ClassCastException before this field is ever set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView addToCalendar;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final MaterialCardView checklistCard;

    @NonNull
    public final AppCompatTextView checklistTitle;

    @NonNull
    public final AppCompatImageView chevron;

    @NonNull
    public final MaterialCardView consentCard;

    @NonNull
    public final AppCompatTextView consentText;

    @NonNull
    public final SwitchMaterial consentToggle;

    /**
     * Typed as plain View, so the lookup accepts any view class under this id and callers get only
     * View methods.
     */
    @NonNull
    public final View dividerPlaceholder;

    @NonNull
    public final AppCompatImageView doctorAvatar;

    /**
     * Also plain View, so no class check is made for this id and no narrower methods are exposed.
     */
    @NonNull
    public final View doctorGroup;

    @NonNull
    public final AppCompatImageView doctorImage;

    @NonNull
    public final AppCompatTextView doctorName;

    @NonNull
    public final AppCompatTextView doctorSpecialityAndAddress;

    @NonNull
    public final AppCompatTextView faq;

    /**
     * A nested ConstraintLayout found by id among the root's descendants. It is a different view
     * from rootView, because findChildViewById searches only the root's children and their
     * subtrees.
     */
    @NonNull
    public final ConstraintLayout greenScreen;

    @NonNull
    public final AppCompatTextView help;

    @NonNull
    public final MaterialButton joinCallButton;

    /**
     * Held only as the container view; the binding adds no fragment to it and does nothing else
     * with it.
     */
    @NonNull
    public final FragmentContainerView notificationPermissionCard;

    @NonNull
    public final AppCompatImageView progressImage;

    @NonNull
    public final AppCompatTextView requestedDoctorName;

    @NonNull
    public final AppCompatTextView textViewChecklistBell;

    @NonNull
    public final AppCompatTextView textViewChecklistClock;

    /**
     * Its id constant is read from io.paperdb.R rather than the app's R class (see the lookup in
     * bind).
     */
    @NonNull
    public final AppCompatTextView time;

    /**
     * Like time, resolved through io.paperdb.R. The field name alone does not show which R class
     * supplied the id.
     */
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView treatmentImage;

    @NonNull
    public final AppCompatTextView treatmentName;

    @NonNull
    public final MaterialCardView treatmentPendingCard;

    @NonNull
    public final AppCompatTextView tvJoinChecklistHome;

    @NonNull
    public final AppCompatTextView tvJoinChecklistIdCard;

    /**
     * Another nested ConstraintLayout. Both it and greenScreen are matched purely by id, so the id
     * in the layout decides which view lands in which field.
     */
    @NonNull
    public final ConstraintLayout whiteScreen;

    @NonNull
    public final AppCompatTextView yourTreatmentTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor only copies references and does no checks of its own.
     */
    private IncludeConfirmedScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView addToCalendar, @NonNull MaterialButton cancel,
            @NonNull AppCompatTextView cancelText, @NonNull MaterialCardView checklistCard,
            @NonNull AppCompatTextView checklistTitle, @NonNull AppCompatImageView chevron,
            @NonNull MaterialCardView consentCard, @NonNull AppCompatTextView consentText,
            @NonNull SwitchMaterial consentToggle, @NonNull View dividerPlaceholder,
            @NonNull AppCompatImageView doctorAvatar, @NonNull View doctorGroup,
            @NonNull AppCompatImageView doctorImage, @NonNull AppCompatTextView doctorName,
            @NonNull AppCompatTextView doctorSpecialityAndAddress, @NonNull AppCompatTextView faq,
            @NonNull ConstraintLayout greenScreen, @NonNull AppCompatTextView help,
            @NonNull MaterialButton joinCallButton,
            @NonNull FragmentContainerView notificationPermissionCard,
            @NonNull AppCompatImageView progressImage,
            @NonNull AppCompatTextView requestedDoctorName,
            @NonNull AppCompatTextView textViewChecklistBell,
            @NonNull AppCompatTextView textViewChecklistClock, @NonNull AppCompatTextView time,
            @NonNull AppCompatTextView title, @NonNull AppCompatImageView treatmentImage,
            @NonNull AppCompatTextView treatmentName,
            @NonNull MaterialCardView treatmentPendingCard,
            @NonNull AppCompatTextView tvJoinChecklistHome,
            @NonNull AppCompatTextView tvJoinChecklistIdCard,
            @NonNull ConstraintLayout whiteScreen, @NonNull AppCompatTextView yourTreatmentTitle) {
        // All fields are final, so these references stay fixed for the binding's life and remain
        // tied to this root even if the view tree later changes.
        this.rootView = rootView;
        this.addToCalendar = addToCalendar;
        this.cancel = cancel;
        this.cancelText = cancelText;
        this.checklistCard = checklistCard;
        this.checklistTitle = checklistTitle;
        this.chevron = chevron;
        this.consentCard = consentCard;
        this.consentText = consentText;
        this.consentToggle = consentToggle;
        this.dividerPlaceholder = dividerPlaceholder;
        this.doctorAvatar = doctorAvatar;
        this.doctorGroup = doctorGroup;
        this.doctorImage = doctorImage;
        this.doctorName = doctorName;
        this.doctorSpecialityAndAddress = doctorSpecialityAndAddress;
        this.faq = faq;
        this.greenScreen = greenScreen;
        this.help = help;
        this.joinCallButton = joinCallButton;
        this.notificationPermissionCard = notificationPermissionCard;
        this.progressImage = progressImage;
        this.requestedDoctorName = requestedDoctorName;
        this.textViewChecklistBell = textViewChecklistBell;
        this.textViewChecklistClock = textViewChecklistClock;
        this.time = time;
        this.title = title;
        this.treatmentImage = treatmentImage;
        this.treatmentName = treatmentName;
        this.treatmentPendingCard = treatmentPendingCard;
        this.tvJoinChecklistHome = tvJoinChecklistHome;
        this.tvJoinChecklistIdCard = tvJoinChecklistIdCard;
        this.whiteScreen = whiteScreen;
        this.yourTreatmentTitle = yourTreatmentTitle;
    }

    /**
     * Returns the same root object bind received, not a copy, so it can be used wherever the whole
     * layout is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView should be the top of the layout, because only its descendants are searched. Throws
     * NullPointerException for the first absent id, and ClassCastException if a found view or the
     * root has an unexpected class.
     */
    @NonNull
    public static IncludeConfirmedScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // The labeled block lets every failed check jump straight to the shared throw after it.
        // The success path returns from inside the block, so the code after the block runs only on
        // failure.
        missingId: {
            id = R.id.addToCalendar;
            // findChildViewById infers its result type from this variable. A view with this id but
            // a different class therefore fails with ClassCastException at the assignment, rather
            // than coming back as null.
            AppCompatTextView addToCalendar = ViewBindings.findChildViewById(rootView, id);
            // Order decides what gets reported: if both addToCalendar and cancel are absent, this
            // check fires first and the message names addToCalendar only.
            if (addToCalendar == null) {
                break missingId;
            }

            id = R.id.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cancelText;
            AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.checklistCard;
            MaterialCardView checklistCard = ViewBindings.findChildViewById(rootView, id);
            if (checklistCard == null) {
                break missingId;
            }

            id = R.id.checklistTitle;
            AppCompatTextView checklistTitle = ViewBindings.findChildViewById(rootView, id);
            if (checklistTitle == null) {
                break missingId;
            }

            id = R.id.chevron;
            AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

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

            id = R.id.dividerPlaceholder;
            // Declared as View, so no cast narrows the result and a view of any class with this id
            // passes.
            View dividerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (dividerPlaceholder == null) {
                break missingId;
            }

            id = R.id.doctorAvatar;
            AppCompatImageView doctorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (doctorAvatar == null) {
                break missingId;
            }

            id = R.id.doctorGroup;
            View doctorGroup = ViewBindings.findChildViewById(rootView, id);
            if (doctorGroup == null) {
                break missingId;
            }

            id = R.id.doctorImage;
            AppCompatImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
            if (doctorImage == null) {
                break missingId;
            }

            id = R.id.doctorName;
            AppCompatTextView doctorName = ViewBindings.findChildViewById(rootView, id);
            if (doctorName == null) {
                break missingId;
            }

            id = R.id.doctorSpecialityAndAddress;
            AppCompatTextView doctorSpecialityAndAddress = ViewBindings.findChildViewById(rootView, id);
            if (doctorSpecialityAndAddress == null) {
                break missingId;
            }

            id = R.id.faq;
            AppCompatTextView faq = ViewBindings.findChildViewById(rootView, id);
            if (faq == null) {
                break missingId;
            }

            id = R.id.greenScreen;
            ConstraintLayout greenScreen = ViewBindings.findChildViewById(rootView, id);
            if (greenScreen == null) {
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

            id = R.id.progressImage;
            AppCompatImageView progressImage = ViewBindings.findChildViewById(rootView, id);
            if (progressImage == null) {
                break missingId;
            }

            id = R.id.requestedDoctorName;
            AppCompatTextView requestedDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (requestedDoctorName == null) {
                break missingId;
            }

            id = R.id.textViewChecklistBell;
            AppCompatTextView textViewChecklistBell = ViewBindings.findChildViewById(rootView, id);
            if (textViewChecklistBell == null) {
                break missingId;
            }

            id = R.id.textViewChecklistClock;
            AppCompatTextView textViewChecklistClock = ViewBindings.findChildViewById(rootView, id);
            if (textViewChecklistClock == null) {
                break missingId;
            }

            // This id constant, and title's below, is taken from io.paperdb.R. The lookup uses
            // whatever integer that field holds, and a failure is reported through the same
            // getResourceName path.
            id = io.paperdb.R.id.time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = io.paperdb.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.treatmentImage;
            AppCompatImageView treatmentImage = ViewBindings.findChildViewById(rootView, id);
            if (treatmentImage == null) {
                break missingId;
            }

            id = R.id.treatmentName;
            AppCompatTextView treatmentName = ViewBindings.findChildViewById(rootView, id);
            if (treatmentName == null) {
                break missingId;
            }

            id = R.id.treatmentPendingCard;
            MaterialCardView treatmentPendingCard = ViewBindings.findChildViewById(rootView, id);
            if (treatmentPendingCard == null) {
                break missingId;
            }

            id = R.id.tvJoinChecklistHome;
            AppCompatTextView tvJoinChecklistHome = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinChecklistHome == null) {
                break missingId;
            }

            id = R.id.tvJoinChecklistIdCard;
            AppCompatTextView tvJoinChecklistIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinChecklistIdCard == null) {
                break missingId;
            }

            id = R.id.whiteScreen;
            ConstraintLayout whiteScreen = ViewBindings.findChildViewById(rootView, id);
            if (whiteScreen == null) {
                break missingId;
            }

            id = R.id.yourTreatmentTitle;
            AppCompatTextView yourTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (yourTreatmentTitle == null) {
                break missingId;
            }

            // Reached only when all thirty-three lookups found a view. The cast requires the root
            // itself to be a ConstraintLayout and throws ClassCastException otherwise, since
            // nothing checks it first.
            return new IncludeConfirmedScreenBinding((ConstraintLayout) rootView, addToCalendar,
                    cancel, cancelText, checklistCard, checklistTitle, chevron, consentCard,
                    consentText, consentToggle, dividerPlaceholder, doctorAvatar, doctorGroup,
                    doctorImage, doctorName, doctorSpecialityAndAddress, faq, greenScreen, help,
                    joinCallButton, notificationPermissionCard, progressImage, requestedDoctorName,
                    textViewChecklistBell, textViewChecklistClock, time, title, treatmentImage,
                    treatmentName, treatmentPendingCard, tvJoinChecklistHome, tvJoinChecklistIdCard,
                    whiteScreen, yourTreatmentTitle);
        }
        // Runs only after a break, so id still holds the first absent view's id. getResourceName
        // turns it into a package:type/name string, for example one ending in id/cancel, and
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException signals that a required view is absent, not that a null was
        // dereferenced. bind does not catch it, so it reaches the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
