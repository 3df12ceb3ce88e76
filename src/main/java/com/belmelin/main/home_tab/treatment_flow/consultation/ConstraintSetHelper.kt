package com.belmelin.main.home_tab.treatment_flow.consultation

import android.transition.TransitionManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Collects the constraints for the participant views of a video call inside the container with
 * [containerViewId]. Nothing changes on screen until [applyToLayout] is called.
 */
class ConstraintSetHelper(private val containerViewId: Int) {
    private val set = ConstraintSet()

    /**
     * The view fills the whole container.
     */
    fun layoutViewFullScreen(viewId: Int) {
        layoutViewAllContainerWide(viewId, containerViewId)
        layoutViewWithTopBound(viewId, containerViewId)
        layoutViewWithBottomBound(viewId, containerViewId)
        set.constrainHeight(viewId, ConstraintSet.MATCH_CONSTRAINT)
    }

    /**
     * Pins the overlay to the bottom-end corner of the container, keeping its own size.
     */
    fun connectOverlay(overlayViewId: Int, containerViewId: Int, marginBottom: Int, marginEnd: Int) {
        set.constrainWidth(overlayViewId, ConstraintSet.WRAP_CONTENT)
        set.constrainHeight(overlayViewId, ConstraintSet.WRAP_CONTENT)
        set.connect(overlayViewId, ConstraintSet.BOTTOM, containerViewId, ConstraintSet.BOTTOM, marginBottom)
        set.connect(overlayViewId, ConstraintSet.END, containerViewId, ConstraintSet.END, marginEnd)
    }

    /**
     * Places [aboveViewId] directly on top of [belowViewId].
     */
    fun layoutViewAboveView(aboveViewId: Int, belowViewId: Int) {
        set.connect(aboveViewId, ConstraintSet.BOTTOM, belowViewId, ConstraintSet.TOP)
        set.connect(belowViewId, ConstraintSet.TOP, aboveViewId, ConstraintSet.BOTTOM)
    }

    fun layoutViewWithTopBound(viewId: Int, topBoundViewId: Int) {
        set.connect(viewId, ConstraintSet.TOP, topBoundViewId, ConstraintSet.TOP)
    }

    fun layoutViewWithBottomBound(viewId: Int, bottomBoundViewId: Int) {
        set.connect(viewId, ConstraintSet.BOTTOM, bottomBoundViewId, ConstraintSet.BOTTOM)
    }

    /**
     * The view's height becomes [percent] (0 to 1) of the container's height.
     */
    fun layoutViewHeightPercent(viewId: Int, percent: Float) {
        set.constrainHeight(viewId, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainPercentHeight(viewId, percent)
    }

    /**
     * The view spans the full width of [containerViewId].
     */
    fun layoutViewAllContainerWide(viewId: Int, containerViewId: Int) {
        set.constrainWidth(viewId, ConstraintSet.MATCH_CONSTRAINT)
        set.connect(viewId, ConstraintSet.START, containerViewId, ConstraintSet.START)
        set.connect(viewId, ConstraintSet.END, containerViewId, ConstraintSet.END)
    }

    /**
     * The two views share one row side by side, each taking half of the container's width.
     */
    fun layoutTwoViewsOccupyingAllRow(leftViewId: Int, rightViewId: Int) {
        set.constrainWidth(leftViewId, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainWidth(rightViewId, ConstraintSet.MATCH_CONSTRAINT)
        set.connect(leftViewId, ConstraintSet.START, containerViewId, ConstraintSet.START)
        set.connect(leftViewId, ConstraintSet.END, rightViewId, ConstraintSet.START)
        set.connect(rightViewId, ConstraintSet.START, leftViewId, ConstraintSet.END)
        set.connect(rightViewId, ConstraintSet.END, containerViewId, ConstraintSet.END)
    }

    /**
     * Applies the collected constraints to [layout], animating the change when [animated].
     */
    fun applyToLayout(layout: ConstraintLayout, animated: Boolean) {
        if (animated) {
            TransitionManager.beginDelayedTransition(layout)
        }
        set.applyTo(layout)
    }
}
