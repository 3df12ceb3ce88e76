/*
 * Concrete Room database for MyDatabase. createOpenHelper wraps a RoomOpenHelper delegate whose
 * hooks create, drop, open and check the schema, then hands it to the configured open-helper
 * factory. onOpen stores the connection and starts the invalidation tracker before any builder
 * callback runs. createInvalidationTracker lists what can be observed, and clearAllTables empties
 * every table in one transaction before compacting the file. Each DAO accessor builds its DAO_Impl
 * on the first call and keeps it for the life of this database.
 */
package com.belmelin.main;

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

import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao;
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao_Impl;
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao;
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao_Impl;
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao;
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao_Impl;
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao;
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao_Impl;
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao;
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao_Impl;
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao;
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao_Impl;
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao;
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao_Impl;
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao;
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao_Impl;
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao;
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao_Impl;
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao;
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao_Impl;
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao;
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao_Impl;
import com.belmelin.main.shared.data._06_files.file_model.FileDao;
import com.belmelin.main.shared.data._06_files.file_model.FileDao_Impl;
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao;
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao_Impl;
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao;
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao_Impl;
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao;
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for 15 tables, one per entity of MyDatabase. Table and column names are the ones
 * the DAO implementations read and write. The table list appears five times, in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and all five must
 * change together.
 */
public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Each DAO field stays null until its accessor is first called. volatile lets the unlocked
     * check in that accessor see a DAO that another thread fully built under the lock, never a
     * half-built one.
     */
    private volatile AccountDao _accountDao;
    private volatile ProfileDao _profileDao;
    private volatile PreferencesDao _preferencesDao;
    private volatile UserInsuranceDao _userInsuranceDao;
    private volatile RemoteConfigDao _remoteConfigDao;
    private volatile AddressDao _addressDao;
    private volatile DoctorDao _doctorDao;
    private volatile SpecialityDao _specialityDao;
    private volatile TestimonialDao _testimonialDao;
    private volatile AppointmentTypesDao _appointmentTypesDao;
    private volatile InsuranceProviderDao _insuranceProviderDao;
    private volatile FileDao _fileDao;
    private volatile PrescriptionDao _prescriptionDao;
    private volatile BackendPharmacyDao _backendPharmacyDao;
    private volatile HealthRecordDao _healthRecordDao;

    /**
     * Room calls this once while building the database. The returned helper does not open the file
     * yet, so the delegate's hooks run later, on the first getWritableDatabase or
     * getReadableDatabase.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version, as in @Database on MyDatabase. There are no migrations:
        // RoomModule builds with fallbackToDestructiveMigration, so a file of another version is
        // emptied through dropAllTables and createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // No table has foreign keys or indices. The preferences key is a nullable INTEGER,
                // so SQLite numbers a row whose id is NULL itself.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER NOT NULL, `organization` INTEGER, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `title` TEXT, `isActive` INTEGER, `isDoctor` INTEGER, `isNurse` INTEGER, `main_account` INTEGER, `isTemporary` INTEGER, PRIMARY KEY(`id`))");
                // profile is keyed by the account id itself, so each account has at most one
                // profile row. Its address column holds a number, and no constraint ties that
                // number to the address table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`account` INTEGER NOT NULL, `birth_date` TEXT, `mobile` TEXT, `gender` INTEGER, `picture` TEXT, `address` INTEGER, `primary_residency_state` TEXT, PRIMARY KEY(`account`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`id` INTEGER, `account` INTEGER, `acceptanceUpdatedAt` TEXT, `newsletterStatus` INTEGER NOT NULL, `newsletterUpdatedAt` TEXT, `emailSubscriptionStatus` TEXT NOT NULL, `consentAnonymizedProductAnalysis` INTEGER, `consentPersonalizedMarketing` INTEGER, PRIMARY KEY(`id`))");
                // owner, insurance and isValid are NOT NULL with no default. An insert that leaves
                // any of them NULL fails with a constraint error instead of storing a gap.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `userInsurances` (`id` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `insurance` INTEGER NOT NULL, `memberType` INTEGER, `ikNumber` TEXT, `expirationDate` TEXT, `isValid` INTEGER NOT NULL, `isPremium` INTEGER, PRIMARY KEY(`id`))");
                // owner and type are the only required columns besides id. Every part of the
                // postal address and recipient may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `type` INTEGER NOT NULL, `country` TEXT, `city` TEXT, `state` TEXT, `route` TEXT, `postalCode` TEXT, `streetNumber` TEXT, `recipientFirstName` TEXT, `recipientLastName` TEXT, `phoneNumber` TEXT, `comments` TEXT, `company` TEXT, PRIMARY KEY(`id`))");
                // organization and timestamp are required, and all the URL columns may be NULL. A
                // row can therefore exist for an organization before any of its links are known.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_config` (`id` INTEGER NOT NULL, `organization` INTEGER NOT NULL, `acceptance_updated_at` TEXT, `acceptance_url` TEXT, `insurance_ps_url` TEXT, `insurance_tos_url` TEXT, `legal_notice_url` TEXT, `participation_url` TEXT, `ps_url` TEXT, `tos_url` TEXT, `transmission_url` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The five scores are nullable REAL columns, so a doctor with no score keeps NULL,
                // which SQLite treats differently from 0.0 in comparisons and averages.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doctors` (`id` INTEGER NOT NULL, `competence` REAL, `friendliness` REAL, `deadlines` REAL, `overall` REAL, `recommendation` REAL, PRIMARY KEY(`id`))");
                // group is an SQL keyword. This column works only because every name is written in
                // backquotes, and any hand-written query on it must quote it the same way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `specialities` (`id` INTEGER NOT NULL, `name` TEXT, `nameEn` TEXT, `nameDe` TEXT, `group` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `testimonials` (`id` INTEGER NOT NULL, `consultation` INTEGER NOT NULL, `shownAuthorName` TEXT, `ratingFriendliness` INTEGER NOT NULL, `ratingCompetence` INTEGER NOT NULL, `ratingDeadlines` INTEGER NOT NULL, `ratingQuality` INTEGER NOT NULL, `description` TEXT, `author` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `showInApp` INTEGER, PRIMARY KEY(`id`))");
                // The key is surveyTypeId, not an id column. surveyId here is TEXT while
                // files.surveyId is INTEGER, so a join between the two compares values of
                // different types.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_types` (`surveyTypeId` INTEGER NOT NULL, `surveyId` TEXT, `surveyPath` TEXT, `isLabTest` INTEGER NOT NULL, PRIMARY KEY(`surveyTypeId`))");
                // Booleans are stored as INTEGER. requiresInsurantNumber and isPrivate are NOT
                // NULL and so hold 0 or 1. isSelectiveInsurance is nullable and can hold NULL, 0
                // or 1, which gives three states.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_providers_ng` (`id` INTEGER NOT NULL, `portalId` TEXT, `name` TEXT, `shortName` TEXT, `logo` TEXT, `hotline` TEXT, `email` TEXT, `requiresInsurantNumber` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `customInsuranceNumberAlias` TEXT, `insurantNumberPattern` TEXT, `addons` TEXT, `isSelectiveInsurance` INTEGER, `insuranceType` TEXT, `insuranceTypeCode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // size, caseId and surveyId are NOT NULL, so a file row always carries a number in
                // each, while objectId may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER NOT NULL, `classification` INTEGER NOT NULL, `creator` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `healthRecord` INTEGER NOT NULL, `objectId` INTEGER, `description` TEXT, `size` INTEGER NOT NULL, `name` TEXT, `uploadedAt` TEXT, `mimeType` TEXT, `caseId` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // A prescription has three fixed item slots, each item, qty and pzn sharing a
                // suffix. The qty columns are NOT NULL, so a one-item prescription still stores
                // values in qtyItem2 and qtyItem3.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `prescriptions` (`id` INTEGER NOT NULL, `owner` TEXT, `uuid` TEXT, `previewId` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `pickUpTime` TEXT, `type` INTEGER NOT NULL, `item1` TEXT, `item2` TEXT, `item3` TEXT, `qtyItem1` INTEGER NOT NULL, `qtyItem2` INTEGER NOT NULL, `qtyItem3` INTEGER NOT NULL, `pzn1` TEXT, `pzn2` TEXT, `pzn3` TEXT, `transmittedAt` TEXT, `signedAt` TEXT, `createdAt` TEXT, `expiringAt` TEXT, `createdBy` INTEGER NOT NULL, `healthRecord` INTEGER NOT NULL, `transferredToPharmacy` INTEGER, `message` TEXT, `pharmacy` TEXT, `markedAsRedeemed` INTEGER, `acceptedAutomatically` INTEGER NOT NULL, `qrCodeUrls` TEXT, `sameDayDelivery` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `backend_pharmacy` (`id` INTEGER NOT NULL, `name` TEXT, `addressFormatted` TEXT, `telephone` TEXT, `openingHours` TEXT, `description` TEXT, `pharmacyType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `healthRecords` (`id` INTEGER NOT NULL, `createdAt` TEXT, `owner` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The view holds no data of its own. Accounts with organization 5, 5, NULL and 7
                // give two rows, 5 and 7, because NULL is filtered out and distinct merges the
                // repeats.
                _db.execSQL("CREATE VIEW `organizations` AS select distinct organization as id from accounts where organization is not null");
                // An organization is listed only if one of its accounts owns a health record.
                // Account 1 in organization 5 with a record and account 2 in organization 7
                // without one give a single row, 5.
                _db.execSQL("CREATE VIEW `organizations_medical_data` AS select distinct a.organization as organization from accounts a inner join healthRecords h on h.owner = a.id where a.organization is not null");
                // Room keeps its schema identity in this bookkeeping table. It is not in the
                // entity list, so dropAllTables and clearAllTables leave it alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must equal the first hash given to RoomOpenHelper at the end of createOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ef18f9341e655725ffd401dc7889ed4')");
            }

            // RoomOpenHelper calls this when it rebuilds a file of another version destructively,
            // just before createAllTables. Each statement drops by name with IF EXISTS, so the
            // order does not matter and a missing object is skipped.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `accounts`");
                _db.execSQL("DROP TABLE IF EXISTS `profile`");
                _db.execSQL("DROP TABLE IF EXISTS `preferences`");
                _db.execSQL("DROP TABLE IF EXISTS `userInsurances`");
                _db.execSQL("DROP TABLE IF EXISTS `address`");
                _db.execSQL("DROP TABLE IF EXISTS `remote_config`");
                _db.execSQL("DROP TABLE IF EXISTS `doctors`");
                _db.execSQL("DROP TABLE IF EXISTS `specialities`");
                _db.execSQL("DROP TABLE IF EXISTS `testimonials`");
                _db.execSQL("DROP TABLE IF EXISTS `appointment_types`");
                _db.execSQL("DROP TABLE IF EXISTS `insurance_providers_ng`");
                _db.execSQL("DROP TABLE IF EXISTS `files`");
                _db.execSQL("DROP TABLE IF EXISTS `prescriptions`");
                _db.execSQL("DROP TABLE IF EXISTS `backend_pharmacy`");
                _db.execSQL("DROP TABLE IF EXISTS `healthRecords`");
                // Both views have to be dropped here. The CREATE VIEW statements in
                // createAllTables have no IF NOT EXISTS and would fail if an old view were still
                // in the file during the rebuild.
                _db.execSQL("DROP VIEW IF EXISTS `organizations`");
                _db.execSQL("DROP VIEW IF EXISTS `organizations_medical_data`");
                // Callbacks hear of the destructive step only after every table and view is gone,
                // and before createAllTables runs again. At that point the file holds none of the
                // app's tables.
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : MyDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            // RoomOpenHelper runs this right after createAllTables on a brand-new file, so a
            // callback sees empty tables it may fill. mCallbacks is null when the builder
            // registered no callback, hence the check.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : MyDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised on this
                // connection. No table has foreign keys, so they are not switched on.
                MyDatabase_Impl.this.mDatabase = _db;
                MyDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // Builder callbacks get onOpen last, once mDatabase is set and the tracker is
                // initialised, so anything they run goes through a database that is already wired
                // up.
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : MyDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            // Room's FTS sync triggers are removed before a migration runs. This schema declares
            // no FTS entity, so no trigger of its own is expected to be found.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is rebuilt after a migration, because createAllTables defines no triggers
            // that a migration would have to restore.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares each table as declared here with what TableInfo.read finds in the file, in
            // create order, and stops at the first mismatch. Column arguments are: name, type,
            // NOT NULL, position in the primary key (0 when not part of it), default value, origin.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The columns go into a map keyed by name, so the order of columns in the file
                // does not matter, only each column's attributes. The same build-read-compare
                // block is then repeated for each of the 15 tables.
                HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(11);
                _columnsAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("organization", new TableInfo.Column("organization", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("isDoctor", new TableInfo.Column("isDoctor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("isNurse", new TableInfo.Column("isNurse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("main_account", new TableInfo.Column("main_account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccounts.put("isTemporary", new TableInfo.Column("isTemporary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty. If the file's accounts table had gained a foreign key or an
                // index, the comparison below would fail even with identical columns.
                HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
                TableInfo _existingAccounts = TableInfo.read(_db, "accounts");
                // If the file's accounts table lacked isTemporary, Found would list 10 columns
                // against the 11 Expected, and the method would return false here without checking
                // later tables.
                if (!_infoAccounts.equals(_existingAccounts)) {
                    // RoomOpenHelper throws an IllegalStateException carrying this text. A failed
                    // check stops the database from opening rather than letting DAOs run against a
                    // table of another shape.
                    return new RoomOpenHelper.ValidationResult(false,
                            "accounts(com.belmelin.main.shared.data._02_people.users.account_model.Account).\n"
                            + " Expected:\n" + _infoAccounts + "\n"
                            + " Found:\n" + _existingAccounts);
                }

                HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(7);
                // Primary-key position 1 on account matches PRIMARY KEY(`account`) in
                // createAllTables. A file keyed on any other column fails here.
                _columnsProfile.put("account", new TableInfo.Column("account", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("birth_date", new TableInfo.Column("birth_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("primary_residency_state", new TableInfo.Column("primary_residency_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
                TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
                TableInfo _existingProfile = TableInfo.read(_db, "profile");
                if (!_infoProfile.equals(_existingProfile)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "profile(com.belmelin.main.shared.data._02_people.users.profile_model.Profile).\n"
                            + " Expected:\n" + _infoProfile + "\n"
                            + " Found:\n" + _existingProfile);
                }

                HashMap<String, TableInfo.Column> _columnsPreferences = new HashMap<String, TableInfo.Column>(8);
                // The key is declared with NOT NULL false. An id stored as INTEGER NOT NULL in the
                // file would mismatch and fail the check, even though the column is still the
                // primary key.
                _columnsPreferences.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreferences.put("account", new TableInfo.Column("account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreferences.put("acceptanceUpdatedAt", new TableInfo.Column("acceptanceUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreferences.put("newsletterStatus", new TableInfo.Column("newsletterStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreferences.put("newsletterUpdatedAt", new TableInfo.Column("newsletterUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // emailSubscriptionStatus is TEXT and NOT NULL. A file where it allowed NULL, or
                // held it as INTEGER, fails the check on this column alone.
                _columnsPreferences.put("emailSubscriptionStatus", new TableInfo.Column("emailSubscriptionStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreferences.put("consentAnonymizedProductAnalysis", new TableInfo.Column("consentAnonymizedProductAnalysis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreferences.put("consentPersonalizedMarketing", new TableInfo.Column("consentPersonalizedMarketing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysPreferences = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPreferences = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPreferences = new TableInfo("preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences);
                TableInfo _existingPreferences = TableInfo.read(_db, "preferences");
                if (!_infoPreferences.equals(_existingPreferences)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "preferences(com.belmelin.main.shared.data._02_people.users.preferences_model.Preferences).\n"
                            + " Expected:\n" + _infoPreferences + "\n"
                            + " Found:\n" + _existingPreferences);
                }

                HashMap<String, TableInfo.Column> _columnsUserInsurances = new HashMap<String, TableInfo.Column>(8);
                _columnsUserInsurances.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // owner and insurance are required here as in the CREATE statement. The two must
                // agree, or every existing file would fail validation after a change to only one
                // of them.
                _columnsUserInsurances.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInsurances.put("insurance", new TableInfo.Column("insurance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInsurances.put("memberType", new TableInfo.Column("memberType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInsurances.put("ikNumber", new TableInfo.Column("ikNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInsurances.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInsurances.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInsurances.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserInsurances = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesUserInsurances = new HashSet<TableInfo.Index>(0);
                TableInfo _infoUserInsurances = new TableInfo("userInsurances", _columnsUserInsurances, _foreignKeysUserInsurances, _indicesUserInsurances);
                TableInfo _existingUserInsurances = TableInfo.read(_db, "userInsurances");
                if (!_infoUserInsurances.equals(_existingUserInsurances)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "userInsurances(com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership).\n"
                            + " Expected:\n" + _infoUserInsurances + "\n"
                            + " Found:\n" + _existingUserInsurances);
                }

                HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(14);
                // The column count passed to the map, 14, is only its starting size. It is the
                // column list itself that must match the address CREATE statement.
                _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("streetNumber", new TableInfo.Column("streetNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("recipientFirstName", new TableInfo.Column("recipientFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("recipientLastName", new TableInfo.Column("recipientLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
                TableInfo _existingAddress = TableInfo.read(_db, "address");
                if (!_infoAddress.equals(_existingAddress)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "address(com.belmelin.main.shared.data._02_people.users.address_model.Address).\n"
                            + " Expected:\n" + _infoAddress + "\n"
                            + " Found:\n" + _existingAddress);
                }

                HashMap<String, TableInfo.Column> _columnsRemoteConfig = new HashMap<String, TableInfo.Column>(12);
                _columnsRemoteConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // organization is NOT NULL here, unlike the nullable organization column of
                // accounts, so both places must keep their own setting.
                _columnsRemoteConfig.put("organization", new TableInfo.Column("organization", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("acceptance_updated_at", new TableInfo.Column("acceptance_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("acceptance_url", new TableInfo.Column("acceptance_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("insurance_ps_url", new TableInfo.Column("insurance_ps_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("insurance_tos_url", new TableInfo.Column("insurance_tos_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("legal_notice_url", new TableInfo.Column("legal_notice_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("participation_url", new TableInfo.Column("participation_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("ps_url", new TableInfo.Column("ps_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("tos_url", new TableInfo.Column("tos_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteConfig.put("transmission_url", new TableInfo.Column("transmission_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // timestamp is the only required INTEGER besides the keys, and the URL columns are
                // all nullable TEXT.
                _columnsRemoteConfig.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysRemoteConfig = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesRemoteConfig = new HashSet<TableInfo.Index>(0);
                TableInfo _infoRemoteConfig = new TableInfo("remote_config", _columnsRemoteConfig, _foreignKeysRemoteConfig, _indicesRemoteConfig);
                TableInfo _existingRemoteConfig = TableInfo.read(_db, "remote_config");
                if (!_infoRemoteConfig.equals(_existingRemoteConfig)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "remote_config(com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig).\n"
                            + " Expected:\n" + _infoRemoteConfig + "\n"
                            + " Found:\n" + _existingRemoteConfig);
                }

                HashMap<String, TableInfo.Column> _columnsDoctors = new HashMap<String, TableInfo.Column>(6);
                _columnsDoctors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The scores are checked as REAL. If they were stored as INTEGER, SQLite would
                // give them another affinity and the check would fail.
                _columnsDoctors.put("competence", new TableInfo.Column("competence", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("friendliness", new TableInfo.Column("friendliness", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("deadlines", new TableInfo.Column("deadlines", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("overall", new TableInfo.Column("overall", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctors.put("recommendation", new TableInfo.Column("recommendation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysDoctors = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesDoctors = new HashSet<TableInfo.Index>(0);
                TableInfo _infoDoctors = new TableInfo("doctors", _columnsDoctors, _foreignKeysDoctors, _indicesDoctors);
                TableInfo _existingDoctors = TableInfo.read(_db, "doctors");
                if (!_infoDoctors.equals(_existingDoctors)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "doctors(com.belmelin.main.shared.data._02_people.doctors.doctor_model.Doctor).\n"
                            + " Expected:\n" + _infoDoctors + "\n"
                            + " Found:\n" + _existingDoctors);
                }

                HashMap<String, TableInfo.Column> _columnsSpecialities = new HashMap<String, TableInfo.Column>(5);
                _columnsSpecialities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("nameDe", new TableInfo.Column("nameDe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // TableInfo stores the name unquoted as group. The backquotes appear only in SQL
                // text, not in this comparison.
                _columnsSpecialities.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysSpecialities = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesSpecialities = new HashSet<TableInfo.Index>(0);
                TableInfo _infoSpecialities = new TableInfo("specialities", _columnsSpecialities, _foreignKeysSpecialities, _indicesSpecialities);
                TableInfo _existingSpecialities = TableInfo.read(_db, "specialities");
                if (!_infoSpecialities.equals(_existingSpecialities)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "specialities(com.belmelin.main.shared.data._02_people.doctors.speciality_model.Speciality).\n"
                            + " Expected:\n" + _infoSpecialities + "\n"
                            + " Found:\n" + _existingSpecialities);
                }

                HashMap<String, TableInfo.Column> _columnsTestimonials = new HashMap<String, TableInfo.Column>(11);
                _columnsTestimonials.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("consultation", new TableInfo.Column("consultation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("shownAuthorName", new TableInfo.Column("shownAuthorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("ratingFriendliness", new TableInfo.Column("ratingFriendliness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("ratingCompetence", new TableInfo.Column("ratingCompetence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("ratingDeadlines", new TableInfo.Column("ratingDeadlines", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("ratingQuality", new TableInfo.Column("ratingQuality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("author", new TableInfo.Column("author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // doctorId and author are plain required INTEGER columns. With no foreign key or
                // index declared, deleting a doctor leaves the testimonials that refer to that
                // doctor untouched.
                _columnsTestimonials.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTestimonials.put("showInApp", new TableInfo.Column("showInApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysTestimonials = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesTestimonials = new HashSet<TableInfo.Index>(0);
                TableInfo _infoTestimonials = new TableInfo("testimonials", _columnsTestimonials, _foreignKeysTestimonials, _indicesTestimonials);
                TableInfo _existingTestimonials = TableInfo.read(_db, "testimonials");
                if (!_infoTestimonials.equals(_existingTestimonials)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "testimonials(com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial).\n"
                            + " Expected:\n" + _infoTestimonials + "\n"
                            + " Found:\n" + _existingTestimonials);
                }

                HashMap<String, TableInfo.Column> _columnsAppointmentTypes = new HashMap<String, TableInfo.Column>(4);
                // surveyTypeId is the sole key at position 1, so isLabTest and the survey fields
                // can repeat across rows.
                _columnsAppointmentTypes.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppointmentTypes.put("surveyId", new TableInfo.Column("surveyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppointmentTypes.put("surveyPath", new TableInfo.Column("surveyPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppointmentTypes.put("isLabTest", new TableInfo.Column("isLabTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentTypes = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesAppointmentTypes = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAppointmentTypes = new TableInfo("appointment_types", _columnsAppointmentTypes, _foreignKeysAppointmentTypes, _indicesAppointmentTypes);
                TableInfo _existingAppointmentTypes = TableInfo.read(_db, "appointment_types");
                if (!_infoAppointmentTypes.equals(_existingAppointmentTypes)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "appointment_types(com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType).\n"
                            + " Expected:\n" + _infoAppointmentTypes + "\n"
                            + " Found:\n" + _existingAppointmentTypes);
                }

                HashMap<String, TableInfo.Column> _columnsInsuranceProvidersNg = new HashMap<String, TableInfo.Column>(15);
                _columnsInsuranceProvidersNg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("portalId", new TableInfo.Column("portalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("hotline", new TableInfo.Column("hotline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // requiresInsurantNumber and isPrivate must be NOT NULL while isSelectiveInsurance
                // stays nullable, matching the three-state column in the CREATE statement.
                _columnsInsuranceProvidersNg.put("requiresInsurantNumber", new TableInfo.Column("requiresInsurantNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("customInsuranceNumberAlias", new TableInfo.Column("customInsuranceNumberAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("insurantNumberPattern", new TableInfo.Column("insurantNumberPattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("addons", new TableInfo.Column("addons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("isSelectiveInsurance", new TableInfo.Column("isSelectiveInsurance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("insuranceType", new TableInfo.Column("insuranceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInsuranceProvidersNg.put("insuranceTypeCode", new TableInfo.Column("insuranceTypeCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysInsuranceProvidersNg = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesInsuranceProvidersNg = new HashSet<TableInfo.Index>(0);
                TableInfo _infoInsuranceProvidersNg = new TableInfo("insurance_providers_ng", _columnsInsuranceProvidersNg, _foreignKeysInsuranceProvidersNg, _indicesInsuranceProvidersNg);
                TableInfo _existingInsuranceProvidersNg = TableInfo.read(_db, "insurance_providers_ng");
                if (!_infoInsuranceProvidersNg.equals(_existingInsuranceProvidersNg)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "insurance_providers_ng(com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider).\n"
                            + " Expected:\n" + _infoInsuranceProvidersNg + "\n"
                            + " Found:\n" + _existingInsuranceProvidersNg);
                }

                HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(13);
                _columnsFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("classification", new TableInfo.Column("classification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("creator", new TableInfo.Column("creator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("healthRecord", new TableInfo.Column("healthRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // size is NOT NULL INTEGER. SQLite INTEGER holds up to 64 bits, so a large byte
                // count fits, provided the entity field is wide enough.
                _columnsFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("uploadedAt", new TableInfo.Column("uploadedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("caseId", new TableInfo.Column("caseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFiles.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(0);
                TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
                TableInfo _existingFiles = TableInfo.read(_db, "files");
                if (!_infoFiles.equals(_existingFiles)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "files(com.belmelin.main.shared.data._06_files.file_model.File).\n"
                            + " Expected:\n" + _infoFiles + "\n"
                            + " Found:\n" + _existingFiles);
                }

                HashMap<String, TableInfo.Column> _columnsPrescriptions = new HashMap<String, TableInfo.Column>(30);
                _columnsPrescriptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // owner is TEXT in prescriptions, while the other tables that have an owner column
                // use INTEGER. Comparing across tables therefore needs care with the type.
                _columnsPrescriptions.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("previewId", new TableInfo.Column("previewId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("pickUpTime", new TableInfo.Column("pickUpTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("item1", new TableInfo.Column("item1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("item2", new TableInfo.Column("item2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("item3", new TableInfo.Column("item3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The three quantity columns are each checked as NOT NULL INTEGER, in step with
                // the fixed three-slot layout of the table.
                _columnsPrescriptions.put("qtyItem1", new TableInfo.Column("qtyItem1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("qtyItem2", new TableInfo.Column("qtyItem2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("qtyItem3", new TableInfo.Column("qtyItem3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("pzn1", new TableInfo.Column("pzn1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("pzn2", new TableInfo.Column("pzn2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("pzn3", new TableInfo.Column("pzn3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("transmittedAt", new TableInfo.Column("transmittedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("signedAt", new TableInfo.Column("signedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("expiringAt", new TableInfo.Column("expiringAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("healthRecord", new TableInfo.Column("healthRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("transferredToPharmacy", new TableInfo.Column("transferredToPharmacy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("pharmacy", new TableInfo.Column("pharmacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("markedAsRedeemed", new TableInfo.Column("markedAsRedeemed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // acceptedAutomatically is required, while transferredToPharmacy and
                // markedAsRedeemed next to it are nullable, so only the latter can be unknown.
                _columnsPrescriptions.put("acceptedAutomatically", new TableInfo.Column("acceptedAutomatically", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("qrCodeUrls", new TableInfo.Column("qrCodeUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrescriptions.put("sameDayDelivery", new TableInfo.Column("sameDayDelivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysPrescriptions = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPrescriptions = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPrescriptions = new TableInfo("prescriptions", _columnsPrescriptions, _foreignKeysPrescriptions, _indicesPrescriptions);
                TableInfo _existingPrescriptions = TableInfo.read(_db, "prescriptions");
                if (!_infoPrescriptions.equals(_existingPrescriptions)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "prescriptions(com.belmelin.main.shared.data._06_files.prescription_model.Prescription).\n"
                            + " Expected:\n" + _infoPrescriptions + "\n"
                            + " Found:\n" + _existingPrescriptions);
                }

                HashMap<String, TableInfo.Column> _columnsBackendPharmacy = new HashMap<String, TableInfo.Column>(7);
                // Only pharmacyType besides the key is NOT NULL, and name, address, phone, hours
                // and description may all be NULL.
                _columnsBackendPharmacy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackendPharmacy.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackendPharmacy.put("addressFormatted", new TableInfo.Column("addressFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackendPharmacy.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackendPharmacy.put("openingHours", new TableInfo.Column("openingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackendPharmacy.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackendPharmacy.put("pharmacyType", new TableInfo.Column("pharmacyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysBackendPharmacy = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesBackendPharmacy = new HashSet<TableInfo.Index>(0);
                TableInfo _infoBackendPharmacy = new TableInfo("backend_pharmacy", _columnsBackendPharmacy, _foreignKeysBackendPharmacy, _indicesBackendPharmacy);
                TableInfo _existingBackendPharmacy = TableInfo.read(_db, "backend_pharmacy");
                if (!_infoBackendPharmacy.equals(_existingBackendPharmacy)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "backend_pharmacy(com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy).\n"
                            + " Expected:\n" + _infoBackendPharmacy + "\n"
                            + " Found:\n" + _existingBackendPharmacy);
                }

                HashMap<String, TableInfo.Column> _columnsHealthRecords = new HashMap<String, TableInfo.Column>(3);
                // healthRecords is the last table checked. Its owner column is the one the
                // organizations_medical_data view joins to accounts.id.
                _columnsHealthRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthRecords.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthRecords.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysHealthRecords = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesHealthRecords = new HashSet<TableInfo.Index>(0);
                TableInfo _infoHealthRecords = new TableInfo("healthRecords", _columnsHealthRecords, _foreignKeysHealthRecords, _indicesHealthRecords);
                TableInfo _existingHealthRecords = TableInfo.read(_db, "healthRecords");
                if (!_infoHealthRecords.equals(_existingHealthRecords)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "healthRecords(com.belmelin.main.shared.data._04_health.health_record_model.HealthRecord).\n"
                            + " Expected:\n" + _infoHealthRecords + "\n"
                            + " Found:\n" + _existingHealthRecords);
                }

                // Reached only after all 15 tables have matched. Views are not compared in this
                // method.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8ef18f9341e655725ffd401dc7889ed4", "176a784185a7d734d58f4a5e537af492");
        // A null name from the configuration gives an in-memory database, otherwise a file of that
        // name. The callback routes the open, create and upgrade events to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the Room builder's configuration, so the kind of SQLite
        // connection depends on how the database was built, not on this class.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS tables. Every entity table is listed, so each can be observed; the views are
        // observed through the tables they read.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // The view map lets an observer name a view. A change to accounts or healthRecords then
        // counts as a change to organizations_medical_data.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
        _viewTables.put("organizations", new HashSet<String>(Arrays.asList("accounts")));
        _viewTables.put("organizations_medical_data", new HashSet<String>(Arrays.asList("accounts", "healthRecords")));
        // These names must match the CREATE TABLE names exactly. The tracker rejects an observer
        // registered on a table or view that is neither listed here nor in the view map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts","profile","preferences","userInsurances","address","remote_config","doctors","specialities","testimonials","appointment_types","insurance_providers_ng","files","prescriptions","backend_pharmacy","healthRecords");
    }

    @Override
    public void clearAllTables() {
        // ClearDataService calls this on logout, off the main thread as the base class requires.
        super.assertNotMainThread();
        // Getting the writable database opens the file if it is not yet open, which runs
        // createOpenHelper's hooks, validation included, before any DELETE.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction: either every table is emptied or none is.
            super.beginTransaction();
            // Without foreign keys, the tables can be emptied in any order, and no DELETE is
            // refused because of rows in another table.
            _db.execSQL("DELETE FROM `accounts`");
            _db.execSQL("DELETE FROM `profile`");
            _db.execSQL("DELETE FROM `preferences`");
            _db.execSQL("DELETE FROM `userInsurances`");
            _db.execSQL("DELETE FROM `address`");
            _db.execSQL("DELETE FROM `remote_config`");
            _db.execSQL("DELETE FROM `doctors`");
            _db.execSQL("DELETE FROM `specialities`");
            _db.execSQL("DELETE FROM `testimonials`");
            _db.execSQL("DELETE FROM `appointment_types`");
            _db.execSQL("DELETE FROM `insurance_providers_ng`");
            _db.execSQL("DELETE FROM `files`");
            _db.execSQL("DELETE FROM `prescriptions`");
            _db.execSQL("DELETE FROM `backend_pharmacy`");
            _db.execSQL("DELETE FROM `healthRecords`");
            // If any DELETE throws, this line is skipped and endTransaction rolls the whole set
            // back, so no table is left half cleared.
            super.setTransactionSuccessful();
        } finally {
            // Going through the base class rather than _db lets Room refresh the invalidation
            // tracker once the outermost transaction ends, so observers of the cleared tables are
            // notified.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log pages into the main file, so deleted rows
            // do not linger in the log. The result cursor is not needed and is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When clearAllTables is called within an
            // outer transaction, the compaction is skipped and only the deletes take effect.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file without the freed pages, so the file shrinks after the
                // tables are emptied instead of keeping the space for reuse.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Room checks each DAO's list against the converters given to the builder through
     * addTypeConverter. It throws when a converter a DAO needs was not supplied.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAOs that use MyConverters build their own instance, so none of them asks for one
        // to be supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO_Impl reports its own needs, so adding a converter to a DAO changes this map
        // with no edit here.
        _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PreferencesDao.class, PreferencesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserInsuranceDao.class, UserInsuranceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RemoteConfigDao.class, RemoteConfigDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DoctorDao.class, DoctorDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SpecialityDao.class, SpecialityDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TestimonialDao.class, TestimonialDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AppointmentTypesDao.class, AppointmentTypesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(InsuranceProviderDao.class, InsuranceProviderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PrescriptionDao.class, PrescriptionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BackendPharmacyDao.class, BackendPharmacyDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HealthRecordDao.class, HealthRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * An empty set means the builder does not need to supply any AutoMigrationSpec instance for
     * this database.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        // The empty list adds nothing to whatever migrations the builder itself was given for
        // opening a file of another version.
        return _autoMigrations;
    }

    /**
     * Built on first use and then shared: the unlocked read is the fast path, and the second
     * check under the lock keeps two threads from each building one.
     */
    @Override
    public AccountDao accountDao() {
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    // The DAO is given this database and runs its work through it, so it shares
                    // this instance's open helper and invalidation tracker.
                    _accountDao = new AccountDao_Impl(this);
                }
                // The field is read again inside the lock, so a thread that waited gets the
                // instance the first thread stored, not a second one.
                return _accountDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public ProfileDao profileDao() {
        if (_profileDao != null) {
            return _profileDao;
        } else {
            synchronized(this) {
                if(_profileDao == null) {
                    // If two threads race, the one that enters the lock second finds _profileDao
                    // already set and skips construction, so only one ProfileDao_Impl exists per
                    // database.
                    _profileDao = new ProfileDao_Impl(this);
                }
                return _profileDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public PreferencesDao preferencesDao() {
        if (_preferencesDao != null) {
            return _preferencesDao;
        } else {
            synchronized(this) {
                if(_preferencesDao == null) {
                    // On every call after the first, the check before the lock returns at once, so
                    // the lock is taken only while the DAO is still null.
                    _preferencesDao = new PreferencesDao_Impl(this);
                }
                return _preferencesDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public UserInsuranceDao userInsuranceDao() {
        if (_userInsuranceDao != null) {
            return _userInsuranceDao;
        } else {
            synchronized(this) {
                if(_userInsuranceDao == null) {
                    // The lock is the database object itself, shared with every other accessor, so
                    // building two different DAOs at once is serialised too.
                    _userInsuranceDao = new UserInsuranceDao_Impl(this);
                }
                return _userInsuranceDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public RemoteConfigDao remoteConfigDao() {
        if (_remoteConfigDao != null) {
            return _remoteConfigDao;
        } else {
            synchronized(this) {
                if(_remoteConfigDao == null) {
                    // Nothing clears the field, so this RemoteConfigDao_Impl lives as long as this
                    // database object.
                    _remoteConfigDao = new RemoteConfigDao_Impl(this);
                }
                return _remoteConfigDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public AddressDao addressDao() {
        if (_addressDao != null) {
            return _addressDao;
        } else {
            synchronized(this) {
                if(_addressDao == null) {
                    // The assignment happens inside the synchronized block, and volatile publishes
                    // it to later unlocked reads on other threads.
                    _addressDao = new AddressDao_Impl(this);
                }
                return _addressDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public DoctorDao doctorDao() {
        if (_doctorDao != null) {
            return _doctorDao;
        } else {
            synchronized(this) {
                if(_doctorDao == null) {
                    // Construction runs under the lock, so a DoctorDao_Impl constructor that
                    // throws leaves the field null and the next call tries again.
                    _doctorDao = new DoctorDao_Impl(this);
                }
                return _doctorDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public SpecialityDao specialityDao() {
        if (_specialityDao != null) {
            return _specialityDao;
        } else {
            synchronized(this) {
                if(_specialityDao == null) {
                    // As with the other accessors, a second call returns the same
                    // SpecialityDao_Impl object, so callers may call this freely instead of
                    // caching it.
                    _specialityDao = new SpecialityDao_Impl(this);
                }
                return _specialityDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public TestimonialDao testimonialDao() {
        if (_testimonialDao != null) {
            return _testimonialDao;
        } else {
            synchronized(this) {
                if(_testimonialDao == null) {
                    // Only this accessor writes _testimonialDao, which keeps the single-instance
                    // rule enforceable from this one method.
                    _testimonialDao = new TestimonialDao_Impl(this);
                }
                return _testimonialDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public AppointmentTypesDao appointmentTypesDao() {
        if (_appointmentTypesDao != null) {
            return _appointmentTypesDao;
        } else {
            synchronized(this) {
                if(_appointmentTypesDao == null) {
                    // Thread A stores the new AppointmentTypesDao_Impl here. Thread B, waiting on
                    // the lock, then finds the field non-null and returns A's instance.
                    _appointmentTypesDao = new AppointmentTypesDao_Impl(this);
                }
                return _appointmentTypesDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public InsuranceProviderDao insuranceProviderDao() {
        if (_insuranceProviderDao != null) {
            return _insuranceProviderDao;
        } else {
            synchronized(this) {
                if(_insuranceProviderDao == null) {
                    // The same double-checked build applies, so the InsuranceProviderDao_Impl is
                    // created lazily and only once.
                    _insuranceProviderDao = new InsuranceProviderDao_Impl(this);
                }
                return _insuranceProviderDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public FileDao fileDao() {
        if (_fileDao != null) {
            return _fileDao;
        } else {
            synchronized(this) {
                if(_fileDao == null) {
                    // A FileDao_Impl is built only when some caller first needs it, so opening the
                    // database does not construct any DAO.
                    _fileDao = new FileDao_Impl(this);
                }
                return _fileDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public PrescriptionDao prescriptionDao() {
        if (_prescriptionDao != null) {
            return _prescriptionDao;
        } else {
            synchronized(this) {
                if(_prescriptionDao == null) {
                    // PrescriptionDao_Impl is the most costly to keep consistent with the schema,
                    // as it maps the 30 prescription columns. It is still built only on demand
                    // here.
                    _prescriptionDao = new PrescriptionDao_Impl(this);
                }
                return _prescriptionDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public BackendPharmacyDao backendPharmacyDao() {
        if (_backendPharmacyDao != null) {
            return _backendPharmacyDao;
        } else {
            synchronized(this) {
                if(_backendPharmacyDao == null) {
                    // Under the shared lock, the null check and the assignment are one step for
                    // every thread that reaches this block.
                    _backendPharmacyDao = new BackendPharmacyDao_Impl(this);
                }
                return _backendPharmacyDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as accountDao.
     */
    @Override
    public HealthRecordDao healthRecordDao() {
        if (_healthRecordDao != null) {
            return _healthRecordDao;
        } else {
            synchronized(this) {
                if(_healthRecordDao == null) {
                    // This is the last lazily built DAO. HealthRecordDao_Impl is made on first
                    // request and returned on every later call.
                    _healthRecordDao = new HealthRecordDao_Impl(this);
                }
                return _healthRecordDao;
            }
        }
    }
}
