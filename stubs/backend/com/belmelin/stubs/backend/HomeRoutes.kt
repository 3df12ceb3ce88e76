/*
 * Stand-in backend (not part of the app): what the home tab starts in the web app: the survey of a
 * treatment type (a plain page whose script posts the request with the app's access token, then
 * calls the app's closeBrowser()) and the request it posts (a new pending treatment); the files of the patient's
 * treatment documents.
 */
package com.belmelin.stubs.backend

fun Backend.homeRoutes() {
    // A survey by its slug, or an info survey (the Bavarian video consultation) by its id.
    for (path in listOf("web/survey/{slug}", "web/info/{slug}")) homeSurvey(path)

    // A treatment's document file, as a PDF viewer opens it: the patient's access token comes in the query.
    on("GET", "files/{id}/{name}", open = true) { call ->
        val account = state.accountForAccessToken(call.optional("access_token"))
            ?: throw Refusal(401, "not_authenticated", "Authentication credentials were not provided.")
        val urls = state.objects("treatments").filter { it["_account"].asInt == account["id"].asInt }.flatMap { treatment ->
            treatment["sick_notes"].asJsonArray.map { it.asJsonObject["file_url"].asString } +
                (treatment["e_sick_note"]?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("files")?.map { it.asJsonObject["url"].asString } ?: emptyList())
        }
        if (urls.none { it.endsWith(call.path) }) throw Refusal(404, "not_found", "No such file")
        Page("%PDF-1.4\n% ${call["name"]}\n%%EOF\n", "application/pdf")
    }
}

private fun Backend.homeSurvey(path: String) {
    on("GET", path, open = true) { call ->
        val type = treatmentType(call["slug"])
        Page(
            "<html><body><h1>${type["title"].asString}</h1><form id=\"survey\"><textarea name=\"complaint\"></textarea>" +
                "<button>Send</button></form><script>document.getElementById('survey').onsubmit = function (e) {" +
                "e.preventDefault(); fetch(location.pathname, {method: 'POST', headers: {Authorization: 'Bearer ' + getAccessToken()}," +
                " body: new URLSearchParams(new FormData(e.target))}).then(function () { closeBrowser() }) }</script></body></html>"
        )
    }
    // The survey's answers: the patient's new request, pending until a doctor takes it.
    on("POST", path) { call ->
        val type = treatmentType(call["slug"])
        if (call["complaint"].isBlank()) throw Refusal(400, "complaint_required", "Please describe your complaint.")
        val id = (state.objects("treatments").maxOfOrNull { it["survey_id"].asLong } ?: 500) + 1
        state.list("treatments").add(Backend.GSON.toJsonTree(mapOf(
            "_account" to call.account!!["id"].asInt, "_complaint" to call["complaint"],
            "survey_id" to id, "title" to type["title"].asString, "survey_slug" to type["slug"].asString, "icon_name" to type["slug"].asString,
            "appointment_type" to "asap", "treatment_state" to "pending", "date_from" to null, "date_to" to null,
            "case_id" to null, "case_state" to null, "doctor" to null, "requested_doctor" to null,
            "consultation_updated_at" to null, "notice" to null, "sick_notes" to emptyList<Any>(), "e_sick_note" to null,
            "prescriptions" to emptyList<Any>(), "patient_uploads" to emptyList<Any>(), "issued_files" to emptyList<Any>(),
            "video_consultation" to null, "show_rating" to false, "show_reschedule" to false, "can_issue_new_request" to false,
            "can_be_cancelled" to true, "support_can_access_documents" to false,
            "patient" to mapOf("id" to call.account["id"].asInt, "full_name" to call.account.getAsJsonObject("patient")
                .getAsJsonObject("account").let { "${it["first_name"].asString} ${it["last_name"].asString}" }),
        )))
        Reply(201, mapOf("survey_id" to id))
    }
}

private fun Backend.treatmentType(slug: String) =
    state.objects("treatment_types").firstOrNull { slug == it["slug"].asString || slug == it["slug_id"].asString }
        ?: throw Refusal(404, "not_found", "No survey $slug")
