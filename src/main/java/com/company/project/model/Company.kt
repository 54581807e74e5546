/*
 * Pairs a non-null id, which overrides the one declared by IdAble, with an optional name, and
 * moves both through an Android Parcel.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED_PARAMETER")
data class Company
(
    override var id:  Int,

    var name: String?,

    ) : IdAble, Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Because id is non-null, it is written without a presence marker, and
            // createFromParcel reads it back with a single readInt.
            writeInt(id)
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            return parcel.run { Company(id = readInt(), name = readString(), ) }
        }

        override fun newArray(size: Int) = arrayOfNulls<Company?>(size)
    }
}
