/*
 * A bottom sheet that shows the without-premium description layout and an optional insurer logo
 * kept in the fragment arguments. newInstance shows it from an activity, and onCreateDialog makes
 * it open fully expanded instead of stopping at the collapsed height.
 */
package com.belmelin.main.ui._04_main.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityUserWantWithoutPremiumDescriptionBinding
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.viewBinding

class PremiumServiceWithoutFeaturesBottomSheetDialog() : BottomSheetDialogFragment() {

    // In the arguments, the logo URL is there again when the system re-creates the sheet.
    constructor(logoUrl: String?) : this() {
        arguments = bundleOf("logoUrl" to logoUrl)
    }

    /**
     * Null when no arguments were set, as with the bare constructor, and then no logo is loaded.
     */
    private val logoUrl: String? get() = arguments?.getString("logoUrl")

    companion object {
        // Shows the sheet at once and returns nothing; the tag is the same one the premium
        // description sheet uses.
        fun newInstance(activity: FragmentActivity, logoUrl: String?) {
            PremiumServiceWithoutFeaturesBottomSheetDialog(logoUrl)
                .show(activity.supportFragmentManager, "PREMIUM_SERVICE_FRAGMENT_TAG")
        }
    }

    /**
     * Bound to the view from onCreateView, so it is valid only from onViewCreated on.
     */
    private val binding by viewBinding(ActivityUserWantWithoutPremiumDescriptionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_user_want_without_premium_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the logo with the authenticated image loader only when a URL is present.
        logoUrl?.also { binding.insuranceLogoWithoutPremium.load(it, requireContext().getAuthenticatedImageLoader()) }

    }

    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the sheet is shown and its design_bottom_sheet frame exists; forcing
        // STATE_EXPANDED with skipCollapsed set avoids the collapsed state.
        dialog.setOnShowListener { di ->
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialog
    }
}
