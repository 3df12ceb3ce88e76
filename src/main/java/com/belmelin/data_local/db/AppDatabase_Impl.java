/*
 * Builds and serves the app's local SQLite database through Room, covering 26 tables of tokens,
 * FAQs, insurance providers, shop catalogue rows, patients, treatments with their documents, and
 * treatment types with their link tables. The open helper made in createOpenHelper routes each
 * database lifecycle event into the anonymous delegate. On a fresh file the delegate creates every
 * table and index. On every open it turns on foreign keys and starts invalidation tracking. After
 * migrations it checks each table against the shape the entities expect. The remaining overrides
 * tell Room which tables to watch, how to wipe them, which converters and auto-migrations exist,
 * and hand out one lazily built DAO per area.
 */
package com.belmelin.data_local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belmelin.data_local.db.authentication.OAuth2TokenDao;
import com.belmelin.data_local.db.authentication.OAuth2TokenDao_Impl;
import com.belmelin.data_local.db.faq.FaqDao;
import com.belmelin.data_local.db.faq.FaqDao_Impl;
import com.belmelin.data_local.db.insurance.InsuranceProviderDao;
import com.belmelin.data_local.db.insurance.InsuranceProviderDao_Impl;
import com.belmelin.data_local.db.otc.OtcDao;
import com.belmelin.data_local.db.otc.OtcDao_Impl;
import com.belmelin.data_local.db.patient.PatientDao;
import com.belmelin.data_local.db.patient.PatientDao_Impl;
import com.belmelin.data_local.db.treatment.TreatmentDao;
import com.belmelin.data_local.db.treatment.TreatmentDao_Impl;
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao;
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room instantiates this subclass and then calls createOpenHelper and createInvalidationTracker
 * during its own initialisation. It therefore never constructs helpers or trackers itself; every
 * DAO it hands out receives this same instance and so shares one open helper and one tracker.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field stays null until its getter first runs and is never reset afterwards.
     * volatile makes a reference written inside the getter's lock visible to threads that read it
     * on the fast path without taking the lock.
     */
    private volatile FaqDao _faqDao;
    private volatile InsuranceProviderDao _insuranceProviderDao;
    private volatile OAuth2TokenDao _oAuth2TokenDao;
    private volatile OtcDao _otcDao;
    private volatile PatientDao _patientDao;
    private volatile TreatmentDao _treatmentDao;
    private volatile TreatmentTypeDao _treatmentTypeDao;

    /**
     * Wraps the schema delegate in a RoomOpenHelper, places that as the callback inside a
     * SupportSQLiteOpenHelper configuration built from the builder's context and name, and lets
     * the configured factory produce the helper. Room opens the file lazily through the returned
     * helper, and that is the point at which the delegate methods below first run.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 4 passed to the delegate is the schema version the file must end at. The two strings
        // closing this call are the identity and legacy hashes that RoomOpenHelper compares with
        // the value stored in room_master_table. The first of them must equal the literal that
        // createAllTables writes, or an open after creation would see a mismatch.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is declared INTEGER with PRIMARY KEY(id), so SQLite uses it as the rowid
                // alias; callers supply the id rather than relying on AUTOINCREMENT. All seven
                // columns are NOT NULL, so inserting a token with any null field fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `oauth2_token` (`id` INTEGER NOT NULL, `access_token` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, `refresh_token` TEXT NOT NULL, `scope` TEXT NOT NULL, `token_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The key is the pair (priority, for_bavarians), so two FAQ rows may share a
                // priority as long as their for_bavarians values differ. title, content and
                // trackingId are the only nullable columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `faq` (`title` TEXT, `content` TEXT, `trackingId` TEXT, `priority` INTEGER NOT NULL, `for_bavarians` INTEGER NOT NULL, PRIMARY KEY(`priority`, `for_bavarians`))");
                // This unique index covers the same two columns as the primary key.
                // onValidateSchema expects it by exactly this name, so it must stay even though
                // the key already enforces uniqueness.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_faq_priority_for_bavarians` ON `faq` (`priority`, `for_bavarians`)");
                // Only id, type and is_premium are NOT NULL. requires_insurant_number is a
                // nullable INTEGER, so a flag that is absent is stored as NULL rather than 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_provider` (`id` INTEGER NOT NULL, `url` TEXT, `portal_id` TEXT, `name` TEXT, `short_name` TEXT, `logo` TEXT, `type` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `requires_insurant_number` INTEGER, `custom_insurant_number_alias` TEXT, `insurant_number_pattern` TEXT, `participation_url` TEXT, `acceptance_url` TEXT, `service_hotline` TEXT, `service_email` TEXT, PRIMARY KEY(`id`))");
                // portal_id is nullable, and SQLite unique indexes treat NULLs as distinct. Any
                // number of providers without a portal_id can therefore coexist, while two
                // providers with the same non-null portal_id conflict.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_insurance_provider_portal_id` ON `insurance_provider` (`portal_id`)");
                // A non-unique composite index, so lookups that constrain name, or name and
                // short_name together, can use it; a lookup on short_name alone cannot, because
                // short_name is not the leading column.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_provider_name_short_name` ON `insurance_provider` (`name`, `short_name`)");
                // The slug text itself is the key, so otc_slot_category rows refer to slots by
                // slug rather than by a numeric id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `otc_slot` (`slug` TEXT NOT NULL, PRIMARY KEY(`slug`))");
                // name and slug are NOT NULL here, unlike most columns of otc_product, so a
                // category row cannot be inserted without both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `otc_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Every column except id is nullable. pzn is made unique by the index that
                // follows, which again admits many rows whose pzn is NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `otc_product` (`id` INTEGER NOT NULL, `name` TEXT, `pzn` TEXT, `recommended_price` TEXT, `base_price` TEXT, `product_information` TEXT, `label` TEXT, `packaging_size` TEXT, `image` TEXT, `usp_list` TEXT, `supplier` TEXT, `product_details` TEXT, `dosage_form` TEXT, `downloads` TEXT, `gallery` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_otc_product_pzn` ON `otc_product` (`pzn`)");
                // `order` is backtick-quoted because ORDER is an SQL keyword. Both foreign keys
                // cascade on delete, so removing a slot or a category also removes the links that
                // pointed at it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `otc_slot_category` (`slot_slug` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`slot_slug`, `category_id`), FOREIGN KEY(`slot_slug`) REFERENCES `otc_slot`(`slug`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `otc_category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // SQLite does not index foreign-key child columns on its own; this index and the
                // next keep cascade deletes and lookups by slot_slug or category_id from scanning
                // the whole link table.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_otc_slot_category_slot_slug` ON `otc_slot_category` (`slot_slug`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_otc_slot_category_category_id` ON `otc_slot_category` (`category_id`)");
                // Deleting a category cascades into this table, but product_id uses ON DELETE NO
                // ACTION. Once foreign keys are on, deleting a product that is still linked to a
                // category fails at statement end unless checks are deferred.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `otc_category_product` (`category_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `product_id`), FOREIGN KEY(`category_id`) REFERENCES `otc_category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`product_id`) REFERENCES `otc_product`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_otc_category_product_category_id` ON `otc_category_product` (`category_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_otc_category_product_product_id` ON `otc_category_product` (`product_id`)");
                // Nullable columns include the insurance fields and several INTEGER flags such as
                // is_temporary_user. All other columns are NOT NULL, so callers must supply a
                // value for each of them, for example an empty text where nothing is known.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `patient` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `title` TEXT NOT NULL, `is_temporary_user` INTEGER, `is_premium_patient` INTEGER NOT NULL, `birth_date` TEXT NOT NULL, `gender` TEXT NOT NULL, `mobile` TEXT NOT NULL, `picture` TEXT NOT NULL, `primary_residency_state` TEXT NOT NULL, `email_subscription_status` TEXT NOT NULL, `newsletter_status` INTEGER NOT NULL, `consent_anonymized_product_analysis` INTEGER, `acceptance_updated_at` TEXT NOT NULL, `insurance_membership_record_id` TEXT, `insurance_provider_id` TEXT, `insurant_number` TEXT, `insurance_membership_type` TEXT, `verified_at` TEXT, `insurance_card_expires_at` TEXT, `premium_benefits_opt_in` INTEGER, PRIMARY KEY(`id`))");
                // Holds the same personal and insurance columns as patient minus the email,
                // newsletter and acceptance fields, plus parent_id. The foreign key cascades, so
                // deleting patient 7 deletes every patient_child row whose parent_id is 7.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `patient_child` (`id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `email` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `title` TEXT NOT NULL, `is_temporary_user` INTEGER, `is_premium_patient` INTEGER NOT NULL, `birth_date` TEXT NOT NULL, `gender` TEXT NOT NULL, `mobile` TEXT NOT NULL, `picture` TEXT NOT NULL, `primary_residency_state` TEXT NOT NULL, `insurance_membership_record_id` TEXT, `insurance_provider_id` TEXT, `insurant_number` TEXT, `insurance_membership_type` TEXT, `verified_at` TEXT, `insurance_card_expires_at` TEXT, `premium_benefits_opt_in` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `patient`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Backs the parent_id foreign key so that cascading a patient delete, or listing
                // children by parent, uses the index instead of a full scan.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_patient_child_parent_id` ON `patient_child` (`parent_id`)");
                // treatment references treatment_doctor before that table is created two
                // statements later. SQLite resolves foreign-key targets only when rows are
                // written, so creation order does not fail. patient_id and patient_name default to
                // an empty text, so inserts may omit them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `survey_slug` TEXT NOT NULL, `appointment_type` TEXT NOT NULL, `treatment_state` TEXT NOT NULL, `date_from` INTEGER, `date_to` INTEGER, `case_id` INTEGER, `case_state` TEXT, `doctor_id` INTEGER, `requested_doctor_id` INTEGER, `consultation_updated_at` INTEGER, `notice` TEXT, `show_rating` INTEGER NOT NULL, `can_be_rescheduled` INTEGER NOT NULL, `can_be_repeated` INTEGER NOT NULL, `can_issue_new_request` INTEGER NOT NULL, `can_be_cancelled` INTEGER NOT NULL, `support_can_access_documents` INTEGER NOT NULL, `patient_id` TEXT NOT NULL DEFAULT '', `patient_name` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`), FOREIGN KEY(`doctor_id`) REFERENCES `treatment_doctor`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                // Indexes doctor_id so that deleting a doctor can find the treatments whose
                // doctor_id it must set to NULL.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_doctor_id` ON `treatment` (`doctor_id`)");
                // A plain lookup table with every column NOT NULL. It has no foreign keys of its
                // own and only treatment points at it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_doctor` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `gender` TEXT NOT NULL, `address` TEXT NOT NULL, `specialty` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Like the other treatment_* child tables it cascades on treatment delete. file_id
                // is nullable here, while file_url is required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_sick_note` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `file_id` INTEGER, `file_url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_sick_note_treatment_id` ON `treatment_sick_note` (`treatment_id`)");
                // sent_to_insurance, received_by_insurance and hidden are NOT NULL INTEGER flags.
                // hint and hint_type may both be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_electronic_sick_note` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `sent_to_insurance` INTEGER NOT NULL, `received_by_insurance` INTEGER NOT NULL, `hint` TEXT, `hint_type` TEXT, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_electronic_sick_note_treatment_id` ON `treatment_electronic_sick_note` (`treatment_id`)");
                // The key is (electronic_sick_note_id, recipient), so a note has at most one file
                // per recipient. Cascades chain: deleting treatment 3 deletes its electronic sick
                // notes, and each of those deletes its files here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_electronic_sick_note_file` (`electronic_sick_note_id` INTEGER NOT NULL, `recipient` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`electronic_sick_note_id`, `recipient`), FOREIGN KEY(`electronic_sick_note_id`) REFERENCES `treatment_electronic_sick_note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The composite primary key already leads with electronic_sick_note_id; this
                // separate index exists because onValidateSchema expects it by name.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_electronic_sick_note_file_electronic_sick_note_id` ON `treatment_electronic_sick_note_file` (`electronic_sick_note_id`)");
                // Unlike the sick note table, file_id is NOT NULL here. The three item texts are
                // required, while their quantities and all date columns are nullable INTEGERs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_prescription` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `file_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `first_item` TEXT NOT NULL, `second_item` TEXT NOT NULL, `third_item` TEXT NOT NULL, `first_item_quantity` INTEGER, `second_item_quantity` INTEGER, `third_item_quantity` INTEGER, `created_at` INTEGER, `expiration_date` INTEGER, `pickup_ready_date` INTEGER, `accepted_automatically` INTEGER, `transferred_to_pharmacy` TEXT NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_prescription_treatment_id` ON `treatment_prescription` (`treatment_id`)");
                // Every column is NOT NULL, including uploaded_at, so an upload row cannot be
                // stored without a timestamp.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_patient_upload` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `name` TEXT NOT NULL, `uploaded_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_patient_upload_treatment_id` ON `treatment_patient_upload` (`treatment_id`)");
                // classification and mime_type are required texts. The row disappears with its
                // treatment through the cascade.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_issued_file` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `classification` TEXT NOT NULL, `mime_type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_issued_file_treatment_id` ON `treatment_issued_file` (`treatment_id`)");
                // backend is nullable yet has DEFAULT ''. Omitting it on insert stores an empty
                // text, while an explicit NULL stays NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_video_consultation` (`id` INTEGER NOT NULL, `treatment_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `tan_code` TEXT NOT NULL, `use_jitsi` INTEGER NOT NULL, `backend` TEXT DEFAULT '', PRIMARY KEY(`id`), FOREIGN KEY(`treatment_id`) REFERENCES `treatment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_video_consultation_treatment_id` ON `treatment_video_consultation` (`treatment_id`)");
                // The key is the integer slug_id, not the slug text. Three link tables reference
                // slug_id, so a type's slug can change without touching those links.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_type` (`slug_id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `order` INTEGER NOT NULL, `is_frequent` INTEGER NOT NULL, `is_lab_test` INTEGER NOT NULL, `web_app_path` TEXT NOT NULL, `is_available_to_bavarian_gkv_patients` INTEGER NOT NULL, `available_to_sex` TEXT, `available_to_patients` INTEGER NOT NULL, `tracking_id` TEXT, `availability` TEXT, `highlighted` TEXT, PRIMARY KEY(`slug_id`))");
                // The primary key already makes slug_id unique; this index is kept because
                // onValidateSchema lists it by this name and flags it as unique.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_treatment_type_slug_id` ON `treatment_type` (`slug_id`)");
                // Categories, search terms and tags are each one-column tables keyed by their name
                // text. Link rows refer to them by that text, so renaming one means deleting it
                // and inserting a new row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_type_category` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_type_search_term` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_type_tag` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                // Both foreign keys cascade, so a link row vanishes when either its category or
                // its treatment type is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_type_category_treatment_type` (`category_name` TEXT NOT NULL, `treatment_type_id` INTEGER NOT NULL, PRIMARY KEY(`category_name`, `treatment_type_id`), FOREIGN KEY(`category_name`) REFERENCES `treatment_type_category`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`treatment_type_id`) REFERENCES `treatment_type`(`slug_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Repeats the primary key columns in a named unique index that onValidateSchema
                // expects.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_treatment_type_category_treatment_type_category_name_treatment_type_id` ON `treatment_type_category_treatment_type` (`category_name`, `treatment_type_id`)");
                // The composite index leads with category_name, so it cannot serve lookups by
                // treatment_type_id alone; this index covers those and the cascade from
                // treatment_type deletes.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_type_category_treatment_type_treatment_type_id` ON `treatment_type_category_treatment_type` (`treatment_type_id`)");
                // Same shape as the category link table, keyed by search_term_name and
                // treatment_type_id, with cascades on both sides.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_type_search_term_treatment_type` (`search_term_name` TEXT NOT NULL, `treatment_type_id` INTEGER NOT NULL, PRIMARY KEY(`search_term_name`, `treatment_type_id`), FOREIGN KEY(`search_term_name`) REFERENCES `treatment_type_search_term`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`treatment_type_id`) REFERENCES `treatment_type`(`slug_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_treatment_type_search_term_treatment_type_search_term_name_treatment_type_id` ON `treatment_type_search_term_treatment_type` (`search_term_name`, `treatment_type_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_type_search_term_treatment_type_treatment_type_id` ON `treatment_type_search_term_treatment_type` (`treatment_type_id`)");
                // Same shape again for tags, so deleting a tag or a treatment type removes the
                // matching link rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `treatment_type_tag_treatment_type` (`tag_name` TEXT NOT NULL, `treatment_type_id` INTEGER NOT NULL, PRIMARY KEY(`tag_name`, `treatment_type_id`), FOREIGN KEY(`tag_name`) REFERENCES `treatment_type_tag`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`treatment_type_id`) REFERENCES `treatment_type`(`slug_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_treatment_type_tag_treatment_type_tag_name_treatment_type_id` ON `treatment_type_tag_treatment_type` (`tag_name`, `treatment_type_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_treatment_type_tag_treatment_type_treatment_type_id` ON `treatment_type_tag_treatment_type` (`treatment_type_id`)");
                // room_master_table is not one of the 26 entity tables. It is not dropped, cleared
                // or tracked elsewhere in this class, so it survives dropAllTables and
                // clearAllTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row. Rerunning
                // createAllTables after a destructive migration overwrites the stored hash instead
                // of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8701ef3f344991e58bc451f21b27395e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `oauth2_token`");
                _db.execSQL("DROP TABLE IF EXISTS `faq`");
                _db.execSQL("DROP TABLE IF EXISTS `insurance_provider`");
                _db.execSQL("DROP TABLE IF EXISTS `otc_slot`");
                _db.execSQL("DROP TABLE IF EXISTS `otc_category`");
                _db.execSQL("DROP TABLE IF EXISTS `otc_product`");
                _db.execSQL("DROP TABLE IF EXISTS `otc_slot_category`");
                _db.execSQL("DROP TABLE IF EXISTS `otc_category_product`");
                _db.execSQL("DROP TABLE IF EXISTS `patient`");
                _db.execSQL("DROP TABLE IF EXISTS `patient_child`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_doctor`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_sick_note`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_electronic_sick_note`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_electronic_sick_note_file`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_prescription`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_patient_upload`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_issued_file`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_video_consultation`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_type`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_type_category`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_type_search_term`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_type_tag`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_type_category_treatment_type`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_type_search_term_treatment_type`");
                _db.execSQL("DROP TABLE IF EXISTS `treatment_type_tag_treatment_type`");
                // mCallbacks is null when the builder registered no callbacks. The null check
                // skips notification instead of throwing.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        // Callbacks receive the same connection after all drops, so anything they
                        // do there sees a database with no entity tables.
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the tracker made by createInvalidationTracker on this connection so
                // table changes can be reported to observers. It runs before user callbacks, so
                // their writes are tracked too.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        // User onOpen callbacks run last, after foreign keys and tracking are
                        // active.
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The initial capacity 7 equals the number of columns added, only as a sizing
                // hint. Keys are the column names that TableInfo compares.
                HashMap<String, TableInfo.Column> _columnsOauth2Token = new HashMap<String, TableInfo.Column>(7);
                // The arguments are name, type, notNull, primary-key position and default value.
                // Position 1 marks id as the first and only key column; 0 on every other column
                // means it is not part of the key.
                _columnsOauth2Token.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOauth2Token.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOauth2Token.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOauth2Token.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOauth2Token.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOauth2Token.put("token_type", new TableInfo.Column("token_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOauth2Token.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty set means oauth2_token must report no foreign keys. Adding one in the
                // DDL without adding it here would fail validation.
                HashSet<TableInfo.ForeignKey> _foreignKeysOauth2Token = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesOauth2Token = new HashSet<TableInfo.Index>(0);
                TableInfo _infoOauth2Token = new TableInfo("oauth2_token", _columnsOauth2Token, _foreignKeysOauth2Token, _indicesOauth2Token);
                TableInfo _existingOauth2Token = TableInfo.read(_db, "oauth2_token");
                // Equality covers the name, the columns, the foreign keys and the indices. One
                // differing column flag, such as notNull, makes the whole table fail.
                if (!_infoOauth2Token.equals(_existingOauth2Token)) {
                    // The message names the table, the entity class in parentheses, then both
                    // descriptions, so the log shows expected and found side by side.
                    return new RoomOpenHelper.ValidationResult(false,
                            "oauth2_token(com.belmelin.data_local.db.authentication.OAuth2TokenEntity).\n"
                            + " Expected:\n" + _infoOauth2Token + "\n"
                            + " Found:\n" + _existingOauth2Token);
                }

                // faq sets two key positions: priority gets 1 and for_bavarians gets 2, matching
                // PRIMARY KEY(`priority`, `for_bavarians`). Swapping the positions would no longer
                // match the table.
                HashMap<String, TableInfo.Column> _columnsFaq = new HashMap<String, TableInfo.Column>(5);
                _columnsFaq.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("trackingId", new TableInfo.Column("trackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("priority", new TableInfo.Column("priority", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // for_bavarians is the second key column, so it is notNull with position 2 even
                // though no NOT NULL appears outside the key definition.
                _columnsFaq.put("for_bavarians", new TableInfo.Column("for_bavarians", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysFaq = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesFaq = new HashSet<TableInfo.Index>(1);
                // Index arguments are name, unique flag, columns and per-column orders. The index
                // must be unique on (priority, for_bavarians), both ascending, to match the CREATE
                // UNIQUE INDEX.
                _indicesFaq.add(new TableInfo.Index("index_faq_priority_for_bavarians", true, Arrays.asList("priority", "for_bavarians"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoFaq = new TableInfo("faq", _columnsFaq, _foreignKeysFaq, _indicesFaq);
                TableInfo _existingFaq = TableInfo.read(_db, "faq");
                if (!_infoFaq.equals(_existingFaq)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "faq(com.belmelin.data_local.db.faq.FaqEntity).\n"
                            + " Expected:\n" + _infoFaq + "\n"
                            + " Found:\n" + _existingFaq);
                }

                // Fifteen columns; only id, type and is_premium are notNull. The index set that
                // follows holds two entries because the table has two named indexes.
                HashMap<String, TableInfo.Column> _columnsInsuranceProvider = new HashMap<String, TableInfo.Column>(15);
                _columnsInsuranceProvider.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("portal_id", new TableInfo.Column("portal_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // requires_insurant_number is an INTEGER with notNull false, matching the nullable
                // column in the DDL.
                _columnsInsuranceProvider.put("requires_insurant_number", new TableInfo.Column("requires_insurant_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("custom_insurant_number_alias", new TableInfo.Column("custom_insurant_number_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("insurant_number_pattern", new TableInfo.Column("insurant_number_pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("participation_url", new TableInfo.Column("participation_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("acceptance_url", new TableInfo.Column("acceptance_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("service_hotline", new TableInfo.Column("service_hotline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvider.put("service_email", new TableInfo.Column("service_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysInsuranceProvider = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesInsuranceProvider = new HashSet<TableInfo.Index>(2);
                // portal_id is declared unique here and in the DDL; changing either one alone
                // would make validation fail.
                _indicesInsuranceProvider.add(new TableInfo.Index("index_insurance_provider_portal_id", true, Arrays.asList("portal_id"), Arrays.asList("ASC")));
                // The false flag marks the name and short_name index as non-unique, and the column
                // order must stay name then short_name.
                _indicesInsuranceProvider.add(new TableInfo.Index("index_insurance_provider_name_short_name", false, Arrays.asList("name", "short_name"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoInsuranceProvider = new TableInfo("insurance_provider", _columnsInsuranceProvider, _foreignKeysInsuranceProvider, _indicesInsuranceProvider);
                TableInfo _existingInsuranceProvider = TableInfo.read(_db, "insurance_provider");
                if (!_infoInsuranceProvider.equals(_existingInsuranceProvider)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "insurance_provider(com.belmelin.data_local.db.insurance.InsuranceProviderEntity).\n"
                            + " Expected:\n" + _infoInsuranceProvider + "\n"
                            + " Found:\n" + _existingInsuranceProvider);
                }

                // otc_slot has one column that is also the whole key, so its TableInfo carries no
                // foreign keys and no indices.
                HashMap<String, TableInfo.Column> _columnsOtcSlot = new HashMap<String, TableInfo.Column>(1);
                _columnsOtcSlot.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysOtcSlot = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesOtcSlot = new HashSet<TableInfo.Index>(0);
                TableInfo _infoOtcSlot = new TableInfo("otc_slot", _columnsOtcSlot, _foreignKeysOtcSlot, _indicesOtcSlot);
                TableInfo _existingOtcSlot = TableInfo.read(_db, "otc_slot");
                if (!_infoOtcSlot.equals(_existingOtcSlot)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "otc_slot(com.belmelin.data_local.db.otc.SlotEntity).\n"
                            + " Expected:\n" + _infoOtcSlot + "\n"
                            + " Found:\n" + _existingOtcSlot);
                }

                // None of the three columns is nullable and the table has no indexes, so the index
                // set is created empty with capacity 0.
                HashMap<String, TableInfo.Column> _columnsOtcCategory = new HashMap<String, TableInfo.Column>(3);
                _columnsOtcCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcCategory.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysOtcCategory = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesOtcCategory = new HashSet<TableInfo.Index>(0);
                TableInfo _infoOtcCategory = new TableInfo("otc_category", _columnsOtcCategory, _foreignKeysOtcCategory, _indicesOtcCategory);
                TableInfo _existingOtcCategory = TableInfo.read(_db, "otc_category");
                if (!_infoOtcCategory.equals(_existingOtcCategory)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "otc_category(com.belmelin.data_local.db.otc.CategoryEntity).\n"
                            + " Expected:\n" + _infoOtcCategory + "\n"
                            + " Found:\n" + _existingOtcCategory);
                }

                // All fifteen columns except id allow NULL. The single index is the unique one on
                // pzn.
                HashMap<String, TableInfo.Column> _columnsOtcProduct = new HashMap<String, TableInfo.Column>(15);
                _columnsOtcProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("pzn", new TableInfo.Column("pzn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("recommended_price", new TableInfo.Column("recommended_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("base_price", new TableInfo.Column("base_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("product_information", new TableInfo.Column("product_information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("packaging_size", new TableInfo.Column("packaging_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("usp_list", new TableInfo.Column("usp_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("supplier", new TableInfo.Column("supplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("product_details", new TableInfo.Column("product_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("dosage_form", new TableInfo.Column("dosage_form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("downloads", new TableInfo.Column("downloads", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcProduct.put("gallery", new TableInfo.Column("gallery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysOtcProduct = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesOtcProduct = new HashSet<TableInfo.Index>(1);
                // Unique, single column, ascending, matching index_otc_product_pzn.
                _indicesOtcProduct.add(new TableInfo.Index("index_otc_product_pzn", true, Arrays.asList("pzn"), Arrays.asList("ASC")));
                TableInfo _infoOtcProduct = new TableInfo("otc_product", _columnsOtcProduct, _foreignKeysOtcProduct, _indicesOtcProduct);
                TableInfo _existingOtcProduct = TableInfo.read(_db, "otc_product");
                if (!_infoOtcProduct.equals(_existingOtcProduct)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "otc_product(com.belmelin.data_local.db.otc.ProductEntity).\n"
                            + " Expected:\n" + _infoOtcProduct + "\n"
                            + " Found:\n" + _existingOtcProduct);
                }

                // The link table's key is (slot_slug, category_id) at positions 1 and 2; `order`
                // is a plain notNull column at position 0.
                HashMap<String, TableInfo.Column> _columnsOtcSlotCategory = new HashMap<String, TableInfo.Column>(3);
                _columnsOtcSlotCategory.put("slot_slug", new TableInfo.Column("slot_slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcSlotCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcSlotCategory.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysOtcSlotCategory = new HashSet<TableInfo.ForeignKey>(2);
                // ForeignKey arguments are the referenced table, the on-delete action, the
                // on-update action, the local columns and the referenced columns. Here slot_slug
                // points at otc_slot.slug with CASCADE on delete and NO ACTION on update.
                _foreignKeysOtcSlotCategory.add(new TableInfo.ForeignKey("otc_slot", "CASCADE", "NO ACTION", Arrays.asList("slot_slug"), Arrays.asList("slug")));
                _foreignKeysOtcSlotCategory.add(new TableInfo.ForeignKey("otc_category", "CASCADE", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesOtcSlotCategory = new HashSet<TableInfo.Index>(2);
                // Both single-column indexes are non-unique and must keep their exact names, since
                // names are part of the comparison.
                _indicesOtcSlotCategory.add(new TableInfo.Index("index_otc_slot_category_slot_slug", false, Arrays.asList("slot_slug"), Arrays.asList("ASC")));
                _indicesOtcSlotCategory.add(new TableInfo.Index("index_otc_slot_category_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
                TableInfo _infoOtcSlotCategory = new TableInfo("otc_slot_category", _columnsOtcSlotCategory, _foreignKeysOtcSlotCategory, _indicesOtcSlotCategory);
                TableInfo _existingOtcSlotCategory = TableInfo.read(_db, "otc_slot_category");
                if (!_infoOtcSlotCategory.equals(_existingOtcSlotCategory)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "otc_slot_category(com.belmelin.data_local.db.otc.SlotCategoryCrossRef).\n"
                            + " Expected:\n" + _infoOtcSlotCategory + "\n"
                            + " Found:\n" + _existingOtcSlotCategory);
                }

                // The key is (category_id, product_id). The two foreign keys differ in their
                // on-delete action.
                HashMap<String, TableInfo.Column> _columnsOtcCategoryProduct = new HashMap<String, TableInfo.Column>(3);
                _columnsOtcCategoryProduct.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcCategoryProduct.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOtcCategoryProduct.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysOtcCategoryProduct = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysOtcCategoryProduct.add(new TableInfo.ForeignKey("otc_category", "CASCADE", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
                // NO ACTION on delete for product_id mirrors the DDL; expecting CASCADE here would
                // fail validation against the created table.
                _foreignKeysOtcCategoryProduct.add(new TableInfo.ForeignKey("otc_product", "NO ACTION", "NO ACTION", Arrays.asList("product_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesOtcCategoryProduct = new HashSet<TableInfo.Index>(2);
                _indicesOtcCategoryProduct.add(new TableInfo.Index("index_otc_category_product_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
                _indicesOtcCategoryProduct.add(new TableInfo.Index("index_otc_category_product_product_id", false, Arrays.asList("product_id"), Arrays.asList("ASC")));
                TableInfo _infoOtcCategoryProduct = new TableInfo("otc_category_product", _columnsOtcCategoryProduct, _foreignKeysOtcCategoryProduct, _indicesOtcCategoryProduct);
                TableInfo _existingOtcCategoryProduct = TableInfo.read(_db, "otc_category_product");
                if (!_infoOtcCategoryProduct.equals(_existingOtcCategoryProduct)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "otc_category_product(com.belmelin.data_local.db.otc.CategoryProductCrossRef).\n"
                            + " Expected:\n" + _infoOtcCategoryProduct + "\n"
                            + " Found:\n" + _existingOtcCategoryProduct);
                }

                // Twenty-three columns. The set of nullable ones (is_temporary_user,
                // consent_anonymized_product_analysis, the insurance fields, verified_at,
                // insurance_card_expires_at and premium_benefits_opt_in) must match the DDL
                // exactly.
                HashMap<String, TableInfo.Column> _columnsPatient = new HashMap<String, TableInfo.Column>(23);
                _columnsPatient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("is_temporary_user", new TableInfo.Column("is_temporary_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("is_premium_patient", new TableInfo.Column("is_premium_patient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("birth_date", new TableInfo.Column("birth_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("picture", new TableInfo.Column("picture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("primary_residency_state", new TableInfo.Column("primary_residency_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("email_subscription_status", new TableInfo.Column("email_subscription_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // newsletter_status is a notNull INTEGER, unlike the nullable flags around it.
                _columnsPatient.put("newsletter_status", new TableInfo.Column("newsletter_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("consent_anonymized_product_analysis", new TableInfo.Column("consent_anonymized_product_analysis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("acceptance_updated_at", new TableInfo.Column("acceptance_updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("insurance_membership_record_id", new TableInfo.Column("insurance_membership_record_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("insurance_provider_id", new TableInfo.Column("insurance_provider_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("insurant_number", new TableInfo.Column("insurant_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("insurance_membership_type", new TableInfo.Column("insurance_membership_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("verified_at", new TableInfo.Column("verified_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("insurance_card_expires_at", new TableInfo.Column("insurance_card_expires_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatient.put("premium_benefits_opt_in", new TableInfo.Column("premium_benefits_opt_in", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysPatient = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPatient = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPatient = new TableInfo("patient", _columnsPatient, _foreignKeysPatient, _indicesPatient);
                TableInfo _existingPatient = TableInfo.read(_db, "patient");
                if (!_infoPatient.equals(_existingPatient)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "patient(com.belmelin.data_local.db.patient.PatientEntity).\n"
                            + " Expected:\n" + _infoPatient + "\n"
                            + " Found:\n" + _existingPatient);
                }

                // Twenty columns. parent_id is notNull with key position 0, since the key is id
                // alone.
                HashMap<String, TableInfo.Column> _columnsPatientChild = new HashMap<String, TableInfo.Column>(20);
                _columnsPatientChild.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("is_temporary_user", new TableInfo.Column("is_temporary_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("is_premium_patient", new TableInfo.Column("is_premium_patient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("birth_date", new TableInfo.Column("birth_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("picture", new TableInfo.Column("picture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("primary_residency_state", new TableInfo.Column("primary_residency_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("insurance_membership_record_id", new TableInfo.Column("insurance_membership_record_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("insurance_provider_id", new TableInfo.Column("insurance_provider_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("insurant_number", new TableInfo.Column("insurant_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("insurance_membership_type", new TableInfo.Column("insurance_membership_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("verified_at", new TableInfo.Column("verified_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("insurance_card_expires_at", new TableInfo.Column("insurance_card_expires_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientChild.put("premium_benefits_opt_in", new TableInfo.Column("premium_benefits_opt_in", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysPatientChild = new HashSet<TableInfo.ForeignKey>(1);
                // parent_id references patient.id with CASCADE on delete and NO ACTION on update.
                _foreignKeysPatientChild.add(new TableInfo.ForeignKey("patient", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesPatientChild = new HashSet<TableInfo.Index>(1);
                // Non-unique, because one parent can own many child rows.
                _indicesPatientChild.add(new TableInfo.Index("index_patient_child_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
                TableInfo _infoPatientChild = new TableInfo("patient_child", _columnsPatientChild, _foreignKeysPatientChild, _indicesPatientChild);
                TableInfo _existingPatientChild = TableInfo.read(_db, "patient_child");
                if (!_infoPatientChild.equals(_existingPatientChild)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "patient_child(com.belmelin.data_local.db.patient.ChildEntity).\n"
                            + " Expected:\n" + _infoPatientChild + "\n"
                            + " Found:\n" + _existingPatientChild);
                }

                // Twenty-one columns. The last two carry a default, which the checks below
                // include.
                HashMap<String, TableInfo.Column> _columnsTreatment = new HashMap<String, TableInfo.Column>(21);
                _columnsTreatment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("survey_slug", new TableInfo.Column("survey_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("appointment_type", new TableInfo.Column("appointment_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("treatment_state", new TableInfo.Column("treatment_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // date_from, date_to and the other INTEGER time columns are nullable, so a
                // treatment may exist without them.
                _columnsTreatment.put("date_from", new TableInfo.Column("date_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("date_to", new TableInfo.Column("date_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("case_id", new TableInfo.Column("case_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("case_state", new TableInfo.Column("case_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("doctor_id", new TableInfo.Column("doctor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("requested_doctor_id", new TableInfo.Column("requested_doctor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("consultation_updated_at", new TableInfo.Column("consultation_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("show_rating", new TableInfo.Column("show_rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("can_be_rescheduled", new TableInfo.Column("can_be_rescheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("can_be_repeated", new TableInfo.Column("can_be_repeated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("can_issue_new_request", new TableInfo.Column("can_issue_new_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("can_be_cancelled", new TableInfo.Column("can_be_cancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("support_can_access_documents", new TableInfo.Column("support_can_access_documents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The fifth argument is the expected default. "''" must match what TableInfo.read
                // reports for DEFAULT '', or patient_id fails validation.
                _columnsTreatment.put("patient_id", new TableInfo.Column("patient_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatment.put("patient_name", new TableInfo.Column("patient_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatment = new HashSet<TableInfo.ForeignKey>(1);
                // A doctor delete sets treatment.doctor_id to NULL rather than deleting the
                // treatment. For example, removing doctor 5 keeps every treatment that had
                // doctor_id 5 and leaves it with no doctor.
                _foreignKeysTreatment.add(new TableInfo.ForeignKey("treatment_doctor", "SET NULL", "NO ACTION", Arrays.asList("doctor_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTreatment = new HashSet<TableInfo.Index>(1);
                // Non-unique, since many treatments may share a doctor.
                _indicesTreatment.add(new TableInfo.Index("index_treatment_doctor_id", false, Arrays.asList("doctor_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatment = new TableInfo("treatment", _columnsTreatment, _foreignKeysTreatment, _indicesTreatment);
                TableInfo _existingTreatment = TableInfo.read(_db, "treatment");
                if (!_infoTreatment.equals(_existingTreatment)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment(com.belmelin.data_local.db.treatment.TreatmentEntity).\n"
                            + " Expected:\n" + _infoTreatment + "\n"
                            + " Found:\n" + _existingTreatment);
                }

                // Six columns, all notNull, with no foreign keys or indices.
                HashMap<String, TableInfo.Column> _columnsTreatmentDoctor = new HashMap<String, TableInfo.Column>(6);
                _columnsTreatmentDoctor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentDoctor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentDoctor.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentDoctor.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentDoctor.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentDoctor.put("specialty", new TableInfo.Column("specialty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentDoctor = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesTreatmentDoctor = new HashSet<TableInfo.Index>(0);
                TableInfo _infoTreatmentDoctor = new TableInfo("treatment_doctor", _columnsTreatmentDoctor, _foreignKeysTreatmentDoctor, _indicesTreatmentDoctor);
                TableInfo _existingTreatmentDoctor = TableInfo.read(_db, "treatment_doctor");
                if (!_infoTreatmentDoctor.equals(_existingTreatmentDoctor)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_doctor(com.belmelin.data_local.db.treatment.DoctorEntity).\n"
                            + " Expected:\n" + _infoTreatmentDoctor + "\n"
                            + " Found:\n" + _existingTreatmentDoctor);
                }

                // file_id is the only nullable column. The foreign key cascades from treatment.
                HashMap<String, TableInfo.Column> _columnsTreatmentSickNote = new HashMap<String, TableInfo.Column>(5);
                _columnsTreatmentSickNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentSickNote.put("treatment_id", new TableInfo.Column("treatment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentSickNote.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentSickNote.put("file_id", new TableInfo.Column("file_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentSickNote.put("file_url", new TableInfo.Column("file_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentSickNote = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTreatmentSickNote.add(new TableInfo.ForeignKey("treatment", "CASCADE", "NO ACTION", Arrays.asList("treatment_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTreatmentSickNote = new HashSet<TableInfo.Index>(1);
                // Each treatment_* child table carries one non-unique index on treatment_id named
                // index_<table>_treatment_id; this is the first of them.
                _indicesTreatmentSickNote.add(new TableInfo.Index("index_treatment_sick_note_treatment_id", false, Arrays.asList("treatment_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentSickNote = new TableInfo("treatment_sick_note", _columnsTreatmentSickNote, _foreignKeysTreatmentSickNote, _indicesTreatmentSickNote);
                TableInfo _existingTreatmentSickNote = TableInfo.read(_db, "treatment_sick_note");
                if (!_infoTreatmentSickNote.equals(_existingTreatmentSickNote)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_sick_note(com.belmelin.data_local.db.treatment.SickNoteEntity).\n"
                            + " Expected:\n" + _infoTreatmentSickNote + "\n"
                            + " Found:\n" + _existingTreatmentSickNote);
                }

                // Eight columns. hint and hint_type are the only nullable ones.
                HashMap<String, TableInfo.Column> _columnsTreatmentElectronicSickNote = new HashMap<String, TableInfo.Column>(8);
                _columnsTreatmentElectronicSickNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNote.put("treatment_id", new TableInfo.Column("treatment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNote.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNote.put("sent_to_insurance", new TableInfo.Column("sent_to_insurance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNote.put("received_by_insurance", new TableInfo.Column("received_by_insurance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNote.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNote.put("hint_type", new TableInfo.Column("hint_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNote.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentElectronicSickNote = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTreatmentElectronicSickNote.add(new TableInfo.ForeignKey("treatment", "CASCADE", "NO ACTION", Arrays.asList("treatment_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTreatmentElectronicSickNote = new HashSet<TableInfo.Index>(1);
                _indicesTreatmentElectronicSickNote.add(new TableInfo.Index("index_treatment_electronic_sick_note_treatment_id", false, Arrays.asList("treatment_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentElectronicSickNote = new TableInfo("treatment_electronic_sick_note", _columnsTreatmentElectronicSickNote, _foreignKeysTreatmentElectronicSickNote, _indicesTreatmentElectronicSickNote);
                TableInfo _existingTreatmentElectronicSickNote = TableInfo.read(_db, "treatment_electronic_sick_note");
                if (!_infoTreatmentElectronicSickNote.equals(_existingTreatmentElectronicSickNote)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_electronic_sick_note(com.belmelin.data_local.db.treatment.ElectronicSickNoteEntity).\n"
                            + " Expected:\n" + _infoTreatmentElectronicSickNote + "\n"
                            + " Found:\n" + _existingTreatmentElectronicSickNote);
                }

                // The key is (electronic_sick_note_id, recipient) at positions 1 and 2. The
                // foreign key points at treatment_electronic_sick_note rather than at treatment.
                HashMap<String, TableInfo.Column> _columnsTreatmentElectronicSickNoteFile = new HashMap<String, TableInfo.Column>(3);
                _columnsTreatmentElectronicSickNoteFile.put("electronic_sick_note_id", new TableInfo.Column("electronic_sick_note_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNoteFile.put("recipient", new TableInfo.Column("recipient", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentElectronicSickNoteFile.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentElectronicSickNoteFile = new HashSet<TableInfo.ForeignKey>(1);
                // This is the second link in the cascade chain from treatment through electronic
                // sick notes to their files.
                _foreignKeysTreatmentElectronicSickNoteFile.add(new TableInfo.ForeignKey("treatment_electronic_sick_note", "CASCADE", "NO ACTION", Arrays.asList("electronic_sick_note_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTreatmentElectronicSickNoteFile = new HashSet<TableInfo.Index>(1);
                _indicesTreatmentElectronicSickNoteFile.add(new TableInfo.Index("index_treatment_electronic_sick_note_file_electronic_sick_note_id", false, Arrays.asList("electronic_sick_note_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentElectronicSickNoteFile = new TableInfo("treatment_electronic_sick_note_file", _columnsTreatmentElectronicSickNoteFile, _foreignKeysTreatmentElectronicSickNoteFile, _indicesTreatmentElectronicSickNoteFile);
                TableInfo _existingTreatmentElectronicSickNoteFile = TableInfo.read(_db, "treatment_electronic_sick_note_file");
                if (!_infoTreatmentElectronicSickNoteFile.equals(_existingTreatmentElectronicSickNoteFile)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_electronic_sick_note_file(com.belmelin.data_local.db.treatment.ElectronicSickNoteFileEntity).\n"
                            + " Expected:\n" + _infoTreatmentElectronicSickNoteFile + "\n"
                            + " Found:\n" + _existingTreatmentElectronicSickNoteFile);
                }

                // Seventeen columns. file_id is notNull here, and the three quantities plus the
                // four date-like INTEGER columns are nullable.
                HashMap<String, TableInfo.Column> _columnsTreatmentPrescription = new HashMap<String, TableInfo.Column>(17);
                _columnsTreatmentPrescription.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("treatment_id", new TableInfo.Column("treatment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("file_id", new TableInfo.Column("file_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("first_item", new TableInfo.Column("first_item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("second_item", new TableInfo.Column("second_item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("third_item", new TableInfo.Column("third_item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("first_item_quantity", new TableInfo.Column("first_item_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("second_item_quantity", new TableInfo.Column("second_item_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("third_item_quantity", new TableInfo.Column("third_item_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("pickup_ready_date", new TableInfo.Column("pickup_ready_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("accepted_automatically", new TableInfo.Column("accepted_automatically", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // transferred_to_pharmacy is a notNull TEXT, not an INTEGER flag, matching the
                // DDL.
                _columnsTreatmentPrescription.put("transferred_to_pharmacy", new TableInfo.Column("transferred_to_pharmacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPrescription.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentPrescription = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTreatmentPrescription.add(new TableInfo.ForeignKey("treatment", "CASCADE", "NO ACTION", Arrays.asList("treatment_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTreatmentPrescription = new HashSet<TableInfo.Index>(1);
                _indicesTreatmentPrescription.add(new TableInfo.Index("index_treatment_prescription_treatment_id", false, Arrays.asList("treatment_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentPrescription = new TableInfo("treatment_prescription", _columnsTreatmentPrescription, _foreignKeysTreatmentPrescription, _indicesTreatmentPrescription);
                TableInfo _existingTreatmentPrescription = TableInfo.read(_db, "treatment_prescription");
                if (!_infoTreatmentPrescription.equals(_existingTreatmentPrescription)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_prescription(com.belmelin.data_local.db.treatment.PrescriptionEntity).\n"
                            + " Expected:\n" + _infoTreatmentPrescription + "\n"
                            + " Found:\n" + _existingTreatmentPrescription);
                }

                // Seven columns, all notNull, with the same treatment cascade and index pattern as
                // the other child tables.
                HashMap<String, TableInfo.Column> _columnsTreatmentPatientUpload = new HashMap<String, TableInfo.Column>(7);
                _columnsTreatmentPatientUpload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPatientUpload.put("treatment_id", new TableInfo.Column("treatment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPatientUpload.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPatientUpload.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPatientUpload.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPatientUpload.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentPatientUpload.put("uploaded_at", new TableInfo.Column("uploaded_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentPatientUpload = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTreatmentPatientUpload.add(new TableInfo.ForeignKey("treatment", "CASCADE", "NO ACTION", Arrays.asList("treatment_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTreatmentPatientUpload = new HashSet<TableInfo.Index>(1);
                _indicesTreatmentPatientUpload.add(new TableInfo.Index("index_treatment_patient_upload_treatment_id", false, Arrays.asList("treatment_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentPatientUpload = new TableInfo("treatment_patient_upload", _columnsTreatmentPatientUpload, _foreignKeysTreatmentPatientUpload, _indicesTreatmentPatientUpload);
                TableInfo _existingTreatmentPatientUpload = TableInfo.read(_db, "treatment_patient_upload");
                if (!_infoTreatmentPatientUpload.equals(_existingTreatmentPatientUpload)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_patient_upload(com.belmelin.data_local.db.treatment.PatientUploadEntity).\n"
                            + " Expected:\n" + _infoTreatmentPatientUpload + "\n"
                            + " Found:\n" + _existingTreatmentPatientUpload);
                }

                // Five notNull columns. classification is required text.
                HashMap<String, TableInfo.Column> _columnsTreatmentIssuedFile = new HashMap<String, TableInfo.Column>(5);
                _columnsTreatmentIssuedFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentIssuedFile.put("treatment_id", new TableInfo.Column("treatment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentIssuedFile.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentIssuedFile.put("classification", new TableInfo.Column("classification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentIssuedFile.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentIssuedFile = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTreatmentIssuedFile.add(new TableInfo.ForeignKey("treatment", "CASCADE", "NO ACTION", Arrays.asList("treatment_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTreatmentIssuedFile = new HashSet<TableInfo.Index>(1);
                _indicesTreatmentIssuedFile.add(new TableInfo.Index("index_treatment_issued_file_treatment_id", false, Arrays.asList("treatment_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentIssuedFile = new TableInfo("treatment_issued_file", _columnsTreatmentIssuedFile, _foreignKeysTreatmentIssuedFile, _indicesTreatmentIssuedFile);
                TableInfo _existingTreatmentIssuedFile = TableInfo.read(_db, "treatment_issued_file");
                if (!_infoTreatmentIssuedFile.equals(_existingTreatmentIssuedFile)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_issued_file(com.belmelin.data_local.db.treatment.IssuedFileEntity).\n"
                            + " Expected:\n" + _infoTreatmentIssuedFile + "\n"
                            + " Found:\n" + _existingTreatmentIssuedFile);
                }

                // Six columns. backend is the only nullable one and also the only one with a
                // default.
                HashMap<String, TableInfo.Column> _columnsTreatmentVideoConsultation = new HashMap<String, TableInfo.Column>(6);
                _columnsTreatmentVideoConsultation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentVideoConsultation.put("treatment_id", new TableInfo.Column("treatment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentVideoConsultation.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentVideoConsultation.put("tan_code", new TableInfo.Column("tan_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentVideoConsultation.put("use_jitsi", new TableInfo.Column("use_jitsi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull false with default "''" matches `backend` TEXT DEFAULT ''. Both the
                // nullability and the default take part in the comparison.
                _columnsTreatmentVideoConsultation.put("backend", new TableInfo.Column("backend", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentVideoConsultation = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTreatmentVideoConsultation.add(new TableInfo.ForeignKey("treatment", "CASCADE", "NO ACTION", Arrays.asList("treatment_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTreatmentVideoConsultation = new HashSet<TableInfo.Index>(1);
                _indicesTreatmentVideoConsultation.add(new TableInfo.Index("index_treatment_video_consultation_treatment_id", false, Arrays.asList("treatment_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentVideoConsultation = new TableInfo("treatment_video_consultation", _columnsTreatmentVideoConsultation, _foreignKeysTreatmentVideoConsultation, _indicesTreatmentVideoConsultation);
                TableInfo _existingTreatmentVideoConsultation = TableInfo.read(_db, "treatment_video_consultation");
                if (!_infoTreatmentVideoConsultation.equals(_existingTreatmentVideoConsultation)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_video_consultation(com.belmelin.data_local.db.treatment.VideoConsultationEntity).\n"
                            + " Expected:\n" + _infoTreatmentVideoConsultation + "\n"
                            + " Found:\n" + _existingTreatmentVideoConsultation);
                }

                // Fourteen columns keyed by slug_id. title, icon, available_to_sex, tracking_id,
                // availability and highlighted are nullable.
                HashMap<String, TableInfo.Column> _columnsTreatmentType = new HashMap<String, TableInfo.Column>(14);
                _columnsTreatmentType.put("slug_id", new TableInfo.Column("slug_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("is_frequent", new TableInfo.Column("is_frequent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("is_lab_test", new TableInfo.Column("is_lab_test", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("web_app_path", new TableInfo.Column("web_app_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("is_available_to_bavarian_gkv_patients", new TableInfo.Column("is_available_to_bavarian_gkv_patients", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("available_to_sex", new TableInfo.Column("available_to_sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("available_to_patients", new TableInfo.Column("available_to_patients", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("tracking_id", new TableInfo.Column("tracking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("availability", new TableInfo.Column("availability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentType.put("highlighted", new TableInfo.Column("highlighted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentType = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesTreatmentType = new HashSet<TableInfo.Index>(1);
                // The unique index on slug_id, which the DDL creates separately from the primary
                // key.
                _indicesTreatmentType.add(new TableInfo.Index("index_treatment_type_slug_id", true, Arrays.asList("slug_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentType = new TableInfo("treatment_type", _columnsTreatmentType, _foreignKeysTreatmentType, _indicesTreatmentType);
                TableInfo _existingTreatmentType = TableInfo.read(_db, "treatment_type");
                if (!_infoTreatmentType.equals(_existingTreatmentType)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_type(com.belmelin.data_local.db.treatment_type.TreatmentTypeEntity).\n"
                            + " Expected:\n" + _infoTreatmentType + "\n"
                            + " Found:\n" + _existingTreatmentType);
                }

                // The category, search-term and tag tables are each checked as a single notNull
                // TEXT key column with no foreign keys or indices.
                HashMap<String, TableInfo.Column> _columnsTreatmentTypeCategory = new HashMap<String, TableInfo.Column>(1);
                _columnsTreatmentTypeCategory.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentTypeCategory = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesTreatmentTypeCategory = new HashSet<TableInfo.Index>(0);
                TableInfo _infoTreatmentTypeCategory = new TableInfo("treatment_type_category", _columnsTreatmentTypeCategory, _foreignKeysTreatmentTypeCategory, _indicesTreatmentTypeCategory);
                TableInfo _existingTreatmentTypeCategory = TableInfo.read(_db, "treatment_type_category");
                if (!_infoTreatmentTypeCategory.equals(_existingTreatmentTypeCategory)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_type_category(com.belmelin.data_local.db.treatment_type.CategoryEntity).\n"
                            + " Expected:\n" + _infoTreatmentTypeCategory + "\n"
                            + " Found:\n" + _existingTreatmentTypeCategory);
                }

                // Same one-column check as categories; renaming the name column in the DDL alone
                // would fail here.
                HashMap<String, TableInfo.Column> _columnsTreatmentTypeSearchTerm = new HashMap<String, TableInfo.Column>(1);
                _columnsTreatmentTypeSearchTerm.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentTypeSearchTerm = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesTreatmentTypeSearchTerm = new HashSet<TableInfo.Index>(0);
                TableInfo _infoTreatmentTypeSearchTerm = new TableInfo("treatment_type_search_term", _columnsTreatmentTypeSearchTerm, _foreignKeysTreatmentTypeSearchTerm, _indicesTreatmentTypeSearchTerm);
                TableInfo _existingTreatmentTypeSearchTerm = TableInfo.read(_db, "treatment_type_search_term");
                if (!_infoTreatmentTypeSearchTerm.equals(_existingTreatmentTypeSearchTerm)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_type_search_term(com.belmelin.data_local.db.treatment_type.SearchTermEntity).\n"
                            + " Expected:\n" + _infoTreatmentTypeSearchTerm + "\n"
                            + " Found:\n" + _existingTreatmentTypeSearchTerm);
                }

                // Last of the three one-column lookup tables.
                HashMap<String, TableInfo.Column> _columnsTreatmentTypeTag = new HashMap<String, TableInfo.Column>(1);
                _columnsTreatmentTypeTag.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentTypeTag = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesTreatmentTypeTag = new HashSet<TableInfo.Index>(0);
                TableInfo _infoTreatmentTypeTag = new TableInfo("treatment_type_tag", _columnsTreatmentTypeTag, _foreignKeysTreatmentTypeTag, _indicesTreatmentTypeTag);
                TableInfo _existingTreatmentTypeTag = TableInfo.read(_db, "treatment_type_tag");
                if (!_infoTreatmentTypeTag.equals(_existingTreatmentTypeTag)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_type_tag(com.belmelin.data_local.db.treatment_type.TagEntity).\n"
                            + " Expected:\n" + _infoTreatmentTypeTag + "\n"
                            + " Found:\n" + _existingTreatmentTypeTag);
                }

                // The key positions give category_name 1 and treatment_type_id 2, matching the
                // DDL's PRIMARY KEY order.
                HashMap<String, TableInfo.Column> _columnsTreatmentTypeCategoryTreatmentType = new HashMap<String, TableInfo.Column>(2);
                _columnsTreatmentTypeCategoryTreatmentType.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentTypeCategoryTreatmentType.put("treatment_type_id", new TableInfo.Column("treatment_type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentTypeCategoryTreatmentType = new HashSet<TableInfo.ForeignKey>(2);
                // Both foreign keys cascade on delete; this one targets
                // treatment_type_category.name.
                _foreignKeysTreatmentTypeCategoryTreatmentType.add(new TableInfo.ForeignKey("treatment_type_category", "CASCADE", "NO ACTION", Arrays.asList("category_name"), Arrays.asList("name")));
                // The column referenced is slug_id, not id, because treatment_type has no id
                // column.
                _foreignKeysTreatmentTypeCategoryTreatmentType.add(new TableInfo.ForeignKey("treatment_type", "CASCADE", "NO ACTION", Arrays.asList("treatment_type_id"), Arrays.asList("slug_id")));
                HashSet<TableInfo.Index> _indicesTreatmentTypeCategoryTreatmentType = new HashSet<TableInfo.Index>(2);
                // The unique composite index over both key columns, listed under its full
                // generated-style name.
                _indicesTreatmentTypeCategoryTreatmentType.add(new TableInfo.Index("index_treatment_type_category_treatment_type_category_name_treatment_type_id", true, Arrays.asList("category_name", "treatment_type_id"), Arrays.asList("ASC", "ASC")));
                // The separate non-unique index on treatment_type_id alone.
                _indicesTreatmentTypeCategoryTreatmentType.add(new TableInfo.Index("index_treatment_type_category_treatment_type_treatment_type_id", false, Arrays.asList("treatment_type_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentTypeCategoryTreatmentType = new TableInfo("treatment_type_category_treatment_type", _columnsTreatmentTypeCategoryTreatmentType, _foreignKeysTreatmentTypeCategoryTreatmentType, _indicesTreatmentTypeCategoryTreatmentType);
                TableInfo _existingTreatmentTypeCategoryTreatmentType = TableInfo.read(_db, "treatment_type_category_treatment_type");
                if (!_infoTreatmentTypeCategoryTreatmentType.equals(_existingTreatmentTypeCategoryTreatmentType)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_type_category_treatment_type(com.belmelin.data_local.db.treatment_type.TreatmentTypeCategoryCrossRef).\n"
                            + " Expected:\n" + _infoTreatmentTypeCategoryTreatmentType + "\n"
                            + " Found:\n" + _existingTreatmentTypeCategoryTreatmentType);
                }

                // Same structure as the category link check, with search_term_name as key position
                // 1.
                HashMap<String, TableInfo.Column> _columnsTreatmentTypeSearchTermTreatmentType = new HashMap<String, TableInfo.Column>(2);
                _columnsTreatmentTypeSearchTermTreatmentType.put("search_term_name", new TableInfo.Column("search_term_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentTypeSearchTermTreatmentType.put("treatment_type_id", new TableInfo.Column("treatment_type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentTypeSearchTermTreatmentType = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysTreatmentTypeSearchTermTreatmentType.add(new TableInfo.ForeignKey("treatment_type_search_term", "CASCADE", "NO ACTION", Arrays.asList("search_term_name"), Arrays.asList("name")));
                _foreignKeysTreatmentTypeSearchTermTreatmentType.add(new TableInfo.ForeignKey("treatment_type", "CASCADE", "NO ACTION", Arrays.asList("treatment_type_id"), Arrays.asList("slug_id")));
                HashSet<TableInfo.Index> _indicesTreatmentTypeSearchTermTreatmentType = new HashSet<TableInfo.Index>(2);
                _indicesTreatmentTypeSearchTermTreatmentType.add(new TableInfo.Index("index_treatment_type_search_term_treatment_type_search_term_name_treatment_type_id", true, Arrays.asList("search_term_name", "treatment_type_id"), Arrays.asList("ASC", "ASC")));
                _indicesTreatmentTypeSearchTermTreatmentType.add(new TableInfo.Index("index_treatment_type_search_term_treatment_type_treatment_type_id", false, Arrays.asList("treatment_type_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentTypeSearchTermTreatmentType = new TableInfo("treatment_type_search_term_treatment_type", _columnsTreatmentTypeSearchTermTreatmentType, _foreignKeysTreatmentTypeSearchTermTreatmentType, _indicesTreatmentTypeSearchTermTreatmentType);
                TableInfo _existingTreatmentTypeSearchTermTreatmentType = TableInfo.read(_db, "treatment_type_search_term_treatment_type");
                if (!_infoTreatmentTypeSearchTermTreatmentType.equals(_existingTreatmentTypeSearchTermTreatmentType)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_type_search_term_treatment_type(com.belmelin.data_local.db.treatment_type.TreatmentTypeSearchTermCrossRef).\n"
                            + " Expected:\n" + _infoTreatmentTypeSearchTermTreatmentType + "\n"
                            + " Found:\n" + _existingTreatmentTypeSearchTermTreatmentType);
                }

                // Same structure with tag_name as key position 1. It is the last table checked
                // before success.
                HashMap<String, TableInfo.Column> _columnsTreatmentTypeTagTreatmentType = new HashMap<String, TableInfo.Column>(2);
                _columnsTreatmentTypeTagTreatmentType.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTreatmentTypeTagTreatmentType.put("treatment_type_id", new TableInfo.Column("treatment_type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatmentTypeTagTreatmentType = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysTreatmentTypeTagTreatmentType.add(new TableInfo.ForeignKey("treatment_type_tag", "CASCADE", "NO ACTION", Arrays.asList("tag_name"), Arrays.asList("name")));
                _foreignKeysTreatmentTypeTagTreatmentType.add(new TableInfo.ForeignKey("treatment_type", "CASCADE", "NO ACTION", Arrays.asList("treatment_type_id"), Arrays.asList("slug_id")));
                HashSet<TableInfo.Index> _indicesTreatmentTypeTagTreatmentType = new HashSet<TableInfo.Index>(2);
                _indicesTreatmentTypeTagTreatmentType.add(new TableInfo.Index("index_treatment_type_tag_treatment_type_tag_name_treatment_type_id", true, Arrays.asList("tag_name", "treatment_type_id"), Arrays.asList("ASC", "ASC")));
                _indicesTreatmentTypeTagTreatmentType.add(new TableInfo.Index("index_treatment_type_tag_treatment_type_treatment_type_id", false, Arrays.asList("treatment_type_id"), Arrays.asList("ASC")));
                TableInfo _infoTreatmentTypeTagTreatmentType = new TableInfo("treatment_type_tag_treatment_type", _columnsTreatmentTypeTagTreatmentType, _foreignKeysTreatmentTypeTagTreatmentType, _indicesTreatmentTypeTagTreatmentType);
                TableInfo _existingTreatmentTypeTagTreatmentType = TableInfo.read(_db, "treatment_type_tag_treatment_type");
                if (!_infoTreatmentTypeTagTreatmentType.equals(_existingTreatmentTypeTagTreatmentType)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "treatment_type_tag_treatment_type(com.belmelin.data_local.db.treatment_type.TreatmentTypeTagCrossRef).\n"
                            + " Expected:\n" + _infoTreatmentTypeTagTreatmentType + "\n"
                            + " Found:\n" + _existingTreatmentTypeTagTreatmentType);
                }

                // Reached only if all 26 comparisons matched; a null message accompanies success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8701ef3f344991e58bc451f21b27395e", "12215903134c2913e6faca018ed8330a");
        // The helper receives the builder's context and file name. A null name is passed through
        // as given.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the Room builder, so the concrete SQLite helper class is decided
        // there, not in this class.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no FTS shadow tables or database views are declared.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the same 26 tables, in the same order, that createAllTables and dropAllTables use.
        // A table missing from this list would be written without observers hearing about it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "oauth2_token","faq","insurance_provider","otc_slot","otc_category","otc_product","otc_slot_category","otc_category_product","patient","patient_child","treatment","treatment_doctor","treatment_sick_note","treatment_electronic_sick_note","treatment_electronic_sick_note_file","treatment_prescription","treatment_patient_upload","treatment_issued_file","treatment_video_consultation","treatment_type","treatment_type_category","treatment_type_search_term","treatment_type_tag","treatment_type_category_treatment_type","treatment_type_search_term_treatment_type","treatment_type_tag_treatment_type");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the builder allowed main-thread
        // queries, because the deletes and VACUUM that follow can take long.
        super.assertNotMainThread();
        // Gets the writable connection before the transaction begins, so the same handle serves
        // the deletes, the checkpoint and the vacuum.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Begins through the RoomDatabase wrapper rather than the raw connection, so Room's
            // own transaction bookkeeping applies to this block.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `oauth2_token`");
            _db.execSQL("DELETE FROM `faq`");
            _db.execSQL("DELETE FROM `insurance_provider`");
            // Deleting otc_slot cascades into otc_slot_category; deleting otc_category next
            // cascades into both link tables. The later DELETEs on the link tables then find
            // nothing.
            _db.execSQL("DELETE FROM `otc_slot`");
            _db.execSQL("DELETE FROM `otc_category`");
            // Products reference nothing, and their NO ACTION reference from otc_category_product
            // is already empty thanks to the category cascade.
            _db.execSQL("DELETE FROM `otc_product`");
            _db.execSQL("DELETE FROM `otc_slot_category`");
            _db.execSQL("DELETE FROM `otc_category_product`");
            // Deleting patient cascades. If patient 7 had two children, both rows go here, and the
            // DELETE on patient_child finds zero rows.
            _db.execSQL("DELETE FROM `patient`");
            _db.execSQL("DELETE FROM `patient_child`");
            // Cascades remove all treatment_* child rows, and through electronic sick notes their
            // file rows too, so the later deletes on those tables remove whatever rows remain.
            _db.execSQL("DELETE FROM `treatment`");
            // treatment is already empty, so the SET NULL rule has no rows to update when doctors
            // are removed.
            _db.execSQL("DELETE FROM `treatment_doctor`");
            _db.execSQL("DELETE FROM `treatment_sick_note`");
            _db.execSQL("DELETE FROM `treatment_electronic_sick_note`");
            _db.execSQL("DELETE FROM `treatment_electronic_sick_note_file`");
            _db.execSQL("DELETE FROM `treatment_prescription`");
            _db.execSQL("DELETE FROM `treatment_patient_upload`");
            _db.execSQL("DELETE FROM `treatment_issued_file`");
            _db.execSQL("DELETE FROM `treatment_video_consultation`");
            // Deleting treatment types cascades into all three link tables before the category,
            // search-term and tag tables are cleared.
            _db.execSQL("DELETE FROM `treatment_type`");
            _db.execSQL("DELETE FROM `treatment_type_category`");
            _db.execSQL("DELETE FROM `treatment_type_search_term`");
            _db.execSQL("DELETE FROM `treatment_type_tag`");
            _db.execSQL("DELETE FROM `treatment_type_category_treatment_type`");
            _db.execSQL("DELETE FROM `treatment_type_search_term_treatment_type`");
            _db.execSQL("DELETE FROM `treatment_type_tag_treatment_type`");
            // Marks the transaction as successful only after every delete ran. If any statement
            // throws, this line is skipped and endTransaction rolls everything back.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, commits or rolls back, and releases
            // Room's transaction state.
            super.endTransaction();
            // The checkpoint is issued as a query and the returned cursor is closed at once, so no
            // cursor stays open while VACUUM runs.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction. If the caller wrapped clearAllTables
            // in an outer transaction, the connection is still in one and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Built fresh on each call with one entry per DAO, seven in all.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(OAuth2TokenDao.class, OAuth2TokenDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FaqDao.class, FaqDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(InsuranceProviderDao.class, InsuranceProviderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OtcDao.class, OtcDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PatientDao.class, PatientDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TreatmentDao.class, TreatmentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TreatmentTypeDao.class, TreatmentTypeDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new AppDatabase_AutoMigration_1_2_Impl(),
                new AppDatabase_AutoMigration_2_3_Impl()});
        return _autoMigrations;
    }

    @Override
    public OAuth2TokenDao oAuth2TokenDao() {
        if (_oAuth2TokenDao != null) {
            return _oAuth2TokenDao;
        } else {
            // Locks on the database instance itself, the same monitor every DAO getter below uses,
            // so first creation of different DAOs is serialised as well.
            synchronized(this) {
                if(_oAuth2TokenDao == null) {
                    // The DAO receives this database, so its queries go through the shared open
                    // helper and invalidation tracker.
                    _oAuth2TokenDao = new OAuth2TokenDao_Impl(this);
                }
                // Returned from inside the lock, so the caller always gets the instance stored in
                // the field, whichever thread created it.
                return _oAuth2TokenDao;
            }
        }
    }

    @Override
    public FaqDao faqDao() {
        if (_faqDao != null) {
            return _faqDao;
        } else {
            synchronized(this) {
                if(_faqDao == null) {
                    _faqDao = new FaqDao_Impl(this);
                }
                return _faqDao;
            }
        }
    }

    @Override
    public InsuranceProviderDao insuranceProviderDao() {
        if (_insuranceProviderDao != null) {
            return _insuranceProviderDao;
        } else {
            synchronized(this) {
                if(_insuranceProviderDao == null) {
                    _insuranceProviderDao = new InsuranceProviderDao_Impl(this);
                }
                return _insuranceProviderDao;
            }
        }
    }

    @Override
    public OtcDao otcDao() {
        if (_otcDao != null) {
            return _otcDao;
        } else {
            synchronized(this) {
                if(_otcDao == null) {
                    _otcDao = new OtcDao_Impl(this);
                }
                return _otcDao;
            }
        }
    }

    @Override
    public PatientDao patientDao() {
        if (_patientDao != null) {
            return _patientDao;
        } else {
            synchronized(this) {
                if(_patientDao == null) {
                    _patientDao = new PatientDao_Impl(this);
                }
                return _patientDao;
            }
        }
    }

    @Override
    public TreatmentDao treatmentDao() {
        if (_treatmentDao != null) {
            return _treatmentDao;
        } else {
            synchronized(this) {
                if(_treatmentDao == null) {
                    _treatmentDao = new TreatmentDao_Impl(this);
                }
                return _treatmentDao;
            }
        }
    }

    @Override
    public TreatmentTypeDao treatmentTypeDao() {
        if (_treatmentTypeDao != null) {
            return _treatmentTypeDao;
        } else {
            synchronized(this) {
                if(_treatmentTypeDao == null) {
                    _treatmentTypeDao = new TreatmentTypeDao_Impl(this);
                }
                return _treatmentTypeDao;
            }
        }
    }
}
