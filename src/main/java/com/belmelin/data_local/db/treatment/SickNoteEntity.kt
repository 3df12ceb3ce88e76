/*
 * Defines the Room table of sick notes: each note belongs to one treatment and may point to one
 * file row, and deleting either parent row also deletes the note.
 */
package com.belmelin.data_local.db.treatment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.belmelin.data_local.encryption.EncryptedString

/**
 * A null fileId skips the file check, but treatmentId must match an existing treatment row when
 * the note is inserted.
 */
@Entity(
    tableName = "sick_notes",
    foreignKeys = [
        ForeignKey(
            entity = ElectronicSickNoteFileEntity::class,
            parentColumns = ["id"],
            childColumns = ["fileId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TreatmentEntity::class,
            parentColumns = ["id"],
            childColumns = ["treatmentId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("treatmentId"), Index("fileId")]
)
data class SickNoteEntity(
    @PrimaryKey
    val id: Long,
    val treatmentId: Long,
    val hidden: Boolean,
    val fileId: Long?,
    @ColumnInfo("url") val fileUrl: EncryptedString
)
