/*
 * Carries a set of optional search criteria between Android components by flattening them into a
 * Parcel and rebuilding them from one. writeToParcel and CREATOR.createFromParcel must agree on
 * field order: eight strings in declaration order, then an int flag and, when that flag is
 * nonzero, the nested company. Adding or reordering a field means changing both sides together, or
 * every later read lands on the wrong value.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class Filter(
        var content: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var qr: String? = null,
        var state: String? = null,
        var email: String? = null,
        var dateFrom: String? = null,
        var dateTo: String? = null,
        var company: Company? = null
) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(content)
                dest.writeString(firstName)
                dest.writeString(lastName)
                dest.writeString(qr)
                dest.writeString(state)
                dest.writeString(email)
                dest.writeString(dateFrom)
                dest.writeString(dateTo)

                // presence flag, followed by the company when set
                dest.writeInt(if (company != null) 1 else 0)
                company?.writeToParcel(dest, 0)
        }

        companion object CREATOR : Parcelable.Creator<Filter> {
                override fun createFromParcel(parcel: Parcel): Filter {
                        // Arguments are evaluated left to right, so each readString matches the
                        // writeString in the same position; a company written with flag 0 comes
                        // back as null without calling Company.CREATOR.
                        return Filter(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() != 0) Company.CREATOR.createFromParcel(parcel) else null)
                }

                override fun newArray(size: Int): Array<Filter?> {
                        return arrayOfNulls(size)
                }
        }
}
