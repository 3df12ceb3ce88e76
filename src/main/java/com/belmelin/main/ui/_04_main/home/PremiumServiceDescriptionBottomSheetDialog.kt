/*
 * A bottom sheet that describes the premium service, with an optional insurer logo and one block
 * shown only to users who are not private. Both inputs live in the fragment arguments and are read
 * back through getters once the view exists. newInstance shows it from an activity, and
 * onCreateDialog makes it open fully expanded.
 */
package com.belmelin.main.ui._04_main.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Html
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
import com.belmelin.main.databinding.ActivityPremiumServiceDescriptionBinding
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui.custom_ui.isViewVisible

class PremiumServiceDescriptionBottomSheetDialog() : BottomSheetDialogFragment() {

    // In the arguments, both are there again when the system re-creates the sheet.
    constructor(logoUrl: String?, isPrivate: Boolean) : this() {
        arguments = bundleOf("logoUrl" to logoUrl, "isPrivate" to isPrivate)
    }

    private val logoUrl: String? get() = arguments?.getString("logoUrl")
    /**
     * Uses requireArguments, so a sheet made with the bare constructor and no arguments throws
     * here while the view is built.
     */
    private val isPrivate: Boolean get() = requireArguments().getBoolean("isPrivate")

    companion object {
        // Shows the sheet at once and returns nothing; the other premium sheet uses the same tag.
        fun newInstance(activity: FragmentActivity, logoUrl: String?, isPrivate: Boolean) {
            PremiumServiceDescriptionBottomSheetDialog(logoUrl, isPrivate)
                .show(activity.supportFragmentManager, "PREMIUM_SERVICE_FRAGMENT_TAG")
        }
    }

    /**
     * Binds to the layout inflated in onCreateView, so it is usable only from onViewCreated on.
     */
    private val binding by viewBinding(ActivityPremiumServiceDescriptionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_premium_service_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null logo URL leaves the logo view as the layout defines it.
        logoUrl?.also { binding.insuranceLogo.load(it, requireContext().getAuthenticatedImageLoader()) }
        binding.premiumAdvantageText1.text = Html.fromHtml(getString(R.string.premium_advantage_1))
        binding.premiumAdvantageText2.text = Html.fromHtml(getString(R.string.premium_advantage_2))
        // The last-info container is visible only when isPrivate is false, while the third
        // advantage text is filled either way.
        binding.containerGkvLastInfo.visibility = (!isPrivate).isViewVisible()
        binding.premiumAdvantageText3.text =
            Html.fromHtml(getString(R.string.premium_advantage_3_only_gkv))
    }

    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet frame exists only once shown; with skipCollapsed set and the state expanded,
        // it opens fully and goes straight to hidden when dragged down.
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
