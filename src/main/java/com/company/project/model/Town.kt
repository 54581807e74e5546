/*
 * Pairs a town's name with an id that may be null.
 */
package com.company.project.model

data class Town(val id: Int?,
                val name: String)
