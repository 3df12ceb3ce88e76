/*
 * Shows the online pharmacies loaded by the view model, optionally narrowed to the product code
 * passed in the intent, and opens a tapped pharmacy's url in another app. onCreate reads the
 * intent extras, attaches the adapter, sets the content view, starts collecting ui state and
 * installs the click handler before asking the view model to load. Each non-empty state is copied,
 * gets a fixed overview entry appended and is handed to the adapter; otherwise a non-empty error
 * is shown as a toast.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityOnlinePharmacySelectionBinding
import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.viewModels.ErxOnlinePharmacySelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnlinePharmacySelectionActivity : Hilt_OnlinePharmacySelectionActivity(null) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnlinePharmacySelectionBinding.inflate(layoutInflater)
    }

    internal val viewModel: ErxOnlinePharmacySelectionViewModel by viewModels()
    internal val adapter = ErxOnlinePharmacyAdapter(true)
    /**
     * Read from the "fileId" extra; stays -1 when that extra is missing.
     */
    private var prescriptionId: Int = -1
    private var pzn: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableBack()
        title = getString(R.string.back)

        intent.apply {
            prescriptionId = getIntExtra("fileId", -1)
            pzn = getStringExtra("pzn")
        }

        binding.recyclerviewOnlinePharmacies.adapter = adapter

        setContentView(binding.root)
        observer()
        listeners()

        // A product code selects the filtered load; without one the no-argument overload is used.
        pzn?.let {
            viewModel.getPharmacies(it)
        } ?: viewModel.getPharmacies()
    }

    private fun listeners() {
        // Entries with a null url show a toast instead of starting a viewer.
        adapter.onPharmacyClicked = { pharmacy ->
            pharmacy.url?.let { url ->
                Intent(Intent.ACTION_VIEW).apply {
                    this.data = Uri.parse(url)
                    startActivity(this)
                }
            } ?: run {
                toast("Produkt nicht gefunden")
            }
        }
    }

    private fun observer() {
        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and restarts on return, so the
            // adapter is refilled each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    if (!state.pharmacies.isNullOrEmpty()) {
                        // A copy, so appending the overview entry leaves the state's own list
                        // unchanged.
                        val pharmaciesList = state.pharmacies?.toMutableList()
                        // Extra entry linking to the overview of all mail-order pharmacies
                        pharmaciesList?.add(
                            OnlinePharmacy(
                                pharmacyId = -1,
                                pharmacyKey = "übersicht-aller-versandapotheken",
                                pharmacyName = "Übersicht aller Versandapotheken",
                                url = "https://versandhandel.dimdi.de/pdfs/vhr-apo.pdf"
                            )
                        )
                        // The copy shares the element objects, so this collapses the state's items
                        // too, resetting expansion on every emission.
                        pharmaciesList?.forEach { it.isExpanded = false }

                        adapter.pharmacies = pharmaciesList ?: emptyList()
                    } else if (state.error.isNotEmpty()) {
                        toast(state.error)
                    }
                }
            }
        }
    }
}
