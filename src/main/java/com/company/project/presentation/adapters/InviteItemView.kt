/*
 * Shows one InviteDetail as a row of the invite_list_item layout in a FastAdapter list. The
 * adapter inflates the layout, gets a ViewHolder from getViewHolder, and calls bindView to copy
 * the invite's fields into the row's views. When the row is recycled, unbindView clears part of
 * the row. Nothing is cached between binds except the view references the holder looks up once.
 */
package com.company.project.presentation.adapters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.company.project.R
import com.company.project.model.InviteDetail
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.view.IconicsImageView

class InviteItemView(val inviteItem : InviteDetail) : AbstractItem<InviteItemView.ViewHolder>(){

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() = R.layout.invite_list_item

    /**
     * FastAdapter uses this id to tell item kinds apart, so rows that report the same type can
     * share recycled holders.
     */
    override val type: Int get() = R.id.service_item_id

    class ViewHolder(view: View) : FastAdapter.ViewHolder<InviteItemView>(view){

        /**
         * These lookups run once per holder when it is created, and every later bindView reuses
         * the same view references.
         */
        var inviteName = view.findViewById<TextView>(R.id.invite_name)
        var inviteEmail = view.findViewById<TextView>(R.id.invite_email)
        var invitePhone = view.findViewById<TextView>(R.id.invite_phone)
        var inviteCompany = view.findViewById<TextView>(R.id.invite_company)
        var inviteState = view.findViewById<TextView>(R.id.invite_state)
        var inviteIconState = view.findViewById<IconicsImageView>(R.id.checkState)
        var inviteIconWrapper = view.findViewById<ConstraintLayout>(R.id.checkStateWrapper)

        override fun bindView(item: InviteItemView, payloads: List<Any>) {
            inviteName.text = item.inviteItem.label
            inviteEmail.text = item.inviteItem.email
            // A null or empty phone shows the no_state string instead of a blank field. For
            // example, a phone of "" is displayed as that string. Company below follows the same
            // rule.
            invitePhone.text = if (item.inviteItem.phone.isNullOrEmpty()) itemView.context.getString(R.string.no_state) else item.inviteItem.phone
            inviteCompany.text = if (item.inviteItem.company.isNullOrEmpty()) itemView.context.getString(R.string.no_state) else item.inviteItem.company
            // Both branches draw the same 30dp check-circle icon. Only the color changes: green
            // for released invites and gray otherwise.
            if(item.inviteItem.isReleased){
                inviteIconState.icon = (
                        IconicsDrawable(itemView.context)
                                .icon(GoogleMaterial.Icon.gmd_check_circle)
                                .color(IconicsColor.colorRes(R.color.colorGreen)).size(IconicsSize.dp(30))
                )
            } else {
                inviteIconState.icon = (
                        IconicsDrawable(itemView.context)
                                .icon(GoogleMaterial.Icon.gmd_check_circle)
                                .color(IconicsColor.colorRes(R.color.colorGray)).size(IconicsSize.dp(30))
                )
            }
            // The status must match one of these lowercase strings exactly to get a localized
            // label. Any other value, including null, leaves the state text empty.
            inviteState.text = when (item.inviteItem.status){
                "invited" -> itemView.context.getString(R.string.state_invited)
                "confirmed" -> itemView.context.getString(R.string.state_confirmed)
                "rejected" -> itemView.context.getString(R.string.state_rejected)
                "manual_updated" -> itemView.context.getString(R.string.state_manual_update)
                else -> ""
            }
        }

        /**
         * Only name, email and phone are cleared here. Company, state and the icon keep their old
         * values until the next bindView overwrites them.
         */
        override fun unbindView(item: InviteItemView) {
            inviteName.text = null
            inviteEmail.text = null
            invitePhone.text = null
        }

    }


}
