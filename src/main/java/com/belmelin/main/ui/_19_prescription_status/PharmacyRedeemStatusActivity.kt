/*
 * Shows the status of an e-prescription: its medicines, a DataMatrix code built from the
 * prescription's QR data, and the pharmacy chosen earlier. initData reads the prescription and the
 * health id from the Intent, renders the code and checks the pharmacy id stored through
 * setSelectedPharmacyErx. A stored id other than -1 triggers a view model lookup whose Loading,
 * Success and Error states reach getPharmacyInfo through the observer added in setObservers.
 * Clearing the selection stores -1 again and reveals the map card. For a type 4 prescription, the
 * map button leads to PharmacyMapActivity, which stores the newly chosen id and relaunches this
 * screen.
 */
package com.belmelin.main.ui._19_prescription_status

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.datamatrix.DataMatrixWriter
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityScanQrPharmacyBinding
import com.belmelin.main.shared.getDayOfWeek
import com.belmelin.main.shared.isGooglePlayServicesAvailable
import com.belmelin.main.shared.openAddressInNavigation
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.extensions.call
import com.belmelin.main.shared.extensions.openGooglePlayAppPage
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.setAllOnClickListener
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui._06_file_wallet.prescriptions.FaqActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity
import com.belmelin.main.viewModels.PharmacyRedeemViewModel
import com.belmelin.main.viewModels.viewState.PrescriptionRedeemViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PharmacyRedeemStatusActivity : Hilt_PharmacyRedeemStatusActivity(null) {

    /**
     * Passed on unchanged to the map, FAQ and details screens; null when the Intent has no
     * prescriptionInfo.
     */
    private var prescription: Prescription? = null
    /**
     * Stays null when the prescription has no usable QR data, and the code dialog then receives
     * null.
     */
    private var qrBitmap: Bitmap? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityScanQrPharmacyBinding.inflate(layoutInflater) }
    private val viewModel: PharmacyRedeemViewModel by viewModels()

    /**
     * -1 or null means no health id, which hides the option to open the prescription code.
     */
    private var healthId: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        enableBack()
        initData()
        setObservers()
    }


    /**
     * Builds the code only from a non-blank JSON string; a null at any step, or blank data, leaves
     * qrBitmap unset.
     */
    private fun getQrInformations(prescription: Prescription?) {
        prescription?.qrCodeUrls?.getSingleJsonString()?.let { encodedData ->
            if (encodedData.isNotBlank()) {
                qrBitmap = generateQrCode(encodedData)
            }
        }
    }

    /**
     * The map needs Google Play services, so without them only a toast is shown. The eRx flag key
     * must match exactly the key PharmacyMapActivity reads. Because this screen finishes, the
     * map's eRx selection comes back by starting a fresh instance.
     */
    private fun showPharmacyMap() {

        if (isGooglePlayServicesAvailable(this)) {
            trackMixpanel("prescription_pick_up_selected")
            val intent = Intent(this, PharmacyMapActivity::class.java).apply {
                putExtra("isPrescriptio nERx", true)
                putExtra("prescriptionInfo", prescription)
                putExtra("healthIdKey", healthId)
            }
            startActivity(intent)
            finish()
        } else {
            toast(R.string.missing_play_services_desc)
        }

    }

    // Renders the content as a 256x256 DataMatrix code on the off-white background
    private fun generateQrCode(content: String): Bitmap {
        val m_ColorBG = getColor(R.color.off_white)
        val hints = HashMap<EncodeHintType?, Any?>()
        hints[EncodeHintType.MARGIN] = 1
        val writer = DataMatrixWriter()
        // The matrix is requested at 256 by 256 and then read point by point into a bitmap of the
        // same size.
        val bitMatrix = writer.encode(content, BarcodeFormat.DATA_MATRIX, 256, 256, hints)
        val bmp = Bitmap.createBitmap(256, 256, Bitmap.Config.RGB_565)
        // Walks all 65,536 pixels: set modules become black and the rest take the off-white
        // background. RGB_565 has no alpha channel, so the code is fully opaque.
        for (x in 0 until 256) {
            for (y in 0 until 256) {
                val color = if (bitMatrix.get(x, y)) Color.BLACK else m_ColorBG
                bmp.setPixel(x, y, color)
            }
        }
        return bmp
    }

    /**
     * Hides the prescription code group when no health id was passed, that is when it is null or
     * the default -1.
     */
    private fun fillDatas(prescription: Prescription?) {
        binding.textViewMedicineList.text =
            getString(R.string.prescription_medicines_info, prescription?.medicamentDescriptionForErx)
        if (healthId == null || healthId == -1) binding.containerErxFooter.groupPrescriptionOpen.visibility = View.GONE
    }

    /**
     * Wires up the footer links, the selected pharmacy card and the map button; initData calls it
     * after the card's initial visibility has been decided.
     */
    private fun setListeners() {
        binding.containerErxFooter.groupGematikOpen.setAllOnClickListener {
            openGooglePlayAppPage(getString(R.string.gematik_app_id))
        }

        binding.containerErxFooter.groupFaqOpen.setAllOnClickListener {
            startActivity(Intent(this, FaqActivity::class.java).putExtra("type", prescription?.type))
        }

        binding.containerErxFooter.groupPrescriptionOpen.setAllOnClickListener {
            PrescriptionQrCodeDialog.newInstance(supportFragmentManager, qrBitmap)
        }

        // Closing the card stores -1, the same value initData treats as no selection, and brings
        // the map card back.
        binding.itemSelectedPharmacy.imageViewClosePharmacy.setOnClickListener {
            binding.itemSelectedPharmacy.root.visibility = View.GONE
            sharedPreferencesService.setSelectedPharmacyErx(-1)
            binding.cardViewShowMap.visibility = View.VISIBLE
        }

        // Tapping either hours view swaps it for the other, so the user toggles between today's
        // line and the full list.
        binding.itemSelectedPharmacy.textViewTodayHours.setOnClickListener {
            binding.itemSelectedPharmacy.textViewTodayHours.visibility = View.GONE
            binding.itemSelectedPharmacy.textViewWorkingHours.visibility = View.VISIBLE
        }
        binding.itemSelectedPharmacy.textViewWorkingHours.setOnClickListener {
            binding.itemSelectedPharmacy.textViewTodayHours.visibility = View.VISIBLE
            binding.itemSelectedPharmacy.textViewWorkingHours.visibility = View.GONE
        }

        binding.buttonShowMap.setOnClickListener {
            trackMixpanel("eRx_pharmacy_selection_opened")
            showPharmacyMap()
        }
    }

    private fun setObservers() {
        viewModel.viewState.observe(this) { viewState ->
            getPharmacyInfo(viewState)
        }
    }

    /**
     * Maps each view state to the UI. Loading shows at most one progress dialog, Success dismisses
     * it and fills the pharmacy card, and Error dismisses it and shows the message in a toast,
     * which reads "null" when the throwable has no message.
     */
    fun getPharmacyInfo(viewPrescriptionState: PrescriptionRedeemViewState) {
        when (viewPrescriptionState) {
            is PrescriptionRedeemViewState.Loading -> {
                if (progress?.isShowing != true) {
                    progress = progress(
                    )
                }
            }
            is PrescriptionRedeemViewState.Success -> {
                progress?.dismiss()
                fillPharmacyData(viewPrescriptionState.data)
            }
            is PrescriptionRedeemViewState.Error -> {
                progress?.dismiss()
                toast(

                    viewPrescriptionState.throwable.message.toString()
                )
            }
        }
    }


    /**
     * Today's hours follow the same rule as the map sheet: the line at index getDayOfWeek(), with
     * the text before its first colon replaced by the today label. If no such line exists, the
     * field keeps its previous text.
     */
    private fun fillPharmacyData(pharmacy: BackendPharmacy) {

        binding.itemSelectedPharmacy.apply {

            textViewPharmacyName.text = pharmacy.name
            textViewPharmacyAdress.text = pharmacy.addressFormatted
            pharmacy.openingHours?.lines()?.getOrNull(getDayOfWeek())?.let {
                textViewTodayHours.text = it.replaceBefore(":", getString(R.string.today))
            }
            textViewWorkingHours.text = pharmacy.openingHours
            buttonCallPharmacy.setOnClickListener {
                trackMixpanel("eRx_pharmacy_selected_callintent")
                call(pharmacy.telephone.toString())

            }

            buttonDirectionPharmacy.setOnClickListener {
                trackMixpanel("eRx_pharmacy_selected_getdirection")
                openAddressInNavigation(this@PharmacyRedeemStatusActivity, pharmacy.addressFormatted)
            }

        }
    }

    /**
     * Order matters here: the QR bitmap and the texts are prepared first, then the stored pharmacy
     * id decides whether the selected card or the map card is shown, and only then are the
     * listeners attached.
     */
    private fun initData() {
        prescription = intent.getParcelableExtra("prescriptionInfo")
        healthId = intent.getIntExtra("healthIdKey", -1)
        getQrInformations(prescription)
        fillDatas(prescription)
        title = getString(R.string.back)

        // The id is stored by PharmacyMapActivity for type 4 prescriptions, or reset to -1 by the
        // close button.
        val pharmacy = sharedPreferencesService.getSelectedPharmacyErx();
        if (pharmacy != -1) {
            viewModel.getPharmacyInfo(pharmacy)
            binding.cardViewShowMap.visibility = View.GONE
        } else {
            binding.itemSelectedPharmacy.root.visibility = View.GONE
        }
        setListeners()
        binding.containerErxFooter.groupFaqElectonicSickNoteOpen.visibility = View.GONE


    }

    /**
     * Back does not return to the previous screen; it opens the prescription details with the same
     * extras and finishes.
     */
    override fun onBackPressed() {
        var intent =
            Intent(this, PrescriptionDetailsActivity::class.java).apply {
                putExtra("prescriptionIdKey", prescription?.id)
                putExtra("prescriptionInfo", prescription)
                putExtra("healthIdKey", healthId)
            }
        startActivity(intent)
        finish()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_faq, menu)
        return true
    }

    /**
     * Always returns true, so the FAQ menu stays shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        return true
    }

    /**
     * The FAQ item opens FaqActivity with the prescription type, and the superclass still handles
     * the item afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.faq) {
            startActivity(
                Intent(this, FaqActivity::class.java).putExtra(
                    "type",
                    prescription?.type
                )
            )

        }
        return super.onOptionsItemSelected(item)
    }


}
