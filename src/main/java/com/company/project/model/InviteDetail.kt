/*
 * Holds one invitation's details and passes them between Android components by flattening them
 * into a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * must read them back in exactly that order. A nullable Boolean, a nullable Int and the Form list
 * are each written as a 1 or 0 presence flag, followed by the value only when the flag is 1.
 * Strings and string lists rely on Parcel's own null handling. Form entries are nested through
 * Form's writeToParcel and Form.CREATOR.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class InviteDetail(
    val canRead:Boolean?,
    val email: String?,
    val event_Id: Int,
    val grade: String?,
    val id:Int?,
    val invitedPersonId: Int?,
    var isReleased: Boolean,
    val label: String?,
    val logo: String?,
    val phone: String?,
    val publisher: String?,
    val releasedDate: String?,
    val status: String?,
    val company :String?,
    val validDays :List<String?>?,
    val accreditationTypes :List<String?>?,
    val dynamicFormData :List<Form>?,
    val note :String?,
    val guestNote :String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InviteDetail> {
        override fun createFromParcel(parcel: Parcel): InviteDetail {
            // The arguments follow writeToParcel's order. For example, canRead written as 1,0
            // reads back as false, while a lone 0 reads back as null.
            return InviteDetail(
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt().let { if (it != 0) ArrayList<Form>().apply { repeat(parcel.readInt()) { add(
                    Form.CREATOR.createFromParcel(parcel)) } } else null },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InviteDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The flag lets the reader tell null from false: null writes 0, and true writes 1 then 1.
        canRead?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }

        parcel.writeString(email)

        parcel.writeInt(event_Id)

        parcel.writeString(grade)

        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }

        invitedPersonId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }

        parcel.writeInt(if (isReleased) 1 else 0)

        parcel.writeString(label)

        parcel.writeString(logo)

        parcel.writeString(phone)

        parcel.writeString(publisher)

        parcel.writeString(releasedDate)

        parcel.writeString(status)

        parcel.writeString(company)

        // writeStringList keeps a null list and null entries, which createStringArrayList reads
        // back.
        parcel.writeStringList(validDays)

        parcel.writeStringList(accreditationTypes)

        // The size follows the flag so the reader knows how many Form records to parse. For
        // example, two forms write 1, 2, form, form.
        dynamicFormData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { form ->
                form.writeToParcel(parcel, 0)
            }
        } ?: run { parcel.writeInt(0) }
        // note and guestNote come after the Form records, so any change to Form's parcel layout
        // shifts where they are read.
        parcel.writeString(note)

        parcel.writeString(guestNote)
    }

    override fun describeContents(): Int {
        return 0
    }
}
