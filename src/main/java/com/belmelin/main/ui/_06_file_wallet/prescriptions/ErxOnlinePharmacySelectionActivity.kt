/*
 * Shows a list of online pharmacies for an e-prescription and lets the user save the prescription
 * PDF before opening a pharmacy's upload page. onCreate wires the adapter, starts observing the
 * view model's state and asks it for pharmacies. The download button asks the view model for a
 * file URL, using the id taken from the intent. When the state carries that URL, downloadFile
 * saves the PDF into the public Downloads folder with on-screen progress and then sets
 * fileDownloaded. A pharmacy click opens that pharmacy's upload page in a custom tab only once
 * fileDownloaded is true.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.kittinunf.fuel.Fuel
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityErxOnlinePharmacySelectionBinding
import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.secureStorage
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.viewModels.ErxOnlinePharmacySelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ErxOnlinePharmacySelectionActivity : Hilt_ErxOnlinePharmacySelectionActivity(null) {

    private val binding: ActivityErxOnlinePharmacySelectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityErxOnlinePharmacySelectionBinding.inflate(
            layoutInflater
        )
    }

    private val viewModel: ErxOnlinePharmacySelectionViewModel by viewModels()

    private val adapter = ErxOnlinePharmacyAdapter()

    /**
     * Stays -1 when the intent has no "fileId" extra, and is then passed as is to
     * requestDownloadUrl.
     */
    private var prescriptionId: Int = -1
    /**
     * Shared gate between the observer and the pharmacy click handler: once true, later secure
     * URLs in the state are not downloaded again and pharmacy clicks open the upload page.
     */
    private var fileDownloaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableBack()
        title = getString(R.string.back)

        prescriptionId = intent.getIntExtra("fileId", -1)

        binding.recyclerviewOnlinePharmacies.adapter = adapter
        setContentView(binding.root)
        observer()
        listeners()
        viewModel.getPharmacies()
    }

    private fun listeners() {
        binding.buttonDownloadPdf.setOnClickListener {
            viewModel.requestDownloadUrl(prescriptionId)
        }

        // The lambda receives the clicked OnlinePharmacy; the tracked name uses toString, so a
        // null name is sent as the text "null".
        adapter.onPharmacyClicked = {
            if (fileDownloaded) {
                trackMixpanelWithParams(
                    "online_pharmacy_selected",
                    mapOf(
                        "prescription_type" to "eRx",
                        "pharmacy" to it.pharmacyName.toString()
                    )
                )
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                // Opens the pharmacy's erxUploadUrl in a custom tab.
                customTabsIntent.launchUrl(this, Uri.parse(it.erxUploadUrl))
            } else {
                toast(getString(R.string.text_please_download_file_first))
            }
        }
    }


    /**
     * Each call writes to a new name, "rezept" plus a random UUID plus ".pdf", so repeated
     * downloads never overwrite earlier files.
     */
    private fun downloadFile(url: String) {
        Fuel.download(url)
            .fileDestination { response, request ->
                File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ), "rezept${UUID.randomUUID()}.pdf"
                )
            }
            .progress { readBytes, totalBytes ->
                val progress = readBytes / totalBytes.toFloat() * 100

                // The percentage is readBytes over totalBytes times 100; for example, 512 of 2048
                // bytes gives 0.25 * 100 = 25, shown as progress 25. The bar stays visible and the
                // card is dimmed to half while the download runs.
                runOnUiThread {
                    binding.determinateBar.visibility = View.VISIBLE
                    binding.cardView2.alpha = 0.5f
                    binding.determinateBar.progress = progress.toInt()
                }
            }
            .response { result ->
                when (result) {
                    is com.github.kittinunf.result.Result.Failure -> {
                        val ex = result.error
                        // On failure the card alpha is restored and the bar is hidden and reset.
                        // fileDownloaded stays false, so the user can press the button again.
                        runOnUiThread {
                            binding.cardView2.alpha = 1.0f
                            binding.determinateBar.visibility = View.GONE
                            binding.determinateBar.progress = 0
                            toast(getString(R.string.error_message))
                        }
                    }
                    is com.github.kittinunf.result.Result.Success -> {
                        val data = result.value
                        runOnUiThread {
                            binding.cardView2.alpha = 1.0f
                            binding.determinateBar.visibility = View.GONE
                            binding.determinateBar.progress = 0
                            showSimpleDialog(
                                R.string.text_dialog_completion_title_erx_download,
                                R.string.text_dialog_completion_erx_body,
                                mainActionTitle = R.string.text_dialog_completion_erx_ok
                            )
                        }

                        // Only a successful download unlocks pharmacy clicks.
                        fileDownloaded = true
                        trackMixpanelWithParams(
                            "eRx_saved",
                            mapOf("prescription_type" to "eRx")
                        )
                    }
                }
            }
    }

    private fun observer() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started and restarts when it
            // returns. A state still holding secureUrl is therefore seen again, and the
            // fileDownloaded check stops a second download.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { result ->
                    if (!result.secureUrl.isNullOrEmpty()) {
                        val fileUrl =
                            secureStorage(this@ErxOnlinePharmacySelectionActivity) + result.secureUrl
                        if (!fileDownloaded) downloadFile(fileUrl)
                    } else if (!result.pharmacies.isNullOrEmpty()) {
                        // Copied to a mutable list so the extra entry can be appended without
                        // changing the list held in the state.
                        val allPharmacies = result.pharmacies?.toMutableList()
                        // Extra entry linking to the overview of all mail-order pharmacies
                        allPharmacies?.add(
                            OnlinePharmacy(
                                -1,
                                "übersicht-aller-versandapotheken",
                                "Übersicht aller Versandapotheken",
                                "https://versandhandel.dimdi.de/pdfs/vhr-apo.pdf"
                            )
                        )
                        // orEmpty only satisfies the nullable chain, since the list is known to be
                        // non-empty here.
                        adapter.pharmacies = allPharmacies.orEmpty()
                    } else if (result.error.isNotEmpty()) {
                        toast(result.error)
                    }
                }
            }
        }
    }
}
