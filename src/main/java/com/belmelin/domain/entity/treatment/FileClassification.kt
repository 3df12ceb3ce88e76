package com.belmelin.domain.entity.treatment

/**
 * Codes are sparse; keep each value unique, because fromLong returns the first entry with a
 * matching value.
 */
enum class FileClassification(val value: Long) {
    OTHER(0x00),
    REFERRAL(0x01),
    PRESCRIPTION(0x02),
    DOCTOR_UPLOAD(0x03),
    PROFILE_PICTURE(0x04),
    // File contains insurance card images
    INSURANCE_CARD(0x05),
    // File contains a public prescription (ERX)
    ERX_PUBLIC_PRESCRIPTION(0x06),
    // File contains an employer sick note (eAU)
    EAU_EMPLOYER_SICK_NOTE(0x07),
    // File contains an insurer sick note (eAU)
    EAU_INSURER_SICK_NOTE(0x08),
    // File contains an insured sick note (eAU)
    EAU_INSURED_SICK_NOTE(0x09),
    // File contains the certificate for the erx connector
    ERX_CONNECTOR_CERTIFICATE(0x0D),
    // File contains a data matrix code
    ERX_DATA_MATRIX(0x0E),
    // File contains an accounting file for the doctor
    DOCTOR_ACCOUNTING_FILE(0x0F),
    DOCTORS_LETTER(0x20),
    // Raw photography from camera
    CAMERA(0x100),
    // Invoices and service billings
    BILL(0x200),
    // Sick note
    SICK_NOTE(0x400),
    // Sick note (childsick)
    CHILDSICK_SICK_NOTE(0x401),
    // Sick note (send to employer)
    SICK_NOTE_EMPLOYER(0x800),
    // Sick note (transmission to insurance)
    SICK_NOTE_INSURANCE(0x1000),
    // File contains Fax image
    FAX(0x2000),
    // File contains an invoice
    INVOICE(0x4000),
    // File contains a DiGA document
    DIGA_DOCUMENT(0x8000),
    // File contains patient summary letter.
    PATIENT_SUMMARY_LETTER(0x10000);
    companion object {
        /**
         * The lookup compares whole values and never splits them into bits, so 0x401 resolves to
         * CHILDSICK_SICK_NOTE only. Unlisted codes such as 0x0A fall back to OTHER, which also
         * owns 0.
         */
        fun fromLong(value: Long): FileClassification = FileClassification.values().firstOrNull { it.value == value } ?: OTHER
    }
}
