/*
 * Wraps one is_released flag; with no @SerializedName, Gson uses the property name as the key.
 */
package com.company.project.data.model

data class AccreditationRequest(val is_released: Boolean)
