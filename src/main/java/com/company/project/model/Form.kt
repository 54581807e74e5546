/*
 * Holds a label paired with a value and lets it cross component boundaries as a Parcelable. Both
 * strings may be null; writeToParcel writes label then value and createFromParcel reads them in
 * that order, so changing one side alone would swap the fields.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class Form(val label: String?, val value: String?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(value)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Form> {
                override fun createFromParcel(parcel: Parcel): Form {
                        return Form(
                                parcel.readString(),
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<Form?> {
                        return arrayOfNulls(size)
                }
        }
}
