/*
 * Shows a bottom sheet asking whether the guest is from Bavaria or already has an account. The
 * static show guards against duplicates by tag, and the card slides up when the view is created.
 * Each button tracks an event and dismisses the sheet. The two region buttons also open the next
 * dialog and pass the answer to the activity-scoped GuestHomeViewModel. Every dismissal passes
 * through onDismiss, which calls introShown on that view model.
 */
package com.belmelin.main.home_tab.regular.guest.dialog

import android.content.DialogInterface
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
import com.belmelin.main.databinding.DialogFragmentBayernSelectionOldBinding
import com.belmelin.main.home_tab.regular.guest.GuestHomeViewModel
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity

class SelectStateDialogFragment : BottomSheetDialogFragment() {

    private val binding: DialogFragmentBayernSelectionOldBinding by viewBinding(
        viewBindingFactory = DialogFragmentBayernSelectionOldBinding::bind,
    )

    private val viewModel: GuestHomeViewModel by activityViewModels()

    companion object {

        // Sent with each of the three events below, so their source differs from the insurance
        // dialog's events.
        private val trackingParams = mapOf("source" to "federal_state_modal")

        fun show(
            manager: FragmentManager
        ) {
            // A second call while a fragment is already added under this tag does nothing.
            if (manager.findFragmentByTag(SelectStateDialogFragment::class.java.simpleName) != null) {
                return
            }

            SelectStateDialogFragment().show(
                manager,
                SelectStateDialogFragment::class.java.simpleName
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_fragment_bayern_selection_old,
            container,
            false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogWithTransparentBackground
        ).apply {
            // No drag, no back-press cancel and no outside-tap cancel, so the sheet ends through a
            // button's dismiss.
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
        if (binding.card.visibility == View.VISIBLE) return

        // Y moves from one full card height below the resting place (delta 1) to the resting place
        // (delta 0). The duration is 500 ms.
        val slideUp: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        slideUp.duration = 500
        binding.card.startAnimation(slideUp)
        binding.card.visibility = View.VISIBLE
    }

    private fun setOnClickListeners() {
        // The insurance question is shown first, then the event is tracked and true is passed on.
        // Its back button reopens this sheet, so the choice can be made and reported again.
        binding.buttonBayern.setOnClickListener {
            SelectHaveInsuranceDialog.show(parentFragmentManager)
            viewModel.track(
                trackingCode = "onboarding_bavaria_selected",
                params = trackingParams
            )
            viewModel.patientIsFromBavaria(true)
            dismiss()
        }

        // Non-Bavarian guests skip the insurance question and go to the welcome dialog, with false
        // passed to the view model.
        binding.buttonNotBayern.setOnClickListener {
            WelcomeDialogFragment.show(parentFragmentManager)
            viewModel.track(
                trackingCode = "onboarding_non_bavaria_selected",
                params = trackingParams
            )
            viewModel.patientIsFromBavaria(false)
            dismiss()
        }

        // Unlike the region buttons, this one shows no other sheet. It tracks the login start and
        // hands AuthWebViewActivity to the shared start extension.
        binding.buttonHaveAnAccount.setOnClickListener {
            viewModel.track(
                trackingCode = "login_started",
                params = trackingParams
            )
            this.start(
                AuthWebViewActivity::class.java
            )
            dismiss()
        }
    }

    /**
     * introShown runs before the base handling on every dismissal. Each of the three buttons ends
     * in dismiss, so any choice reaches it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.introShown()
        super.onDismiss(dialog)
    }
}
