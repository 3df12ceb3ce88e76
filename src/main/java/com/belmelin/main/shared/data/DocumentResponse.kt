/*
 * Gson page wrapper with private count, next and previous fields; only the results list of Survey
 * can be read.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose

data class DocumentResponse(
    @Expose
    private var count: Int = 0,
    @Expose
    private var next: String? = null,
    @Expose
    private var previous: String? = null,
    @Expose
    var results: List<Survey>
)
