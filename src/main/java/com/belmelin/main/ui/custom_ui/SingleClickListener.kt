/*
 * Forwards a click to onSingleClick only when over 800 ms have passed since the previous tap,
 * ignoring rapid repeats.
 */
package com.belmelin.main.ui.custom_ui

import android.view.View

abstract class SingleClickListener : View.OnClickListener {
    private var clickTime:Long = 0
    private val threashold : Long = 800

    override fun onClick(v: View?) {

        val clickHandleTime = System.currentTimeMillis()
        if( clickHandleTime - clickTime > threashold ) {
            clickTime = clickHandleTime
            onSingleClick(v)
        }else{
            // Ignored taps also restart the 800 ms window.
            clickTime = clickHandleTime
        }
    }

    abstract fun onSingleClick(v: View?)
}
