package com.belmelin.data_local.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.belmelin.data_local.db.authentication.OAuth2TokenDao
import com.belmelin.data_local.db.authentication.OAuth2TokenEntity
import com.belmelin.data_local.db.faq.FaqDao
import com.belmelin.data_local.db.faq.FaqEntity
import com.belmelin.data_local.db.insurance.InsuranceProviderDao
import com.belmelin.data_local.db.insurance.InsuranceProviderEntity
import com.belmelin.data_local.db.otc.OtcDao
import com.belmelin.data_local.db.otc.OtcEntity
import com.belmelin.data_local.db.patient.PatientDao
import com.belmelin.data_local.db.patient.PatientEntity
import com.belmelin.data_local.db.treatment.TreatmentDao
import com.belmelin.data_local.db.treatment.TreatmentEntity
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao
import com.belmelin.data_local.db.treatment_type.TreatmentTypeEntity

/**
 * Changing any entity here requires raising version and adding a matching migration, because Room
 * will not open a database whose stored schema differs.
 */
@Database(
  entities = [
    OAuth2TokenEntity::class,
    OtcEntity::class,
    TreatmentTypeEntity::class,
    TreatmentEntity::class,
    PatientEntity::class,
    InsuranceProviderEntity::class,
    FaqEntity::class,
  ],
  version = 2,
  autoMigrations = [
    AutoMigration(1, 2),
  ],
)
/**
 * Room generates the implementation, and each abstract accessor returns the DAO for one listed
 * entity table.
 */
abstract class AppDatabase : RoomDatabase() {
  abstract fun oAuth2TokenDao(): OAuth2TokenDao
  abstract fun otcDao(): OtcDao
  abstract fun treatmentTypeDao(): TreatmentTypeDao
  abstract fun treatmentDao(): TreatmentDao
  abstract fun patientDao(): PatientDao
  abstract fun insuranceProviderDao(): InsuranceProviderDao
  abstract fun faqDao(): FaqDao
}
