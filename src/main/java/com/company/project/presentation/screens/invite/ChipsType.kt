/*
 * Two chip kinds, dates and accreditation, with no data attached.
 */
package com.company.project.presentation.screens.invite

enum class ChipsType {
    DATES,ACCREDITATION
}
