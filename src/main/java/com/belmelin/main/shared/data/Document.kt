/*
 * Gson model of a document with a title, a type, optional Meta and a list of File.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose

data class Document(
    @Expose
    var title: String,
    @Expose
    var type: String,
    @Expose
    var meta: Meta? = null,
    @Expose
    var files: List<File>
)
