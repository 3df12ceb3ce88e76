/*
 * Shows a bottom sheet that lists same-day delivery pharmacies for one prescription. It reads its
 * data from the activity-scoped PrescriptionDetailsViewModel. onViewCreated registers two
 * observers: one shows the delivery address and remembers the latest value, and one switches the
 * list between its loading, empty, filled and error states. Tapping a pharmacy starts
 * SameDayDeliveryPaymentActivity with the prescription, the pharmacy and the remembered address.
 * The fragment only works when built through the four-argument constructor, which newInstance
 * uses, and a system-restored instance closes itself in onCreate.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentSameDayDeliveryDialogBinding
import com.belmelin.main.shared.data.DeliveryAddress
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.viewModels.PrescriptionDetailsViewModel

class SameDayDeliveryDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Set only by the secondary constructor; on an instance built with the no-arg constructor,
     * reading this or trackingService throws UninitializedPropertyAccessException.
     */
    private lateinit var supportFragmentManager: FragmentManager
    private lateinit var trackingService: ITrackingService
    /**
     * Passed unchanged, possibly null, as the "prescriptionInfo" extra.
     */
    private var prescription: Prescription? = null

    constructor(
        supportFragmentManager: FragmentManager,
        trackingService: ITrackingService,
        prescription: Prescription?,
        listener: SameDayDeliveryDialogListener?,
    ) : this() {
        this.supportFragmentManager = supportFragmentManager
        this.trackingService = trackingService
        this.prescription = prescription
        // This property is declared further down, but its null initializer runs during the
        // delegated this() call, before this body, so the listener assigned here is kept.
        deliveryDialogListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the sheet without what it was built with (rotation, restored
        // process): it closes.
        if (savedInstanceState != null) dismiss()
    }

    // View Binding
    private var _binding: FragmentSameDayDeliveryDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Fields
    private lateinit var recyclerView: RecyclerView
    /**
     * Holds the last value emitted by viewModel.deliveryAddress and stays null until the first
     * emission, so a pharmacy tapped earlier sends a null "updatedAddress" extra.
     */
    private var updatedDeliveryAddress: DeliveryAddress? = null

    // Dialog Listener
    private var deliveryDialogListener: SameDayDeliveryDialogListener? = null

    // View Model
    private val viewModel by activityViewModels<PrescriptionDetailsViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSameDayDeliveryDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Uses the transparent-background sheet style when a context is attached, and otherwise falls
     * back to the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return this.context?.let {
            BottomSheetDialog(it, R.style.BottomSheetDialogWithTransparentBackground)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpDeliveryAddressButton()
        displayPharmacies()
        slideInCard()
        setUpContinueOldAddress()
    }

    /**
     * set up user selection of the old delivery address
     */
    private fun setUpContinueOldAddress() {

        // The button only calls the view model, so whatever this changes reaches the sheet through
        // the observed LiveData.
        binding.buttonUseCurrentAddress.setOnClickListener {
            viewModel.loadSameDayDeliveryData()

        }

    }

    /**
     * set up the delivery address button, so that the user
     * can see and change their delivery address
     */
    private fun setUpDeliveryAddressButton() {

        val deliveryAddressOldAdress = viewModel.deliveryAddress

        // The change-address click listener is replaced on every emission, so only the latest one
        // is active.
        deliveryAddressOldAdress.observe(viewLifecycleOwner) {deliveryAddress ->

            binding.addressTextView.text = deliveryAddress.toString()

            binding.changeAddressButton.setOnClickListener {
                UpdateDeliveryAddressDialogFragment.newInstance(
                    supportFragmentManager = supportFragmentManager,
                    trackingService = trackingService,
                )
            }

            updatedDeliveryAddress = deliveryAddress
        }
    }


    /**
     * Sets up the Pharmacies RecyclerView
     */
    private fun displayPharmacies() {
        // Get the RecyclerView
        recyclerView = binding.pharmaciesRecyclerView

        // Set up the RecyclerView's Adapter
        val adapter = SameDayDeliveryPharmaciesAdapter(

            onItemClicked = { pharmacy ->
                // pharmacy clicked, start ordering prescription
                val intent = Intent(requireContext(), SameDayDeliveryPaymentActivity::class.java)
                intent.apply {
                    putExtra("prescriptionInfo", prescription)
                    putExtra("sameDayDeliveryPharmacy", pharmacy)
                    putExtra("updatedAddress", updatedDeliveryAddress)
                }
                startActivity(intent)
            }
        )
        recyclerView.adapter = adapter

        // Observe Changes from View Model
        viewModel.sameDayDeliveryPharmaciesViewState.observe(viewLifecycleOwner) {
            // Each state sets the list's visibility itself, so the last state observed decides
            // what is shown.
            when (it) {
                is SameDayDeliveryPharmaciesViewState.Data -> {
                    binding.pharmaciesRecyclerView.visibility = View.VISIBLE
                    val pharmacies = it.pharmacies

                    // A null list and an empty list are treated alike: the "not found" group
                    // replaces the list that was shown just above, and the adapter keeps its old
                    // contents.
                    if (pharmacies.isNullOrEmpty()) {
                        binding.groupNotFound.visibility = View.VISIBLE
                        binding.pharmaciesRecyclerView.visibility = View.GONE

                    } else {
                        binding.groupNotFound.visibility = View.GONE
                        binding.pharmaciesRecyclerView.visibility = View.VISIBLE
                        adapter.submitList(pharmacies)
                    }
                }

                is SameDayDeliveryPharmaciesViewState.Error -> {
                    binding.pharmaciesRecyclerView.visibility = View.GONE
                    // The listener receives the throwable's message, which may be null. dismiss()
                    // then runs onDismiss, which calls onDismissed a second time with the default
                    // argument.
                    deliveryDialogListener?.onDismissed(it.throwable.message)
                    dismiss()
                }

                is SameDayDeliveryPharmaciesViewState.Loading -> {
                    binding.pharmaciesRecyclerView.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Slides in the Same-Day Delivery card view
     */
    private fun slideInCard() {
        // Returns early when the card is already visible, so the slide plays only when the layout
        // starts the card hidden.
        if (binding.sameDayDeliveryCardView.visibility == View.VISIBLE) {
            return;
        }
        // The Y offset goes from 1.0 to 0.0 of the card's own height. The card starts one full
        // height below its place and reaches it after 500 ms, with no horizontal movement.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
        )
        translateAnimation.duration = 500
        binding.sameDayDeliveryCardView.apply {
            startAnimation(translateAnimation)
            // The card becomes visible at once, and the running animation still draws it from the
            // offset start position.
            visibility = View.VISIBLE
        }
    }

    override fun onDismiss(dialog: DialogInterface) {

        Log.i("SameDayDeliveryDialogFragment", "Dismissed")
        // Called with errorMessage defaulting to "", on every dismissal whatever its cause.
        deliveryDialogListener?.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog fragment can outlive its view, so the binding is dropped here to stop holding
        // destroyed views.
        _binding = null
    }

    // Companion Object
    companion object {
        fun newInstance(
            supportFragmentManager: FragmentManager,
            trackingService: ITrackingService,
            prescription: Prescription?,
            listener: SameDayDeliveryDialogListener?,
        ) {
            // Returns nothing, so callers cannot keep the instance; the sheet is shown straight
            // away under this tag.
            val fragment = SameDayDeliveryDialogFragment(
                supportFragmentManager,
                trackingService,
                prescription,
                listener
            )
            fragment.show(supportFragmentManager, "SameDayDeliveryDialogFragment")
        }
    }

    /**
     * Interface for communication between this dialog
     * and fragment that instantiated it
     */
    interface SameDayDeliveryDialogListener {
    /**
     * The default "" applies whenever a caller omits the argument; an explicit null can still
     * arrive from a throwable without a message.
     */
    fun onDismissed(errorMessage: String? = "")
    }
}
