/*
 * Lets code handle any model through its integer id alone.
 */
package com.company.project.model

interface IdAble {
    val id: Int
}
