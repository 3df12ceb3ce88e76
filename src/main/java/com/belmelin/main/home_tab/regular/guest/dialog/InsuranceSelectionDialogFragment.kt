/*
 * Shows a bottom sheet where the user searches for and picks an insurance provider from a list
 * held in the activity-scoped GuestHomeViewModel. Each search edit goes to the view model. The
 * view model's provider flow is collected while the view is started and handed to the adapter.
 * Picking a provider logs a tracking event, stores the choice, opens the login/register dialog for
 * non-private types and dismisses the sheet. The back button goes back to
 * SelectHaveInsuranceDialog instead.
 */
package com.belmelin.main.home_tab.regular.guest.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.entity.insurance.InsuranceType
import com.belmelin.main.databinding.DialogFragmentInsuranceProviderSelectionBinding
import com.belmelin.main.home_tab.regular.guest.GuestHomeViewModel
import com.belmelin.main.shared.viewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class InsuranceSelectionDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(DialogFragmentInsuranceProviderSelectionBinding::bind)
    /**
     * Scoped to the activity, so the selected provider and search state are shared with the other
     * guest dialogs and outlive this sheet.
     */
    private val viewModel: GuestHomeViewModel by activityViewModels()

    /**
     * Lazy, so one adapter is built per fragment instance and reused. Its click callback routes
     * every row tap into onInsuranceProviderClicked.
     */
    internal val adapter: InsuranceSelectionAdapter by lazy {
        InsuranceSelectionAdapter(
            layoutInflater,
            object : InsuranceSelectionAdapter.OnClickListener {
                override fun onItemClick(insuranceProvider: InsuranceProvider) {
                    onInsuranceProviderClicked(insuranceProvider)
                }
            }
        )
    }

    /**
     * The event is tracked before the selection is stored. A null provider name is sent as an
     * empty string. The follow-up dialog goes on parentFragmentManager because this fragment is
     * dismissed right afterwards.
     */
    internal fun onInsuranceProviderClicked(insuranceProvider: InsuranceProvider) {
        viewModel.track(
            "onboarding_insurance_selected",
            mapOf(
                "ins_name" to (insuranceProvider.name ?: ""),
                "ins_type" to InsuranceType.getBrazeTrackingCode(insuranceProvider.type).toString(),
                "isPremium" to insuranceProvider.isPremium.toString()
            )
        )
        viewModel.selectInsuranceProvider(insuranceProvider)
        if (insuranceProvider.type != InsuranceType.PRIVATE) {
            LoginRegisterGuestSessionDialogFragment.show(parentFragmentManager)
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_fragment_insurance_provider_selection,
            container,
            false
        )
    }

    /**
     * The sheet cannot be dragged, dismissed with the back key or closed by an outside tap. Only a
     * selection or the back button closes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogWithTransparentBackground
        )
        bottomSheetDialog.behavior.isDraggable = false
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slideInCard()
        setOnClickListeners()

        binding.recyclerView.adapter = adapter

        // Collection pauses below STARTED and resumes on restart. collectLatest drops an in-flight
        // submit when a newer list arrives.
        lifecycleScope.launch {
            viewModel.insuranceProvidersFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { insuranceProviders ->
                    adapter.submitList(insuranceProviders)
                }
        }
    }

    private fun slideInCard() {
        // Returns early when the card is already visible, so the slide plays only when the card
        // starts hidden.
        if (binding.cardViewBayernInsuranceQuestion.visibility == View.VISIBLE) return

        // Y runs from 1.0 to 0.0 of the parent's height, so the card starts one parent height
        // below its place and rises into position over 500 ms. X stays at 0.
        val slideIn = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
        )
        slideIn.duration = 500

        binding.cardViewBayernInsuranceQuestion.apply {
            startAnimation(slideIn)
            visibility = View.VISIBLE
        }
    }

    private fun setOnClickListeners() {
        binding.buttonBack.setOnClickListener {
            SelectHaveInsuranceDialog.show(parentFragmentManager)
            dismiss()
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change, deletions included, sends the whole current text, so the view
                // model always filters against the full query.
                viewModel.searchInsuranceProviders(text.toString())
            }


        })
    }

    companion object {
        /**
         * The tag lookup stops a second copy being stacked when show is called while one is
         * already attached.
         */
        fun show(manager: FragmentManager) {
            if (manager
                    .findFragmentByTag(
                        "InsuranceProviderSelectionDialogFragment"
                    ) != null
            ) return

            InsuranceSelectionDialogFragment().apply {
                show(
                    manager,
                    "InsuranceProviderSelectionDialogFragment"
                )
            }
        }
    }
}
