/*
 * Shows a full-height bottom sheet where the user edits a delivery address held by the activity's
 * PrescriptionDetailsViewModel. When the view is created, the sheet is filled from the view
 * model's deliveryAddress LiveData, stretched to the activity's height and expanded, and its card
 * slides in. Save sends a tracking event, writes the fields back through the view model only if it
 * judges them valid, and closes the sheet. The tracking service is only supplied through the
 * secondary constructor, which newInstance uses.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmelin.main.databinding.FragmentUpdateDeliveryAddressDialogBinding
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.viewModels.PrescriptionDetailsViewModel

/**
 * The framework re-creates fragments through the no-argument constructor, which leaves
 * trackingService unset.
 */
class UpdateDeliveryAddressDialogFragment(): BottomSheetDialogFragment() {

    /**
     * Reading this before the secondary constructor has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trackingService: ITrackingService

    constructor(trackingService: ITrackingService) : this() {
        this.trackingService = trackingService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the sheet without what it was built with (rotation, restored
        // process): it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var _binding: FragmentUpdateDeliveryAddressDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the fragment reads and writes the same instance as the
     * activity's other screens.
     */
    private val viewModel: PrescriptionDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpdateDeliveryAddressDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fallback from BottomSheetDialogFragment is also a BottomSheetDialog, just without
        // the transparent style.
        return context?.let {
            BottomSheetDialog(
                it, com.belmeLin.belmeLin.R.style.BottomSheetDialogWithTransparentBackground
            )
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // make the bottom sheet full screen
        view.viewTreeObserver.addOnGlobalLayoutListener(object:
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the resize runs once; otherwise changing layoutParams would
                // trigger another layout pass and this callback again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                // The sheet's container view inside BottomSheetDialog; the `!!` throws if it is
                // not found.
                val bottomSheet: FrameLayout = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val layoutParams = bottomSheet.layoutParams
                // Uses the activity's decor view height, or 0 if the activity is gone.
                layoutParams.height = getDisplayHeight()
                bottomSheet.layoutParams = layoutParams
            }

            private fun getDisplayHeight(): Int {
                return activity?.window?.decorView?.measuredHeight ?: 0
            }
        })

        bind()
        slideInCard()
        setOnClickListeners()
    }

    private fun bind() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each new
        // emission overwrites whatever the user has typed.
        viewModel.deliveryAddress.observe(viewLifecycleOwner) { model ->
            binding.firstNameEditText.text = model.firstName
            binding.lastNameEditText.text = model.lastName
            // Null optional fields are shown as empty text.
            binding.companyEditText.text = model.company ?: ""
            binding.streetEditText.text = model.street
            binding.houseNumberEditText.text = model.houseNumber
            binding.additionalInfoEditText.text = model.additionalInfo ?: ""
            binding.postalCodeEditText.text = model.postalCode
            binding.cityEditText.text = model.city
        }
    }

    private fun slideInCard() {
        // Skips the animation when the card is already visible.
        if (binding.updateDeliveryAddressCardView.visibility == View.VISIBLE) return
        // Moves the card on the vertical axis from one parent height below its place (1f) up to
        // its final position (0f), with no horizontal change.
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f
        )
        anim.duration = 500

        binding.updateDeliveryAddressCardView.startAnimation(anim)
        binding.updateDeliveryAddressCardView.visibility = View.VISIBLE
    }

    private fun setOnClickListeners() {
         // Tracking and dismissal happen on every tap; the address is written only when
         // addressIsValid passes.
         binding.saveAddressButton.setOnClickListener {
             trackingService.trackMixpanel("same_day_delivery_change_address")
             updateDeliveryAddress()
             dismiss()
         }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Company and additional info are not passed to the check, so they may be left empty.
     */
    private fun addressIsValid(): Boolean {
        return viewModel.deliveryAddressIsValid(
            binding.firstNameEditText.text,
            binding.lastNameEditText.text,
            binding.streetEditText.text,
            binding.houseNumberEditText.text,
            binding.postalCodeEditText.text,
            binding.cityEditText.text
        )
    }

    private fun updateDeliveryAddress() {
        if (addressIsValid()) {
            viewModel.updateDeliveryAddress(
                firstName = binding.firstNameEditText.text,
                lastName = binding.lastNameEditText.text,
                company = binding.companyEditText.text,
                street = binding.streetEditText.text,
                houseNumber = binding.houseNumberEditText.text,
                additionalInfo = binding.additionalInfoEditText.text,
                postalCode = binding.postalCodeEditText.text,
                city = binding.cityEditText.text
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.i("UpdateDeliveryAddressDialogFragment", "Dismissed")
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    companion object {
        /**
         * Does not return an instance; it creates the sheet and shows it right away under a fixed
         * tag that findFragmentByTag can use.
         */
        fun newInstance(supportFragmentManager: FragmentManager, trackingService: ITrackingService) {
            UpdateDeliveryAddressDialogFragment(trackingService).show(
                supportFragmentManager,
                "UpdateDeliveryAddressDialogFragment"
            )
        }
    }
}
