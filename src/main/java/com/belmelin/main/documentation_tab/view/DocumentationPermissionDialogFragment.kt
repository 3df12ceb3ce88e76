/*
 * Shows a bottom sheet with two consent switches, one for future and one for past documentation
 * permission, and turns each toggle into tracking events and a state update on an activity-scoped
 * view model. The view model's uiState is collected back onto the switches, so the screen shows
 * what the view model holds. Saving goes to the view model, and a saved state closes the sheet and
 * notifies the listener. When the view is created, the card slides in first, then the view model
 * is seeded and the listeners are attached, and only then is the state collected.
 */
package com.belmelin.main.documentation_tab.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentDocumentationPermissionDialogBinding
import com.belmelin.main.documentation_tab.viewmodel.DocumentationPermissionViewModel
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.userTrackingParams
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.viewBinding
import kotlinx.coroutines.launch

class DocumentationPermissionDialogFragment() : BottomSheetDialogFragment() {
    /**
     * These are the grant states given at construction and they never change afterwards. Each
     * switch listener compares a toggle against them, not against the switch's previous position,
     * so every event describes a change relative to when the sheet opened.
     */
    private var isFutureDocumentationPermissionGranted = false
    private var isPastDocumentationPermissionGranted = false
    /**
     * Only the secondary constructor sets these. An instance built through the no-arg constructor,
     * which the framework uses when it re-creates a fragment, leaves them unset, and reading them
     * would throw.
     */
    private lateinit var sharedPreferencesService: ISharedPreferencesService
    private lateinit var trackingService: ITrackingService

    constructor(
        isFutureDocumentationPermissionGranted: Boolean,
        isPastDocumentationPermissionGranted: Boolean,
        sharedPreferencesService: ISharedPreferencesService,
        trackingService: ITrackingService,
        listener: DocumentPermissionListener?,
    ) : this() {
        this.isFutureDocumentationPermissionGranted = isFutureDocumentationPermissionGranted
        this.isPastDocumentationPermissionGranted = isPastDocumentationPermissionGranted
        this.sharedPreferencesService = sharedPreferencesService
        this.trackingService = trackingService
        documentListener = listener
    }

    private val binding: FragmentDocumentationPermissionDialogBinding by viewBinding(
        FragmentDocumentationPermissionDialogBinding::bind
    )
    private val viewModel: DocumentationPermissionViewModel by activityViewModels()
    /**
     * Set from the constructor and possibly replaced in onAttach.
     */
    var documentListener: DocumentPermissionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the sheet without what it was built with (rotation, restored
        // process): it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_documentation_permission_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInCard()
        setupUi()
        observeUiState()
    }

    /**
     * Uses the transparent bottom-sheet style when a context exists; otherwise it falls back to
     * the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        context?.let {
            BottomSheetDialog(it, R.style.BottomSheetDialogWithTransparentBackground)
        } ?: super.onCreateDialog(savedInstanceState)

    private fun setupUi() {
        // trackingParams lives in the companion, so every instance shares it. The += puts the
        // user's entries into it and overwrites any keys already there, while "source" stays
        // unless the user entries overwrite it.
        trackingParams += userTrackingParams(sharedPreferencesService)

        viewModel.updateUiState(
            isFutureDocumentationPermissionGranted,
            isPastDocumentationPermissionGranted
        )

        binding.apply {
            // Example with both initial grants false: switching this on sends only
            // future_consent_given. Switching it back off sends future_historical_consent_removed,
            // because the future-grant checks no longer match and past was never granted.
            optionASwitch.setOnCheckedChangeListener { _, isChecked ->
                if (!isFutureDocumentationPermissionGranted && isChecked) {
                    trackingService.trackMixpanelWithParams(
                        "future_consent_given",
                        trackingParams
                    )
                }
                if (isFutureDocumentationPermissionGranted && !isChecked) {
                    trackingService.trackMixpanelWithParams(
                        "future_consent_removed",
                        trackingParams
                    )
                }
                if (!isChecked && !isPastDocumentationPermissionGranted) {
                    trackingService.trackMixpanelWithParams(
                        "future_historical_consent_removed",
                        trackingParams
                    )
                }

                // The other switch's value is read from its current view, so the view model always
                // receives both positions together.
                viewModel.updateUiState(
                    isFutureDocumentationPermissionGranted = isChecked,
                    isPastDocumentationPermissionGranted = optionBSwitch.isChecked
                )
            }

            optionBSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (!isPastDocumentationPermissionGranted && isChecked) {
                    trackingService.trackMixpanelWithParams(
                        "historical_consent_added",
                        trackingParams
                    )
                }
                if (isPastDocumentationPermissionGranted && !isChecked) {
                    trackingService.trackMixpanelWithParams(
                        "historical_consent_removed",
                        trackingParams
                    )
                }
                // This checks the initial future grant, not switch A's current position.
                if (isFutureDocumentationPermissionGranted && isChecked) {
                    trackingService.trackMixpanelWithParams(
                        "future_historical_consent_given",
                        trackingParams
                    )
                }

                viewModel.updateUiState(
                    isFutureDocumentationPermissionGranted = optionASwitch.isChecked,
                    isPastDocumentationPermissionGranted = isChecked
                )
            }

            saveButton.setOnClickListener {
                // The outcome comes back only through uiState, as isSaved or showErrorMessage.
                viewModel.savePermissions()
            }
        }
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarts when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    binding.apply {
                        // A disabled state also makes the switch unclickable and dims both labels.
                        it.isPastDocumentationPermissionEnabled.run {
                            optionBSwitch.isEnabled = this
                            optionBSwitch.isClickable = this

                            optionBTitle.isEnabled = this
                            optionBText.isEnabled = this
                        }

                        // Assigning a checked value that differs from the current one invokes that
                        // switch's listener above, which sends tracking events and calls
                        // updateUiState again. Assigning an equal value does not.
                        optionASwitch.isChecked = it.isFutureDocumentationPermissionChecked
                        optionBSwitch.isChecked = it.isPastDocumentationPermissionChecked

                        // The listener is told only after dismiss has been requested.
                        if (it.isSaved) {
                            dismiss()
                            documentListener?.onDismissed()
                        }

                        // A toast is shown for every emitted state that has this flag set.
                        if (it.showErrorMessage) {
                            toast(R.string.something_wrong)
                        }
                    }
                }
            }
        }
    }

    private fun slideInCard() {
        // A card that is already visible is not animated again.
        if (binding.documentationPermissionDialogCardView.visibility == View.VISIBLE) return

        // Slides the card up from below its parent into its final position
        val cardViewAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            1f,
            Animation.RELATIVE_TO_PARENT,
            0f
        ).apply {
            // Moves the card from one parent height below to its final place in 500 ms.
            duration = 500L
        }

        binding.documentationPermissionDialogCardView.apply {
            startAnimation(cardViewAnimation)
            visibility = View.VISIBLE
        }
    }

    /**
     * This runs after construction, so a host that implements the interface replaces any listener
     * passed to newInstance. Otherwise the passed listener, or null, is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            documentListener = context as DocumentPermissionListener
        } catch (ex: ClassCastException) {
            // The host is not required to implement the listener
        }
    }

    companion object {
        val TAG: String = "DocumentationPermissionDialogFragment"

        /**
         * A single map shared by all instances, starting with just the source entry.
         */
        private val trackingParams = mutableMapOf(
            "source" to "documents-tab"
        )

        /**
         * The listener defaults to null; onAttach can still supply one from the host.
         */
        fun newInstance(
            isFutureDocumentationPermissionGranted: Boolean,
            isPastDocumentationPermissionGranted: Boolean,
            sharedPreferencesService: ISharedPreferencesService,
            trackingService: ITrackingService,
            listener: DocumentPermissionListener? = null,
        ) = DocumentationPermissionDialogFragment(
            isFutureDocumentationPermissionGranted,
            isPastDocumentationPermissionGranted,
            sharedPreferencesService,
            trackingService,
            listener
        )
    }

    /**
     * Within this fragment it is called only after a saved state has dismissed the sheet.
     */
    interface DocumentPermissionListener {
        fun onDismissed()
    }
}
