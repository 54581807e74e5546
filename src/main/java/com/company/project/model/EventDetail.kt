/*
 * Holds an event's details, counters, gates and accreditation types, and turns them into an
 * Android Parcel and back. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads the same sequence back to call the constructor. Gate and
 * AccreditationType entries go through their own parcel methods, so both sides must stay in step
 * field for field.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are nullable and mutable, so adding, removing or reordering one means changing
 * writeToParcel and createFromParcel together.
 */
data class EventDetail(var id: Int?,
                       var can_update: Boolean?,
                       var cards_checked: Int?,
                       var cards_total: Int?,
                       var from: String?,
                       var to: String?,
                       var full_name: String?,
                       var name: String?,
                       var organizer: String?,
                       var qr_tickets_checked: Int?,
                       var qr_tickets_total: Int?,
                       var rfid_cards_checked: Int?,
                       var rfid_cards_total: Int?,
                       var tickets_checked: Int?,
                       var tickets_total: Int?,
                       var gates: List<Gate>?,
                       var accreditation_types: List<AccreditationType>?) : Parcelable {
    /**
     * Zero marks the contents as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A nullable Int is written as a presence flag and then its value, so id 5 becomes 1, 5
        // and a null id becomes just 0.
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id!!)
        } else dest.writeInt(0)
        if (can_update != null) {
            dest.writeInt(1)
            // After its presence flag, the Boolean itself is stored as 1 or 0, so true gives 1, 1.
            dest.writeInt(if (can_update!!) 1 else 0)
        } else dest.writeInt(0)
        if (cards_checked != null) {
            dest.writeInt(1)
            dest.writeInt(cards_checked!!)
        } else dest.writeInt(0)
        if (cards_total != null) {
            dest.writeInt(1)
            dest.writeInt(cards_total!!)
        } else dest.writeInt(0)
        // Strings need no flag because writeString records null on its own.
        dest.writeString(from)
        dest.writeString(to)
        dest.writeString(full_name)
        dest.writeString(name)
        dest.writeString(organizer)
        if (qr_tickets_checked != null) {
            dest.writeInt(1)
            dest.writeInt(qr_tickets_checked!!)
        } else dest.writeInt(0)
        if (qr_tickets_total != null) {
            dest.writeInt(1)
            dest.writeInt(qr_tickets_total!!)
        } else dest.writeInt(0)
        if (rfid_cards_checked != null) {
            dest.writeInt(1)
            dest.writeInt(rfid_cards_checked!!)
        } else dest.writeInt(0)
        if (rfid_cards_total != null) {
            dest.writeInt(1)
            dest.writeInt(rfid_cards_total!!)
        } else dest.writeInt(0)
        if (tickets_checked != null) {
            dest.writeInt(1)
            dest.writeInt(tickets_checked!!)
        } else dest.writeInt(0)
        if (tickets_total != null) {
            dest.writeInt(1)
            dest.writeInt(tickets_total!!)
        } else dest.writeInt(0)

        // A list is written as a flag, its size, then each gate's own record, so two gates give 1,
        // 2 and two records. An empty list gives 1, 0 and stays distinct from null.
        if (gates != null) {
            dest.writeInt(1)
            dest.writeInt(gates!!.size)
            gates!!.forEach {
                it.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)

        if (accreditation_types != null) {
            dest.writeInt(1)
            dest.writeInt(accreditation_types!!.size)
            accreditation_types!!.forEach {
                it.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)
    }

    class Creator: Parcelable.Creator<EventDetail> {
        override fun createFromParcel(source: Parcel): EventDetail = with(source) {
            // Arguments are evaluated left to right, so each readInt here consumes the flags and
            // values in the exact order writeToParcel wrote them.
            EventDetail(if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() != 0 else null,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() else null,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) {
                        val gatesCount = readInt()
                        ArrayList<Gate>(gatesCount).apply {
                            // The downTo loop runs gatesCount times, from gatesCount down to 1. It
                            // reads nothing when the count is 0, which leaves an empty list.
                            for (each in gatesCount downTo 1) this.add(Gate.CREATOR.createFromParcel(this@with))
                        }
                    } else null,
                    if (readInt() != 0) {
                        val typesCount = readInt()
                        ArrayList<AccreditationType>(typesCount).apply {
                            for (each in typesCount downTo 1) this.add(AccreditationType.CREATOR.createFromParcel(this@with))
                        }
                    } else null
                )
        }

        override fun newArray(size: Int): Array<EventDetail?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on EventDetail, which is where the Android
         * framework looks for it.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
