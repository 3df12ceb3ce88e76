/*
 * Exercises the local persistence layer against a real database that PersistenceModule builds
 * under Robolectric. Each test gets a database opened before it and closed after it. Each test
 * body runs through io, so Room's blocking work happens off the test thread. storedText reads raw
 * columns past the DAOs, which lets a test check that sensitive values reach disk encrypted. The
 * tests cover reopening a version 3 file, token and patient round trips with encryption and UTC
 * times, treatment types with their filters, treatments with their records, the OTC catalogue and
 * FAQ filtering.
 */
package com.belmelin.data_local

import android.content.Context
import com.belmelin.data_local.db.AppDatabase
import com.belmelin.data_local.encryption.EncryptionManager
import com.belmelin.data_local.injection.PersistenceModule
import com.belmelin.data_local.source.LocalAuthenticationDataSourceDelegate
import com.belmelin.data_local.source.LocalFaqDataSourceDelegate
import com.belmelin.data_local.source.LocalInsuranceProviderDataSourceDelegate
import com.belmelin.data_local.source.LocalOtcDataSourceDelegate
import com.belmelin.data_local.source.LocalPatientDataSourceDelegate
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate
import com.belmelin.data_local.source.LocalTreatmentTypeDataSourceDelegate
import com.belmelin.domain.converter.toDate
import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.entity.authentication.TokenType
import com.belmelin.domain.entity.faq.Faq
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.entity.insurance.InsuranceType
import com.belmelin.domain.entity.otc.Category
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.OtcGalleryItem
import com.belmelin.domain.entity.otc.ProductDetailInformation
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.ProductDownloads
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.entity.otc.SlotCategoryProducts
import com.belmelin.domain.entity.patient.Account
import com.belmelin.domain.entity.patient.Child
import com.belmelin.domain.entity.patient.EmailSubscription
import com.belmelin.domain.entity.patient.Gender
import com.belmelin.domain.entity.patient.InsuranceMembershipRecord
import com.belmelin.domain.entity.patient.InsuranceMembershipType
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.entity.patient.Preferences
import com.belmelin.domain.entity.patient.Profile
import com.belmelin.domain.entity.treatment.AppointmentType
import com.belmelin.domain.entity.treatment.Doctor
import com.belmelin.domain.entity.treatment.ElectronicSickNote
import com.belmelin.domain.entity.treatment.ElectronicSickNoteFile
import com.belmelin.domain.entity.treatment.ElectronicSickNoteRecipient
import com.belmelin.domain.entity.treatment.FileClassification
import com.belmelin.domain.entity.treatment.IssuedFile
import com.belmelin.domain.entity.treatment.PatientUpload
import com.belmelin.domain.entity.treatment.Prescription
import com.belmelin.domain.entity.treatment.PrescriptionStatus
import com.belmelin.domain.entity.treatment.PrescriptionType
import com.belmelin.domain.entity.treatment.SickNote
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentState
import com.belmelin.domain.entity.treatment.VideoConsultation
import com.belmelin.domain.entity.treatment.VideoConsultationStatus
import com.belmelin.domain.entity.treatment_type.Availability
import com.belmelin.domain.entity.treatment_type.SearchTerm
import com.belmelin.domain.entity.treatment_type.Sex
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.TimeZone

/** The database as PersistenceModule builds it, written and read back through the local data sources. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {

    /**
     * The Robolectric application that every provider below takes as its context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val module = PersistenceModule()

    /**
     * One manager serves every database opened in a test, including the one reopened after the
     * migration, and the tests also call it directly to decrypt raw column values.
     */
    private val encryptionManager = module.provideEncryptionManager(module.provideKeyStore())
    /**
     * lateinit because opensTheCommittedSchemaAlsoFromVersion3 swaps in a reopened instance;
     * closeDatabase closes whichever instance is current.
     */
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        database = module.provideDatabase(context, encryptionManager)
    }

    @After
    fun closeDatabase() {
        database.close()
    }

    // Room refuses blocking queries on the main thread, which is the test thread under Robolectric
    private fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO, block)

    /**
     * Queries through the open helper, so values come back exactly as stored, without DAO
     * decryption; it returns the first column of the first row, so callers query tables that hold
     * a row at that point.
     */
    private fun storedText(sql: String): String =
        database.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getString(0) }

    @Test
    fun opensTheCommittedSchemaAlsoFromVersion3(): Unit = io {
        // a version 3 file is the schema without the three columns MIGRATION_3_4 adds
        database.openHelper.writableDatabase.apply {
            // Dropping the columns in place turns the current file into the version 3 layout, so
            // no separate old database file is needed.
            execSQL("ALTER TABLE treatment_video_consultation DROP COLUMN backend")
            execSQL("ALTER TABLE treatment DROP COLUMN patient_id")
            execSQL("ALTER TABLE treatment DROP COLUMN patient_name")
            // Lowering the stored version to 3 is what makes Room run the migration the next time
            // the file opens.
            version = 3
        }
        // Closed first so that the next open reads the altered file and its version instead of
        // going on with this connection.
        database.close()
        // reopening migrates, then checks all 26 tables against the committed schema
        database = module.provideDatabase(context, encryptionManager)
        // A failing migration or schema check throws while opening, so reaching this assertion
        // with version 4 is the pass condition.
        assertEquals(4, database.openHelper.writableDatabase.version)
    }

    @Test
    fun tokenAndPatientAreStoredEncrypted(): Unit = io {
        val authentication = LocalAuthenticationDataSourceDelegate(database.oAuth2TokenDao())
        // A fixed timestamp keeps the equality check exact after the round trip.
        val token = OAuth2Token("access", 3600, "refresh", "patient", TokenType.BEARER, Date(1_700_000_000_000))
        authentication.saveToken(token)
        // Data class equality covers every field, the expiry date included, so any loss in the
        // stored form fails here.
        assertEquals(token, authentication.observeToken().first())
        val storedAccessToken = storedText("SELECT access_token FROM oauth2_token")
        // The raw column differs from the plain text, yet the same manager decrypts it back, so
        // the DAO path encrypts on write and decrypts on read.
        assertNotEquals("access", storedAccessToken)
        assertEquals("access", encryptionManager.decrypt(storedAccessToken))
        authentication.deleteToken()
        // After deleteToken the flow's first value is null rather than an empty token.
        assertNull(authentication.observeToken().first())

        // The provider is saved before the patient; the patient delegate is also given the
        // insurance provider DAO, and the membership record read back must still equal one holding
        // this provider.
        val dataStore = module.provideDatastore(context)
        val provider = InsuranceProvider(id = 3, name = "AOK", logo = null, type = InsuranceType.PUBLIC, isPremium = false,
            customInsurantNumberAlias = null, insurantNumberPattern = null)
        val insurance = LocalInsuranceProviderDataSourceDelegate(database.insuranceProviderDao(), dataStore)
        insurance.saveInsuranceProviders(listOf(provider))
        assertEquals(listOf(provider), insurance.observeInsuranceProviders().first())

        val patients = LocalPatientDataSourceDelegate(database.patientDao(), database.insuranceProviderDao(), dataStore)
        val child = Child(8, Account("c@b.de", "Carl", "Berg", null, null, false), Profile(null, Gender.MALE, "", "", "bayern"), null)
        val patient = Patient(
            id = 7,
            account = Account("a@b.de", "Anna", "Berg", null, false, true),
            profile = Profile("1990-05-01".toDate(), Gender.FEMALE, "0151", "picture.png", "bayern"),
            preferences = Preferences(EmailSubscription.SUBSCRIBED, 1, true, Date(1_700_000_000_123)),
            children = listOf(child),
            insuranceMembershipRecord = InsuranceMembershipRecord(1, "A123456789", InsuranceMembershipType.FULL_MEMBER, provider,
                Date(1_700_000_000_456), null, true)
        )
        patients.savePatient(patient)
        // observePatientAndChildren returns the child list as saved, while observePatient returns
        // the same patient with an empty child list.
        assertEquals(patient, patients.observePatientAndChildren().first())
        assertEquals(patient.copy(children = emptyList()), patients.observePatient().first())
        // The email is checked only as not stored in plain text; its decrypted value is not
        // asserted.
        assertNotEquals("a@b.de", storedText("SELECT email FROM patient"))
        // Saved in another time zone, a time is stored in UTC with microseconds and read back the same.
        val zone = TimeZone.getDefault()
        // 1_700_000_000_123 ms is 2023-11-14T22:13:20.123Z, which is 17:13:20 local time in New
        // York, so a writer that used the default zone would store a different text.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // finally restores the default zone even if saving throws, so the read-back below and
        // later tests run in the original zone.
        try { patients.savePatient(patient) } finally { TimeZone.setDefault(zone) }
        // The 123 ms are written as six fraction digits, .123000, followed by Z.
        assertEquals("2023-11-14T22:13:20.123000Z", encryptionManager.decrypt(storedText("SELECT acceptance_updated_at FROM patient WHERE id = 7")))
        // The date parsed back from that text equals the original to the millisecond.
        assertEquals(patient.preferences, patients.observePatient().first()!!.preferences)
    }

    @Test
    fun treatmentIsStoredWithItsTypeAndRecords(): Unit = io {
        val dataStore = module.provideDatastore(context)
        val treatmentTypes = LocalTreatmentTypeDataSourceDelegate(database.treatmentTypeDao(), dataStore)
        val cold = TreatmentType(11, "cold", "Cold", null, 1, true, false, "/cold", true, Sex.FEMALE, true, "t-cold",
            categories = listOf(com.belmelin.domain.entity.treatment_type.Category("general")), tags = listOf(Tag("fever")),
            searchTerms = listOf(SearchTerm("cough")))
        val skin = TreatmentType(12, "skin", "Skin", null, 2, false, false, "/skin", false, null, true, null)
        // Availability is given per treatment type id: 11 gets one and 12 gets none.
        treatmentTypes.saveTreatmentTypes(listOf(cold, skin), listOf(Availability(11, "available", "new")))
        // The expected stored form: availability and highlighted are filled from the Availability
        // entry, and categories, tags and search terms come back empty from observeTreatmentTypes.
        val storedCold = cold.copy(availability = "available", highlighted = "new", categories = emptyList(), tags = emptyList(),
            searchTerms = emptyList())
        // Compared as sets because the order of the returned list is not asserted.
        assertEquals(setOf(storedCold, skin), treatmentTypes.observeTreatmentTypes().first().toSet())
        // Tags come back through their own query even though observeTreatmentTypes left them out.
        assertEquals(listOf(Tag("fever")), treatmentTypes.observeTags().first())
        // Only cold passes every filter at once: female sex, the general category, the fever tag
        // and the LIKE pattern %oug%, which matches cough; the caller supplies the wildcards.
        assertEquals(listOf(storedCold), treatmentTypes.filterTreatmentTypes(listOf(11, 12), listOf(Sex.FEMALE),
            com.belmelin.domain.entity.treatment_type.Category("general"), listOf(Tag("fever")), "%oug%"))
        // skin has no sex set, yet it matches a MALE filter that cold, as FEMALE, fails, so a type
        // without a sex passes any sex filter; a null category, no tags and a null search term add
        // no restriction.
        assertEquals(listOf(skin), treatmentTypes.filterTreatmentTypes(listOf(11, 12), listOf(Sex.MALE), null, emptyList(), null))

        val treatments = LocalTreatmentDataSourceDelegate(database.treatmentDao(), database.treatmentTypeDao(), dataStore)
        val doctor = Doctor(5, "Dr. Bo", "doctor.png", Gender.MALE, "Street 1", "GP")
        val treatment = Treatment(
            id = 21, title = "Cold", surveySlug = "cold", appointmentType = AppointmentType.ASYNCHRONOUS,
            treatmentState = TreatmentState.UPCOMING, dateFrom = Date(1_700_000_000_000), dateTo = null, caseId = 31,
            caseState = null, doctor = doctor, requestedDoctor = doctor, consultationUpdatedAt = null, notice = null,
            sickNotes = listOf(SickNote(41, false, 42, "sick-note.pdf")),
            electronicSickNote = ElectronicSickNote(51, "eau.pdf", true, false, null, null,
                listOf(ElectronicSickNoteFile(ElectronicSickNoteRecipient.PATIENT, "eau-patient.pdf")), false),
            prescriptions = listOf(Prescription(61, 62, PrescriptionType.PRIVATE_PRESCRIPTION, PrescriptionStatus.CREATED,
                "Ibuprofen", null, null, 1, null, null, Date(1_700_000_000_000), null, null, null, null, false)),
            patientUploads = listOf(PatientUpload(71, "upload.png", "thumbnail.png", "image/png", "photo", Date(1_700_000_000_000))),
            issuedFiles = listOf(IssuedFile(81, "referral.pdf", FileClassification.REFERRAL, "application/pdf")),
            videoConsultation = VideoConsultation(91, VideoConsultationStatus.INITIALIZED, "1234", VideoConsultation.Backend.Vonage),
            showRating = false, canBeRescheduled = true, canIssueNewRequest = false, canBeCancelled = true,
            supportCanAccessDocuments = true, treatmentType = null, patientId = 7, patientName = "Anna Berg"
        )
        treatments.saveTreatments(listOf(treatment))
        val stored = treatments.observeLatestTreatment().first()!!
        // Fields compared after the round trip; showRating, canIssueNewRequest, dateTo, caseState,
        // consultationUpdatedAt and notice are not in the list, so their storage is not checked
        // here.
        fun Treatment.fields() = listOf(id, title, surveySlug, appointmentType, treatmentState, dateFrom, caseId, doctor,
            requestedDoctor, sickNotes, electronicSickNote, prescriptions, patientUploads, issuedFiles, videoConsultation,
            canBeRescheduled, canBeCancelled, supportCanAccessDocuments, patientId, patientName)
        assertEquals(treatment.fields(), stored.fields())
        // The treatment was saved with treatmentType null, yet it is read back with the type saved
        // above attached, in its stored form.
        assertEquals(storedCold, stored.treatmentType)

        // With nothing dismissed yet, the flow gives 0 rather than null.
        assertEquals(0L, treatments.observeLatestDismissedTreatment().first())
        treatments.markTreatmentAsCompleted(21)
        // The completed id is read back as a Long, 21L.
        assertEquals(21L, treatments.observeLatestCompletedTreatmentId().first())
    }

    @Test
    fun otcCatalogueAndFaqs(): Unit = io {
        val otc = LocalOtcDataSourceDelegate(database.otcDao(), module.provideDatastore(context))
        val catalogue = listOf(
            SlotCategoryProducts(Slot.HOME_SCREEN, listOf(CategoryProduct(Category(id = 201, name = "Pain", slug = "pain"), listOf(
                ProductListItem(id = 102, name = "Para", pzn = "0002"),
                ProductListItem(id = 101, name = "Ibu", pzn = "0001", basePrice = "3,00", image = "ibu.png")
            ))))
        )
        // The save returns the list it stored, and it equals the input, including the order of 102
        // before 101.
        assertEquals(catalogue, otc.saveCategoriesWithProducts(catalogue))
        val details = ProductDetailItem(id = 103, name = "Zinc", pzn = "0003", uspList = listOf("pure", "vegan"),
            productDetails = listOf(ProductDetailInformation("Use", "daily")), downloads = listOf(ProductDownloads("Leaflet", "leaflet.pdf")),
            gallery = listOf(OtcGalleryItem("zinc.jpg")))
        // saveProductDetails returns a flow, whose first value is the saved item; it is then found
        // again by its pzn, 0003.
        assertEquals(details, otc.saveProductDetails(details).first())
        assertEquals(details, otc.observeProductDetails("0003").first())
        database.clearAllTables()
        // clearAllTables leaves the product count at 0.
        assertEquals(0, database.otcDao().getProductsCount().first())

        val faqs = LocalFaqDataSourceDelegate(database.faqDao())
        val faq = Faq("Question", "Answer", "faq-1", 1, true)
        faqs.saveFaqs(listOf(faq, Faq("Frage", "Antwort", "faq-2", 1, false)))
        // Of the two FAQs saved, only the one whose last argument is true is returned for
        // forBavarians = true.
        assertEquals(listOf(faq), faqs.observeFaqs(forBavarians = true).first())
    }
}
