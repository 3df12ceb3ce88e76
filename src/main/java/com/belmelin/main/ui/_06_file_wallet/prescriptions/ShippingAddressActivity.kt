/*
 * Collects a German delivery address from a form, optionally prefilled from intent extras, and
 * saves it through the view model. On accept, the required fields are trimmed and checked, then
 * the formatted address is sent to the view model for checking. An invalid result saves the typed
 * address at once; a valid one is kept in suggestedAddress and shown on a selection screen, whose
 * result decides whether the typed or the suggested version is saved. Saving finishes the activity
 * on success, and on failure shows a toast and logs the error.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.AddressLayoutBinding
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.getFromIOThread
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.trimValue
import com.belmelin.main.viewModels.ShippingAddressViewModel

class ShippingAddressActivity : Hilt_ShippingAddressActivity("ShippingAddress") {

    /**
     * Inflated on first use, which is setContentView in onCreate, so every later access reuses the
     * same binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AddressLayoutBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<ShippingAddressViewModel>()

    /**
     * Stays null until a check returns a valid suggestion; save reads it both for the suggested
     * save and for the state of a typed save.
     */
    private var suggestedAddress: Address? = null

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled result does nothing, which leaves the user on the form.
     */
    private val addressRequestCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // With RESULT_OK, an "original_address" extra of 2, or no extra at all (the default is
            // 2), saves the address as typed; any other choice saves the suggested address.
            when (result.data?.getIntExtra("original_address", 2)) {
                2 -> save(false)
                else -> save(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.delivery_address_title)
        subscriptions.add(viewModel.checkCurrentDeliveryAddress(selectedAccount).blankSubscription(this))
        prepopulateFields()
        enableBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_accept, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_accept -> {
                checkAddress()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each extra is optional, and a missing one leaves its field as inflated. Null parts of a
     * passed address become empty strings.
     */
    private fun prepopulateFields() {
        intent.getStringExtra("firstName")?.let {
            binding.name.text = it
        }
        intent.getStringExtra("secondName")?.let {
            binding.secondName.text = it
        }

        intent.getSerializableExtra("addressKey")?.let {
            val address = it as Address
            binding.streetOrPackstation.text = address.route.orEmpty()
            binding.streetNumber.text = address.streetNumber.orEmpty()
            binding.postCode.text = address.postalCode.orEmpty()
            binding.city.text = address.city.orEmpty()
            binding.organization.text = address.company.orEmpty()
            binding.additionalInfo.text = address.comments.orEmpty()
        }
    }

    private fun checkAddress() {
        EspressoIdlingResource.increment()

        // If any required field fails, the method returns without querying the view model.
        if (isAllFieldsSet()) {
            setProgressVisibility(true)

            // Same text as getRaw, with the first character upper-cased, so "hauptstraße 5, ..."
            // becomes "Hauptstraße 5, ...".
            val query = getRaw().capitalize()
            subscriptions.add(
                viewModel.checkAddressForSelection(query).subscribe {
                    // The callback may arrive off the main thread, so hiding the progress view is
                    // posted to the UI thread.
                    runOnUiThread { setProgressVisibility(false) }
                    if (it.isInvalid()) {
                        EspressoIdlingResource.decrement()
                        
                        save(false)
                    } else {
                        suggestedAddress = it
                        showSelection(it)
                    }
                }
            )
        }
    }

    /**
     * Organization and additional info are not checked, so they may stay blank. Kotlin's infix
     * `and` evaluates both sides, so check runs on every field even after one has failed.
     */
    private fun isAllFieldsSet(): Boolean {
        binding.name.field.trimValue()
        binding.secondName.field.trimValue()
        binding.streetOrPackstation.field.trimValue()
        binding.streetNumber.field.trimValue()
        binding.postCode.field.trimValue()
        binding.city.field.trimValue()
        return binding.name.check() and binding.secondName.check() and
                binding.streetOrPackstation.check() and binding.streetNumber.check() and binding.postCode.check() and binding.city.check()
    }

    private fun showSelection(suggested: Address) {
        val intent = Intent(this, AddressSelectionActivity::class.java)
        // Only display strings are passed, and the screen reports back just an int choice, read by
        // addressRequestCallback.
        intent.putExtra("original_address", getRaw())
        intent.putExtra("suggested_address", suggested.getFullAddressFormatted())

        addressRequestCallback.launch(intent)
    }

    /**
     * For street "Hauptstraße", number "5", city "Berlin" and postcode "10115" this gives
     * "Hauptstraße 5, Berlin, <country>, 10115". Trim strips only the outer whitespace, so empty
     * fields still leave their separators.
     */
    private fun getRaw(): String =
        "${binding.streetOrPackstation.text} ${binding.streetNumber.text}, ${binding.city.text}, ${getString(R.string.germany)}, ${binding.postCode.text}".trim()

    private fun save(suggested: Boolean) {
        // A suggested save with no suggestion falls back to a blank Address that carries only the
        // recipient fields. A suggestion is changed in place, not copied.
        val address = if (suggested) suggestedAddress ?: Address() else Address()
        address.recipientFirstName = binding.name.text.trim().toString()
        address.recipientLastName = binding.secondName.text.trim().toString()
        address.company = binding.organization.text.trim().toString()
        address.comments = binding.additionalInfo.text.trim().toString()
        address.country = getString(R.string.germany)

        // The form has no state field, so a typed save takes the state from the suggestion, if
        // there is one.
        if (!suggested) {
            address.state = suggestedAddress?.state
            address.route = binding.streetOrPackstation.text.trim().toString()
            address.streetNumber = binding.streetNumber.text.trim().toString()
            address.postalCode = binding.postCode.text.trim().toString()
            address.city = binding.city.text.trim().toString()
        }

        // The screen closes only after a successful save; on error it stays open so the user can
        // retry.
        subscriptions.add(
            viewModel.saveAddress(address).getFromIOThread().subscribe({
                finish()
            }, {
                toast(R.string.something_wrong)
                logThrowable(it)
            })
        )
    }

    private fun setProgressVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        binding.progressView.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
