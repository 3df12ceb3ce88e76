/*
 * Stores treatment records and the doctors, sick notes, electronic sick notes with their files,
 * prescriptions, patient uploads, issued files and video consultations linked to them in a
 * Room-managed SQLite database, and reads them back into entity objects. Each table has its own
 * EntityInsertionAdapter, and every insert runs inside a coroutine and a transaction. Reads are
 * blocking cursor loops, except for the latest treatment, which is exposed as a Flow that queries
 * again whenever the treatment table changes. EncryptedString fields pass through a lazily fetched
 * EncryptedStringConverter in both directions, dates pass through Converters as Long values,
 * booleans become 1 or 0, and enums are stored as their constant names by paired helper methods.
 * Only the electronic sick note read loads child rows: it collects parent ids first and then fills
 * their file lists in batches.
 */
package com.belmelin.data_local.db.treatment;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelin.data_local.db.Converters;
import com.belmelin.data_local.encryption.EncryptedString;
import com.belmelin.data_local.encryption.EncryptedStringConverter;
import com.belmelin.domain.entity.treatment.AppointmentType;
import com.belmelin.domain.entity.treatment.CaseState;
import com.belmelin.domain.entity.treatment.ElectronicSickNoteRecipient;
import com.belmelin.domain.entity.treatment.FileClassification;
import com.belmelin.domain.entity.treatment.HintType;
import com.belmelin.domain.entity.treatment.Notice;
import com.belmelin.domain.entity.treatment.PrescriptionStatus;
import com.belmelin.domain.entity.treatment.PrescriptionType;
import com.belmelin.domain.entity.treatment.TreatmentState;
import com.belmelin.domain.entity.treatment.VideoConsultationStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements TreatmentDao on top of one RoomDatabase, which every statement, adapter and converter
 * lookup shares; no rows are cached here, so each read sees the tables as they are when it runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TreatmentDao_Impl implements TreatmentDao {
  // Database handle given by the caller; used for transactions, queries, Flow change tracking and
  // the lookup of the registered EncryptedStringConverter.
  private final RoomDatabase __db;

  // Each adapter pairs an INSERT OR REPLACE statement for one table with a bind routine that
  // writes an entity's fields into numbered placeholders; all adapters are built once in the
  // constructor and reused by every insert call.
  private final EntityInsertionAdapter<TreatmentEntity> __insertionAdapterOfTreatmentEntity;

  private final EntityInsertionAdapter<DoctorEntity> __insertionAdapterOfDoctorEntity;

  private final EntityInsertionAdapter<SickNoteEntity> __insertionAdapterOfSickNoteEntity;

  private final EntityInsertionAdapter<ElectronicSickNoteEntity> __insertionAdapterOfElectronicSickNoteEntity;

  private final EntityInsertionAdapter<ElectronicSickNoteFileEntity> __insertionAdapterOfElectronicSickNoteFileEntity;

  private final EntityInsertionAdapter<PrescriptionEntity> __insertionAdapterOfPrescriptionEntity;

  private final EntityInsertionAdapter<PatientUploadEntity> __insertionAdapterOfPatientUploadEntity;

  private final EntityInsertionAdapter<IssuedFileEntity> __insertionAdapterOfIssuedFileEntity;

  private final EntityInsertionAdapter<VideoConsultationEntity> __insertionAdapterOfVideoConsultationEntity;

  // Shared instance for converting between Date and Long in both directions; created directly
  // here, unlike the encrypted string converter, which is looked up from the database.
  private final Converters __converters = new Converters();

  // Stays null until first use and is then filled from the database's registered converters by the
  // synchronized accessor below; code must read it through that accessor, because a direct read
  // before the first lookup sees null.
  private EncryptedStringConverter __encryptedStringConverter;

  // Builds every insertion adapter up front; the bind code inside them calls the lazy converter
  // accessor only when an insert runs, so building this object does not need the converter yet.
  public TreatmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes a TreatmentEntity as one row of the treatment table; because of INSERT OR REPLACE, an
    // existing row that conflicts on a key or unique constraint is deleted and the new row
    // inserted instead of the insert failing.
    this.__insertionAdapterOfTreatmentEntity = new EntityInsertionAdapter<TreatmentEntity>(__db) {
      @Override
      public String createQuery() {
        // The 21 column names fix the placeholder numbers used in bind below: placeholder n
        // receives the nth column, so adding or reordering a column means changing this list and
        // the bind steps together.
        return "INSERT OR REPLACE INTO `treatment` (`id`,`title`,`survey_slug`,`appointment_type`,`treatment_state`,`date_from`,`date_to`,`case_id`,`case_state`,`doctor_id`,`requested_doctor_id`,`consultation_updated_at`,`notice`,`show_rating`,`can_be_rescheduled`,`can_be_repeated`,`can_issue_new_request`,`can_be_cancelled`,`support_can_access_documents`,`patient_id`,`patient_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TreatmentEntity value) {
        // The id is a primitive long and is always bound; each nullable field after it chooses
        // between bindNull and a typed bind, because bindString and bindLong cannot carry a null.
        stmt.bindLong(1, value.getId());
        // The title goes through the encrypted string converter, and the text it returns, not the
        // original value, is stored in column 2; a null result is stored as SQL NULL.
        final String _tmp = __encryptedStringConverter().encrypt(value.getTitle());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __encryptedStringConverter().encrypt(value.getSurveySlug());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Enums go through the matching enumToString helper, which stores the constant's own name,
        // so AppointmentType.SYNCHRONOUS is stored as the text SYNCHRONOUS; a null enum becomes
        // SQL NULL.
        if (value.getAppointmentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __AppointmentType_enumToString(value.getAppointmentType()));
        }
        if (value.getTreatmentState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __TreatmentState_enumToString(value.getTreatmentState()));
        }
        // Dates go through Converters.dateToTimestamp; a null result leaves the column NULL,
        // otherwise the Long is stored in column 6, and the same applies to date_to and
        // consultation_updated_at.
        final Long _tmp_2 = __converters.dateToTimestamp(value.getDateFrom());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(value.getDateTo());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // Nullable Long ids are unboxed only in the else branch, so a null case id never reaches
        // bindLong, which would throw on unboxing.
        if (value.getCaseId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCaseId());
        }
        if (value.getCaseState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __CaseState_enumToString(value.getCaseState()));
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDoctorId());
        }
        if (value.getRequestedDoctorId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRequestedDoctorId());
        }
        final Long _tmp_4 = __converters.dateToTimestamp(value.getConsultationUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        if (value.getNotice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, __Notice_enumToString(value.getNotice()));
        }
        // The six boolean flags are primitives, stored as 1 for true and 0 for false in columns 14
        // to 19; the reads turn any nonzero value back into true.
        final int _tmp_5 = value.getShowRating() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6 = value.getCanBeRescheduled() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final int _tmp_7 = value.getCanBeRepeated() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        final int _tmp_8 = value.getCanIssueNewRequest() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
        final int _tmp_9 = value.getCanBeCancelled() ? 1 : 0;
        stmt.bindLong(18, _tmp_9);
        final int _tmp_10 = value.getSupportCanAccessDocuments() ? 1 : 0;
        stmt.bindLong(19, _tmp_10);
        // Patient id and patient name go through the converter in the same way as the title and
        // fill the last two placeholders, 20 and 21.
        final String _tmp_11 = __encryptedStringConverter().encrypt(value.getPatientId());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        final String _tmp_12 = __encryptedStringConverter().encrypt(value.getPatientName());
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_12);
        }
      }
    };
    // Writes doctors into treatment_doctor; apart from the id, all five columns are text from the
    // encrypted string converter, and a null converter result gives NULL in that column.
    this.__insertionAdapterOfDoctorEntity = new EntityInsertionAdapter<DoctorEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns and six placeholders; any column added here needs a matching bind step and a
        // matching read in getDoctors.
        return "INSERT OR REPLACE INTO `treatment_doctor` (`id`,`name`,`image`,`gender`,`address`,`specialty`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __encryptedStringConverter().encrypt(value.getName());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __encryptedStringConverter().encrypt(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __encryptedStringConverter().encrypt(value.getGender());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __encryptedStringConverter().encrypt(value.getAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __encryptedStringConverter().encrypt(value.getSpecialty());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
      }
    };
    // Writes sick note rows, each tied to a treatment by treatment_id, which is a primitive long
    // and therefore always bound.
    this.__insertionAdapterOfSickNoteEntity = new EntityInsertionAdapter<SickNoteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `treatment_sick_note` (`id`,`treatment_id`,`hidden`,`file_id`,`file_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SickNoteEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTreatmentId());
        final int _tmp = value.getHidden() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // file_id is nullable and is unboxed only when present; the file URL after it goes through
        // the converter.
        if (value.getFileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFileId());
        }
        final String _tmp_1 = __encryptedStringConverter().encrypt(value.getFileUrl());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // Writes one electronic sick note row per entity; the URL goes through the converter, the two
    // insurance flags are stored as 1 or 0, and the hint type as its enum name.
    this.__insertionAdapterOfElectronicSickNoteEntity = new EntityInsertionAdapter<ElectronicSickNoteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `treatment_electronic_sick_note` (`id`,`treatment_id`,`url`,`sent_to_insurance`,`received_by_insurance`,`hint`,`hint_type`,`hidden`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectronicSickNoteEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTreatmentId());
        final String _tmp = __encryptedStringConverter().encrypt(value.getUrl());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1 = value.getSentToInsurance() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getReceivedByInsurance() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // Unlike most text columns here, hint is written as given with no converter call, and
        // getElectronicSickNote reads it back the same way, so the two paths must stay in step.
        if (value.getHint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHint());
        }
        if (value.getHintType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __HintType_enumToString(value.getHintType()));
        }
        final int _tmp_3 = value.getHidden() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
      }
    };
    // Writes the files of an electronic sick note; electronic_sick_note_id ties each row to its
    // parent note, and the relationship fetch below uses it to find the files.
    this.__insertionAdapterOfElectronicSickNoteFileEntity = new EntityInsertionAdapter<ElectronicSickNoteFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `treatment_electronic_sick_note_file` (`electronic_sick_note_id`,`recipient`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectronicSickNoteFileEntity value) {
        stmt.bindLong(1, value.getElectronicSickNoteId());
        if (value.getRecipient() == null) {
          stmt.bindNull(2);
        } else {
          // The recipient is stored as its constant name and read back by
          // __ElectronicSickNoteRecipient_stringToEnum during the relationship fetch.
          stmt.bindString(2, __ElectronicSickNoteRecipient_enumToString(value.getRecipient()));
        }
        final String _tmp = __encryptedStringConverter().encrypt(value.getUrl());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Writes prescriptions with 17 columns, ending with the hidden flag at placeholder 17.
    this.__insertionAdapterOfPrescriptionEntity = new EntityInsertionAdapter<PrescriptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `treatment_prescription` (`id`,`treatment_id`,`file_id`,`type`,`status`,`first_item`,`second_item`,`third_item`,`first_item_quantity`,`second_item_quantity`,`third_item_quantity`,`created_at`,`expiration_date`,`pickup_ready_date`,`accepted_automatically`,`transferred_to_pharmacy`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrescriptionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTreatmentId());
        // Here file_id is a primitive long and is always bound, unlike the nullable file_id of
        // sick notes.
        stmt.bindLong(3, value.getFileId());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __PrescriptionType_enumToString(value.getType()));
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __PrescriptionStatus_enumToString(value.getStatus()));
        }
        // The three item names each go through the converter; null results give NULL in columns 6
        // to 8.
        final String _tmp = __encryptedStringConverter().encrypt(value.getFirstItem());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __encryptedStringConverter().encrypt(value.getSecondItem());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __encryptedStringConverter().encrypt(value.getThirdItem());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // The three item quantities are nullable Integers, each stored as NULL or as its value.
        if (value.getFirstItemQuantity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getFirstItemQuantity());
        }
        if (value.getSecondItemQuantity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSecondItemQuantity());
        }
        if (value.getThirdItemQuantity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getThirdItemQuantity());
        }
        // Creation, expiration and pickup-ready dates each become a Long or NULL through
        // Converters.dateToTimestamp.
        final Long _tmp_3 = __converters.dateToTimestamp(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(value.getExpirationDate());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(value.getPickupReadyDate());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        // acceptedAutomatically is a nullable Boolean with three stored states: NULL when absent,
        // 1 for true, 0 for false. getPrescriptions restores all three, so storing it as a
        // primitive would lose the NULL case.
        final Integer _tmp_6;
        if (value.getAcceptedAutomatically() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAcceptedAutomatically() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        // transferredToPharmacy is an encrypted string, not a flag, and goes through the converter
        // like the item names.
        final String _tmp_7 = __encryptedStringConverter().encrypt(value.getTransferredToPharmacy());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final int _tmp_8 = value.getHidden() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
      }
    };
    // Writes patient uploads; four text columns go through the converter and uploaded_at goes
    // through Converters.
    this.__insertionAdapterOfPatientUploadEntity = new EntityInsertionAdapter<PatientUploadEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `treatment_patient_upload` (`id`,`treatment_id`,`url`,`thumbnail_url`,`mime_type`,`name`,`uploaded_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatientUploadEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTreatmentId());
        final String _tmp = __encryptedStringConverter().encrypt(value.getUrl());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __encryptedStringConverter().encrypt(value.getThumbnailUrl());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __encryptedStringConverter().encrypt(value.getMimeType());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __encryptedStringConverter().encrypt(value.getName());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        // getPatientUploads requires this column to be non-null on every row and throws
        // IllegalStateException otherwise, so the date written here must convert to a non-null
        // Long.
        final Long _tmp_4 = __converters.dateToTimestamp(value.getUploadedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
      }
    };
    // Writes issued files; classification is stored as its enum constant name, while url and
    // mime_type go through the converter.
    this.__insertionAdapterOfIssuedFileEntity = new EntityInsertionAdapter<IssuedFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `treatment_issued_file` (`id`,`treatment_id`,`url`,`classification`,`mime_type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IssuedFileEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTreatmentId());
        final String _tmp = __encryptedStringConverter().encrypt(value.getUrl());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getClassification() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __FileClassification_enumToString(value.getClassification()));
        }
        final String _tmp_1 = __encryptedStringConverter().encrypt(value.getMimeType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // Writes one video consultation row per entity: status as its enum name, the TAN code through
    // the converter, and backend as plain text.
    this.__insertionAdapterOfVideoConsultationEntity = new EntityInsertionAdapter<VideoConsultationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `treatment_video_consultation` (`id`,`treatment_id`,`status`,`tan_code`,`use_jitsi`,`backend`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoConsultationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTreatmentId());
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __VideoConsultationStatus_enumToString(value.getStatus()));
        }
        final String _tmp = __encryptedStringConverter().encrypt(value.getTanCode());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The boolean flag in column 5 is stored as 1 or 0 and read back as nonzero meaning true.
        final int _tmp_1 = value.getUseJitsi() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // backend is bound without the converter, and getVideoConsultation reads it as plain text
        // to match.
        if (value.getBackend() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackend());
        }
      }
    };
  }

  // Inserts or replaces all given treatments in one transaction on Room's coroutine executor; the
  // Continuation and the Object return value follow the Kotlin suspend calling convention, so
  // callers use this as a suspend function.
  @Override
  public Object insertTreatments(final List<TreatmentEntity> treatments,
      final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction
    // dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin, mark-successful, end sequence makes the whole list atomic. If binding fails
        // on, say, the third of five treatments, setTransactionSuccessful is skipped and
        // endTransaction also rolls back the first two.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTreatmentEntity.insert(treatments);
          // Must come after the last insert and before endTransaction; without it, endTransaction
          // discards every row written.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is always closed; an empty
          // list commits a transaction that writes nothing.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction pattern as insertTreatments, for doctors; a conflicting existing doctor row
  // is replaced as a whole, not merged field by field.
  @Override
  public Object insertDoctors(final List<DoctorEntity> doctors,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDoctorEntity.insert(doctors);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for sick notes; rows for several treatments can go in one call, since each entity
  // carries its own treatment_id.
  @Override
  public Object insertSickNotes(final List<SickNoteEntity> sickNotes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSickNoteEntity.insert(sickNotes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for electronic sick notes; their files are written by
  // insertElectronicSickNoteFiles in a separate transaction.
  @Override
  public Object insertElectronicSickNotes(final List<ElectronicSickNoteEntity> electronicSickNote,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfElectronicSickNoteEntity.insert(electronicSickNote);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for electronic sick note files; getElectronicSickNote shows a file only when its
  // electronic_sick_note_id equals the id of the note it reads.
  @Override
  public Object insertElectronicSickNoteFiles(
      final List<ElectronicSickNoteFileEntity> electronicSickNoteFiles,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfElectronicSickNoteFileEntity.insert(electronicSickNoteFiles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for prescriptions, binding all 17 columns per row.
  @Override
  public Object insertPrescriptions(final List<PrescriptionEntity> prescriptions,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPrescriptionEntity.insert(prescriptions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for patient uploads.
  @Override
  public Object insertPatientUploads(final List<PatientUploadEntity> patientUploads,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPatientUploadEntity.insert(patientUploads);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for issued files.
  @Override
  public Object insertIssuedFiles(final List<IssuedFileEntity> issuedFiles,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIssuedFileEntity.insert(issuedFiles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern for video consultations; getVideoConsultation later returns only one row per
  // treatment, so any further rows for the same treatment are not returned by that method.
  @Override
  public Object insertVideoConsultations(
      final List<VideoConsultationEntity> videoConsultations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoConsultationEntity.insert(videoConsultations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a Flow of the treatment with the highest id. It emits null while the table is empty
  // and a fresh value after each write that Room records against the treatment table.
  @Override
  public Flow<TreatmentEntity> observeLatestTreatment() {
    // ORDER BY id DESC LIMIT 1 picks the largest id regardless of dates or insertion order: with
    // ids 4, 9 and 7, the row with id 9.
    final String _sql = "SELECT * FROM treatment ORDER BY id DESC LIMIT 1";
    // The statement takes no arguments; it is acquired once per call of this method and reused by
    // every query the Flow runs again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room's invalidation tracker which table to watch; false means
    // each query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"treatment"}, new Callable<TreatmentEntity>() {
      @Override
      public TreatmentEntity call() throws Exception {
        // Each emission opens a new cursor on the shared statement and closes it in the finally
        // block, so no cursor outlives one emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name and throw when a column is missing, so a schema
          // mismatch shows up here rather than as wrong values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSurveySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_slug");
          final int _cursorIndexOfAppointmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_type");
          final int _cursorIndexOfTreatmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_state");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "date_from");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "date_to");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "case_id");
          final int _cursorIndexOfCaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "case_state");
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctor_id");
          final int _cursorIndexOfRequestedDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "requested_doctor_id");
          final int _cursorIndexOfConsultationUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation_updated_at");
          final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
          final int _cursorIndexOfShowRating = CursorUtil.getColumnIndexOrThrow(_cursor, "show_rating");
          final int _cursorIndexOfCanBeRescheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_rescheduled");
          final int _cursorIndexOfCanBeRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_repeated");
          final int _cursorIndexOfCanIssueNewRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "can_issue_new_request");
          final int _cursorIndexOfCanBeCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_cancelled");
          final int _cursorIndexOfSupportCanAccessDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "support_can_access_documents");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
          final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_name");
          final TreatmentEntity _result;
          // LIMIT 1 allows at most one row; when moveToFirst is false the table is empty and the
          // result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final EncryptedString _tmpTitle;
            final String _tmp;
            // A NULL column is turned into a Java null before decrypt, so the converter receives
            // null for a missing title.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __encryptedStringConverter().decrypt(_tmp);
            final EncryptedString _tmpSurveySlug;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSurveySlug)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSurveySlug);
            }
            _tmpSurveySlug = __encryptedStringConverter().decrypt(_tmp_1);
            final AppointmentType _tmpAppointmentType;
            // Enum columns are read as text and mapped by name; text that matches no constant
            // throws IllegalArgumentException, which reaches the Flow's collector as an error.
            _tmpAppointmentType = __AppointmentType_stringToEnum(_cursor.getString(_cursorIndexOfAppointmentType));
            final TreatmentState _tmpTreatmentState;
            _tmpTreatmentState = __TreatmentState_stringToEnum(_cursor.getString(_cursorIndexOfTreatmentState));
            final Date _tmpDateFrom;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateFrom);
            }
            // fromTimestamp receives null for a NULL column, so date_from can come back null in
            // the entity.
            _tmpDateFrom = __converters.fromTimestamp(_tmp_2);
            final Date _tmpDateTo;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateTo);
            }
            _tmpDateTo = __converters.fromTimestamp(_tmp_3);
            final Long _tmpCaseId;
            if (_cursor.isNull(_cursorIndexOfCaseId)) {
              _tmpCaseId = null;
            } else {
              _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            }
            final CaseState _tmpCaseState;
            _tmpCaseState = __CaseState_stringToEnum(_cursor.getString(_cursorIndexOfCaseState));
            final Long _tmpDoctorId;
            if (_cursor.isNull(_cursorIndexOfDoctorId)) {
              _tmpDoctorId = null;
            } else {
              _tmpDoctorId = _cursor.getLong(_cursorIndexOfDoctorId);
            }
            final Long _tmpRequestedDoctorId;
            if (_cursor.isNull(_cursorIndexOfRequestedDoctorId)) {
              _tmpRequestedDoctorId = null;
            } else {
              _tmpRequestedDoctorId = _cursor.getLong(_cursorIndexOfRequestedDoctorId);
            }
            final Date _tmpConsultationUpdatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfConsultationUpdatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfConsultationUpdatedAt);
            }
            _tmpConsultationUpdatedAt = __converters.fromTimestamp(_tmp_4);
            final Notice _tmpNotice;
            _tmpNotice = __Notice_stringToEnum(_cursor.getString(_cursorIndexOfNotice));
            final boolean _tmpShowRating;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowRating);
            // Any nonzero integer counts as true, so a stored 2 reads back as true even though the
            // adapter writes only 1 or 0.
            _tmpShowRating = _tmp_5 != 0;
            final boolean _tmpCanBeRescheduled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanBeRescheduled);
            _tmpCanBeRescheduled = _tmp_6 != 0;
            final boolean _tmpCanBeRepeated;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanBeRepeated);
            _tmpCanBeRepeated = _tmp_7 != 0;
            final boolean _tmpCanIssueNewRequest;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanIssueNewRequest);
            _tmpCanIssueNewRequest = _tmp_8 != 0;
            final boolean _tmpCanBeCancelled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCanBeCancelled);
            _tmpCanBeCancelled = _tmp_9 != 0;
            final boolean _tmpSupportCanAccessDocuments;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSupportCanAccessDocuments);
            _tmpSupportCanAccessDocuments = _tmp_10 != 0;
            final EncryptedString _tmpPatientId;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPatientId);
            }
            // Patient id and name are decrypted the same way as the title, with NULL passed as
            // null.
            _tmpPatientId = __encryptedStringConverter().decrypt(_tmp_11);
            final EncryptedString _tmpPatientName;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPatientName)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfPatientName);
            }
            _tmpPatientName = __encryptedStringConverter().decrypt(_tmp_12);
            // The constructor argument order mirrors the INSERT column order; swapping two
            // arguments of the same type would compile and silently mix fields.
            _result = new TreatmentEntity(_tmpId,_tmpTitle,_tmpSurveySlug,_tmpAppointmentType,_tmpTreatmentState,_tmpDateFrom,_tmpDateTo,_tmpCaseId,_tmpCaseState,_tmpDoctorId,_tmpRequestedDoctorId,_tmpConsultationUpdatedAt,_tmpNotice,_tmpShowRating,_tmpCanBeRescheduled,_tmpCanBeRepeated,_tmpCanIssueNewRequest,_tmpCanBeCancelled,_tmpSupportCanAccessDocuments,_tmpPatientId,_tmpPatientName);
          } else {
            // Emitted when the table has no rows, so collectors must handle a null treatment.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is finalized, because every query
      // the Flow runs again reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads the doctors whose ids appear in the list with one query that has a placeholder per id;
  // rows come back in SQLite's order, not in the order of the ids.
  @Override
  public List<DoctorEntity> getDoctors(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time because its length depends on the input: three ids give
    // WHERE id in (?,?,?).
    _stringBuilder.append("SELECT * FROM treatment_doctor WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size and sizes the pooled statement.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1; each Long element is unboxed to long here, so a null element would
    // throw.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Room's guard against running this blocking query where an open suspending transaction does
    // not allow it; it throws instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfSpecialty = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty");
      // Capacity comes from the row count; duplicate ids in the input still give one row per
      // matching doctor, because IN matches each row once.
      final List<DoctorEntity> _result = new ArrayList<DoctorEntity>(_cursor.getCount());
      // Each row becomes one DoctorEntity with its five text columns decrypted; ids with no row
      // add nothing, so the result can be shorter than the input.
      while (_cursor.moveToNext()) {
        final DoctorEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final EncryptedString _tmpName;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfName);
        }
        _tmpName = __encryptedStringConverter().decrypt(_tmp);
        final EncryptedString _tmpImage;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfImage);
        }
        _tmpImage = __encryptedStringConverter().decrypt(_tmp_1);
        final EncryptedString _tmpGender;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGender);
        }
        _tmpGender = __encryptedStringConverter().decrypt(_tmp_2);
        final EncryptedString _tmpAddress;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
        }
        _tmpAddress = __encryptedStringConverter().decrypt(_tmp_3);
        final EncryptedString _tmpSpecialty;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSpecialty)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSpecialty);
        }
        _tmpSpecialty = __encryptedStringConverter().decrypt(_tmp_4);
        // Argument order matches the column order of the doctor INSERT statement.
        _item_1 = new DoctorEntity(_tmpId,_tmpName,_tmpImage,_tmpGender,_tmpAddress,_tmpSpecialty);
        _result.add(_item_1);
      }
      // An empty cursor gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool whether or not decoding
      // throws; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every sick note of one treatment as a list, which is empty when there are none.
  @Override
  public List<SickNoteEntity> getSickNotes(final long treatmentId) {
    final String _sql = "SELECT * FROM treatment_sick_note WHERE treatment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // treatmentId is bound to the single placeholder at index 1.
    _statement.bindLong(_argIndex, treatmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTreatmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_id");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final List<SickNoteEntity> _result = new ArrayList<SickNoteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SickNoteEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTreatmentId;
        _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
        final boolean _tmpHidden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHidden);
        // hidden reads back as true for any nonzero value.
        _tmpHidden = _tmp != 0;
        final Long _tmpFileId;
        // file_id stays null when the column is NULL instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        }
        final EncryptedString _tmpFileUrl;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _tmpFileUrl = __encryptedStringConverter().decrypt(_tmp_1);
        _item = new SickNoteEntity(_tmpId,_tmpTreatmentId,_tmpHidden,_tmpFileId,_tmpFileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first electronic sick note of a treatment with its attached files, or null when
  // the treatment has none. The note and its files are read inside one transaction, so both
  // reflect the same state of the tables.
  @Override
  public ElectronicSickNoteWithFiles getElectronicSickNote(final long treatmentId) {
    // LIMIT 1 with no ORDER BY means that when a treatment has several notes, which one is
    // returned is left to SQLite.
    final String _sql = "SELECT * FROM treatment_electronic_sick_note WHERE treatment_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, treatmentId);
    __db.assertNotSuspendingTransaction();
    // The transaction covers both the note query and the file query that follows, so a write
    // between them cannot pair a note with a file list from a different moment.
    __db.beginTransaction();
    try {
      final ElectronicSickNoteWithFiles _result;
      // The cursor stays open while the file query runs, because its rows are walked twice: once
      // for keys and once to build the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTreatmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfSentToInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_to_insurance");
        final int _cursorIndexOfReceivedByInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "received_by_insurance");
        final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
        final int _cursorIndexOfHintType = CursorUtil.getColumnIndexOrThrow(_cursor, "hint_type");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        // Maps each note id to the list its files will be added to; LongSparseArray keys on
        // primitive longs without boxing them.
        final LongSparseArray<ArrayList<ElectronicSickNoteFileEntity>> _collectionRef = new LongSparseArray<ArrayList<ElectronicSickNoteFileEntity>>();
        // The first pass only collects keys and creates an empty list for each distinct id, so a
        // note with no files still gets an empty list.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ElectronicSickNoteFileEntity> _tmpRelation = _collectionRef.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ElectronicSickNoteFileEntity>();
            _collectionRef.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewinds the cursor to before the first row after the key pass.
        _cursor.moveToPosition(-1);
        // Fills the lists in _collectionRef in place; it must run before the note is built, so
        // that the list taken below is already complete.
        __fetchRelationshiptreatmentElectronicSickNoteFileAscomBelmelinDataLocalDbTreatmentElectronicSickNoteFileEntity(_collectionRef);
        // When moveToFirst is false, no note exists for this treatment; the result is null and the
        // transaction is still marked successful.
        if (_cursor.moveToFirst()) {
          final ElectronicSickNoteEntity _tmpSickNote;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTreatmentId;
          _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
          final EncryptedString _tmpUrl;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmpUrl = __encryptedStringConverter().decrypt(_tmp);
          final boolean _tmpSentToInsurance;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSentToInsurance);
          _tmpSentToInsurance = _tmp_1 != 0;
          final boolean _tmpReceivedByInsurance;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfReceivedByInsurance);
          _tmpReceivedByInsurance = _tmp_2 != 0;
          final String _tmpHint;
          if (_cursor.isNull(_cursorIndexOfHint)) {
            _tmpHint = null;
          } else {
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
          }
          final HintType _tmpHintType;
          // hint_type is mapped by name; unknown text throws and ends the transaction without
          // marking it successful.
          _tmpHintType = __HintType_stringToEnum(_cursor.getString(_cursorIndexOfHintType));
          final boolean _tmpHidden;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp_3 != 0;
          // Builds the note from its own columns, with hint taken as plain text and the url
          // decrypted.
          _tmpSickNote = new ElectronicSickNoteEntity(_tmpId,_tmpTreatmentId,_tmpUrl,_tmpSentToInsurance,_tmpReceivedByInsurance,_tmpHint,_tmpHintType,_tmpHidden);
          final ArrayList<ElectronicSickNoteFileEntity> _tmpFiles;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // Looks up the list the fetch has filled, using the same id that served as the key in
          // the first pass.
          _tmpFiles = _collectionRef.get(_tmpKey_1);
          // The null fallback gives an empty list if no entry exists for the id, so callers always
          // get a non-null file list.
          _result = new ElectronicSickNoteWithFiles(_tmpSickNote,_tmpFiles == null ? new ArrayList<ElectronicSickNoteFileEntity>() : _tmpFiles);
        } else {
          _result = null;
        }
        // Marked successful only after all reading is done; if any decoding throws, the
        // transaction ends without it.
        __db.setTransactionSuccessful();
      } finally {
        _cursor.close();
        _statement.release();
      }
      // The value is returned after the cursor is closed and the statement released;
      // endTransaction still runs through the outer finally.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all prescriptions of one treatment, mapping 17 columns per row; the list is empty when
  // there are none.
  @Override
  public List<PrescriptionEntity> getPrescriptions(final long treatmentId) {
    final String _sql = "SELECT * FROM treatment_prescription WHERE treatment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, treatmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTreatmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFirstItem = CursorUtil.getColumnIndexOrThrow(_cursor, "first_item");
      final int _cursorIndexOfSecondItem = CursorUtil.getColumnIndexOrThrow(_cursor, "second_item");
      final int _cursorIndexOfThirdItem = CursorUtil.getColumnIndexOrThrow(_cursor, "third_item");
      final int _cursorIndexOfFirstItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "first_item_quantity");
      final int _cursorIndexOfSecondItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "second_item_quantity");
      final int _cursorIndexOfThirdItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "third_item_quantity");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
      final int _cursorIndexOfPickupReadyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_ready_date");
      final int _cursorIndexOfAcceptedAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_automatically");
      final int _cursorIndexOfTransferredToPharmacy = CursorUtil.getColumnIndexOrThrow(_cursor, "transferred_to_pharmacy");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final List<PrescriptionEntity> _result = new ArrayList<PrescriptionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrescriptionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTreatmentId;
        _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
        final long _tmpFileId;
        // file_id is read as a primitive long, matching the value the adapter always binds.
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        final PrescriptionType _tmpType;
        // Type and status are mapped by name; text not listed in their helpers throws and aborts
        // the whole list.
        _tmpType = __PrescriptionType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final PrescriptionStatus _tmpStatus;
        _tmpStatus = __PrescriptionStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final EncryptedString _tmpFirstItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirstItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirstItem);
        }
        _tmpFirstItem = __encryptedStringConverter().decrypt(_tmp);
        final EncryptedString _tmpSecondItem;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSecondItem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSecondItem);
        }
        _tmpSecondItem = __encryptedStringConverter().decrypt(_tmp_1);
        final EncryptedString _tmpThirdItem;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfThirdItem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfThirdItem);
        }
        _tmpThirdItem = __encryptedStringConverter().decrypt(_tmp_2);
        // Quantities stay null for NULL columns instead of becoming 0.
        final Integer _tmpFirstItemQuantity;
        if (_cursor.isNull(_cursorIndexOfFirstItemQuantity)) {
          _tmpFirstItemQuantity = null;
        } else {
          _tmpFirstItemQuantity = _cursor.getInt(_cursorIndexOfFirstItemQuantity);
        }
        final Integer _tmpSecondItemQuantity;
        if (_cursor.isNull(_cursorIndexOfSecondItemQuantity)) {
          _tmpSecondItemQuantity = null;
        } else {
          _tmpSecondItemQuantity = _cursor.getInt(_cursorIndexOfSecondItemQuantity);
        }
        final Integer _tmpThirdItemQuantity;
        if (_cursor.isNull(_cursorIndexOfThirdItemQuantity)) {
          _tmpThirdItemQuantity = null;
        } else {
          _tmpThirdItemQuantity = _cursor.getInt(_cursorIndexOfThirdItemQuantity);
        }
        final Date _tmpCreatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // The three dates each come from Converters.fromTimestamp, which receives null for NULL
        // columns.
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
        final Date _tmpExpirationDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _tmpExpirationDate = __converters.fromTimestamp(_tmp_4);
        final Date _tmpPickupReadyDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPickupReadyDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPickupReadyDate);
        }
        _tmpPickupReadyDate = __converters.fromTimestamp(_tmp_5);
        // Rebuilds the three-state value: NULL gives null, 0 gives false, and any other integer
        // gives true.
        final Boolean _tmpAcceptedAutomatically;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAcceptedAutomatically)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfAcceptedAutomatically);
        }
        if (_tmp_6 == null) {
          _tmpAcceptedAutomatically = null;
        } else {
          _tmpAcceptedAutomatically = _tmp_6 != 0;
        }
        final EncryptedString _tmpTransferredToPharmacy;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTransferredToPharmacy)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTransferredToPharmacy);
        }
        // transferredToPharmacy is decrypted like the item names, not read as a flag.
        _tmpTransferredToPharmacy = __encryptedStringConverter().decrypt(_tmp_7);
        final boolean _tmpHidden;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_8 != 0;
        _item = new PrescriptionEntity(_tmpId,_tmpTreatmentId,_tmpFileId,_tmpType,_tmpStatus,_tmpFirstItem,_tmpSecondItem,_tmpThirdItem,_tmpFirstItemQuantity,_tmpSecondItemQuantity,_tmpThirdItemQuantity,_tmpCreatedAt,_tmpExpirationDate,_tmpPickupReadyDate,_tmpAcceptedAutomatically,_tmpTransferredToPharmacy,_tmpHidden);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all uploads of one treatment; unlike the other reads, it requires a non-null upload
  // date on every row.
  @Override
  public List<PatientUploadEntity> getPatientUploads(final long treatmentId) {
    final String _sql = "SELECT * FROM treatment_patient_upload WHERE treatment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, treatmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTreatmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_at");
      final List<PatientUploadEntity> _result = new ArrayList<PatientUploadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PatientUploadEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTreatmentId;
        _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
        final EncryptedString _tmpUrl;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUrl);
        }
        // The four text columns are decrypted one by one, each with NULL passed as null.
        _tmpUrl = __encryptedStringConverter().decrypt(_tmp);
        final EncryptedString _tmpThumbnailUrl;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _tmpThumbnailUrl = __encryptedStringConverter().decrypt(_tmp_1);
        final EncryptedString _tmpMimeType;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMimeType);
        }
        _tmpMimeType = __encryptedStringConverter().decrypt(_tmp_2);
        final EncryptedString _tmpName;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfName);
        }
        _tmpName = __encryptedStringConverter().decrypt(_tmp_3);
        final Date _tmpUploadedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUploadedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfUploadedAt);
        }
        // A NULL uploaded_at, or a converter that returns null, triggers the IllegalStateException
        // below and aborts the whole list: one bad row among ten uploads fails all ten.
        final Date _tmp_5 = __converters.fromTimestamp(_tmp_4);
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        } else {
          _tmpUploadedAt = _tmp_5;
        }
        // Argument order matches the upload INSERT columns.
        _item = new PatientUploadEntity(_tmpId,_tmpTreatmentId,_tmpUrl,_tmpThumbnailUrl,_tmpMimeType,_tmpName,_tmpUploadedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all issued files of one treatment, with classification decoded by name and url and
  // mime type decrypted.
  @Override
  public List<IssuedFileEntity> getIssuedFiles(final long treatmentId) {
    final String _sql = "SELECT * FROM treatment_issued_file WHERE treatment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, treatmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTreatmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      final List<IssuedFileEntity> _result = new ArrayList<IssuedFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IssuedFileEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTreatmentId;
        _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
        final EncryptedString _tmpUrl;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUrl);
        }
        _tmpUrl = __encryptedStringConverter().decrypt(_tmp);
        final FileClassification _tmpClassification;
        // A classification string not listed in __FileClassification_stringToEnum throws and
        // aborts the whole list.
        _tmpClassification = __FileClassification_stringToEnum(_cursor.getString(_cursorIndexOfClassification));
        final EncryptedString _tmpMimeType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMimeType);
        }
        _tmpMimeType = __encryptedStringConverter().decrypt(_tmp_1);
        _item = new IssuedFileEntity(_tmpId,_tmpTreatmentId,_tmpUrl,_tmpClassification,_tmpMimeType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one video consultation for a treatment, or null when there is none; with several rows,
  // the one returned is left to SQLite because there is no ORDER BY.
  @Override
  public VideoConsultationEntity getVideoConsultation(final long treatmentId) {
    final String _sql = "SELECT * FROM treatment_video_consultation WHERE treatment_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, treatmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTreatmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tan_code");
      final int _cursorIndexOfUseJitsi = CursorUtil.getColumnIndexOrThrow(_cursor, "use_jitsi");
      final int _cursorIndexOfBackend = CursorUtil.getColumnIndexOrThrow(_cursor, "backend");
      final VideoConsultationEntity _result;
      // When moveToFirst is false, no matching row exists and the result is null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTreatmentId;
        _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
        final VideoConsultationStatus _tmpStatus;
        // Status is mapped by name; unknown text throws IllegalArgumentException.
        _tmpStatus = __VideoConsultationStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        final EncryptedString _tmpTanCode;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTanCode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTanCode);
        }
        // The TAN code is decrypted; a NULL column reaches the converter as null.
        _tmpTanCode = __encryptedStringConverter().decrypt(_tmp);
        final boolean _tmpUseJitsi;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseJitsi);
        _tmpUseJitsi = _tmp_1 != 0;
        final String _tmpBackend;
        // backend is read as plain text, matching how the adapter writes it.
        if (_cursor.isNull(_cursorIndexOfBackend)) {
          _tmpBackend = null;
        } else {
          _tmpBackend = _cursor.getString(_cursorIndexOfBackend);
        }
        _result = new VideoConsultationEntity(_tmpId,_tmpTreatmentId,_tmpStatus,_tmpTanCode,_tmpUseJitsi,_tmpBackend);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the converter classes this DAO expects Room to have registered; the lookup in
  // __encryptedStringConverter depends on EncryptedStringConverter being among them.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(EncryptedStringConverter.class);
  }

  // Fetches the converter from the database the first time it is needed and caches it. It is
  // synchronized so that concurrent callers, such as an insert on the transaction dispatcher and a
  // Flow query, cannot both run the lookup or read the field before it is set.
  private synchronized EncryptedStringConverter __encryptedStringConverter() {
    // A null field means the lookup has not happened yet; once set, the field is never reset, so
    // every later call returns the same instance.
    if (__encryptedStringConverter == null) {
      __encryptedStringConverter = __db.getTypeConverter(EncryptedStringConverter.class);
    }
    return __encryptedStringConverter;
  }

  // Maps an AppointmentType to the text stored in appointment_type, which is the constant's own
  // name; null gives null.
  private String __AppointmentType_enumToString(final AppointmentType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN: return "UNKNOWN";
        case ASYNCHRONOUS: return "ASYNCHRONOUS";
        case SYNCHRONOUS: return "SYNCHRONOUS";
        case AS_SOON_AS_POSSIBLE: return "AS_SOON_AS_POSSIBLE";
        // Reached only by a constant missing from the cases above; adding a constant to
        // AppointmentType without a case here makes any insert that carries it throw and roll back
        // its transaction.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same naming rule for TreatmentState; a new constant needs a case here and in
  // __TreatmentState_stringToEnum, or writing or reading it throws.
  private String __TreatmentState_enumToString(final TreatmentState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UPCOMING: return "UPCOMING";
        case PAST: return "PAST";
        case PENDING: return "PENDING";
        case UNKNOWN: return "UNKNOWN";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same name-for-name mapping for CaseState, with eight listed cases.
  private String __CaseState_enumToString(final CaseState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case EXPIRED: return "EXPIRED";
        case PATIENT_NOT_REACHED: return "PATIENT_NOT_REACHED";
        case APPOINTMENT_CANCELLED: return "APPOINTMENT_CANCELLED";
        case DOCTOR_NOT_AVAILABLE: return "DOCTOR_NOT_AVAILABLE";
        case REQUEST_REJECTED: return "REQUEST_REJECTED";
        case REQUEST_ADJUSTED: return "REQUEST_ADJUSTED";
        case REQUEST_FAILED_OTHER: return "REQUEST_FAILED_OTHER";
        case UNKNOWN: return "UNKNOWN";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same mapping for Notice; its text must match what __Notice_stringToEnum accepts, letter for
  // letter.
  private String __Notice_enumToString(final Notice _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case DOCTOR_NOT_AVAILABLE: return "DOCTOR_NOT_AVAILABLE";
        case JOIN_WAITING_ROOM: return "JOIN_WAITING_ROOM";
        case GET_INSURANCE_CARD: return "GET_INSURANCE_CARD";
        case GET_INSURANCE_CARD_FOR_CHILD: return "GET_INSURANCE_CARD_FOR_CHILD";
        case DOCTOR_CREATING_DOCUMENTS: return "DOCTOR_CREATING_DOCUMENTS";
        case UNKNOWN: return "UNKNOWN";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same mapping for HintType, with two listed cases.
  private String __HintType_enumToString(final HintType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN: return "UNKNOWN";
        case WARNING: return "WARNING";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same mapping for ElectronicSickNoteRecipient, used when electronic sick note files are
  // written.
  private String __ElectronicSickNoteRecipient_enumToString(
      final ElectronicSickNoteRecipient _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case PATIENT: return "PATIENT";
        case INSURANCE: return "INSURANCE";
        case EMPLOYER: return "EMPLOYER";
        case OTHER: return "OTHER";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same mapping for PrescriptionType; the reverse helper lists the cases in a different order,
  // which does not affect a match by name.
  private String __PrescriptionType_enumToString(final PrescriptionType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN: return "UNKNOWN";
        case PRIVATE_PRESCRIPTION: return "PRIVATE_PRESCRIPTION";
        case RECOMMENDED_PRESCRIPTION: return "RECOMMENDED_PRESCRIPTION";
        case PUBLIC_PRESCRIPTION: return "PUBLIC_PRESCRIPTION";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same mapping for PrescriptionStatus, with eighteen listed cases; each needs an identical entry
  // in __PrescriptionStatus_stringToEnum.
  private String __PrescriptionStatus_enumToString(final PrescriptionStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN: return "UNKNOWN";
        case CREATING: return "CREATING";
        case CREATED: return "CREATED";
        case SIGNED: return "SIGNED";
        case TRANSFERRED: return "TRANSFERRED";
        case READY_FOR_PICK_UP: return "READY_FOR_PICK_UP";
        case DECLINED: return "DECLINED";
        case CLOSED: return "CLOSED";
        case EXPIRED: return "EXPIRED";
        case CANCELLED_BY_PATIENT: return "CANCELLED_BY_PATIENT";
        case TRANSFERRED_TO_PARTNER: return "TRANSFERRED_TO_PARTNER";
        case ERX: return "ERX";
        case AT_SPROOF: return "AT_SPROOF";
        case READY_FOR_DELIVERY: return "READY_FOR_DELIVERY";
        case ERX_APPROVED: return "ERX_APPROVED";
        case ERX_SIGNED: return "ERX_SIGNED";
        case ERX_SENT: return "ERX_SENT";
        case ERX_FAILED: return "ERX_FAILED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same mapping for FileClassification, with 24 listed cases, the longest list in this class.
  private String __FileClassification_enumToString(final FileClassification _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case OTHER: return "OTHER";
        case REFERRAL: return "REFERRAL";
        case PRESCRIPTION: return "PRESCRIPTION";
        case DOCTOR_UPLOAD: return "DOCTOR_UPLOAD";
        case PROFILE_PICTURE: return "PROFILE_PICTURE";
        case INSURANCE_CARD: return "INSURANCE_CARD";
        case ERX_PUBLIC_PRESCRIPTION: return "ERX_PUBLIC_PRESCRIPTION";
        case EAU_EMPLOYER_SICK_NOTE: return "EAU_EMPLOYER_SICK_NOTE";
        case EAU_INSURER_SICK_NOTE: return "EAU_INSURER_SICK_NOTE";
        case EAU_INSURED_SICK_NOTE: return "EAU_INSURED_SICK_NOTE";
        case ERX_CONNECTOR_CERTIFICATE: return "ERX_CONNECTOR_CERTIFICATE";
        case ERX_DATA_MATRIX: return "ERX_DATA_MATRIX";
        case DOCTOR_ACCOUNTING_FILE: return "DOCTOR_ACCOUNTING_FILE";
        case DOCTORS_LETTER: return "DOCTORS_LETTER";
        case CAMERA: return "CAMERA";
        case BILL: return "BILL";
        case SICK_NOTE: return "SICK_NOTE";
        case CHILDSICK_SICK_NOTE: return "CHILDSICK_SICK_NOTE";
        case SICK_NOTE_EMPLOYER: return "SICK_NOTE_EMPLOYER";
        case SICK_NOTE_INSURANCE: return "SICK_NOTE_INSURANCE";
        case FAX: return "FAX";
        case INVOICE: return "INVOICE";
        case DIGA_DOCUMENT: return "DIGA_DOCUMENT";
        case PATIENT_SUMMARY_LETTER: return "PATIENT_SUMMARY_LETTER";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same mapping for VideoConsultationStatus, with ten listed cases.
  private String __VideoConsultationStatus_enumToString(
      final VideoConsultationStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN: return "UNKNOWN";
        case INITIALIZED: return "INITIALIZED";
        case IN_PROGRESS: return "IN_PROGRESS";
        case COMPLETED: return "COMPLETED";
        case FAILED: return "FAILED";
        case CANCELED_BY_DOCTOR: return "CANCELED_BY_DOCTOR";
        case CANCELED_BY_PATIENT: return "CANCELED_BY_PATIENT";
        case EXPIRED: return "EXPIRED";
        case COMPLETED_SUCCESSFULLY: return "COMPLETED_SUCCESSFULLY";
        case COMPLETED_UNSUCCESSFULLY: return "COMPLETED_UNSUCCESSFULLY";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reverses __AppointmentType_enumToString. Null, including a NULL column, gives null; an exact
  // name gives its constant; anything else, such as the lowercase text synchronous, throws
  // IllegalArgumentException.
  private AppointmentType __AppointmentType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "UNKNOWN": return AppointmentType.UNKNOWN;
        case "ASYNCHRONOUS": return AppointmentType.ASYNCHRONOUS;
        case "SYNCHRONOUS": return AppointmentType.SYNCHRONOUS;
        case "AS_SOON_AS_POSSIBLE": return AppointmentType.AS_SOON_AS_POSSIBLE;
        // The exception propagates out of whichever read called this helper and aborts that read.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact, case-sensitive match for TreatmentState: PAST gives TreatmentState.PAST, while
  // Past throws.
  private TreatmentState __TreatmentState_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "UPCOMING": return TreatmentState.UPCOMING;
        case "PAST": return TreatmentState.PAST;
        case "PENDING": return TreatmentState.PENDING;
        case "UNKNOWN": return TreatmentState.UNKNOWN;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-name match for CaseState.
  private CaseState __CaseState_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "EXPIRED": return CaseState.EXPIRED;
        case "PATIENT_NOT_REACHED": return CaseState.PATIENT_NOT_REACHED;
        case "APPOINTMENT_CANCELLED": return CaseState.APPOINTMENT_CANCELLED;
        case "DOCTOR_NOT_AVAILABLE": return CaseState.DOCTOR_NOT_AVAILABLE;
        case "REQUEST_REJECTED": return CaseState.REQUEST_REJECTED;
        case "REQUEST_ADJUSTED": return CaseState.REQUEST_ADJUSTED;
        case "REQUEST_FAILED_OTHER": return CaseState.REQUEST_FAILED_OTHER;
        case "UNKNOWN": return CaseState.UNKNOWN;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-name match for Notice.
  private Notice __Notice_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "DOCTOR_NOT_AVAILABLE": return Notice.DOCTOR_NOT_AVAILABLE;
        case "JOIN_WAITING_ROOM": return Notice.JOIN_WAITING_ROOM;
        case "GET_INSURANCE_CARD": return Notice.GET_INSURANCE_CARD;
        case "GET_INSURANCE_CARD_FOR_CHILD": return Notice.GET_INSURANCE_CARD_FOR_CHILD;
        case "DOCTOR_CREATING_DOCUMENTS": return Notice.DOCTOR_CREATING_DOCUMENTS;
        case "UNKNOWN": return Notice.UNKNOWN;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-name match for ElectronicSickNoteRecipient; only the relationship fetch calls it.
  private ElectronicSickNoteRecipient __ElectronicSickNoteRecipient_stringToEnum(
      final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "PATIENT": return ElectronicSickNoteRecipient.PATIENT;
        case "INSURANCE": return ElectronicSickNoteRecipient.INSURANCE;
        case "EMPLOYER": return ElectronicSickNoteRecipient.EMPLOYER;
        case "OTHER": return ElectronicSickNoteRecipient.OTHER;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-name match for HintType.
  private HintType __HintType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "UNKNOWN": return HintType.UNKNOWN;
        case "WARNING": return HintType.WARNING;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-name match for PrescriptionType.
  private PrescriptionType __PrescriptionType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "UNKNOWN": return PrescriptionType.UNKNOWN;
        case "RECOMMENDED_PRESCRIPTION": return PrescriptionType.RECOMMENDED_PRESCRIPTION;
        case "PUBLIC_PRESCRIPTION": return PrescriptionType.PUBLIC_PRESCRIPTION;
        case "PRIVATE_PRESCRIPTION": return PrescriptionType.PRIVATE_PRESCRIPTION;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-name match for PrescriptionStatus.
  private PrescriptionStatus __PrescriptionStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "CREATING": return PrescriptionStatus.CREATING;
        case "CREATED": return PrescriptionStatus.CREATED;
        case "SIGNED": return PrescriptionStatus.SIGNED;
        case "TRANSFERRED": return PrescriptionStatus.TRANSFERRED;
        case "READY_FOR_PICK_UP": return PrescriptionStatus.READY_FOR_PICK_UP;
        case "DECLINED": return PrescriptionStatus.DECLINED;
        case "CLOSED": return PrescriptionStatus.CLOSED;
        case "EXPIRED": return PrescriptionStatus.EXPIRED;
        case "CANCELLED_BY_PATIENT": return PrescriptionStatus.CANCELLED_BY_PATIENT;
        case "TRANSFERRED_TO_PARTNER": return PrescriptionStatus.TRANSFERRED_TO_PARTNER;
        case "ERX": return PrescriptionStatus.ERX;
        case "AT_SPROOF": return PrescriptionStatus.AT_SPROOF;
        case "READY_FOR_DELIVERY": return PrescriptionStatus.READY_FOR_DELIVERY;
        case "ERX_APPROVED": return PrescriptionStatus.ERX_APPROVED;
        case "ERX_SIGNED": return PrescriptionStatus.ERX_SIGNED;
        case "ERX_SENT": return PrescriptionStatus.ERX_SENT;
        case "ERX_FAILED": return PrescriptionStatus.ERX_FAILED;
        case "UNKNOWN": return PrescriptionStatus.UNKNOWN;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-name match for FileClassification.
  private FileClassification __FileClassification_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "OTHER": return FileClassification.OTHER;
        case "REFERRAL": return FileClassification.REFERRAL;
        case "PRESCRIPTION": return FileClassification.PRESCRIPTION;
        case "DOCTOR_UPLOAD": return FileClassification.DOCTOR_UPLOAD;
        case "PROFILE_PICTURE": return FileClassification.PROFILE_PICTURE;
        case "INSURANCE_CARD": return FileClassification.INSURANCE_CARD;
        case "ERX_PUBLIC_PRESCRIPTION": return FileClassification.ERX_PUBLIC_PRESCRIPTION;
        case "EAU_EMPLOYER_SICK_NOTE": return FileClassification.EAU_EMPLOYER_SICK_NOTE;
        case "EAU_INSURER_SICK_NOTE": return FileClassification.EAU_INSURER_SICK_NOTE;
        case "EAU_INSURED_SICK_NOTE": return FileClassification.EAU_INSURED_SICK_NOTE;
        case "ERX_CONNECTOR_CERTIFICATE": return FileClassification.ERX_CONNECTOR_CERTIFICATE;
        case "ERX_DATA_MATRIX": return FileClassification.ERX_DATA_MATRIX;
        case "DOCTOR_ACCOUNTING_FILE": return FileClassification.DOCTOR_ACCOUNTING_FILE;
        case "DOCTORS_LETTER": return FileClassification.DOCTORS_LETTER;
        case "CAMERA": return FileClassification.CAMERA;
        case "BILL": return FileClassification.BILL;
        case "SICK_NOTE": return FileClassification.SICK_NOTE;
        case "CHILDSICK_SICK_NOTE": return FileClassification.CHILDSICK_SICK_NOTE;
        case "SICK_NOTE_EMPLOYER": return FileClassification.SICK_NOTE_EMPLOYER;
        case "SICK_NOTE_INSURANCE": return FileClassification.SICK_NOTE_INSURANCE;
        case "FAX": return FileClassification.FAX;
        case "INVOICE": return FileClassification.INVOICE;
        case "DIGA_DOCUMENT": return FileClassification.DIGA_DOCUMENT;
        case "PATIENT_SUMMARY_LETTER": return FileClassification.PATIENT_SUMMARY_LETTER;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-name match for VideoConsultationStatus.
  private VideoConsultationStatus __VideoConsultationStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "UNKNOWN": return VideoConsultationStatus.UNKNOWN;
        case "INITIALIZED": return VideoConsultationStatus.INITIALIZED;
        case "IN_PROGRESS": return VideoConsultationStatus.IN_PROGRESS;
        case "COMPLETED": return VideoConsultationStatus.COMPLETED;
        case "FAILED": return VideoConsultationStatus.FAILED;
        case "CANCELED_BY_DOCTOR": return VideoConsultationStatus.CANCELED_BY_DOCTOR;
        case "CANCELED_BY_PATIENT": return VideoConsultationStatus.CANCELED_BY_PATIENT;
        case "EXPIRED": return VideoConsultationStatus.EXPIRED;
        case "COMPLETED_SUCCESSFULLY": return VideoConsultationStatus.COMPLETED_SUCCESSFULLY;
        case "COMPLETED_UNSUCCESSFULLY": return VideoConsultationStatus.COMPLETED_UNSUCCESSFULLY;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Fills each list in _map with the file rows whose electronic_sick_note_id equals the list's
  // key, querying in batches small enough for Room's cap on bound parameters.
  private void __fetchRelationshiptreatmentElectronicSickNoteFileAscomBelmelinDataLocalDbTreatmentElectronicSickNoteFileEntity(
      final LongSparseArray<ArrayList<ElectronicSickNoteFileEntity>> _map) {
    // With no keys there is nothing to query, so no statement is prepared.
    if (_map.isEmpty()) {
      return;
    }
    // When there are more keys than the cap, they are split into sub-maps that hold the same list
    // objects, so files added through a sub-map land in the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ElectronicSickNoteFileEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ElectronicSickNoteFileEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies the key and the list reference, not the list itself, which is why filling a
        // sub-map fills _map as well.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch reaches the cap, it is fetched and a fresh sub-map is started: 2,100 keys
        // with a cap of 999 give batches of 999, 999 and 102.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptreatmentElectronicSickNoteFileAscomBelmelinDataLocalDbTreatmentElectronicSickNoteFileEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ElectronicSickNoteFileEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the remainder; skipped when the key count is an exact multiple of the cap, because
      // the last full batch has already been sent.
      if (_tmpIndex > 0) {
        __fetchRelationshiptreatmentElectronicSickNoteFileAscomBelmelinDataLocalDbTreatmentElectronicSickNoteFileEntity(_tmpInnerMap);
      }
      // The batched path has finished through recursion, and each recursive call takes the
      // single-query path below.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the three file columns, in a fixed order, which is why their indexes are
    // hard-coded below.
    _stringBuilder.append("SELECT `electronic_sick_note_id`,`recipient`,`url` FROM `treatment_electronic_sick_note_file` WHERE `electronic_sick_note_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's ascending key order, one per placeholder, starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; in getElectronicSickNote this query runs inside that method's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent, and in that case
      // the lists are left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "electronic_sick_note_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0, 1 and 2 follow the order of the SELECT list above.
      final int _cursorIndexOfElectronicSickNoteId = 0;
      final int _cursorIndexOfRecipient = 1;
      final int _cursorIndexOfUrl = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose id is a key of this map are used; the null check guards the add below.
        final ArrayList<ElectronicSickNoteFileEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ElectronicSickNoteFileEntity _item_1;
          final long _tmpElectronicSickNoteId;
          _tmpElectronicSickNoteId = _cursor.getLong(_cursorIndexOfElectronicSickNoteId);
          final ElectronicSickNoteRecipient _tmpRecipient;
          // The recipient is mapped by name; unknown text throws, which ends the caller's
          // transaction without marking it successful.
          _tmpRecipient = __ElectronicSickNoteRecipient_stringToEnum(_cursor.getString(_cursorIndexOfRecipient));
          final EncryptedString _tmpUrl;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfUrl);
          }
          // The url is decrypted, with a NULL column passed as null.
          _tmpUrl = __encryptedStringConverter().decrypt(_tmp);
          _item_1 = new ElectronicSickNoteFileEntity(_tmpElectronicSickNoteId,_tmpRecipient,_tmpUrl);
          // Files are appended in cursor order; with no ORDER BY, their order within a note's list
          // is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor whether or not decoding throws.
      _cursor.close();
    }
  }
}
