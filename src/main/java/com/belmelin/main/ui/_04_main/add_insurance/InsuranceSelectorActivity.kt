/*
 * Shows a searchable list of insurance providers and handles a pick in one of two modes chosen by
 * the "isCameFromBayern" intent extra. onCreate reads the mode and sets the view model's user id
 * only in the default mode. It then wires the adapter, and observeDatas loads the list from either
 * fetchInsurances or getInsurances, setting the adapter's click handler to match. In the default
 * mode a tap tracks the choice and returns the provider id to the caller. In the Bayern mode a tap
 * routes to a consent dialog, the main screen or a login/register/guest dialog, while typing in
 * the search field filters the list on every change.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityInsuranceSelectorBinding
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._02_people.users.account_model.GuestState
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.userTrackingParams
import com.belmelin.main.ui._01_start.InsurancesAdapter
import com.belmelin.main.ui._03_login.SelectLoginRegisterGuestDialog
import com.belmelin.main.ui._03_login.SelectivePartnerConsentDialog
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.viewModels.AddInsuranceViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InsuranceSelectorActivity() : Hilt_InsuranceSelectorActivity("AddInsurance") {
    lateinit var adapter: InsurancesAdapter
    /**
     * The private setter is written only in onCreate, from the intent extra, defaulting to false
     * when the extra is absent; observeDatas reads it to pick both the data source and the click
     * handler.
     */
    var isBayernSelection: Boolean = false
        private set
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInsuranceSelectorBinding.inflate(layoutInflater)
    }

    private val viewModel: AddInsuranceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is balanced by the decrement when the insurance list request finishes, so
        // Espresso waits for the list to load.
        EspressoIdlingResource.increment()
        setContentView(binding.root)
        // This must run before initChanges and observeDatas, because both branch on this flag.
        isBayernSelection = intent.getBooleanExtra("isCameFromBayern", false)
        initChanges(isBayernSelection)
        enableBack()
        title = getString(R.string.text_insurances_list_header)
        // The adapter must exist before observeDatas and onListeners, since their callbacks call
        // setData and updateList on it.
        adapter = InsurancesAdapter()
        binding.insuranceListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.insuranceListRecyclerView.adapter = adapter

        observeDatas()
        onListeners()
    }

    private fun observeDatas() {
        // Both branches decrement the idling counter on success and on error, so the increment in
        // onCreate is released however the request ends.
        lifecycleScope.launch {
            if (isBayernSelection) {
                subscriptions.add(
                    viewModel.fetchInsurances()
                        .prepare()
                        .subscribe({ insurances ->
                            EspressoIdlingResource.decrement()
                            adapter.setData(insurances)
                            // The click handler is assigned together with the data, so the mode
                            // fixes what a tap does once the list is shown.
                            adapter.onInsuranceClicked = { redirectBayernUser(it) }
                        }, {
                            EspressoIdlingResource.decrement()
                            logThrowable(it)
                        })
                )
            } else {
                subscriptions.add(
                    viewModel.getInsurances()
                        .prepare()
                        .subscribe({ insurances ->
                            EspressoIdlingResource.decrement()
                            adapter.setData(insurances)

                            adapter.onInsuranceClicked = { selectInsurance(it) }
                        }, {
                            EspressoIdlingResource.decrement()
                            logThrowable(it)
                        })
                )
            }
        }
    }

    /**
     * With a null provider, ins_type is tracked as the string "null" and the result extra holds a
     * null id.
     */
    fun selectInsurance(insuranceProvider: InsuranceProvider?) {
        EspressoIdlingResource.increment()
        trackMixpanel(insuranceProvider)
        trackBraze(
            "ins_selected", mapOf(
                "ins_type" to insuranceProvider?.insuranceTypeCode.toString(),
                "is_premium" to viewModel.isPartnerInsurance(insuranceProvider?.id)
            )
        )
        // The launching intent is reused as the result data, with the id under
        // "selectedInsuranceKey", and finish then hands it back to the caller.
        setResult(
            RESULT_OK,
            intent.putExtra("selectedInsuranceKey", insuranceProvider?.id)
        )
        finish()
    }

    private fun onListeners() {
        binding.insuranceEditableEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every change using the field's full current text; a null s would
                // become the string "null" through toString.
                adapter.updateList(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initChanges(isBayern: Boolean) {
        if (!isBayern) {
            // Only the default flow puts the stored user id on the view model; the Bayern flow
            // runs without it.
            viewModel.userId = sharedPreferencesService.userId()
        }
    }

    fun redirectBayernUser(insuranceProvider: InsuranceProvider?) {
        trackMixpanel(insuranceProvider)
        lifecycleScope.launch(Dispatchers.Main) {
            // Selective public insurances need partner consent, private ones go straight to the main screen
            if (insuranceProvider?.isSelectiveInsurance == true && !insuranceProvider.isPrivate)
                SelectivePartnerConsentDialog.newInstance(
                    supportFragmentManager,
                    trackingService,
                    sharedPreferencesService,
                    true,
                    insuranceProvider
                )
            else if (insuranceProvider?.isPrivate == true) {
                // The guest state is stored before cleanStart, so it is already saved when
                // MainActivity starts.
                sharedPreferencesService.setUserStateInfo(GuestState.BAVARIA_PKV_OR_SELECTIVE_CONSENT.validator)
                cleanStart(MainActivity::class.java)
            } else {
                SelectLoginRegisterGuestDialog.newInstance(
                    supportFragmentManager,
                    trackingService,
                    sharedPreferencesService,
                    true
                )
            }
        }
    }

    private fun trackMixpanel(insuranceProvider: InsuranceProvider?) {
        // A missing name becomes an empty string, but a null type code or selective flag is sent
        // as the string "null".
        val ins_name = insuranceProvider?.name ?: ""
        val ins_type = insuranceProvider?.insuranceTypeCode.toString()
        val isPremium = insuranceProvider?.isSelectiveInsurance.toString()

        val map = mutableMapOf(
            "ins_name" to ins_name,
            "ins_type" to ins_type,
            "isPremium" to isPremium
        )
        // putAll runs after the three insurance keys, so any user tracking param with the same key
        // overwrites them.
        map.putAll(userTrackingParams(sharedPreferencesService))
        trackingService.trackMixpanelWithParams(
            "onboarding_insurance_selected",
            map
        )
    }
}
