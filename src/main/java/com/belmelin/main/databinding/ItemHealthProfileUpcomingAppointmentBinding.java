/*
 * Binds the views of one upcoming-appointment card to typed fields so callers can reach them
 * without repeated lookups. The static bind method takes an already inflated card, looks up each
 * required child by resource id in a fixed order, and wraps three included sub-layouts in their
 * own binding objects. It then hands everything to the private constructor. If any required child
 * is absent, no binding is created and a NullPointerException names the first id that failed. The
 * root card is exposed twice, through getRoot and through the upcomingAppointmentCard field.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * Every reference is final, so a binding stays tied to the view tree it was built from; a
 * reinflated card needs a new call to bind.
 */
public final class ItemHealthProfileUpcomingAppointmentBinding implements ViewBinding {
    /**
     * The view given to bind, kept private and reached only through getRoot; it is the same object
     * as upcomingAppointmentCard.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView addCalendarButtonUpcoming;

    @NonNull
    public final LinearLayout appointmentNameLayout;

    @NonNull
    public final AppCompatButton buttonRescheduleAppointment;

    @NonNull
    public final AppCompatButton cancelAppointmentButton;

    @NonNull
    public final LinearLayout cancelSubView;

    /**
     * Held as plain View: the lookup for this id is not narrowed to a subtype, so any kind of view
     * under that id satisfies bind.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider21;

    @NonNull
    public final View divider3;

    @NonNull
    public final AppCompatImageView doctorIconUpcoming;

    @NonNull
    public final ConstraintLayout doctorsLayoutUpcoming;

    @NonNull
    public final View documentsDivider;

    /**
     * A nested binding built on the view found under this id, so the included layout's children
     * are reached through this object rather than directly.
     */
    @NonNull
    public final DocumentsButtonLayoutBinding documentsLayoutUpcoming;

    @NonNull
    public final LinearLayout enterAppointmentButtonView;

    @NonNull
    public final TextView expandedTreatmentDateUpcoming;

    @NonNull
    public final TextView expandedTreatmentTimeUpcoming;

    @NonNull
    public final TextView importantTitle;

    /**
     * Guidelines draw nothing but are still required; removing one from the layout makes bind fail
     * like any other missing child.
     */
    @NonNull
    public final Guideline innerVerticalGuideline;

    @NonNull
    public final AppCompatButton joinAppointmentButton;

    @NonNull
    public final TextView requestInProcessView;

    @NonNull
    public final TextView treatmentDateTitleUpcoming;

    @NonNull
    public final View treatmentDescriptionDivider;

    @NonNull
    public final TextView treatmentDoctorNameUpcoming;

    @NonNull
    public final TextView treatmentDoctorUpcoming;

    @NonNull
    public final TextView treatmentNameUpcoming;

    @NonNull
    public final TextView treatmentTimeTitleUpcoming;

    @NonNull
    public final TextView treatmentTitle;

    /**
     * Same reference as rootView: bind assigns it by casting the root instead of searching for a
     * child, so it is not a descendant of the card.
     */
    @NonNull
    public final MaterialCardView upcomingAppointmentCard;

    /**
     * Nested binding over the included label layout, built in bind after its view is found.
     */
    @NonNull
    public final AppointmentUpdatedLabelBinding updateLabel;

    @NonNull
    public final TextView userHintText;

    @NonNull
    public final Guideline verticalGuideline;

    /**
     * Nested binding over the included privacy layout, built last in bind before the constructor
     * call.
     */
    @NonNull
    public final LayoutVideoCallPrivacyBinding videoCallPrivacyLayout;

    private ItemHealthProfileUpcomingAppointmentBinding(@NonNull MaterialCardView rootView,

            @NonNull AppCompatTextView addCalendarButtonUpcoming,

            @NonNull LinearLayout appointmentNameLayout, @NonNull AppCompatButton buttonRescheduleAppointment,
            @NonNull AppCompatButton cancelAppointmentButton, @NonNull LinearLayout cancelSubView,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider21, @NonNull View divider3,
            @NonNull AppCompatImageView doctorIconUpcoming, @NonNull ConstraintLayout doctorsLayoutUpcoming,
            @NonNull View documentsDivider, @NonNull DocumentsButtonLayoutBinding documentsLayoutUpcoming,
            @NonNull LinearLayout enterAppointmentButtonView, @NonNull TextView expandedTreatmentDateUpcoming,
            @NonNull TextView expandedTreatmentTimeUpcoming, @NonNull TextView importantTitle,
            @NonNull Guideline innerVerticalGuideline, @NonNull AppCompatButton joinAppointmentButton,
            @NonNull TextView requestInProcessView, @NonNull TextView treatmentDateTitleUpcoming,
            @NonNull View treatmentDescriptionDivider, @NonNull TextView treatmentDoctorNameUpcoming,
            @NonNull TextView treatmentDoctorUpcoming, @NonNull TextView treatmentNameUpcoming,
            @NonNull TextView treatmentTimeTitleUpcoming, @NonNull TextView treatmentTitle,
            @NonNull MaterialCardView upcomingAppointmentCard, @NonNull AppointmentUpdatedLabelBinding updateLabel,
            @NonNull TextView userHintText, @NonNull Guideline verticalGuideline,
            @NonNull LayoutVideoCallPrivacyBinding videoCallPrivacyLayout) {
        // Assignments follow the parameter list; since many parameters share a type (TextView,
        // View, AppCompatButton), a swapped argument at the call in bind would still compile and
        // silently wire the wrong view.
        this.rootView = rootView;
        this.addCalendarButtonUpcoming = addCalendarButtonUpcoming;
        this.appointmentNameLayout = appointmentNameLayout;
        this.buttonRescheduleAppointment = buttonRescheduleAppointment;
        this.cancelAppointmentButton = cancelAppointmentButton;
        this.cancelSubView = cancelSubView;

        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider21 = divider21;
        this.divider3 = divider3;
        this.doctorIconUpcoming = doctorIconUpcoming;
        this.doctorsLayoutUpcoming = doctorsLayoutUpcoming;
        this.documentsDivider = documentsDivider;
        this.documentsLayoutUpcoming = documentsLayoutUpcoming;
        this.enterAppointmentButtonView = enterAppointmentButtonView;
        this.expandedTreatmentDateUpcoming = expandedTreatmentDateUpcoming;
        this.expandedTreatmentTimeUpcoming = expandedTreatmentTimeUpcoming;
        this.importantTitle = importantTitle;
        this.innerVerticalGuideline = innerVerticalGuideline;
        this.joinAppointmentButton = joinAppointmentButton;
        this.requestInProcessView = requestInProcessView;
        this.treatmentDateTitleUpcoming = treatmentDateTitleUpcoming;
        this.treatmentDescriptionDivider = treatmentDescriptionDivider;
        this.treatmentDoctorNameUpcoming = treatmentDoctorNameUpcoming;
        this.treatmentDoctorUpcoming = treatmentDoctorUpcoming;
        this.treatmentNameUpcoming = treatmentNameUpcoming;
        this.treatmentTimeTitleUpcoming = treatmentTimeTitleUpcoming;
        this.treatmentTitle = treatmentTitle;
        this.upcomingAppointmentCard = upcomingAppointmentCard;
        this.updateLabel = updateLabel;
        this.userHintText = userHintText;
        this.verticalGuideline = verticalGuideline;
        this.videoCallPrivacyLayout = videoCallPrivacyLayout;
    }

    /**
     * Returns the view given to bind, already cast to its card type, as the ViewBinding contract
     * requires.
     */
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be the inflated card: children are searched below it, and the root
     * itself is cast to MaterialCardView, which throws ClassCastException for any other type.
     * Lookups run in statement order, so when several views are missing the exception names only
     * the first one reached.
     */
    @NonNull
    public static ItemHealthProfileUpcomingAppointmentBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the view that
        // was not found.
        int id;
        // A labeled block used as a jump target: each break skips the constructor call and lands
        // on the exception below, so the method either returns a complete binding or throws.
        missingId: {
            id = R.id.addCalendarButtonUpcoming;
            // findChildViewById searches the root's descendants and returns null when the id is
            // absent; it also returns null when the root is not a ViewGroup, so such a root fails
            // here under this id rather than at the later cast.
            AppCompatTextView addCalendarButtonUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (addCalendarButtonUpcoming == null) {
                break missingId;
            }

            id = R.id.appointmentNameLayout;
            LinearLayout appointmentNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (appointmentNameLayout == null) {
                break missingId;
            }

            id = R.id.buttonRescheduleAppointment;
            AppCompatButton buttonRescheduleAppointment = ViewBindings.findChildViewById(rootView, id);
            if (buttonRescheduleAppointment == null) {
                break missingId;
            }

            id = R.id.cancelAppointmentButton;
            AppCompatButton cancelAppointmentButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelAppointmentButton == null) {
                break missingId;
            }

            id = R.id.cancelSubView;
            LinearLayout cancelSubView = ViewBindings.findChildViewById(rootView, id);
            if (cancelSubView == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider21;
            View divider21 = ViewBindings.findChildViewById(rootView, id);
            if (divider21 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.doctorIconUpcoming;
            AppCompatImageView doctorIconUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (doctorIconUpcoming == null) {
                break missingId;
            }

            id = R.id.doctorsLayoutUpcoming;
            ConstraintLayout doctorsLayoutUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (doctorsLayoutUpcoming == null) {
                break missingId;
            }

            id = R.id.documentsDivider;
            View documentsDivider = ViewBindings.findChildViewById(rootView, id);
            if (documentsDivider == null) {
                break missingId;
            }

            id = R.id.documentsLayoutUpcoming;
            // Looked up as a plain View and checked for null before the nested bind, so a missing
            // include is reported here under this id rather than inside the nested binding.
            View documentsLayoutUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (documentsLayoutUpcoming == null) {
                break missingId;
            }
            // Delegates to the included layout's own bind; if that call throws for one of its
            // children, the exception leaves this method directly and the missingId path below is
            // not used.
            DocumentsButtonLayoutBinding binddocumentsLayoutUpcoming = DocumentsButtonLayoutBinding.bind(documentsLayoutUpcoming);

            id = R.id.enterAppointmentButtonView;
            LinearLayout enterAppointmentButtonView = ViewBindings.findChildViewById(rootView, id);
            if (enterAppointmentButtonView == null) {
                break missingId;
            }

            id = R.id.expandedTreatmentDateUpcoming;
            TextView expandedTreatmentDateUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (expandedTreatmentDateUpcoming == null) {
                break missingId;
            }

            id = R.id.expandedTreatmentTimeUpcoming;
            TextView expandedTreatmentTimeUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (expandedTreatmentTimeUpcoming == null) {
                break missingId;
            }

            id = R.id.importantTitle;
            TextView importantTitle = ViewBindings.findChildViewById(rootView, id);
            if (importantTitle == null) {
                break missingId;
            }

            id = R.id.innerVerticalGuideline;
            Guideline innerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (innerVerticalGuideline == null) {
                break missingId;
            }

            id = R.id.joinAppointmentButton;
            AppCompatButton joinAppointmentButton = ViewBindings.findChildViewById(rootView, id);
            if (joinAppointmentButton == null) {
                break missingId;
            }

            id = R.id.requestInProcessView;
            TextView requestInProcessView = ViewBindings.findChildViewById(rootView, id);
            if (requestInProcessView == null) {
                break missingId;
            }

            id = R.id.treatmentDateTitleUpcoming;
            TextView treatmentDateTitleUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (treatmentDateTitleUpcoming == null) {
                break missingId;
            }

            id = R.id.treatmentDescriptionDivider;
            View treatmentDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
            if (treatmentDescriptionDivider == null) {
                break missingId;
            }

            id = R.id.treatmentDoctorNameUpcoming;
            TextView treatmentDoctorNameUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (treatmentDoctorNameUpcoming == null) {
                break missingId;
            }

            id = R.id.treatmentDoctorUpcoming;
            TextView treatmentDoctorUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (treatmentDoctorUpcoming == null) {
                break missingId;
            }

            id = R.id.treatmentNameUpcoming;
            TextView treatmentNameUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (treatmentNameUpcoming == null) {
                break missingId;
            }

            id = R.id.treatmentTimeTitleUpcoming;
            TextView treatmentTimeTitleUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (treatmentTimeTitleUpcoming == null) {
                break missingId;
            }

            id = R.id.treatmentTitle;
            TextView treatmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (treatmentTitle == null) {
                break missingId;
            }

            // The card is not searched for: it is the root itself, cast here, so a root of another
            // type throws ClassCastException at this point, after all earlier lookups have
            // succeeded.
            MaterialCardView upcomingAppointmentCard = (MaterialCardView) rootView;

            id = R.id.updateLabel;
            View updateLabel = ViewBindings.findChildViewById(rootView, id);
            if (updateLabel == null) {
                break missingId;
            }
            // Wrapped only after the null check above, so the nested bind never receives null.
            AppointmentUpdatedLabelBinding bindupdateLabel = AppointmentUpdatedLabelBinding.bind(updateLabel);

            id = R.id.userHintText;
            TextView userHintText = ViewBindings.findChildViewById(rootView, id);
            if (userHintText == null) {
                break missingId;
            }

            id = R.id.verticalGuideline;
            Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            id = R.id.videoCallPrivacyLayout;
            View videoCallPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoCallPrivacyLayout == null) {
                break missingId;
            }
            // Same pattern as the other includes: find, check for null, then bind the included
            // layout.
            LayoutVideoCallPrivacyBinding bindvideoCallPrivacyLayout = LayoutVideoCallPrivacyBinding.bind(videoCallPrivacyLayout);

            // The root is cast again for the first parameter, so rootView and
            // upcomingAppointmentCard end up as one reference.
            return new ItemHealthProfileUpcomingAppointmentBinding((MaterialCardView) rootView,
                    addCalendarButtonUpcoming, appointmentNameLayout, buttonRescheduleAppointment,
                    cancelAppointmentButton, cancelSubView,
                    divider1, divider2, divider21,
                    divider3, doctorIconUpcoming, doctorsLayoutUpcoming,
                    documentsDivider, binddocumentsLayoutUpcoming, enterAppointmentButtonView,
                    expandedTreatmentDateUpcoming, expandedTreatmentTimeUpcoming, importantTitle,
                    innerVerticalGuideline, joinAppointmentButton, requestInProcessView,
                    treatmentDateTitleUpcoming, treatmentDescriptionDivider, treatmentDoctorNameUpcoming,
                    treatmentDoctorUpcoming, treatmentNameUpcoming, treatmentTimeTitleUpcoming,
                    treatmentTitle, upcomingAppointmentCard, bindupdateLabel,
                    userHintText, verticalGuideline, bindvideoCallPrivacyLayout);
        }
        // Reached only through a break; getResourceName turns the last tried id into its full
        // package:type/entry name, so a missing divider3, for example, yields a message ending in
        // id/divider3.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, so callers that catch only other exception types will
        // not intercept a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
