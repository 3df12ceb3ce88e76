/*
 * Shows a full-height bottom sheet offering to continue without an account, log in or register.
 * When the view is created, the card slides up and the click listeners are set. Each of the three
 * account choices first sends a tracking code with a fixed source parameter and saves the selected
 * insurance provider through GuestHomeViewModel, then closes the sheet. The back button shows
 * InsuranceSelectionDialogFragment instead. The companion show method uses a fixed tag to avoid
 * adding a second copy.
 */
package com.belmelin.main.home_tab.regular.guest.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.DialogFragmentLoginRegisterGuestSessionBinding
import com.belmelin.main.home_tab.regular.guest.GuestHomeViewModel
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.ui._04_main.home.FurtherLegalInfoActivity
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity

class LoginRegisterGuestSessionDialogFragment: BottomSheetDialogFragment() {
    private val binding by viewBinding(DialogFragmentLoginRegisterGuestSessionBinding::bind)
    /**
     * Obtained with activityViewModels, so this sheet shares its host activity's
     * GuestHomeViewModel instance instead of owning one.
     */
    private val viewModel: GuestHomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_fragment_login_register_guest_session,
            container,
            false
        )
    }

    /**
     * Dragging, back press and outside taps are disabled, so the user leaves only through the
     * buttons. The peek height equals the screen height in pixels, so the sheet opens fully rather
     * than half-collapsed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogWithTransparentBackground
        ).apply {
            behavior.run {
                isDraggable = false
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInCard()
        setUpOnClickListeners()
    }

    private fun slideInCard() {
        // Skips the animation when the card is already visible, so it plays only when the card
        // starts hidden.
        if (binding.authenticationRequiredCardView.isVisible) return

        // Measured against the card's own height, the card starts one full height below its
        // resting place (Y from 1f to 0f) and rises to it over 500 ms, with no sideways movement.
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 500L
        }.let {
            binding.authenticationRequiredCardView.run {
                startAnimation(it)
                isVisible = true
            }
        }
    }

    private fun setUpOnClickListeners() {
        binding.run {
            buttonUseWithoutAccount.setOnClickListener {
                preRedirectActions(
                    "temporary_account_started"
                )
                dismiss()
            }
            buttonLogin.setOnClickListener {
                preRedirectActions("login_started")
                start(AuthWebViewActivity::class.java)
                dismiss()
            }
            buttonregister.setOnClickListener {
                preRedirectActions("register_started")
                start(AuthWebViewActivity::class.java) {
                    putBoolean("isSignUp", true)
                }
                dismiss()
            }
            buttonBack.setOnClickListener {
                // Shows the insurance selection dialog on the same parent manager before this
                // sheet is dismissed. No tracking or saving happens on this path.
                InsuranceSelectionDialogFragment.show(parentFragmentManager)
                dismiss()
            }

            infoImageView.setOnClickListener {
                start(FurtherLegalInfoActivity::class.java)
            }

        }
    }

    /**
     * Runs before each account choice leaves the sheet. It sends the given code with
     * trackingParams, then saves the selected insurance provider.
     */
    private fun preRedirectActions(trackingCode: String) {
        viewModel.track(
            trackingCode,
            trackingParams
        )
        viewModel.saveSelectedInsuranceProvider()
    }

    companion object {
        fun show(manager: FragmentManager) {
            // When the manager already holds a fragment under this tag, the call does nothing.
            if (manager.findFragmentByTag("LoginRegisterGuestSessionDialogFragment") == null) {
                LoginRegisterGuestSessionDialogFragment().show(
                    manager,
                    "LoginRegisterGuestSessionDialogFragment"
                )
            }
        }

        private val trackingParams = mapOf(
                "source" to "bav_gkv_access_modal"
        )
    }
}
