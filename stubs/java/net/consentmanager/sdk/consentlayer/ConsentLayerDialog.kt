// Part of the consentmanager stand-in (see CmpManager): the consent layer, a dialog built in code on
// the Activity that opened it. It lists the purposes and vendors the app has asked about on this
// device, each with a check box showing the recorded answer, and offers Accept all, Reject all and
// Save choices. The answer goes to ConsentRecord; however the dialog closes, onClosed runs.
package net.consentmanager.sdk.consentlayer

import android.app.Activity
import android.app.AlertDialog
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import net.consentmanager.sdk.ConsentRecord

internal class ConsentLayerDialog(
    private val activity: Activity,
    private val appName: String,
    private val record: ConsentRecord,
    private val onClosed: () -> Unit,
) {
    private var dialog: AlertDialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show() {
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val list = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        list.addView(TextView(activity).apply {
            text = "${appName.ifEmpty { "This app" }} asks for your consent to the purposes and vendors below."
        })
        val purposeBoxes = boxes(list, "Purposes", record.knownPurposes, record.acceptedPurposes())
        val vendorBoxes = boxes(list, "Vendors", record.knownVendors, record.acceptedVendors())

        dialog = AlertDialog.Builder(activity)
            .setTitle("Privacy settings")
            .setView(ScrollView(activity).apply { addView(list) })
            .setPositiveButton("Accept all") { _, _ ->
                record.save(ConsentRecord.Choice.ALL, emptyList(), emptyList())
            }
            .setNegativeButton("Reject all") { _, _ ->
                record.save(ConsentRecord.Choice.NONE, emptyList(), emptyList())
            }
            .setNeutralButton("Save choices") { _, _ ->
                record.save(ConsentRecord.Choice.CUSTOM, checked(purposeBoxes), checked(vendorBoxes))
            }
            .setOnDismissListener {
                dialog = null
                onClosed()
            }
            .show()
    }

    private fun boxes(list: LinearLayout, heading: String, ids: List<String>, accepted: List<String>): Map<String, CheckBox> {
        if (ids.isEmpty()) return emptyMap()
        list.addView(TextView(activity).apply { text = heading })
        return ids.associateWith { id ->
            CheckBox(activity).apply {
                text = id
                isChecked = id in accepted
                list.addView(this)
            }
        }
    }

    private fun checked(boxes: Map<String, CheckBox>): List<String> = boxes.filterValues { it.isChecked }.keys.toList()
}
