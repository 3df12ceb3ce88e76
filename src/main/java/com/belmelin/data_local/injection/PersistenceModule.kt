/*
 * Supplies the local persistence layer to the dependency graph. The Android key store feeds an
 * EncryptionManager, and the Room database receives that manager through its EncryptedString type
 * converter, so callers must build them in this order: key store, then manager, then database.
 * Each DAO provider reads one DAO off the database it is given. The DataStore comes from the
 * Context extension, which returns the single delegate-backed store on every call.
 */
package com.belmelin.data_local.injection

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.room.Room
import com.belmelin.data_local.db.AppDatabase
import com.belmelin.data_local.db.authentication.OAuth2TokenDao
import com.belmelin.data_local.db.faq.FaqDao
import com.belmelin.data_local.db.insurance.InsuranceProviderDao
import com.belmelin.data_local.db.migration.MIGRATION_3_4
import com.belmelin.data_local.db.otc.OtcDao
import com.belmelin.data_local.db.patient.PatientDao
import com.belmelin.data_local.db.treatment.TreatmentDao
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao
import com.belmelin.data_local.encryption.EncryptedStringConverter
import com.belmelin.data_local.encryption.EncryptionManager
import java.security.KeyStore

/**
 * The one DataStore of the app. DataStore allows a single instance per file, so provideDatastore
 * and getDatastore both hand out this one.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "data_local")

/**
 * Public route to the file-level delegate, so code outside this file reaches the same DataStore
 * instance rather than opening a second one on the same file.
 */
fun Context.getDatastore(): DataStore<Preferences> = dataStore

class PersistenceModule {

    fun provideKeyStore(): KeyStore {
        // AndroidKeyStore must be loaded, with a null parameter because it has no stream to read,
        // before entries can be listed or fetched; calls on an unloaded instance throw
        // KeyStoreException.
        return KeyStore.getInstance(EncryptionManager.ANDROID_KEY_STORE).apply { load(null) }
    }

    fun provideEncryptionManager(keyStore: KeyStore): EncryptionManager {
        return EncryptionManager(keyStore)
    }

    /**
     * Versions 1 to 3 are brought up by the auto-migrations of AppDatabase, and 3 to 4 by
     * MIGRATION_3_4. The converter encrypts the columns that hold an EncryptedString.
     */
    fun provideDatabase(context: Context, encryptionManager: EncryptionManager): AppDatabase {
        return Room
            .databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .addTypeConverter(EncryptedStringConverter(encryptionManager))
            .addMigrations(MIGRATION_3_4)
            .build()
    }

    fun provideDatastore(context: Context): DataStore<Preferences> {
        return context.getDatastore()
    }

    fun provideOAuth2TokenDao(db: AppDatabase): OAuth2TokenDao {
        return db.oAuth2TokenDao()
    }

    fun provideOtcDao(db: AppDatabase): OtcDao {
        return db.otcDao()
    }

    fun provideTreatmentTypeDao(db: AppDatabase): TreatmentTypeDao {
        return db.treatmentTypeDao()
    }

    fun provideTreatmentDao(db: AppDatabase): TreatmentDao {
        return db.treatmentDao()
    }

    fun providePatientDao(db: AppDatabase): PatientDao {
        return db.patientDao()
    }

    fun provideInsuranceProviderDao(db: AppDatabase): InsuranceProviderDao {
        return db.insuranceProviderDao()
    }

    fun provideFaqDao(db: AppDatabase): FaqDao {
        return db.faqDao()
    }

    companion object {
        /**
         * Room file name. Changing it makes Room open a new, empty database file instead of
         * migrating the existing one.
         */
        private const val DATABASE_NAME = "app_database"
    }
}
