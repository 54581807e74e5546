/*
 * Holds the criteria for a services search, and every field is optional with a default of null.
 */
package com.company.project.model

/**
 * Only page, term and providerName are var, so just those three can change on an existing
 * instance; all other values stay fixed.
 */
data class ServicesQueryObject(
    var page: Int? = null,
    var term: String? = null,
    var providerName: String? = null,
    val serviceCategoryId: String? = null,
    val distance: String? = null,
    val myLat: String? = null,
    val myLng: String? = null,
    val searchType: String? = null,
    val street: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val countryId: String? = null,
    val townId: String? = null
)
