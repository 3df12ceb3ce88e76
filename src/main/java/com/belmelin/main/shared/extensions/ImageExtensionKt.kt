/*
 * File helpers for uploads. They build a chooser limited to images and PDFs, create a temporary
 * JPEG for a camera photo, look up a MIME type by extension, and copy picked content into the
 * cache through GettingFilePath.
 */
@file:JvmName("ImageExtensionKt")

package com.belmelin.main.shared.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.extensions.helper.GettingFilePath
import java.io.File
import java.io.IOException
import java.util.Date

private var mCurrentPhotoPath: String = ""

fun Activity.getFileChooserIntent(): Intent {
    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
        this.addCategory(Intent.CATEGORY_OPENABLE)
        this.type = "*/*"
        this.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf")
        )
    }
    return Intent.createChooser(intent, this.getString(R.string.select_file))
}

@Throws(IOException::class)
fun Context.createImageFile(): File {
    val imageFileName = "TC_${Date().toTimestampFormat()}_"
    val storageDir: File? = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile puts random characters between prefix and suffix, so names stay unique within
    // the same second. A null storageDir, as when external storage is unavailable, falls back to
    // the system temporary folder.
    val file = File.createTempFile(
        imageFileName,
        ".jpg",
        storageDir
    )
    mCurrentPhotoPath = file.absolutePath
    return file
}

fun getMimeType(url: String): String {
    var mType: String? = null
    val mExtension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (mExtension != null) {
        mType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mExtension)
    }
    return mType ?: ""
}

/**
 * Copies the content behind [uri] into the cache; shows a toast if that fails.
 * @param uri to be used in path preparing
 * @return path with the extension and cached storage path, or null on failure
 */
fun Context.getTempFileCopyPath(uri: Uri?): String? {
    var path: String? = null
    try {
        path = GettingFilePath.getFileCopyPath(this, uri)
    } catch (e: Exception) {
        toast(getString(R.string.file_upload_failed))
    }
    return path
}

fun Context.removeTempFiles() {
    GettingFilePath.cleanCachedFiles(this)
}
