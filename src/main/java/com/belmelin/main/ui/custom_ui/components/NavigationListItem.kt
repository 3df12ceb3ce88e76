/*
 * Builds one tappable row for a navigation list: a tinted icon at the start, a title beside it, a
 * chevron at the end and a premium badge just before the chevron that starts hidden. Icon, title
 * and two tint flags come from XML attributes read once at the start of init. The child views are
 * fields; each gets an id and is added, and only then are they placed with a ConstraintSet cloned
 * from this layout. Because of this order, every view must be added before the clone and must
 * carry an id before the connections are made.
 */
package com.belmelin.main.ui.custom_ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable
import com.belmelin.main.ui.custom_ui.getPixelsFromDP
import com.belmelin.main.ui.custom_ui.setEvenPadding

class NavigationListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Icon and title are public so callers can change the image or text after construction, while
     * setText only covers the title.
     */
    val icon = ImageView(context)
    val title = TextView(context)
    private val chevronIcon = ImageView(context)
    private val premiumLabel = TextView(context)

    /**
     * Read only once, in init; when true the chevron keeps its drawable's own colour, and setting
     * it later changes nothing.
     */
    var resetChevronColor = false

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, styleable.NavigationListItem, 0, 0)

        // icon, title, chevron tint flag and icon tint flag attributes
        icon.setImageResource(attributes.getResourceId(0, 0))
        title.text = attributes.getString(3)

        resetChevronColor = attributes.getBoolean(2, false)
        // Icon tint defaults to on and chevron reset defaults to off, so with neither attribute
        // set both icon and chevron get the sea1 tint.
        val tintIcon = attributes.getBoolean(1, true)

        attributes.recycle()

        setEvenPadding(R.dimen.medium_margin)
        // Resolves the theme's selectableItemBackground to a resource id so the whole row shows
        // the standard touch feedback; passing true follows references to the final resource.
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        setBackgroundResource(outValue.resourceId)

        val iconColor = resources.getColor(R.color.sea1, null)

        if(tintIcon) icon.setColorFilter(iconColor)
        // A fixed icon width from a dimension keeps titles lined up across rows, whatever the icon
        // image width.
        icon.layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.navigation_icon_width),
            LayoutParams.WRAP_CONTENT
        )
        // Fixed ids are needed so the ConstraintSet connections below can refer to these views.
        icon.id = R.id.icon

        title.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        title.id = R.id.title

        premiumLabel.text = context.getText(R.string.premium)
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, and the default sp
        // unit would scale the value again.
        premiumLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_10))
        premiumLabel.setTextColor(context.getColor(R.color.white))

        val drawable = GradientDrawable().apply {
            color = ColorStateList.valueOf(context.getColor(R.color.salmon1))
            cornerRadius =
                this@NavigationListItem.getPixelsFromDP(resources.getDimension(R.dimen.text_10) / 2).toFloat()
        }

        // Vertical padding is half the horizontal, e.g. a small_margin of 9 px gives 9 px on the
        // sides and 4 px at top and bottom, because integer division rounds down.
        premiumLabel.setPadding(
            resources.getDimension(R.dimen.small_margin).toInt(),
            resources.getDimension(R.dimen.small_margin).toInt() / 2,
            resources.getDimension(R.dimen.small_margin).toInt(),
            resources.getDimension(R.dimen.small_margin).toInt() / 2,
        )
        premiumLabel.background = drawable
        premiumLabel.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        // The badge has no id resource, so it gets a generated unique id for the constraints.
        premiumLabel.id = generateViewId()


        chevronIcon.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        chevronIcon.setImageResource(R.drawable.chevron_right)
        if (!resetChevronColor) chevronIcon.setColorFilter(iconColor)
        chevronIcon.id = R.id.chevron

        addView(icon)
        addView(title)
        addView(premiumLabel)
        // The badge is attached so its constraints exist, but it is hidden and takes no space
        // until made visible.
        premiumLabel.visibility = View.GONE
        addView(chevronIcon)

        val constraintSet = ConstraintSet()
        // clone copies the layout params of the current children, so it has to come after all the
        // addView calls above.
        constraintSet.clone(this)

        // Icon, title, chevron and badge are each centred vertically by tying their top and bottom
        // to the parent.
        constraintSet.connect(icon.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constraintSet.connect(icon.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        constraintSet.connect(icon.id, ConstraintSet.START, id, ConstraintSet.START)

        constraintSet.connect(title.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constraintSet.connect(title.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        constraintSet.connect(title.id, ConstraintSet.START, icon.id, ConstraintSet.END)

        constraintSet.connect(chevronIcon.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constraintSet.connect(chevronIcon.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        constraintSet.connect(chevronIcon.id, ConstraintSet.END, id, ConstraintSet.END)

        constraintSet.connect(premiumLabel.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constraintSet.connect(premiumLabel.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        // The badge's end is tied to the chevron's start, which places it right before the
        // chevron.
        constraintSet.connect(premiumLabel.id, ConstraintSet.END, chevronIcon.id, ConstraintSet.START)

        constraintSet.applyTo(this)
    }

    fun setText(text: String) {
        title.text = text
    }
}
