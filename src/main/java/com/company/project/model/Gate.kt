/*
 * Describes a gate by id, name and two optional flags, and writes it to a Parcel so it can pass
 * between Android components. Each nullable number or boolean is written as a presence int and
 * then its value, while name is written with writeString. createFromParcel reads that same
 * sequence back in the same order.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class Gate(var id: Int?, var is_passageway: Boolean? = false, var is_switching_gate: Boolean? = false,
                var name: String?) : Parcelable {

    // each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        id.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }

        is_passageway.let {
            if (it != null) {
                parcel.writeInt(1)
                // The boolean is stored as an int, 1 for true and 0 for false; createFromParcel
                // turns any nonzero value back into true.
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        is_switching_gate.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        parcel.writeString(name)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gate> {
        override fun createFromParcel(parcel: Parcel): Gate {
            // Example: id 5, is_passageway null, is_switching_gate true gives the ints 1, 5, 0, 1,
            // 1 before the name; each argument reads its flag and reads a second int only when
            // that flag is nonzero.
            return Gate(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Gate?> {
            return arrayOfNulls(size)
        }
    }
}
