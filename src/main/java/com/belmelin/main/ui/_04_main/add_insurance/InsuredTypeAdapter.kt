/*
 * Supplies the insured-type spinner with localized status labels, using one layout for the closed
 * spinner and another for its dropdown rows. Which labels appear depends on whether the spinner is
 * for a sub-account.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.belmeLin.belmeLin.R
import com.belmelin.main.ui.BaseActivity

class InsuredTypeAdapter( //Adapter for the insured type spinner
    activity: BaseActivity,
    isSubAccount: Boolean
) :
    ArrayAdapter<String>(
        activity,
        R.layout.insured_type_spinner_item,
        if (isSubAccount) listOf(
            activity.getString(R.string.public_insurance_status_1),
            activity.getString(R.string.public_insurance_status_2)
        ) else listOf(
            activity.getString(R.string.public_insurance_status_1),
            activity.getString(R.string.public_insurance_status_2),
            activity.getString(R.string.public_insurance_status_3)
        )
    ) {
    
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return createItemView(
            position,
            parent,
            false
        )
    }
    
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return createItemView(
            position,
            parent,
            true
        )
    }
    
    private fun createItemView(
        position: Int,
        parent: ViewGroup,
        isDropdownView: Boolean
    ): View {
        // Each call inflates a fresh view instead of reusing convertView, picks the dropdown or
        // item layout by the flag, and writes the label at this position into R.id.text.
        val item = LayoutInflater.from(context)
            .inflate(
                if (isDropdownView) R.layout.insured_type_spinner_dropdown_item else R.layout.insured_type_spinner_item,
                parent,
                false
            )
        (item.findViewById<View>(R.id.text) as TextView).text = getItem(position)
        return item
    }
}
