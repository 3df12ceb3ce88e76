/*
 * Stores the patient and that patient's children through two DAOs, and keeps one boolean flag in a
 * Preferences DataStore. On save, domain objects go through the companion mappers into entities,
 * with most text fields wrapped in EncryptedString. On read, DAO flows are mapped back to domain
 * objects, and each insurance provider is looked up by an id parsed from the stored membership
 * record. The Bavaria flag lives outside the database and reads as false until it is first set.
 */
package com.belmelin.data_local.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import com.belmelin.data_local.db.insurance.InsuranceProviderDao
import com.belmelin.data_local.db.insurance.InsuranceProviderEntity
import com.belmelin.data_local.db.patient.AccountEntity
import com.belmelin.data_local.db.patient.ChildEntity
import com.belmelin.data_local.db.patient.InsuranceMembershipRecordEntity
import com.belmelin.data_local.db.patient.PatientDao
import com.belmelin.data_local.db.patient.PatientEntity
import com.belmelin.data_local.db.patient.PreferencesEntity
import com.belmelin.data_local.db.patient.ProfileEntity
import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.data_local.source.LocalInsuranceProviderDataSourceDelegate.Companion.mapToInsuranceProvider
import com.belmelin.data_repository.data_source.local.LocalPatientDataSource
import com.belmelin.domain.converter.fromIso8601
import com.belmelin.domain.converter.toDate
import com.belmelin.domain.converter.toDateString
import com.belmelin.domain.converter.toIso8601String
import com.belmelin.domain.entity.patient.Account
import com.belmelin.domain.entity.patient.Child
import com.belmelin.domain.entity.patient.EmailSubscription
import com.belmelin.domain.entity.patient.Gender
import com.belmelin.domain.entity.patient.InsuranceMembershipRecord
import com.belmelin.domain.entity.patient.InsuranceMembershipType
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.entity.patient.Profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implements LocalPatientDataSource. Patient rows and child rows go to patientDao, provider
 * lookups go to insuranceProviderDao, and only the Bavaria flag goes to dataStore.
 */
class LocalPatientDataSourceDelegate(
    private val patientDao: PatientDao,
    private val insuranceProviderDao: InsuranceProviderDao,
    private val dataStore: DataStore<Preferences>,
) : LocalPatientDataSource {

    override suspend fun savePatient(patient: Patient) {
        val patientEntity = patient.mapToPatientEntity()

        // Each child is mapped with the patient entity's id as parentId, so every inserted child
        // row points at the patient being saved.
        val childEntities = mutableListOf<ChildEntity>()
        patient.children.forEach { child ->
            childEntities.add(child.mapToChildEntity(patientEntity.id))
        }

        patientDao.deleteChildren() // stored children are replaced as a whole
        // The patient is inserted after the old children are deleted and before the new ones are
        // inserted, so the children table ends up holding exactly the list in the given patient.
        patientDao.insertPatient(patientEntity)
        patientDao.insertChildren(childEntities)
    }

    /**
     * Each DAO emission is mapped on its own. A null row stays null, and children are left as
     * mapToPatient's default empty list, even if the patient has children stored.
     */
    override fun observePatient(): Flow<Patient?> {
        return patientDao.observePatient().map { patientEntity ->
            patientEntity?.mapToPatient(
                insuranceProviderEntity = getInsuranceProvider(
                    getInsuranceProviderId(patientEntity.insuranceMembershipRecord)
                )
            )
        }
    }

    /**
     * Each emission looks up a provider once per child and once for the patient. Every lookup id
     * comes from getInsuranceProviderId, so a record without a usable id falls back to lookup id
     * 0.
     */
    override fun observePatientAndChildren(): Flow<Patient?> {
        return patientDao.observePatientWithChildren().map { patientWithChildren ->
            patientWithChildren ?: return@map null
            val patientEntity = patientWithChildren.patient
            val children = mutableListOf<Child>()
            patientWithChildren.children.forEach { childEntity ->
                children.add(
                    childEntity.mapToChild(
                        insuranceProviderEntity = getInsuranceProvider(
                            getInsuranceProviderId(childEntity.insuranceMembershipRecord)
                        )
                    )
                )
            }
            val patient = patientEntity.mapToPatient(
                insuranceProviderEntity = getInsuranceProvider(
                    getInsuranceProviderId(patientEntity.insuranceMembershipRecord)
                ),
                children = children,
            )

            patient
        }
    }

    /**
     * The flag is written to the DataStore only and is not part of the patient entity, so
     * savePatient leaves it unchanged.
     */
    override suspend fun setPatientIsFromBavaria(isFromBavaria: Boolean) {
        dataStore.edit { preferences ->
            preferences[PATIENT_IS_FROM_BAVARIA_KEY] = isFromBavaria
        }
    }

    /**
     * A key that was never written reads as false, so the flow emits false before
     * setPatientIsFromBavaria is first called.
     */
    override fun patientIsFromBavaria() = dataStore.data.map { preferences ->
        preferences[PATIENT_IS_FROM_BAVARIA_KEY] ?: false
    }

    /**
     * Stored "42" gives 42. A missing record, a null value, or the text "null" written by the
     * mapper for an absent provider all give 0, and 0 is then passed to the DAO lookup.
     */
    private fun getInsuranceProviderId(insuranceMembershipRecordEntity: InsuranceMembershipRecordEntity?): Int {
        // A missing provider is stored as the text "null"
        return insuranceMembershipRecordEntity?.insuranceProviderId?.value?.toIntOrNull() ?: 0
    }

    /**
     * The nullable result is passed straight to the mappers, where a null provider leaves
     * insuranceProvider unset on the record.
     */
    private fun getInsuranceProvider(insuranceProviderId: Int): InsuranceProviderEntity? {
        return insuranceProviderDao.getInsuranceProviderById(insuranceProviderId)
    }

    companion object {
        internal val PATIENT_IS_FROM_BAVARIA_KEY = booleanPreferencesKey("patient_is_from_bavaria")

        // region Domain Model Mappers

        internal fun Patient.mapToPatientEntity(): PatientEntity {
            return PatientEntity(
                id = id,
                account = account.mapToAccountEntity(),
                profile = profile.mapToProfileEntity(),
                preferences = preferences.mapToPreferencesEntity(),
                insuranceMembershipRecord = insuranceMembershipRecord?.mapToInsuranceMembershipRecordEntity(),
            )
        }

        /**
         * parentId comes from the caller and is not taken from the child itself; savePatient
         * passes the parent patient's id.
         */
        internal fun Child.mapToChildEntity(parentId: Int): ChildEntity {
            return ChildEntity(
                id = id,
                parentId = parentId,
                account = account.mapToAccountEntity(),
                profile = profile.mapToProfileEntity(),
                insuranceMembershipRecord = insuranceMembershipRecord?.mapToInsuranceMembershipRecordEntity(),
            )
        }

        /**
         * The arguments are positional and four of them are EncryptedString, so reordering
         * AccountEntity's constructor parameters would silently swap email, names and title.
         */
        internal fun Account.mapToAccountEntity(): AccountEntity {
            return AccountEntity(
                EncryptedString(email),
                EncryptedString(firstName),
                EncryptedString(lastName),
                EncryptedString(title),
                isTemporaryUser,
                isPremiumPatient,
            )
        }

        /**
         * Also positional. A null birthDate is stored as EncryptedString(null), which mapToProfile
         * reads back as a null date. Gender is stored lowercased, and mapToProfile reads it back
         * with Gender.fromString.
         */
        internal fun Profile.mapToProfileEntity(): ProfileEntity {
            return ProfileEntity(
                EncryptedString(birthDate?.toDateString()),
                EncryptedString(gender.value.lowercase()),
                EncryptedString(mobile),
                EncryptedString(picture),
                EncryptedString(primaryResidencyState),
            )
        }

        /**
         * The email subscription status is stored as lowercased plain text, without
         * EncryptedString, and mapToPreferences reads it back with EmailSubscription.fromString.
         */
        internal fun com.belmelin.domain.entity.patient.Preferences.mapToPreferencesEntity(): PreferencesEntity {
            return PreferencesEntity(
                emailSubscriptionStatus = emailSubscriptionStatus.value.lowercase(),
                newsletterStatus = newsletterStatus,
                consentAnonymizedProductAnalysis = consentAnonymizedProductAnalysis,
                acceptanceUpdatedAt = EncryptedString(acceptanceUpdatedAt?.toIso8601String())
            )
        }

        /**
         * toString on a nullable value gives the text "null". A record with no provider is
         * therefore stored with insuranceProviderId "null", and one with no membership type with
         * insuranceMembershipType "null". The readers below handle both cases.
         */
        internal fun InsuranceMembershipRecord.mapToInsuranceMembershipRecordEntity(): InsuranceMembershipRecordEntity {
            return InsuranceMembershipRecordEntity(
                id = EncryptedString(id.toString()),
                insuranceProviderId = EncryptedString(insuranceProvider?.id.toString()),
                insurantNumber = EncryptedString(insurantNumber),
                insuranceMembershipType = EncryptedString(insuranceMembershipType?.value.toString()),
                verifiedAt = EncryptedString(verifiedAt?.toIso8601String()),
                insuranceCardExpiresAt = EncryptedString(insuranceCardExpiresAt?.toIso8601String()),
                premiumBenefitsOptIn = premiumBenefitsOptIn
            )
        }

        /**
         * Reverses mapToInsuranceMembershipRecordEntity. Missing text values become 0 for id and
         * "" for the insurant number. The provider is not read here; it comes in from the caller's
         * DAO lookup.
         */
        internal fun InsuranceMembershipRecordEntity.mapToInsuranceMembershipRecord(
            insuranceProviderEntity: InsuranceProviderEntity?,
        ): InsuranceMembershipRecord {
            return InsuranceMembershipRecord(
                id = this.id.value?.toInt() ?: 0,
                insurantNumber = this.insurantNumber.value ?: "",
                insuranceMembershipType = try {
                    // For the stored text "null", toInt throws NumberFormatException. The catch
                    // turns that, and any exception from fromInt, into a null membership type.
                    InsuranceMembershipType.fromInt(this.insuranceMembershipType.value?.toInt())
                } catch (e: Exception) {
                    null
                },
                insuranceProvider = insuranceProviderEntity?.mapToInsuranceProvider(),
                verifiedAt = this.verifiedAt.value?.fromIso8601(),
                insuranceCardExpiresAt = this.insuranceCardExpiresAt.value?.fromIso8601(),
                premiumBenefitsOptIn = this.premiumBenefitsOptIn,
            )
        }

        /**
         * The defaults give a patient with no provider attached and no children. observePatient
         * relies on the children default, and observePatientAndChildren passes both arguments.
         */
        internal fun PatientEntity.mapToPatient(
            insuranceProviderEntity: InsuranceProviderEntity? = null,
            children: List<Child> = listOf(),
        ): Patient {
            return Patient(
                id = id,
                account = account.mapToAccount(),
                profile = profile.mapToProfile(),
                preferences = preferences.mapToPreferences(),
                children = children,
                insuranceMembershipRecord = insuranceMembershipRecord?.mapToInsuranceMembershipRecord(
                    insuranceProviderEntity
                ),
            )
        }

        /**
         * Missing email, first name and last name become empty strings, while title stays nullable
         * as it was stored.
         */
        internal fun AccountEntity.mapToAccount(): Account {
            return Account(
                email = email.value ?: "",
                firstName = firstName.value ?: "",
                lastName = lastName.value ?: "",
                title = title.value,
                isTemporaryUser = isTemporaryUser,
                isPremiumPatient = isPremiumPatient,
            )
        }

        /**
         * A missing gender is passed to Gender.fromString as an empty string, and a missing
         * mobile, picture or residency state reads back as "".
         */
        internal fun ProfileEntity.mapToProfile(): Profile {
            return Profile(
                birthDate = birthDate.value?.toDate(),
                gender = Gender.fromString(gender.value ?: ""),
                mobile = mobile.value ?: "",
                picture = picture.value ?: "",
                primaryResidencyState = primaryResidencyState.value ?: "",
            )
        }

        /**
         * Only acceptanceUpdatedAt was stored encrypted, so it is the only field unwrapped from an
         * EncryptedString here.
         */
        internal fun PreferencesEntity.mapToPreferences(): com.belmelin.domain.entity.patient.Preferences {
            return com.belmelin.domain.entity.patient.Preferences(
                emailSubscriptionStatus = EmailSubscription.fromString(this.emailSubscriptionStatus),
                newsletterStatus = this.newsletterStatus,
                consentAnonymizedProductAnalysis = this.consentAnonymizedProductAnalysis,
                acceptanceUpdatedAt = this.acceptanceUpdatedAt.value?.fromIso8601(),
            )
        }

        /**
         * Builds a Child without preferences, matching mapToChildEntity, which stores none. The
         * provider must be looked up by the caller from the child's own record.
         */
        internal fun ChildEntity.mapToChild(
            insuranceProviderEntity: InsuranceProviderEntity?
        ): Child {
            return Child(
                id = id,
                account = account.mapToAccount(),
                profile = profile.mapToProfile(),
                insuranceMembershipRecord = insuranceMembershipRecord?.mapToInsuranceMembershipRecord(
                    insuranceProviderEntity
                ),
            )
        }

        // endregion Domain Model Mappers

    }
}
