/*
 * Shows a date-picking popup over StartActivity. startDatePopup fills a TCDialogFragment's
 * tcDialog and listener, then shows the fragment under a tag with a random suffix. When the dialog
 * is built, the fragment inflates one generic layout and shows only the views whose TCDialog
 * values are non-null. It then wires the two buttons and sets up the DatePicker according to the
 * type. Both fields must be set before show, because nothing restores them.
 */
package com.belmelin.main.ui._98_settings

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.ui.StartActivity
import java.security.SecureRandom
import java.util.Calendar
import java.util.Random

/**
 * Always builds a FULL_DATE_PICKER dialog; null texts leave their views hidden, and null bounds or
 * currentDate leave the picker at its own defaults.
 */
fun StartActivity.startDatePopup(
        title: String?,
        subtitle: String?,
        body: String?,
        currentDate: Calendar?,
        startDate: Calendar?,
        endDate: Calendar?,
        mainActionText: String?,
        otherActionText: String?,
        otherAction: ((View) -> Unit)?,
        onDateSetListener: DatePickerDialog.OnDateSetListener
) {
    TCDialogFragment().apply {
        this.tcDialog = TCDialog(
                activity = this@startDatePopup,
                title = title,
                subtitle = subtitle,
                body = body,
                type = TCDialogType.FULL_DATE_PICKER,
                currentDate = currentDate,
                startDate = startDate,
                endDate = endDate,
                mainActionText = mainActionText,
                otherActionText = otherActionText,
                otherAction = otherAction
        )
        this.listener = onDateSetListener

        // The tag is "tcDialog_" plus four characters from randomString, so two popups shown one
        // after another usually carry different tags.
        show(supportFragmentManager, "tcDialog_${randomString(4)}")
    }
}


class TCDialogFragment : DialogFragment() {

    /**
     * Set by the caller before show and read only while building the dialog and in its click
     * handlers; it is not saved with the instance state.
     */
    var tcDialog: TCDialog? = null
    /**
     * Receives the picked date from the main button when the TCDialog has no mainAction of its
     * own.
     */
    var listener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the popup without its data and listener (rotation, restored
        // process): it closes instead of showing empty.
        if (tcDialog == null) dismiss()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity.let {
            val builder = AlertDialog.Builder(it)
            val inflater = activity?.layoutInflater

            val view = inflater?.inflate(R.layout.generic_dialog, null)
            val pictureImage: ImageView? = view?.findViewById(R.id.picture)
            val title: TextView? = view?.findViewById(R.id.title)
            val subtitle: TextView? = view?.findViewById(R.id.subtitle)
            val body: TextView? = view?.findViewById(R.id.body)
            val mainAction: Button? = view?.findViewById(R.id.mainAction)
            val otherAction: Button? = view?.findViewById(R.id.otherAction)
            val datePicker: DatePicker? = view?.findViewById(R.id.picker)

            // Each view is shown only when its matching TCDialog value is non-null, so with no
            // tcDialog all six are hidden.
            showIf(arrayOf(pictureImage), tcDialog?.pictureResource != null)
            showIf(arrayOf(title), tcDialog?.title != null)
            showIf(arrayOf(subtitle), tcDialog?.subtitle != null)
            showIf(arrayOf(body), tcDialog?.body != null)
            showIf(arrayOf(mainAction), tcDialog?.mainActionText != null)
            showIf(arrayOf(otherAction), tcDialog?.otherActionText != null)

            tcDialog?.pictureResource?.let { pictureImage?.setImageResource(it) }
            title?.text = tcDialog?.title
            subtitle?.text = tcDialog?.subtitle
            body?.text = tcDialog?.body
            mainAction?.text = tcDialog?.mainActionText
            otherAction?.text = tcDialog?.otherActionText

            // Keeps focus from reaching the picker's child views, so none of its inner fields
            // takes keyboard focus.
            datePicker?.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

            if (tcDialog?.mainAction != null) {
                mainAction?.setOnClickListener {
                    tcDialog?.mainAction?.invoke(it)
                    this.dismiss()
                }
            } else {
                mainAction?.setOnClickListener {
                    // The view argument is null and the month is the picker's zero-based month
                    // plus one: a picker at month index 2, day 15 reports month 3, day 15. With no
                    // picker found, the listener gets 2000, 1, 1.
                    listener?.onDateSet(
                            null,
                            datePicker?.year ?: 2000,
                            (datePicker?.month ?: 0) + 1,
                            datePicker?.dayOfMonth ?: 1)
                    this.dismiss()
                }
            }

            if (tcDialog?.otherAction != null) {
                otherAction?.setOnClickListener {
                    tcDialog?.otherAction?.invoke(it)
                    this.dismiss()
                }
            } else {
                // With no otherAction, the second button only closes the dialog.
                otherAction?.setOnClickListener { this.dismiss() }
            }

            val currentDate = tcDialog?.currentDate
            when (tcDialog?.type) {
                TCDialogType.MONTH_AND_YEAR -> {
                    view?.findViewById<View>(R.id.datePicker)?.show()
                    // Hide the system day spinner so only month and year can be picked
                    hide(datePicker?.findViewById<View>(Resources.getSystem().getIdentifier("day", "id", "android")))
                    // Bounds apply only when given, converted from Calendar to epoch milliseconds,
                    // and they are set before the date is moved.
                    tcDialog?.startDate?.also { datePicker?.minDate = it.timeInMillis}
                    tcDialog?.endDate?.also { datePicker?.maxDate = it.timeInMillis }

                    if (tcDialog?.currentDate != null && currentDate != null) {
                        val calendar: Calendar = currentDate

                        // Calendar.MONTH is zero-based like DatePicker.updateDate's month, so it
                        // is passed on unchanged.
                        val month = calendar.get(Calendar.MONTH)
                        val year = calendar.get(Calendar.YEAR)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)

                        datePicker?.updateDate(year, month, day)
                    }
                }
                // Same setup as MONTH_AND_YEAR, except the day spinner stays visible.
                TCDialogType.FULL_DATE_PICKER -> {
                    view?.findViewById<View>(R.id.datePicker)?.show()
                    tcDialog?.startDate?.also { datePicker?.minDate = it.timeInMillis}
                    tcDialog?.endDate?.also { datePicker?.maxDate = it.timeInMillis }

                    if (tcDialog?.currentDate != null && currentDate != null) {
                        val calendar = currentDate

                        val month = calendar.get(Calendar.MONTH)
                        val year = calendar.get(Calendar.YEAR)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)

                        datePicker?.updateDate(year, month, day)
                    }
                }
                else -> {}
            }
            builder.setView(view)

            builder.create()
        }
    }
}


/**
 * Appends len characters, each drawn by SecureRandom from the 74-symbol alphabet of digits,
 * letters and punctuation; len 0 gives an empty string.
 */
fun randomString(len: Int): String {
    val AB = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!@#$%^&*()_+"
    val rnd: Random = SecureRandom()
    val sb = StringBuilder(len)
    for (i in 0 until len) sb.append(AB[rnd.nextInt(AB.length)])
    return "" + sb.toString()
}
