/*
 * One attached file; null classification excludes it from sick-note grouping.
 */
package com.belmelin.main.documentation_tab.model

data class FileModel(
    val id: Int,
    val url: String,
    val mimeType: String,
    val title: String,
    val classification: Int?
)
