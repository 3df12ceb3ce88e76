/*
 * Host callback that fires when the user picks the standard care offer.
 */
package com.belmelin.main.ui._04_main.add_insurance.dialogs

interface PremiumBenefitsOptInDialogListener {

    fun onStandardCareSelected()
}
