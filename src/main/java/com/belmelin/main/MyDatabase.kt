/*
 * Declares the Room schema: 15 entity classes stored as tables, and two views that Room builds
 * from queries over those tables. The version is 1 and exportSchema is false, so no schema file is
 * written at build time. Room writes the concrete MyDatabase_Impl from this declaration, and each
 * abstract accessor there returns a DAO that is built on first call and then shared. Callers reach
 * every table only through these accessors, since the class has no other members.
 */
package com.belmelin.main

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belmelin.main.shared.data.MyConverters
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.Doctor
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.Speciality
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao
import com.belmelin.main.shared.data._02_people.users.preferences_model.Preferences
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao
import com.belmelin.main.shared.data._03_organizations.organizations_model.Organization
import com.belmelin.main.shared.data._03_organizations.organizations_model.OrganizationMedicalData
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecord
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao
import com.belmelin.main.shared.data._06_files.file_model.File
import com.belmelin.main.shared.data._06_files.file_model.FileDao
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao

/**
 * The app's encrypted local cache of backend data (see RoomModule). It has no migrations: a schema
 * change drops and recreates the tables, and ClearDataService empties them on logout.
 */
@Database(
    entities = [
        Account::class,
        Profile::class,
        Preferences::class,
        InsuranceMembership::class,
        Address::class,
        RemoteConfig::class,
        Doctor::class,
        Speciality::class,
        Testimonial::class,
        AppointmentType::class,
        InsuranceProvider::class,
        File::class,
        Prescription::class,
        BackendPharmacy::class,
        HealthRecord::class,
    ],
    views = [Organization::class, OrganizationMedicalData::class],
    version = 1,
    exportSchema = false
)
/**
 * MyConverters applies to every entity and DAO in this database. Any column whose Kotlin type
 * SQLite cannot store directly goes through it on both read and write.
 */
@TypeConverters(MyConverters::class)
abstract class MyDatabase : RoomDatabase() {
    /**
     * The accounts table behind this DAO also feeds both views. Inserting or deleting accounts
     * changes what the Organization and OrganizationMedicalData queries return, without any write
     * to those views.
     */
    abstract fun accountDao(): AccountDao
    abstract fun profileDao(): ProfileDao
    abstract fun preferencesDao(): PreferencesDao
    /**
     * This accessor serves the InsuranceMembership entity, which is stored in the table named
     * userInsurances.
     */
    abstract fun userInsuranceDao(): UserInsuranceDao
    abstract fun remoteConfigDao(): RemoteConfigDao
    abstract fun addressDao(): AddressDao
    abstract fun doctorDao(): DoctorDao
    abstract fun specialityDao(): SpecialityDao
    abstract fun testimonialDao(): TestimonialDao
    abstract fun appointmentTypesDao(): AppointmentTypesDao
    /**
     * This accessor serves the InsuranceProvider entity, whose table is named
     * insurance_providers_ng rather than after the class.
     */
    abstract fun insuranceProviderDao(): InsuranceProviderDao
    abstract fun fileDao(): FileDao
    abstract fun prescriptionDao(): PrescriptionDao
    abstract fun backendPharmacyDao(): BackendPharmacyDao
    /**
     * Rows in healthRecords decide which organizations appear in OrganizationMedicalData, together
     * with the account that owns each record.
     */
    abstract fun healthRecordDao(): HealthRecordDao
}
