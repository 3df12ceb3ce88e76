/*
 * Shows a bottom-sheet dialog with the status of an electronic sick note and a button that opens
 * the employer's copy as a PDF. The dialog collects uiState from a view model scoped to the host
 * activity while the view is at least STARTED. Each state either dismisses the dialog, when the
 * note or token is missing, or fills in the status texts and sets the button listeners. The card
 * slides up from the bottom once, when the view is created.
 */
package com.belmelin.main.home_tab.regular.authenticated.treatment

import android.os.Bundle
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
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.ElectronicSickNote
import com.belmelin.domain.entity.treatment.ElectronicSickNoteRecipient
import com.belmelin.main.databinding.DialogFragmentElectronicSickNoteBinding
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ElectronicSickNoteDialogFragment : Hilt_ElectronicSickNoteDialogFragment() {

    companion object {
        fun show(manager: FragmentManager) {
            //prevent duplicates
            if (manager.findFragmentByTag("ElectronicSickNoteDialogFragment") != null) return
            // The tag must match the lookup above, or the duplicate check never finds the open
            // dialog.
            ElectronicSickNoteDialogFragment().show(
                manager,
                "ElectronicSickNoteDialogFragment"
            )
        }
    }

    private val binding by viewBinding(DialogFragmentElectronicSickNoteBinding::bind)
    /**
     * This is scoped to the host activity, so its state outlives this dialog and is the same
     * instance other activity-scoped users of this type get.
     */
    private val viewModel: ElectronicSickNoteDialogViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_fragment_electronic_sick_note,
            container,
            false
        )
    }

    /**
     * Back press and taps outside the sheet both dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogWithTransparentBackground
        ).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInCard()

        // Collection pauses while the view lifecycle is below STARTED, and collectLatest cancels
        // work on an older state when a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
                .collectLatest {
                    val treatment = it.treatment
                    val electronicSickNote = treatment?.electronicSickNote
                    val token = it.token

                    // exit the dialog when there is no sick note or no token
                    if (electronicSickNote == null || token.isNullOrEmpty()) {
                        dismiss()
                        return@collectLatest
                    }

                    showContent(electronicSickNote, token)
                }
        }
    }

    private fun slideInCard() {
        // The card is made visible right after the animation starts, so a later call skips the
        // animation.
        if (binding.cardViewEreceipt.visibility == View.VISIBLE) return

        // X stays at 0, while Y goes from one full parent height below to the laid-out position,
        // so the card slides straight up over 500 ms.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            duration = 500
        }

        binding.cardViewEreceipt.apply {
            startAnimation(animation)
            visibility = View.VISIBLE
        }
    }

    private fun showContent(electronicSickNote: ElectronicSickNote, token: String) {
        // With no else branch, a note in neither state keeps whatever image, heading and info text
        // were shown before. The sent check runs first, so it wins if both are true.
        when {
            electronicSickNote.wasSentToInsurance() -> {
                binding.imageViewReady.visibility = View.GONE
                binding.textViewESickNoteHeading.text = getString(R.string.e_sick_note_sent_to_insurance_heading)
                binding.textViewInfo.text = getString(R.string.e_sick_note_sent_to_insurance_description)
            }

            electronicSickNote.wasReceivedByInsurance() -> {
                binding.imageViewReady.visibility = View.VISIBLE
                binding.textViewESickNoteHeading.text = getString(R.string.e_sick_note_received_by_insurance_heading)
                binding.textViewInfo.text = getString(R.string.e_sick_note_received_by_insurance_description)
            }
        }

        binding.containerElectronicReceiptStatus.visibility = View.VISIBLE

        // The listeners are reassigned on each state, so they always use the latest note and
        // token.
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.buttonContinueSickNote.setOnClickListener {
            // If no file is addressed to EMPLOYER, the tap does nothing and is not tracked.
            val file =
                electronicSickNote.files.firstOrNull { it.recipient == ElectronicSickNoteRecipient.EMPLOYER }
                    ?: return@setOnClickListener

            viewModel.track("employer_sick_note_opened")

            openPdf(requireContext(), file.url, token)
        }
    }
}
