/*
 * Holds one accreditation record, with every field nullable and mutable, and makes it Parcelable
 * so it can be passed through an Android Parcel. writeToParcel and the Parcel constructor must
 * agree field for field. Strings are written directly, while the Int and the three Booleans each
 * get a presence flag before their value. CREATOR rebuilds instances through that constructor, so
 * adding, removing or reordering a property means changing both sides in the same order.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class Accreditation(
        var id: Int?,
        var accreditationType: String?,
        var deadlineText: String?,
        var firstName: String?,
        var lastName: String?,
        var hasPickupDeadline: Boolean?,
        var isGuest: Boolean?,
        var isReleased: Boolean?,
        var note: String?,
        var partner: String?,
        var pickupDeadline: String?,
        var publisher: String?,
        var released: String?,
        var releasedDate: String?,
        var alert: String?,
        var logo: String?
) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With id 42 this writes 1 and then 42. A null id writes only 0, and the reader then skips
        // the second readInt.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } ?: parcel.writeInt(0)
        parcel.writeString(accreditationType)
        parcel.writeString(deadlineText)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Booleans become ints after the flag. A null value writes just 0, false writes 1 then 0,
        // and true writes 1 then 1.
        hasPickupDeadline?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPickupDeadline!!) 1 else 0)
        } ?: parcel.writeInt(0)
        isGuest?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isGuest!!) 1 else 0)
        } ?: parcel.writeInt(0)
        isReleased?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isReleased!!) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(note)
        parcel.writeString(partner)
        parcel.writeString(pickupDeadline)
        parcel.writeString(publisher)
        parcel.writeString(released)
        parcel.writeString(releasedDate)
        parcel.writeString(alert)
        parcel.writeString(logo)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR because Parcelable looks up a static field with that name. newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Accreditation> {
        override fun createFromParcel(parcel: Parcel): Accreditation {
            return Accreditation(parcel)
        }

        override fun newArray(size: Int): Array<Accreditation?> {
            return arrayOfNulls(size)
        }
    }


}
