/*
 * Room access to the files table: an id lookup that re-emits when the table changes, and inserts
 * that overwrite rows with the same id.
 */
package com.belmelin.main.shared.data._06_files.file_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import io.reactivex.rxjava3.core.Flowable

@Dao
interface FileDao {

    /**
     * id is the primary key, so at most one row matches and the ordering has no effect.
     */
    @Query("SELECT * FROM files WHERE id = :id ORDER BY id DESC")
    @RewriteQueriesToDropUnusedColumns
    fun getFileFlowable(id: Int): Flowable<File>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFile(file: File)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFiles(files: List<File>)
}
