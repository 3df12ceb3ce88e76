/*
 * Host callback that fires after both consent boxes are ticked and confirmed.
 */
package com.belmelin.main.ui._04_main.add_insurance.dialogs

interface PremiumConsentDialogListener {

    fun onPremiumConsentGiven()
}
