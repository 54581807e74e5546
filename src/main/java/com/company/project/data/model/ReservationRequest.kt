/*
 * Holds one reservation's inputs as mutable, nullable properties, so a caller can set only the
 * fields a given booking uses and change them after construction.
 */
package com.company.project.data.model

/**
 * Every property defaults to null except people, which defaults to 1. child_id holds one Int and
 * child_ids a list.
 */
data class ReservationRequest (

	var operation_id : Int? = null,
	var user_service_id : Int? = null,
	var service_id : Int? = null,
	var starts_at : String? = null,
	var user_id : Int? = null,
	var place_id : Int? = null,
	var phone_code : String? = null,
	var phone : String? = null,
	var spz : String? = null,
	var first_name : String? = null,
	var last_name : String? = null,
	var birth_certificate_number : String? = null,
	var holder_id : String? = null,
	var date_of_birth : String? = null,
	var child_id : Int? = null,
	var has_child : Boolean? = null,
	var people : Int? = 1,
	var child_ids: List<Int>? = null,
)
