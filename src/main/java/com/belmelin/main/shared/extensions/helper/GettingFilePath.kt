package com.belmelin.main.shared.extensions.helper

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File

/**
 * Copies picked content into a cache folder of its own, so it can be read as a file.
 */
object GettingFilePath {
    private const val CACHE_FOLDER = "temp_files"

    /**
     * Returns the copy's path, named with the content's extension. Throws if the content can't be
     * read.
     */
    fun getFileCopyPath(context: Context, uri: Uri?): String {
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri!!)) ?: ""
        val folder = File(context.cacheDir, CACHE_FOLDER).apply { mkdirs() }
        val file = File(folder, "${System.currentTimeMillis()}.$extension")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file.absolutePath
    }

    fun cleanCachedFiles(context: Context) {
        File(context.cacheDir, CACHE_FOLDER).deleteRecursively()
    }
}
