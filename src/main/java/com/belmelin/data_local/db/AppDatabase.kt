/*
 * Declares the app's Room database: one SQLite schema covering tokens, OTC slots and products,
 * treatment types, treatments, patients, insurance providers and FAQs. Room generates the concrete
 * subclass, which hands out one DAO per feature area. All DAOs read and write the same underlying
 * database. Join tables (the CrossRef entities) link rows of the feature tables many-to-many.
 */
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
import com.belmelin.data_local.db.otc.CategoryProductCrossRef
import com.belmelin.data_local.db.otc.OtcDao
import com.belmelin.data_local.db.otc.ProductEntity
import com.belmelin.data_local.db.otc.SlotCategoryCrossRef
import com.belmelin.data_local.db.otc.SlotEntity
import com.belmelin.data_local.db.patient.ChildEntity
import com.belmelin.data_local.db.patient.PatientDao
import com.belmelin.data_local.db.patient.PatientEntity
import com.belmelin.data_local.db.treatment.DoctorEntity
import com.belmelin.data_local.db.treatment.ElectronicSickNoteEntity
import com.belmelin.data_local.db.treatment.ElectronicSickNoteFileEntity
import com.belmelin.data_local.db.treatment.IssuedFileEntity
import com.belmelin.data_local.db.treatment.PatientUploadEntity
import com.belmelin.data_local.db.treatment.PrescriptionEntity
import com.belmelin.data_local.db.treatment.SickNoteEntity
import com.belmelin.data_local.db.treatment.TreatmentDao
import com.belmelin.data_local.db.treatment.TreatmentEntity
import com.belmelin.data_local.db.treatment.VideoConsultationEntity
import com.belmelin.data_local.db.treatment_type.SearchTermEntity
import com.belmelin.data_local.db.treatment_type.TagEntity
import com.belmelin.data_local.db.treatment_type.TreatmentTypeCategoryCrossRef
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao
import com.belmelin.data_local.db.treatment_type.TreatmentTypeEntity
import com.belmelin.data_local.db.treatment_type.TreatmentTypeSearchTermCrossRef
import com.belmelin.data_local.db.treatment_type.TreatmentTypeTagCrossRef

/**
 * Both CategoryEntity classes are written with full package names because they share a simple
 * name; Room creates one table per entry. Raising version means Room needs a migration for the
 * step; the listed auto-migrations generate the 1→2 and 2→3 steps from exported schemas of those
 * versions.
 */
@Database(
  entities = [
    OAuth2TokenEntity::class,
    SlotEntity::class,
    com.belmelin.data_local.db.otc.CategoryEntity::class,
    ProductEntity::class,
    SlotCategoryCrossRef::class,
    CategoryProductCrossRef::class,
    TreatmentTypeEntity::class,
    com.belmelin.data_local.db.treatment_type.CategoryEntity::class,
    SearchTermEntity::class,
    TagEntity::class,
    TreatmentTypeCategoryCrossRef::class,
    TreatmentTypeSearchTermCrossRef::class,
    TreatmentTypeTagCrossRef::class,
    TreatmentEntity::class,
    DoctorEntity::class,
    SickNoteEntity::class,
    ElectronicSickNoteEntity::class,
    ElectronicSickNoteFileEntity::class,
    PrescriptionEntity::class,
    PatientUploadEntity::class,
    IssuedFileEntity::class,
    VideoConsultationEntity::class,
    PatientEntity::class,
    ChildEntity::class,
    InsuranceProviderEntity::class,
    FaqEntity::class,
  ],
  version = 4,
  autoMigrations = [
    AutoMigration(1, 2),
    AutoMigration(2, 3),
  ],
)
/**
 * Abstract because Room generates the implementation at build time; callers get an instance
 * through Room's database builder rather than a constructor.
 */
abstract class AppDatabase : RoomDatabase() {
  /**
   * Each accessor returns a Room-generated DAO that runs its queries against this database
   * instance.
   */
  abstract fun oAuth2TokenDao(): OAuth2TokenDao
  abstract fun otcDao(): OtcDao
  abstract fun treatmentTypeDao(): TreatmentTypeDao
  abstract fun treatmentDao(): TreatmentDao
  abstract fun patientDao(): PatientDao
  abstract fun insuranceProviderDao(): InsuranceProviderDao
  abstract fun faqDao(): FaqDao
}
