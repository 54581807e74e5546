/*
 * Holds an event's optional id and name, with no behaviour.
 */
package com.company.project.model

data class EventInvite(var id: Int?,
                       var name: String?)
