package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._06_files.file_model.File
import com.belmelin.main.shared.data._06_files.sick_notes.SickNote
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * getFile takes the file id before the health record id, the reverse of the path order, so pass
 * both by name to avoid swapping them. uploadFile is multipart: each map entry becomes its own
 * part beside the file part data.
 */
interface FileRetrofit {

    /**
     * gets all files from a user
     *
     * @param healthRecordId: id of the user's health record
     */
    @GET("v2/health-management/health-records/{healthRecordId}/files/")
    fun getFiles(
            @Path("healthRecordId") healthRecordId: Int
    ): Single<List<File>>

    /**
     * gets a file from the user
     *
     * @param healthRecordId: id of the user's Health Record
     * @param id: id of the file to be taken
     */
    @GET("v2/health-management/health-records/{healthRecordId}/files/{fileId}/")
    fun getFile(
            @Path("fileId") id: Int,
            @Path("healthRecordId") healthRecordId: Int
    ): Single<File>

    /**
     * uploads a file to be stored in the backend
     *
     * @param healthRecordId: id of the user's health record
     * @param map: fields that needs to be uploaded
     * @param data: File that needs to be uploaded
     */
    @Multipart
    @POST("v2/health-management/health-records/{healthRecordId}/files/upload/")
    fun uploadFile(
            @PartMap map: HashMap<String, Any>,
            @Path("healthRecordId") healthRecordId: Int,
            @Part data: MultipartBody.Part
    ): Single<File>

    /**
     * get specific sick note
     *
     * @param id: id of the sick note
     */
    @GET("v2/entity-collection/sick-notes/{sickNoteId}/")
    fun getSickNote(
            @Path("sickNoteId") id: Int
    ): Single<SickNote>
}
