/*
 * Codes for form validation results: either a required field was left empty or a value has an
 * invalid format.
 */
package com.company.project.presentation.state

enum class FormStatus {

    // Form field status
    EMPTY_EMAIL,
    EMPTY_FIRST_NAME,
    EMPTY_LAST_NAME,
    EMPTY_PHONE,
    EMPTY_PHONE_CODE,
    EMPTY_BIRTH_DATE,
    EMPTY_BIRTH_NUMBER,
    EMPTY_SPZ,
    INVALID_EMAIL,
    INVALID_PHONE,
    INVALID_SPZ,
    INVALID_BIRTH_DATE

}
