/*
 * Shows a bottom sheet listing online pharmacies and, when one is tapped, logs a tracking event
 * and opens PrescriptionDeliveryActivity for the chosen pharmacy. The caller's dependencies and
 * data enter only through the secondary constructor and are kept in fields. displayPharmacies
 * later reads those fields once the view exists. The view binding is valid only between
 * onCreateView and onDestroyView. The companion's newInstance builds the sheet and shows it in one
 * step.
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
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentRxOnlinePharmacyDialogBinding
import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.network.services.ITrackingService

/**
 * The no-argument primary constructor leaves every field at its default, so the lateinit fields
 * are set only when the secondary constructor runs.
 */
class RxOnlinePharmaciesDialogFragment() : BottomSheetDialogFragment() {

    private lateinit var supportFragmentManager: FragmentManager
    /**
     * Read only inside the row click handler, to record which pharmacy was picked.
     */
    private lateinit var trackingService: ITrackingService
    private var prescription: Prescription? = null
    private var onlinePharmacies: List<OnlinePharmacy>? = null
    private var healthId: Int? = null

    /**
     * Delegates to the empty primary constructor and then copies each argument into its field;
     * null prescription, list or health id are stored as they are.
     */
    constructor(
        supportFragmentManager: FragmentManager,
        trackingService: ITrackingService,
        prescription: Prescription?,
        onlinePharmacies: List<OnlinePharmacy>?,
        healthId: Int?
    ) : this() {
        this.supportFragmentManager = supportFragmentManager
        this.trackingService = trackingService
        this.prescription = prescription
        this.onlinePharmacies = onlinePharmacies
        this.healthId = healthId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the sheet without what it was built with (rotation, restored
        // process): it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var _binding: FragmentRxOnlinePharmacyDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentRxOnlinePharmacyDialogBinding get() = _binding!!
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentRxOnlinePharmacyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Uses the transparent-background bottom sheet style only while a context is attached;
     * otherwise it falls back to the superclass dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (context != null) {
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogWithTransparentBackground)
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayPharmacies()
        binding.imageViewClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Runs from onViewCreated, so binding is set and the constructor fields are already in place.
     */
    private fun displayPharmacies() {
        recyclerView = binding.recyclerViewOnlinePharmacies
        val rxOnlinePharmacyAdapter = RxOnlinePharmacyAdapter { onlinePharmacy ->
            trackingService.trackMixpanelWithParams(
                "online_pharmacy_selected",
                mapOf("pharmacy" to "${onlinePharmacy.pharmacyName}")
            )

            // The prescription id is sent both as its own extra and inside the whole prescription;
            // a null prescription puts a null id and a null object.
            val prescriptionIntent =
                Intent(requireContext(), PrescriptionDeliveryActivity::class.java)
            prescriptionIntent.putExtra("prescriptionIdKey", prescription?.id)
            prescriptionIntent.putExtra("prescriptionInfo", prescription)
            prescriptionIntent.putExtra("selectedDeliveryPharmacy", onlinePharmacy.pharmacyId)
            prescriptionIntent.putExtra("selectedDeliveryPharmacyNameKey", onlinePharmacy.pharmacyName)
            prescriptionIntent.putExtra("selectedDeliveryPharmacyLogoKey", onlinePharmacy.logo)
            prescriptionIntent.putExtra("healthIdKey", healthId)
            startActivity(prescriptionIntent)
        }
        recyclerView.adapter = rxOnlinePharmacyAdapter
        // Submitting a null list shows no rows; ListAdapter diffs the new list against the current
        // one before updating rows.
        rxOnlinePharmacyAdapter.submitList(onlinePharmacies)
    }

    /**
     * Logs every dismissal, whether it comes from the close icon, the restore path in onCreate or
     * a swipe.
     */
    override fun onDismiss(dialog: DialogInterface) {
        Log.i("RxOnlinePharmaciesDialogFragment", "Dismissed")
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    companion object {
        /**
         * Returns the result of show, which is Unit, so callers get no reference to the sheet; the
         * fixed tag is the only handle on it in the fragment manager.
         */
        fun newInstance(
            supportFragmentManager: FragmentManager,
            trackingService: ITrackingService,
            prescription: Prescription?,
            onlinePharmacies: List<OnlinePharmacy>?,
            healthId: Int?,
        ) = RxOnlinePharmaciesDialogFragment(
            supportFragmentManager,
            trackingService,
            prescription,
            onlinePharmacies,
            healthId,
        ).show(
            supportFragmentManager,
            "RxOnlinePharmaciesDialogFragment"
        )

    }
}
