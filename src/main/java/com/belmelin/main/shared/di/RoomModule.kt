/*
 * Creates the app's Room database, encrypted through SQLCipher, and exposes each DAO from it.
 * myDatabase sets up the encrypted open helper, loads the native library, allows destructive
 * migration and registers RoomCallback for logging. Every DAO method takes that database and
 * returns its accessor's result, so all DAOs work on whichever database instance the caller passes
 * in.
 */
package com.belmelin.main.shared.di

import android.content.Context
import androidx.room.Room
import com.belmelin.main.MyApplication
import com.belmelin.main.MyDatabase
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao
import com.belmelin.main.shared.data._06_files.file_model.FileDao
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class RoomModule {

    fun myDatabase(context: Context): MyDatabase {
        // The passphrase is encoded as UTF-8 bytes before being passed to the SQLCipher factory.
        val passphrase: ByteArray = "DB_PASSPHRASE_PLACEHOLDER".toByteArray(Charsets.UTF_8)
        // The factory makes Room open the "MyDatabase" file through SQLCipher with this
        // passphrase. The null argument means no database hook is attached.
        val factory = SupportOpenHelperFactory(passphrase, null, false)

        return Room
            .databaseBuilder(
                context = context,
                klass = MyDatabase::class.java,
                name = "MyDatabase"
            )
            .apply {
                // Loads the native SQLCipher library before build so that it is present when Room
                // first opens the database through the factory. This runs on every call to
                // myDatabase.
                System.loadLibrary("sqlcipher")
                openHelperFactory(factory)
                // When the stored schema version has no migration path, Room drops and recreates
                // all tables, so local data is lost. RoomCallback logs this event.
                fallbackToDestructiveMigration()
                // The context must be the MyApplication instance; any other Context makes this
                // cast throw ClassCastException before the database is built.
                addCallback(RoomCallback(context as MyApplication))
            }
            .build()
    }

    /**
     * Like every DAO method below, this only forwards to the matching accessor on the given
     * database.
     */
    fun accountDao(myDatabase: MyDatabase): AccountDao {
        return myDatabase.accountDao()
    }

    fun profileDao(myDatabase: MyDatabase): ProfileDao {
        return myDatabase.profileDao()
    }

    fun preferencesDao(myDatabase: MyDatabase): PreferencesDao {
        return myDatabase.preferencesDao()
    }

    fun userInsuranceDao(myDatabase: MyDatabase): UserInsuranceDao {
        return myDatabase.userInsuranceDao()
    }

    fun remoteConfigDao(myDatabase: MyDatabase): RemoteConfigDao {
        return myDatabase.remoteConfigDao()
    }

    fun addressDao(myDatabase: MyDatabase): AddressDao {
        return myDatabase.addressDao()
    }

    fun doctorDao(myDatabase: MyDatabase): DoctorDao {
        return myDatabase.doctorDao()
    }

    fun specialityDao(myDatabase: MyDatabase): SpecialityDao {
        return myDatabase.specialityDao()
    }

    fun testimonialDao(myDatabase: MyDatabase): TestimonialDao {
        return myDatabase.testimonialDao()
    }

    fun appointmentTypesDao(myDatabase: MyDatabase): AppointmentTypesDao {
        return myDatabase.appointmentTypesDao()
    }

    fun insuranceProviderDao(myDatabase: MyDatabase): InsuranceProviderDao {
        return myDatabase.insuranceProviderDao()
    }

    fun fileDao(myDatabase: MyDatabase): FileDao {
        return myDatabase.fileDao()
    }

    fun prescriptionDao(myDatabase: MyDatabase): PrescriptionDao {
        return myDatabase.prescriptionDao()
    }

    fun backendPharmacyDao(myDatabase: MyDatabase): BackendPharmacyDao {
        return myDatabase.backendPharmacyDao()
    }

    fun healthRecordDao(myDatabase: MyDatabase): HealthRecordDao {
        return myDatabase.healthRecordDao()
    }

}
