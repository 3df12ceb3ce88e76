/*
 * Shows a consent bottom sheet where two checkboxes must both be ticked before the user can
 * confirm the premium offer. Its two consent texts get tappable link phrases that open the
 * participation and acceptance URLs in a web view; the URLs come from the fragment arguments read
 * in onCreate. Each checkbox change re-runs checkButtonAvailable, which restyles and enables the
 * continue button. A confirmed tap calls onPremiumConsentGiven on the host and then dismisses the
 * sheet. The companion show method does nothing while an instance already exists under the
 * class-name tag.
 */
package com.belmelin.main.ui._04_main.add_insurance.dialogs

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentPremiumConsentDialogBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._10_help.beautifyLinkText
import com.belmelin.main.ui._10_help.openWebViewWith

class PremiumConsentDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentPremiumConsentDialogBinding::bind)

    /**
     * Taken from the host context in onAttach, which is the activity even when this dialog is
     * shown through a parent fragment's child manager; a host without the interface throws
     * ClassCastException.
     */
    private lateinit var listener: PremiumConsentDialogListener

    private var acceptanceUrl: String? = null
    private var participationUrl: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PremiumConsentDialogListener) {
            listener = context
        } else {
            throw ClassCastException(
                "$context must implement PremiumConsentDialogListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same keys as the bundle built by PremiumBenefitsOptInDialogFragment; missing keys leave
        // the URLs null.
        acceptanceUrl = arguments?.getString("acceptanceUrl")
        participationUrl = arguments?.getString("participationUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_premium_consent_dialog, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bottomSheetDialog =  BottomSheetDialog(
            requireContext(), R.style.BottomSheetDialogWithTransparentBackground
        )

        // Unlike the opt-in sheet, no peek height is set here, so the default BottomSheetDialog
        // peek behaviour applies.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slideInCard()
        setUpView()
        setUpListeners()
    }

    private fun slideInCard() {
        val isCardVisible = binding.card.visibility == View.VISIBLE
        // The animation is skipped when the inflated layout already shows the card.
        if (isCardVisible) return

        // Slides the card up over 500 ms from one parent height below its resting place; X does
        // not move.
        val animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0F,
                Animation.RELATIVE_TO_PARENT,
                0F,
                Animation.RELATIVE_TO_PARENT,
                1f,
                Animation.RELATIVE_TO_PARENT,
                0F
            )
        animation.duration = 500
        binding.card.startAnimation(animation)
        binding.card.visibility = View.VISIBLE
    }

    private fun setUpView() {

        val miniAdPrimaryText = getString(R.string.agb_primary_consent_description)
        // Built once, passed to each beautifyLinkText call, and then assigned to the primary
        // consent text view below.
        val miniAdAgbSpan = SpannableStringBuilder(miniAdPrimaryText)

        beautifyLinkText(
            requireContext(),
            miniAdAgbSpan,
            getString(R.string.participation_text)
        ) {
            openWebViewWith(
                requireContext(),
                getString(R.string.insurance_information),
                participationUrl.orEmpty()
            )
        }

        beautifyLinkText(
            requireContext(),
            miniAdAgbSpan,
            getString(R.string.participation_text)
        ) {
            openWebViewWith(
                requireContext(),
                getString(R.string.participation_text),
                participationUrl.orEmpty()
            )
        }

        // The secondary text links its own phrase to acceptanceUrl rather than participationUrl.
        val miniAdSecondaryTextFull =
            getString(R.string.agb_secondary_consent_description)
        val miniAdSecondarySpan = SpannableStringBuilder(miniAdSecondaryTextFull)

        beautifyLinkText(
            requireContext(),
            miniAdSecondarySpan,
            getString(R.string.participation_text_secondary)
        ) {
            openWebViewWith(
                requireContext(),
                getString(R.string.participation_text_secondary),
                acceptanceUrl.orEmpty()
            )
        }

        binding.apply {
            // LinkMovementMethod lets the TextViews pass taps on to clickable spans in their text;
            // without it the link phrases are drawn but do not respond.
            agbPrimaryConsentText.movementMethod = LinkMovementMethod.getInstance()
            agbSecondaryConsentText.movementMethod = LinkMovementMethod.getInstance()

            agbPrimaryConsentText.text = miniAdAgbSpan
            agbSecondaryConsentText.text = miniAdSecondarySpan
        }
    }

    private fun setUpListeners() {
        binding.apply {
            // Both checkboxes share the same handler, so any change recomputes the button state
            // from both checked flags together.
            agbPrimaryConsentCheckBox.setOnCheckedChangeListener { _, _ ->
                binding.buttonContinueSelectivePartner.isEnabled = checkButtonAvailable()
            }

            agbSecondaryConsentCheckBox.setOnCheckedChangeListener { _, _ ->
                binding.buttonContinueSelectivePartner.isEnabled = checkButtonAvailable()

            }

            // Both boxes are checked again on click, because the button's state changes only
            // through checkbox events; consent is reported to the host before the sheet is
            // dismissed.
            buttonContinueSelectivePartner.setOnClickListener {
                if (checkButtonAvailable()) {
                    listener.onPremiumConsentGiven()
                    dismiss()
                }
            }

            close.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Returns true only when both checkboxes are ticked, and also restyles the continue button:
     * sea_500 tint and clickable when true, grayVeryLight tint and not clickable otherwise. For
     * example, primary ticked with secondary unticked gives false and the grey style.
     */
    private fun checkButtonAvailable(): Boolean {
        return if (binding.agbPrimaryConsentCheckBox.isChecked &&
            binding.agbSecondaryConsentCheckBox.isChecked
        ) {
            binding.buttonContinueSelectivePartner.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.sea_500)
            binding.buttonContinueSelectivePartner.isClickable = true
            true
        } else {
            binding.buttonContinueSelectivePartner.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.grayVeryLight)
            binding.buttonContinueSelectivePartner.isClickable = false
            false
        }
    }

    companion object {

        fun show(
            manager: FragmentManager,
            bundle: Bundle
        ) {
            // The tag is the simple class name used in show below; if this manager already has a
            // fragment with that tag, the call does nothing.
            val foundFragment = manager.findFragmentByTag(
                PremiumConsentDialogFragment::class.java.simpleName
            )
            if (foundFragment != null) return

            val fragment = PremiumConsentDialogFragment()
            fragment.arguments = bundle
            fragment.show(manager, PremiumConsentDialogFragment::class.java.simpleName)
        }
    }
}
