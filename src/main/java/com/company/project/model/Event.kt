/*
 * Describes an event with an optional update flag, an id, names and since/till strings, and
 * round-trips it through an Android Parcel in a fixed field order.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class Event
(
    var can_update: Boolean?,

    var full_name: String?,

    var id: Int?,

    var name: String?,

    var since: String?,

    var till: String?,

    ) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // can_update is written as a presence marker followed by 0 or 1, so null costs one Int
            // and true writes 1, 1.
            can_update?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(full_name)
            id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(name)
            writeString(since)
            writeString(till)
        }
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return parcel.run {
                // The reads follow the write order exactly. Each readInt() == 0 check consumes the
                // marker, and the second readInt runs only when a value was written.
                Event(
                    can_update = if (readInt() == 0) null else readInt() != 0,
                    full_name = readString(),
                    id = if (readInt() == 0) null else readInt(),
                    name = readString(),
                    since = readString(),
                    till = readString(),
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<Event?>(size)
    }
}
