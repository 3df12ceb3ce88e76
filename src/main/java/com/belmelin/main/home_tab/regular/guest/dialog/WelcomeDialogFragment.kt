/*
 * Shows a guest welcome bottom sheet that can't be swiped away or cancelled, offering sign-up,
 * login, guest browsing, legal info and a way back to state selection. The layout is inflated
 * directly and read through a lazy view binding. Once the view exists, the card slides up and the
 * click handlers are attached. Each handler reports an event through the activity-scoped
 * GuestHomeViewModel with a shared source parameter, and every handler except legal info dismisses
 * the sheet.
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
import com.belmelin.main.databinding.FragmentWelcomeDialogOldBinding
import com.belmelin.main.home_tab.regular.guest.GuestHomeViewModel
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.home.FurtherLegalInfoActivity
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity

class WelcomeDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentWelcomeDialogOldBinding::bind)
    private val viewModel by activityViewModels<GuestHomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome_dialog_old, container, false)
    }

    /**
     * The transparent-background style plus disabled dragging, back cancel and outside-touch
     * cancel keep the sheet open until a button calls dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogWithTransparentBackground)
        bottomSheetDialog.behavior.isDraggable = false
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInCard()
        setOnClickListeners()
    }

    private fun slideInCard() {
        // Skips the slide when the card is already visible, so the entrance animation only runs
        // for a hidden card.
        if (binding.welcomeDialogCardView.visibility == View.VISIBLE) return
        val tomorrowPosition = 1.0f
        val todayPosition = 0.0f
        // X stays at 0 while Y moves from 1.0 to 0 of the card's own height, so a 300 px card
        // starts 300 px below its place and rises over 500 ms.
        val slideAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, todayPosition,
            Animation.RELATIVE_TO_SELF, todayPosition,
            Animation.RELATIVE_TO_SELF, tomorrowPosition,
            Animation.RELATIVE_TO_SELF, todayPosition
        )
        slideAnimation.duration = 500
        binding.welcomeDialogCardView.apply {
            startAnimation(slideAnimation)
            visibility = View.VISIBLE
        }
    }

    private fun setOnClickListeners() {
        with(binding) {
            registerButton.setOnClickListener {
                viewModel.track("signup_started", trackingParams)
                // Sign-up and login both call insuranceDataWithheld before opening the auth web
                // view. Only sign-up adds isSignUp set to true.
                viewModel.insuranceDataWithheld()
                start(AuthWebViewActivity::class.java) { putBoolean("isSignUp", true) }
                dismiss()
            }
            loginButton.setOnClickListener {
                viewModel.track("login_started", trackingParams)
                viewModel.insuranceDataWithheld()
                start(AuthWebViewActivity::class.java)
                dismiss()
            }
            aboutTheApp.setOnClickListener {
                viewModel.track("guest_started", trackingParams)
                dismiss()
            }
            // This handler has no dismiss, so the sheet is still there when the user comes back
            // from the legal info screen.
            infoImageView.setOnClickListener {
                viewModel.track("disclaimer_loggedout_checked", trackingParams)
                start(FurtherLegalInfoActivity::class.java)
            }
            buttonBackWelcome.setOnClickListener {
                // Uses the parent manager to open state selection before this sheet goes away.
                SelectStateDialogFragment.show(parentFragmentManager)
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Shared by every track call so all events carry source welcome_modal.
         */
        private val trackingParams = mapOf("source" to "welcome_modal")

        fun show(manager: FragmentManager) {
            // show and findFragmentByTag use the same fixed tag, so the lookup finds an instance
            // shown earlier.
            val tag = "WelcomeDialogFragment"
            if (manager.findFragmentByTag(tag) != null) return //prevent duplicated dialog
            WelcomeDialogFragment().show(manager, tag)
        }
    }
}
