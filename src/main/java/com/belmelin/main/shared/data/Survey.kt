/*
 * Survey record mapped by Gson, with private setters on every property, so values arrive through
 * reflective deserialization rather than through calls. Equality, hashing and text output cover
 * all four fields, and surveyId stays 0 when its key is absent.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Survey {
    @field:Expose
    @field:SerializedName("survey_id")
    var surveyId = 0
        private set

    /**
     * Stays unset if the JSON lacks a date. In that case equals, hashCode and toString throw on
     * access.
     */
    @field:Expose
    lateinit var date: String
        private set

    @field:Expose
    @field:SerializedName("support_can_access_documents")
    var supportCanAccessDocuments = false
        private set

    /**
     * Follows the same rule as date: it must be populated before any of the overrides below run.
     */
    @field:Expose
    lateinit var documents: List<Document>
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Survey) return false

        if (surveyId != o.surveyId) return false
        if (date != o.date) return false
        if (supportCanAccessDocuments != o.supportCanAccessDocuments) return false
        return documents == o.documents
    }

    override fun hashCode(): Int {
        var result = surveyId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (if (supportCanAccessDocuments) 1 else 0)
        result = 31 * result + documents.hashCode()
        return result
    }

    override fun toString(): String {
        return "Survey(surveyId=$surveyId, date=$date, supportCanAccessDocuments=$supportCanAccessDocuments, " +
                "documents=$documents)"
    }
}
