/*
 * Turns invite detail data into domain InviteDetail objects. Only the dynamic form entries are
 * converted into Form objects; every other field, including the accreditation types, is copied as
 * is.
 */
package com.company.project.data.mapper

import com.company.project.data.model.FormData
import com.company.project.data.model.InviteDetailData
import com.company.project.model.Form
import com.company.project.model.InviteDetail
import javax.inject.Inject

class InviteDetailMapper @Inject constructor() {

    /**
     * The note and guestNote values come after the mapped forms, in line with the positional
     * constructor order of InviteDetail.
     */
    fun mapInvite(e: InviteDetailData): InviteDetail {
        return InviteDetail(
            e.canRead,
            e.email,
            e.eventId,
            e.grade,
            e.id,
            e.invitedPersonId,
            e.isReleased,
            e.label,
            e.logo,
            e.phone,
            e.publisher,
            e.releasedDate,
            e.status,
            e.company,
            e.validDays,
            e.accreditationTypes,
            mapForms(e.dynamicFormData),
            e.note,
            e.guestNote
        )
    }

    fun mapInvites(invites: List<InviteDetailData>?): List<InviteDetail>? {
        return invites?.map { mapInvite(it) }
    }

    private fun mapForm(e: FormData): Form {
        return Form(e.label, e.value)
    }

    /**
     * Null entries are dropped before mapping, so [a, null, b] gives two forms, while a null list
     * stays null.
     */
    private fun mapForms(forms: List<FormData?>?): List<Form>? {
        return forms?.filterNotNull()?.map { mapForm(it) }
    }
}
