/*
 * Collects a phone number and returns it to the calling activity as a result. The number field is
 * registered with the country picker, and the submit button returns a joined international number
 * when the picker reports it valid. It returns an empty string when the field is blank, and
 * otherwise shows an error. Typing clears that error. Both return paths put the value under
 * "phone_data", set RESULT_OK and finish.
 */
package com.belmelin.main.ui._08_appointments.confirmation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AppCompatActivity

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityPhoneNumberBinding

class PhoneNumberActivity : AppCompatActivity() {

    /**
     * Created without locking; it is first read by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhoneNumberBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = ""

        setupCountryCarrierNumberField()
    }

    private fun setupCountryCarrierNumberField() {
        binding.ccp.registerCarrierNumberEditText(binding.editTextCarrierNumber)

        // Flag 1 marks the phone number as optional
        when (intent.getIntExtra("flag", 2)) {
            // Any other flag, including the default 2 when the extra is missing, keeps the
            // layout's own hint.
            1 -> {
                binding.customTextInputLayout.hint = getString(R.string.phone)
            }
        }

        binding.submitButton.setOnClickListener {
            if (binding.ccp.isValidFullNumber) {

                val countryCode = binding.ccp.selectedCountryCode
                // Only one leading zero is dropped: with country code 49 and typed "0123", the
                // result is "+49123".
                val carrierNumber = binding.editTextCarrierNumber.text.removePrefix("0")
                val fullPhoneNumber = "+$countryCode$carrierNumber"

                returnData(fullPhoneNumber)
            } else {
                // A blank field is accepted without validation and returned as "".
                if (binding.editTextCarrierNumber.text.toString().isEmpty()) {
                    returnData("")
                } else {
                    binding.customTextInputLayout.error = getString(R.string.give_valid_phone_number)
                }
            }
        }

        binding.editTextCarrierNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Hides any earlier error as soon as the text changes.
                binding.customTextInputLayout.isErrorEnabled = false
            }

        })
    }

    private fun returnData(fullPhoneNumber: String) {
        val intent = Intent()
        intent.putExtra("phone_data", fullPhoneNumber)
        setResult(RESULT_OK, intent)
        finish()
    }
}
