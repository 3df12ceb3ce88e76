/*
 * Stand-in backend (not part of the app): the signed-in patient.
 */
package com.belmelin.stubs.backend

fun Backend.patientRoutes() {
    on("GET", "v3/mobile/me/") { call ->
        call.account!!.getAsJsonObject("patient").deepCopy().also { patient ->
            // the membership's insurer, as the backend joins it
            val providerId = patient.getAsJsonObject("insurance_membership")?.get("insurance")?.asInt
            val provider = providerId?.let { state.find("insurance_providers", it)?.public() }
            patient.add("insurance_membership_organization", provider)
            patient.add("insurance_membership_organization_remote_config", provider?.get("remote_config"))
        }
    }
}
