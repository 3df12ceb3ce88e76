/*
 * Builds a vertical block of text rows for showing an address: an optional heading and subtitle
 * taken from XML attributes, three address lines filled in later by setters, and an optional
 * tappable link row. All rows are created and put in their fixed order during init, and the
 * setters afterwards only change text, click action or visibility. The subtitle and link views
 * exist even when their attributes are blank, but they are only added to the layout when text is
 * present, so calls on them then have no visible effect.
 */
package com.belmelin.main.ui.custom_ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.ui.custom_ui.initWithFont

class AddressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Address rows are fields so the setters can reach them after init, and their text stays empty
     * until setFullName or setAddress is called.
     */
    private val addressLineName = TextView(context)
    private val addressLineStreet = TextView(context)
    private val addressLineCodeCity = TextView(context)
    private val link = TextView(context)
    private val subtitle = TextView(context)

    init {
        // Reads only the attributes written on the tag, with no default style; the array must stay
        // open until the last getString below and is recycled at the end of init.
        val attributes =
            context.theme.obtainStyledAttributes(attrs, styleable.AddressLayout, 0, 0)

        orientation = VERTICAL

        val title = TextView(context)
        title.initWithFont(true, R.dimen.text_16, R.color.darkGrey2)
        title.setPadding(0, 0, 0, resources.getDimension(R.dimen.small_margin).toInt())
        // title text
        title.text = attributes.getString(2)
        addView(title)

        // subtitle text, only shown when set
        attributes.getString(1).apply {
            // A missing or blank subtitle skips both the styling and addView, so the subtitle view
            // stays out of the hierarchy.
            if (this.isNullOrBlank()) return@apply

            subtitle.initWithFont(true, R.dimen.text_10, R.color.mediumGrey1)
            subtitle.setPadding(0, 0, 0, resources.getDimension(R.dimen.small_margin).toInt())
            subtitle.text = this
            addView(subtitle)
        }

        addressLineName.initWithFont(false, R.dimen.text_16, R.color.darkGrey2)
        addView(addressLineName)
        addressLineStreet.initWithFont(false, R.dimen.text_16, R.color.darkGrey2)
        addView(addressLineStreet)
        addressLineCodeCity.initWithFont(false, R.dimen.text_16, R.color.darkGrey2)
        // Only the last address line gets bottom padding, which spaces the address block from the
        // link row below it.
        addressLineCodeCity.setPadding(0, 0, 0, resources.getDimension(R.dimen.small_margin).toInt())
        addView(addressLineCodeCity)

        // link text, only shown when set
        attributes.getString(0).apply {
            if (this.isNullOrBlank()) return@apply
            link.initWithFont(false, R.dimen.text_16, R.color.primary)
            link.text = this
            link.isAllCaps = true
            addView(link)
        }

        attributes.recycle()
    }

    fun setFullName(fullName: String) {
        addressLineName.text = fullName
    }

    @SuppressLint("SetTextI18n")
    fun setAddress(address: Address?) {
        // Missing parts become empty strings and trim drops the leftover space, e.g. route "Main
        // St" with a null streetNumber gives "Main St", and a null address gives two empty lines.
        addressLineStreet.text = "${address?.route ?: ""} ${address?.streetNumber ?: ""}".trim()
        addressLineCodeCity.text = "${address?.postalCode ?: ""} ${address?.city ?: ""}".trim()
    }

    /**
     * Replaces any earlier listener and only has an effect if a link text attribute put the link
     * row into the layout.
     */
    fun setLink(action: () -> Unit) {
        link.setOnClickListener {
            action()
        }
    }

    /**
     * GONE takes the subtitle out of measuring rather than just hiding it, so the rows below move
     * up.
     */
    fun setSubtitleVisibility(visible: Boolean) {
        subtitle.visibility = if (visible) VISIBLE else GONE
    }
}
