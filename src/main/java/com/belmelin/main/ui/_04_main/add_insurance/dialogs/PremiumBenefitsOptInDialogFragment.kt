/*
 * Shows a full-height bottom sheet where the user compares a premium and a standard care offer and
 * picks one. Two tab buttons switch which offer card is visible, and the premium card is shown
 * first. Choosing standard reports straight to the host activity through
 * PremiumBenefitsOptInDialogListener. Choosing premium opens PremiumConsentDialogFragment as a
 * child dialog. The acceptance and participation URLs come in the fragment arguments, are read in
 * onCreate, and are copied into a new bundle for the consent dialog. The companion show method is
 * the entry point and does nothing while an instance is already attached under the class-name tag.
 */
package com.belmelin.main.ui._04_main.add_insurance.dialogs

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentPremiumBenefitsOptInDialogBinding
import com.belmelin.main.shared.viewBinding

class PremiumBenefitsOptInDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentPremiumBenefitsOptInDialogBinding::bind)

    /**
     * Set in onAttach from the host context, so it is ready before any click handler can run; a
     * host that does not implement the interface makes attachment fail with ClassCastException.
     */
    private lateinit var listener: PremiumBenefitsOptInDialogListener

    /**
     * Both URLs are only passed on to the consent dialog and never opened here; they stay null
     * when the arguments lack the keys.
     */
    private var acceptanceUrl: String? = null
    private var participationUrl: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PremiumBenefitsOptInDialogListener) {
            listener = context
        } else {
            throw ClassCastException(
                "$context must implement PremiumBenefitsOptInDialogListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys must match those written by the caller's bundle and written again in the
        // selectPremiumCareButton handler.
        acceptanceUrl = arguments?.getString("acceptanceUrl")
        participationUrl = arguments?.getString("participationUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.fragment_premium_benefits_opt_in_dialog,
        container,
        false
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogWithTransparentBackground
        )

        // Full display height, so the peek height covers the whole screen and the sheet opens at
        // full height instead of a partial peek.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetDialog.behavior.peekHeight = screenHeight

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        setUpListeners()
    }

    private fun setUpView() {
        slideInCard()

        // Premium is the default tab each time the view is created.
        showPremiumOffer()
    }

    private fun slideInCard() {
        // Only a card that starts hidden is animated; if the inflated layout already shows it, the
        // slide is skipped.
        val isCardVisible = binding.card.visibility == View.VISIBLE
        if (isCardVisible) return

        // X stays put while Y moves from one parent height below the resting place (1f) to the
        // resting place (0F), so the card rises from the bottom edge over 500 ms.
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
        // The animation only moves the drawing, so the card still has to be made visible for it to
        // appear.
        binding.card.visibility = View.VISIBLE
    }

    private fun setUpListeners() {
        binding.apply {
            showPremiumCareButton.setOnClickListener { showPremiumOffer() }

            showStandardCareButton.setOnClickListener { showStandardCareOffer() }

            selectPremiumCareButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("acceptanceUrl", acceptanceUrl)
                bundle.putString("participationUrl", participationUrl)

                // This dialog is shown on the child manager, but its onAttach checks the host
                // context, so the activity must also implement PremiumConsentDialogListener.
                PremiumConsentDialogFragment.show(childFragmentManager, bundle)
            }

            selectStandardCareButton.setOnClickListener {
                // The sheet is not dismissed here; closing it is left to the listener or the user.
                listener.onStandardCareSelected()
            }

            buttonBack.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun showPremiumOffer() {
        binding.apply {
            // The other tab is deselected first and then this one is selected, so only one offer
            // card is visible at a time.
            showStandardCareButton.isSelected(false)
            standardCareCard.visibility = View.GONE

            showPremiumCareButton.isSelected(true)
            premiumCareCard.visibility = View.VISIBLE
        }
    }

    private fun showStandardCareOffer() {
        binding.apply {
            showPremiumCareButton.isSelected(false)
            premiumCareCard.visibility = View.GONE

            showStandardCareButton.isSelected(true)
            standardCareCard.visibility = View.VISIBLE
        }
    }

    companion object {

        fun show(
            manager: FragmentManager,
            bundle: Bundle
        ) {
            // The tag is the simple class name, the same one passed to show below, so a second
            // call while the dialog is attached is ignored.
            val foundFragment = manager.findFragmentByTag(
                PremiumBenefitsOptInDialogFragment::class.java.simpleName
            )
            if (foundFragment != null) return

            val fragment = PremiumBenefitsOptInDialogFragment()
            fragment.arguments = bundle
            fragment.show(manager, PremiumBenefitsOptInDialogFragment::class.java.simpleName)
        }

        /**
         * Shows this button as selected or unselected.
         */
        fun MaterialButton.isSelected(selected: Boolean) {
            // Only the background tint and stroke colour change, white when selected and
            // surfaceSecondary otherwise; the view's own selected state is not touched.
            if (selected) {
                backgroundTintList = context.getColorStateList(R.color.white)
                setStrokeColorResource(R.color.white)
            } else {
                backgroundTintList = context.getColorStateList(R.color.surfaceSecondary)
                setStrokeColorResource(R.color.surfaceSecondary)
            }
        }
    }
}
