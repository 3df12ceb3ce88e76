package com.belmelin.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.stubs.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Prescription jobs 42 to 45: Anna Berg's prescriptions of her past treatment, redeemed against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionJobsTest {
    private val backend = Backend()
    private val started = Started()

    @After
    fun stop() = stopApp(backend)

    private fun prescription(id: Int) = backend.state.find("prescriptions", id)!!

    /** Opens a prescription of the past treatment shown first in the treatments tab (rows 0 and 1 are its e-sick note and file). */
    private fun openPrescription(main: MainActivity, row: Int): PrescriptionDetailsActivity {
        val treatment = treatmentsTab(main).findViewHolderForAdapterPosition(0)!!.itemView
        val files = treatment.findViewById<RecyclerView>(R.id.attachedFilesList)!!
        idleUntil { frames(); files.findViewHolderForAdapterPosition(row) != null }
        files.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        started.from(main)
        val details = Robolectric.buildActivity(PrescriptionDetailsActivity::class.java, started.last(PrescriptionDetailsActivity::class.java)).setup().get()
        idleUntil { details.isFinishing || details.findViewById<View>(R.id.prescriptionItem)?.isShown == true }
        return details
    }

    private fun PrescriptionDetailsActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun `job 42 - an eRx shows its details and opens its file`() {
        val details = openPrescription(signedIn(started), 3)
        assertEquals("Anna Berg", details.text(R.id.patientName))
        assertEquals("Dr. Clara Vogt", details.text(R.id.issuedBy))
        assertEquals("1x Amoxicillin 1000 mg, 20 Filmtabletten", details.text(R.id.issuedMedicineList))
        assertEquals(details.getString(R.string.prescription_red), details.text(R.id.textViewPrescriptionType))
        idleUntil { shadowOf(details).clickMenuItem(R.id.show); started.from(details).any { it.component?.className == FilePreviewActivity::class.java.name } }
        assertEquals("802", started.last(FilePreviewActivity::class.java).getStringExtra("fileIdKey"))
    }

    @Test
    fun `job 42 - an expired prescription says so and offers no redemption`() {
        prescription(1101).addProperty("expiring_at", "2026-01-02T09:14:00+0000")
        val details = openPrescription(signedIn(started), 2)
        assertTrue(details.findViewById<View>(R.id.textViewHeadingExpired)!!.isShown)
        assertFalse(details.findViewById<View>(R.id.containerBody)!!.isShown)
    }
}
