/*
 * Checks how GetPatientStateUseCase maps a signed-in patient, or no patient, plus the guest's
 * choices, to a PatientState. The state helper runs the use case against two repository proxies
 * that answer with fixed one-value flows and returns the first state the use case emits. The
 * patient helper builds fixtures that differ only in residence, insurance type and the account's
 * temporary and premium flags. The guest cases vary the choices, and the signed-in cases vary the
 * stored patient.
 */
package com.belmelin.domain.usecase.patient

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.entity.insurance.InsuranceType
import com.belmelin.domain.entity.patient.Account
import com.belmelin.domain.entity.patient.EmailSubscription
import com.belmelin.domain.entity.patient.Gender
import com.belmelin.domain.entity.patient.InsuranceMembershipRecord
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.entity.patient.Preferences
import com.belmelin.domain.entity.patient.Profile
import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.usecase.UseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase.PatientState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The patient state that picks the bottom tabs and the home (jobs 2 and 3). */
@RunWith(RobolectricTestRunner::class)
class GetPatientStateUseCaseTest {

    /**
     * Each flow emits one value, so first() sees the state computed from exactly these inputs; a
     * guest passes a null patient.
     */
    private fun state(
        patient: Patient?,
        fromBavaria: Boolean = false,
        providerIsPublic: Boolean = false,
        dataWithheld: Boolean = false
    ): PatientState = runBlocking {
        val patients = repository<PatientRepository>(
            "observePatient" to flowOf(patient), "patientIsFromBavaria" to flowOf(fromBavaria)
        )
        val insurance = repository<InsuranceProviderRepository>(
            "selectedInsuranceProviderIsPublic" to flowOf(providerIsPublic),
            "insuranceDataWithheld" to flowOf(dataWithheld)
        )
        // Dispatchers.Unconfined lets the use case run in runBlocking's thread. A result other
        // than Success fails the cast, and so the test.
        val result = GetPatientStateUseCase(UseCase.Configuration(Dispatchers.Unconfined), patients, insurance)
            .execute(GetPatientStateUseCase.Request).first()
        (result as UseCaseResult.Success).data.patientState
    }

    /**
     * Builds a dynamic proxy of interface T that answers each call by the method's name alone,
     * ignoring arguments. Any method not listed throws, Object methods such as toString included,
     * so the test fails if the use case starts calling another repository method.
     */
    private inline fun <reified T> repository(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: error("not used by the use case: ${method.name}")
        } as T

    /**
     * state goes to the profile's residence field; a null insurance gives no membership record at
     * all; temporary and premium fill the account's fifth and sixth arguments.
     */
    private fun patient(state: String?, insurance: InsuranceType?, temporary: Boolean = false, premium: Boolean = false) =
        Patient(
            id = 7,
            account = Account("a@b.de", "Anna", "Berg", null, temporary, premium),
            profile = Profile(null, Gender.FEMALE, null, null, state),
            preferences = Preferences(EmailSubscription.UNSUBSCRIBED, 0, null, null),
            children = emptyList(),
            insuranceMembershipRecord = insurance?.let {
                // The provider's own isPremium stays false, so the premium case varies only the
                // account's flag.
                InsuranceMembershipRecord(1, "A123456789", null, InsuranceProvider(id = 3, logo = null, type = it,
                    isPremium = false, customInsurantNumberAlias = null, insurantNumberPattern = null), null, null, null)
            }
        )

    @Test
    fun guests() {
        assertEquals(PatientState.Guest, state(null))
        // Bavaria alone is not enough: without a public insurer the guest stays Guest.
        assertEquals(PatientState.Guest, state(null, fromBavaria = true, providerIsPublic = false))
        assertEquals(PatientState.BavarianGuest, state(null, fromBavaria = true, providerIsPublic = true))
        // Withheld insurance data counts like a public insurer for a Bavarian guest, even with
        // providerIsPublic false.
        assertEquals(PatientState.BavarianGuest, state(null, fromBavaria = true, dataWithheld = true))
    }

    @Test
    fun signedInPatients() {
        val bavarian = patient("bayern", InsuranceType.PUBLIC)
        assertEquals(PatientState.Bavarian(bavarian), state(bavarian))
        // the stored residence and insurance win over the guest choices
        val berliner = patient("berlin", InsuranceType.PUBLIC)
        assertEquals(PatientState.Regular(berliner), state(berliner, fromBavaria = true, providerIsPublic = true))
        val privatePatient = patient("bayern", InsuranceType.PRIVATE)
        // Private insurance makes a Bavarian resident Regular.
        assertEquals(PatientState.Regular(privatePatient), state(privatePatient))
        val premium = patient("bayern", InsuranceType.PUBLIC, premium = true)
        // The account's premium flag alone makes a public Bavarian patient Regular.
        assertEquals(PatientState.Regular(premium), state(premium))
        val temporary = patient("bayern", InsuranceType.PUBLIC, temporary = true)
        // The temporary flag wins over Bavarian residence with public insurance.
        assertEquals(PatientState.Temporary(temporary), state(temporary))
    }
}
