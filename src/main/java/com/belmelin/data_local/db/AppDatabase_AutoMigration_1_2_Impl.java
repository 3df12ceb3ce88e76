/*
 * Migrates the database from schema version 1 to 2 by creating a treatment table and the tables
 * that hang off it: doctors, sick notes, electronic sick notes with their per-recipient files,
 * prescriptions, patient uploads, issued files and video consultations. Every child table points
 * at its parent through a foreign key column that also gets its own index. Each statement uses IF
 * NOT EXISTS, so a table or index that is already present is left as it is.
 */
package com.belmelin.data_local.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  /**
   * Room picks this migration only when opening a database stored at version 1 for a build that
   * expects version 2.
   */
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // doctor_id is nullable with ON DELETE SET NULL, so deleting a doctor keeps the treatment row
    // and only clears the link.
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `survey_slug` TEXT NOT NULL, `appointment_type` TEXT NOT NULL, `treatment_state` TEXT NOT NULL, `date_from` INTEGER, `date_to` INTEGER, `case_id` INTEGER, `case_state` TEXT, `doctor_id` INTEGER, `requested_doctor_id` INTEGER, `consultation_updated_at` INTEGER, `notice` TEXT, `show_rating` INTEGER NOT NULL, `can_be_rescheduled` INTEGER NOT NULL, `can_be_repeated` INTEGER NOT NULL, `can_issue_new_request` INTEGER NOT NULL, `can_be_cancelled` INTEGER NOT NULL, `support_can_access_documents` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`doctor_id`) REFERENCES `treatment_doctor`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
    // Indexes doctor_id so that doctor lookups and the SET NULL step on doctor deletion do not
    // scan every treatment.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_doctor_id` ON `treatment` (`doctor_id`)");
    // Comes after the treatment table that references it, which SQLite accepts because it checks a
    // foreign key's parent table only when rows are written, not at CREATE time.
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_doctor` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `gender` TEXT NOT NULL, `address` TEXT NOT NULL, `specialty` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // ON DELETE CASCADE removes a treatment's sick notes together with the treatment, provided
    // foreign key enforcement is on for the connection.
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_sick_note` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `file_id` INTEGER, `file_url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_sick_note_treatment_id` ON `treatment_sick_note` (`treatment_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_electronic_sick_note` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `sent_to_insurance` INTEGER NOT NULL, `received_by_insurance` INTEGER NOT NULL, `hint` TEXT, `hint_type` TEXT, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_electronic_sick_note_treatment_id` ON `treatment_electronic_sick_note` (`treatment_id`)");
    // The composite key allows at most one file per note and recipient. Cascades chain here:
    // deleting a treatment removes its electronic sick notes, and each of those removes its files.
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_electronic_sick_note_file` (`electronic_sick_note_id` INTEGER NOT NULL, `recipient` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`electronic_sick_note_id`, `recipient`), FOREIGN KEY(`electronic_sick_note_id`) REFERENCES `treatment_electronic_sick_note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_electronic_sick_note_file_electronic_sick_note_id` ON `treatment_electronic_sick_note_file` (`electronic_sick_note_id`)");
    // Only the three quantity columns and the three date columns are nullable, so an insert must
    // supply every other column.
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_prescription` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `file_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `first_item` TEXT NOT NULL, `second_item` TEXT NOT NULL, `third_item` TEXT NOT NULL, `first_item_quantity` INTEGER, `second_item_quantity` INTEGER, `third_item_quantity` INTEGER, `created_at` INTEGER, `expiration_date` INTEGER, `pickup_ready_date` INTEGER, `accepted_automatically` INTEGER, `transferred_to_pharmacy` TEXT NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_prescription_treatment_id` ON `treatment_prescription` (`treatment_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_patient_upload` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `name` TEXT NOT NULL, `uploaded_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_patient_upload_treatment_id` ON `treatment_patient_upload` (`treatment_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_issued_file` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `classification` TEXT NOT NULL, `mime_type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_issued_file_treatment_id` ON `treatment_issued_file` (`treatment_id`)");
    // Like the other child tables, video consultations are deleted with their treatment and
    // indexed on treatment_id below.
    db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_video_consultation` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `tan_code` TEXT NOT NULL, `use_jitsi` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_video_consultation_treatment_id` ON `treatment_video_consultation` (`treatment_id`)");
  }
}
