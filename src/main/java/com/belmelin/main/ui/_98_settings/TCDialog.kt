/*
 * Holds the content of a dialog: optional picture, title, subtitle and body, a date range, and up
 * to two labelled actions with view callbacks.
 */
package com.belmelin.main.ui._98_settings

import android.view.View
import androidx.annotation.DrawableRes
import com.belmelin.main.ui.StartActivity
import java.util.Calendar

/**
 * As a data class, equality and `copy()` include every constructor property, the activity and the
 * action lambdas among them.
 */
data class TCDialog(
        private var activity: StartActivity,
        var pictureResource: Int? = null,
        val title: String?,
        val currentDate: Calendar?,
        var subtitle: String? = null,
        val body: String? = null,
        var type: TCDialogType,
        var startDate: Calendar? = null,
        var endDate: Calendar? = null,
        val mainActionText: String? = null,
        @DrawableRes private val mainActionIcon: Int? = null,
        var mainAction: ((view: View) -> Unit)? = null,
        var otherActionText: String? = null,
        var otherAction: ((view: View) -> Unit)? = null)
