/*
 * Shows a bottom sheet asking whether the guest has insurance. It is one step in a chain of guest
 * dialogs. The static show adds it under its class simple name, the card slides up once the view
 * exists, and each of the three buttons opens another dialog on the same parent FragmentManager
 * before dismissing this one. The view model comes from activityViewModels, so events go to the
 * activity's GuestHomeViewModel, which the state dialog also uses.
 */
package com.belmelin.main.home_tab.regular.guest.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.DialogFragmentBayernInsuranceQuestionOldBinding
import com.belmelin.main.home_tab.regular.guest.GuestHomeViewModel
import com.belmelin.main.shared.viewBinding

class SelectHaveInsuranceDialog : BottomSheetDialogFragment() {

    private val binding: DialogFragmentBayernInsuranceQuestionOldBinding by viewBinding(
        viewBindingFactory = DialogFragmentBayernInsuranceQuestionOldBinding::bind
    )

    private val viewModel: GuestHomeViewModel by activityViewModels()

    companion object {

        // Sent with this dialog's tracking event so the event records which dialog it came from.
        private val trackingParams = mapOf("source" to "select_insurance_modal")

        fun show(
            manager: FragmentManager
        ) {
            // A fragment already added under this tag makes the call return, so repeated calls
            // never stack a second copy of the question.
            if (manager.findFragmentByTag(SelectHaveInsuranceDialog::class.java.simpleName) != null) {
                return
            }

            SelectHaveInsuranceDialog().show(
                manager,
                SelectHaveInsuranceDialog::class.java.simpleName
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_fragment_bayern_insurance_question_old,
            container,
            false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogWithTransparentBackground
        ).apply {
            // Drag, back press and outside taps are all turned off, so the user leaves the sheet
            // through one of its buttons.
            behavior.isDraggable = false
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slideInCard()
        setOnClickListeners()

    }

    private fun slideInCard() {
        // A card that is already visible is not animated again.
        if (binding.cardViewBayernInsuranceQuestion.visibility == View.VISIBLE) return

        // The Y delta runs from 1 to 0 relative to the card's own height. A 300 px tall card
        // starts 300 px below its resting place and rises to it over 500 ms.
        val slideUp: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        slideUp.duration = 500
        binding.cardViewBayernInsuranceQuestion.startAnimation(slideUp)
        binding.cardViewBayernInsuranceQuestion.visibility = View.VISIBLE
    }

    private fun setOnClickListeners() {

        // Opens the insurance selection step, then closes this question.
        binding.buttonHaveInsurance.setOnClickListener {
            InsuranceSelectionDialogFragment.show(parentFragmentManager)
            dismiss()
        }

        binding.buttonNoInsurance.setOnClickListener {
            viewModel.track(
                trackingCode = "onboarding_insurance_skipped",
                params = trackingParams
            )
            com.belmelin.main.home_tab.regular.guest.dialog.LoginRegisterGuestSessionDialogFragment.show(
                parentFragmentManager
            )
            dismiss()
        }

        // Goes back by reopening the state question. Because that dialog can show this one again,
        // the two can alternate any number of times.
        binding.buttonBack.setOnClickListener {
            com.belmelin.main.home_tab.regular.guest.dialog.SelectStateDialogFragment.show(
                parentFragmentManager
            )
            dismiss()
        }

    }

}
