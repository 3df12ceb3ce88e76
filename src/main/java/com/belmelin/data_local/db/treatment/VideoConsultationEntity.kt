/*
 * Room row for a treatment's video consultation, which is deleted together with its treatment
 * through the cascading key.
 */
package com.belmelin.data_local.db.treatment

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.domain.entity.treatment.VideoConsultationStatus

/**
 * The treatmentId index supports the per-treatment lookup and the child scan that a cascading
 * treatment delete performs.
 */
@Entity(
    tableName = "video_consultations",
    foreignKeys = [ForeignKey(
        entity = TreatmentEntity::class,
        parentColumns = ["id"],
        childColumns = ["treatmentId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("treatmentId")]
)
data class VideoConsultationEntity(
    @PrimaryKey
    val id: Long,
    val treatmentId: Long,
    val status: VideoConsultationStatus,
    val tanCode: EncryptedString,
    val useJitsi: Boolean,
    val backend: String?
)
