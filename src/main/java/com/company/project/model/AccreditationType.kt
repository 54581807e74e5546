/*
 * Holds one accreditation type's nullable fields and moves them through an Android Parcel and
 * back. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order,
 * because a Parcel is read in sequence. Each nullable number or flag is preceded by a presence
 * marker, so null values survive the round trip.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED_PARAMETER")
data class AccreditationType
(
    var id: Int?,

    var card_color: String?,

    var invitation_type: String?,

    var invitations_view: String?,

    var name: String?,

    var organizer_id: Int?,

    var quantity: Int?,

    var visible_for_invitations: Boolean?,

    ) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A nullable Int becomes a 1 marker followed by the value, or a lone 0. For example,
            // id = 5 writes 1, 5, while null writes only 0.
            id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(card_color)
            writeString(invitation_type)
            writeString(invitations_view)
            writeString(name)
            organizer_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            quantity?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // The Boolean is written as a marker and then 0 or 1: true writes 1, 1, false writes
            // 1, 0, and null writes 0.
            visible_for_invitations?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccreditationType> {
        override fun createFromParcel(parcel: Parcel): AccreditationType {
            return parcel.run {
                // The named arguments are evaluated in the order written here, which mirrors
                // writeToParcel; reordering either side misaligns every later field.
                AccreditationType(
                    id = if (readInt() == 0) null else readInt(),
                    card_color = readString(),
                    invitation_type = readString(),
                    invitations_view = readString(),
                    name = readString(),
                    organizer_id = if (readInt() == 0) null else readInt(),
                    quantity = if (readInt() == 0) null else readInt(),
                    visible_for_invitations = if (readInt() == 0) null else readInt() != 0,
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<AccreditationType?>(size)
    }
}
