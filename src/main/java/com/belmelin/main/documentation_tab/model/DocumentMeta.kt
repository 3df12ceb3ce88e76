/*
 * Holds optional document metadata: id, url, hint, its type and insurance delivery flags.
 */
package com.belmelin.main.documentation_tab.model

data class DocumentMeta(
    val id: Int? = null,
    val url: String? = null,
    val hint: String? = null,
    val hintType: String? = null,
    val sentToInsurance: Boolean? = null,
    val receivedByInsurance: Boolean? = null,
)
