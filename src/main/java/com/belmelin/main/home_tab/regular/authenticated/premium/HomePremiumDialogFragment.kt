/*
 * Shows a bottom-sheet dialog that advertises premium features and adapts it to the user's
 * insurance provider. onCreateDialog supplies a cancelable BottomSheetDialog, and onCreateView
 * inflates the layout. onViewCreated then slides the card in and starts collecting uiState from
 * the activity-scoped view model. Each emitted state goes to showContent, which fills the
 * advantage texts and toggles the logo and the public-insurance group. The companion show function
 * opens the dialog under a fixed tag so that a second copy is not added.
 */
package com.belmelin.main.home_tab.regular.authenticated.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.entity.insurance.InsuranceType
import com.belmelin.main.databinding.DialogFragmentHomePremiumBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.load

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomePremiumDialogFragment : Hilt_HomePremiumDialogFragment() {
    private val binding by viewBinding(DialogFragmentHomePremiumBinding::bind)
    /**
     * Scoped to the host activity, so this dialog reads the same view model instance as other
     * screens of that activity.
     */
    private val viewModel: HomePremiumCardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_home_premium, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(
            requireContext(), R.style.BottomSheetDialogWithTransparentBackground
        ).apply {
            setCancelable(true)
            // Besides back, a tap outside the sheet also dismisses it.
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInCard()
        lifecycleScope.launch {
            // Collection pauses while the view lifecycle is below STARTED, and collectLatest drops
            // an unfinished showContent call when a newer state arrives.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { showContent(it.insuranceProvider) }
        }
    }

    private fun slideInCard() {
        // Skips the animation when the card is already shown, so it plays only while the card is
        // still hidden.
        if (binding.premiumDialogCard.isVisible) return
        // Slides the card up from below the parent's bottom edge
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f
        )
        // The card travels one full parent height in half a second, from a Y offset of 1 down to
        // 0.
        animation.duration = 500L
        binding.premiumDialogCard.startAnimation(animation)
        binding.premiumDialogCard.isVisible = true
    }

    fun showContent(insuranceProvider: InsuranceProvider?): Unit = binding.run {
        advantageText1.text =
            HtmlCompat.fromHtml(getString(R.string.premium_advantage_1), HtmlCompat.FROM_HTML_MODE_LEGACY)
        advantageText2.text =
            HtmlCompat.fromHtml(getString(R.string.premium_advantage_2), HtmlCompat.FROM_HTML_MODE_LEGACY)
        advantageText3.text =
            HtmlCompat.fromHtml(getString(R.string.premium_advantage_3_only_gkv), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // A null provider and an empty or null logo all hide the logo view instead of loading an
        // image.
        if (insuranceProvider?.logo.isNullOrEmpty()) {
            insuranceLogo.isGone = true
        } else {
            insuranceLogo.isVisible = true
            // The non-null assertion relies on the check above, which has ruled out both a null
            // provider and a null logo.
            insuranceLogo.load(insuranceProvider?.logo!!, requireContext().getAnonymousImageLoader())
        }

        // A null provider or any type other than PUBLIC hides the group.
        if (insuranceProvider?.type == InsuranceType.PUBLIC) {
            publicInsuranceGroup.isVisible = true
        } else {
            publicInsuranceGroup.isGone = true
        }
    }

    companion object {
        fun show(manager: FragmentManager) {
            // A fragment already registered under this tag stops a second dialog from being added.
            if (manager.findFragmentByTag("HomePremiumDialogFragment") != null) return
            HomePremiumDialogFragment().show(manager, "HomePremiumDialogFragment")
        }
    }
}
