/*
 * A bottom navigation bar that slides an extra selector view under the chosen item and keeps a
 * badge on one fixed item. The selector is inflated into the bar at construction and sized in
 * onMeasure to one equal share of the bar's width. It is then moved whenever the wrapped selection
 * listener or onBackPressed reports an item order, and setMeasureCount decides how orders map to
 * slots.
 */
package com.belmelin.main.ui._04_main.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable
import com.belmelin.main.databinding.ViewNavBarSelectorBinding

class BottomNavigationViewWithSelector(context: Context, attrs: AttributeSet?) :
    BottomNavigationView(context, attrs) {
    private lateinit var binding: ViewNavBarSelectorBinding
    private lateinit var badge: BadgeDrawable
    /**
     * Animation length in milliseconds; it is 200 unless the layout sets index 0 of the
     * BottomNavigationViewWithSelector styleable.
     */
    private var animationSpeed = 200
    /**
     * Number of equal slots the bar is split into; it divides the measured width both for the
     * selector's width and for its offsets.
     */
    private var counter = 4

    /**
     * The fields above are declared before this block, so they already hold their defaults when it
     * runs.
     */
    init {
        initView()
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            styleable.BottomNavigationViewWithSelector,
            0,
            0
        ).apply {
            animationSpeed = getInt(0, animationSpeed)
            recycle()
        }
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewNavBarSelectorBinding.inflate(inflater, this)
        badge = getOrCreateBadge(R.id.navigation_new_health)
        // The badge starts hidden, and selecting the second slot hides it again.
        badge.isVisible = false
        badge.backgroundColor = ContextCompat.getColor(context, R.color.salmon1)
    }

    fun setMeasureCount(counter: Int){
        this.counter = counter
    }

    private fun onNavBarItemSelected(order: Int) {
        // With three slots, orders 0, 2 and 3 go to slots 0, 1 and 2, so width 1080 and order 3
        // give 1080 * 2 / 3 = 720 px; any other order moves nothing.
        if (counter == 3) {
            when (order) {
                0 -> animateItemSelected(0)
                2 -> {
                    animateItemSelected(measuredWidth / counter)
                    badge.isVisible = false
                }
                3 -> animateItemSelected(measuredWidth * 2 / counter)
            }
        } else {
            // Otherwise order n goes to slot n, so counter 4 and width 1080 with order 2 give 540
            // px.
            when (order) {
                0 -> animateItemSelected(0)
                1 -> {
                    animateItemSelected(measuredWidth / counter)
                    badge.isVisible = false
                }
                2 -> animateItemSelected(measuredWidth * 2 / counter)
                3 -> animateItemSelected(measuredWidth * 3 / counter)
            }
        }
    }

    private fun animateItemSelected(newMarginStart: Int) {
        // Animates translation, not layout margin, from wherever the selector is now, so
        // reselecting the same slot shows no movement.
        binding.navBarSelector.animate().translationX(newMarginStart.toFloat())
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(animationSpeed.toLong())
    }

    /**
     * Sets the selector to one slot's width after the bar measures itself, so it follows width
     * changes and the current counter.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (binding.navBarSelector.layoutParams).width = measuredWidth / counter
    }

    override fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        // The selector moves before the given listener runs; with no listener the item is still
        // accepted as selected.
        super.setOnNavigationItemSelectedListener { item ->
            onNavBarItemSelected(item.order)
            listener?.onNavigationItemSelected(item) ?: true
        }
    }

    fun onBackPressed() {
        // Uses the selected item's menu order; no match gives -1, which moves
        // nothing.
        val itemOrder = menu.children.firstOrNull { it.itemId == selectedItemId }?.order ?: -1
        onNavBarItemSelected(itemOrder)
    }
}
