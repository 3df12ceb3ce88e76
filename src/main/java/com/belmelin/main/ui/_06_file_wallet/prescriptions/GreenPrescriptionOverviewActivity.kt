/*
 * Shows a green prescription's medicines and lets the user open its file, the FAQ, or a pharmacy
 * map to pick a pharmacy. onCreate inflates the layout, then initData reads the parcelable
 * "prescriptionInfo" extra, fills the medicine rows and wires the listeners. If a selected green
 * pharmacy id other than -1 is stored, the view model is asked for that pharmacy. Its LiveData
 * states then flow through getPharmacyInfo into the pharmacy card, which replaces the show-map
 * card. Closing that card stores -1 again, so later launches skip the lookup. The map launch and
 * back navigation both start a new activity and finish this one.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityGreenPrescriptionOverviewBinding
import com.belmelin.main.shared.getDayOfWeek
import com.belmelin.main.shared.isGooglePlayServicesAvailable
import com.belmelin.main.shared.openAddressInNavigation
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.extensions.call
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.setAllOnClickListener
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity
import com.belmelin.main.viewModels.PharmacyRedeemViewModel
import com.belmelin.main.viewModels.viewState.PrescriptionRedeemViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GreenPrescriptionOverviewActivity : Hilt_GreenPrescriptionOverviewActivity(null) {


    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGreenPrescriptionOverviewBinding.inflate(layoutInflater)
    }
    /**
     * Set once in initData from the intent and may be null; the download button then falls back to
     * file id -1.
     */
    private var prescription: Prescription? = null
    /**
     * -1 means no id was passed; the value is forwarded to the map screen and to the details
     * screen on back.
     */
    private var healthId: Int? = -1
    private val viewModel: PharmacyRedeemViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableBack()
        initData()

        // Read after initData, but only used later by the map launch and back navigation, which
        // both run on user action.
        healthId = intent.getIntExtra("healthIdKey", -1)
    }

    private fun showPharmacyMap() {
        // The map screen needs Google Play services; without them only a toast is shown and this
        // screen stays open.
        if (isGooglePlayServicesAvailable(this)) {

            val intent = Intent(this, PharmacyMapActivity::class.java)
            intent.putExtra("prescriptionInfo", prescription)
            intent.putExtra("healthIdKey", healthId)
            intent.putExtra("isPrescriptio nERx", true)
            startActivity(intent)
            // Finished so the map screen replaces this one instead of stacking on top of it.
            finish()
        } else {
            toast(R.string.missing_play_services_desc)
        }
    }

    /**
     * The first medicine row is always set, blank when missing; the second and third rows are only
     * made visible here when present and are never hidden again.
     */
    private fun fillDatas(prescription: Prescription?) {
        binding.textViewMedicineFirst.text = prescription?.item1 ?: ""
        prescription?.item2?.let {

            binding.textViewMedicineSecond.visibility = View.VISIBLE
            binding.textViewMedicineSecond.text = it

        }

        prescription?.item3?.let {
            binding.textViewMedicineThird.visibility = View.VISIBLE
            binding.textViewMedicineThird.text = it

        }

    }

    private fun setListeners() {
        binding.textViewOpenPharmacyMap.setOnClickListener {
            trackMixpanel("green_pharmacy_selection_opened")
            showPharmacyMap()
        }

        binding.groupFaq.setAllOnClickListener {
            startActivity(
                Intent(this, FaqActivity::class.java)
                    .putExtra("type", 2)
            )
        }

        binding.groupDownload.setAllOnClickListener {
            // A missing prescription or file id is passed as -1.
            openPrescriptionFile(prescription?.fileId ?: -1, -1)
        }

        // switch from today's hours to the full opening hours
        binding.itemSelectedPharmacy.textViewTodayHours.setOnClickListener {
            binding.itemSelectedPharmacy.textViewTodayHours.visibility = View.GONE
            binding.itemSelectedPharmacy.textViewWorkingHours.visibility = View.VISIBLE
        }

        // Tapping the full hours collapses the view back to today's line.
        binding.itemSelectedPharmacy.textViewWorkingHours.setOnClickListener {
            binding.itemSelectedPharmacy.textViewTodayHours.visibility = View.VISIBLE
            binding.itemSelectedPharmacy.textViewWorkingHours.visibility = View.GONE
        }
    }

    /**
     * The file id travels as a String under "fileIdKey", while the health id stays an Int.
     */
    private fun openPrescriptionFile(fileId: Int, healthId: Int) {
        val intent = Intent(this, FilePreviewActivity::class.java)

        intent.putExtra(
            "fileIdKey",
            fileId.toString()
        )
        intent.putExtra("healthIdKey", healthId)
        startActivity(intent)

    }

    private fun initData() {
        prescription = intent.getParcelableExtra("prescriptionInfo")
        fillDatas(prescription)
        title = getString(R.string.back)
        setListeners()
        val pharmacyId = sharedPreferencesService.getSelectedPharmacyGreen()
        // -1 means no green pharmacy is stored, so the pharmacy card stays hidden and the show-map
        // card remains.
        if (pharmacyId != -1) {
            setObservers()
            viewModel.getPharmacyInfo(pharmacyId)
            binding.cardViewShowMap.visibility = View.GONE
        }
    }

    /**
     * Instead of returning to the previous activity, opens the prescription details for the same
     * prescription and health id and closes this screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this, PrescriptionDetailsActivity::class.java)
        intent.putExtra("prescriptionIdKey", prescription?.id)
        intent.putExtra("healthIdKey", healthId)
        startActivity(intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_faq, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Returns true whatever the base class returns, so the menu is always shown.
        super.onPrepareOptionsMenu(menu)
        return true
    }


    private fun setObservers() {
        viewModel.viewState.observe(this, ::getPharmacyInfo)
    }

    /**
     * Loading opens one progress dialog and does not open another while one is showing; Success
     * and Error both dismiss it, then fill the pharmacy card or show the error message as a toast.
     */
    fun getPharmacyInfo(viewState: PrescriptionRedeemViewState) {
        when (viewState) {
            is PrescriptionRedeemViewState.Loading -> {
                if (progress?.isShowing != true) {
                    progress = this.progress()
                }

            }
            is PrescriptionRedeemViewState.Success -> {
                progress?.dismiss()
                fillPharmacyData(viewState.data)
            }

            is PrescriptionRedeemViewState.Error -> {
                progress?.dismiss()
                toast(viewState.throwable.message.toString())
            }
        }
    }

    private fun fillPharmacyData(item: BackendPharmacy) {
        with(binding.itemSelectedPharmacy) {
            root.visibility = View.VISIBLE
            textViewPharmacyName.text = item.name
            textViewPharmacyAdress.text = item.addressFormatted

            // Only an hours text with a line at getDayOfWeek() sets today's hours. Everything
            // before the first colon is replaced, so "Mon: 8-18" becomes "<today>: 8-18". A line
            // without a colon is kept unchanged.
            item.openingHours?.lines()?.getOrNull(getDayOfWeek())?.let {
                textViewTodayHours.text = it.replaceBefore(":", getString(R.string.today))
            }

            // The full text keeps each line's original prefix; only the today view is rewritten.
            textViewWorkingHours.text = item.openingHours

            buttonCallPharmacy.setOnClickListener {
                trackMixpanel("eRx_pharmacy_selected_callintent")
                call(item.telephone.toString())
            }

            buttonDirectionPharmacy.setOnClickListener {
                trackMixpanel("eRx_pharmacy_selected_getdirection")

                openAddressInNavigation(this@GreenPrescriptionOverviewActivity, item.addressFormatted)
            }

            imageViewClosePharmacy.setOnClickListener {
                root.visibility = View.GONE
                binding.cardViewShowMap.visibility = View.VISIBLE
                // Clearing the stored id makes the next initData skip the pharmacy lookup.
                sharedPreferencesService.setSelectedPharmacyGreen(-1)
            }
        }
    }
}
