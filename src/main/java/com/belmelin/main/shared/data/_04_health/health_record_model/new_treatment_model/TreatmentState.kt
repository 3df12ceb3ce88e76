/*
 * Lists the states a treatment entry can be in.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

enum class TreatmentState {upcoming, past, pending, pending_starting_soon }
