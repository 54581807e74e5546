/*
 * Wraps one non-null, mutable string field named image_base64.
 */
package com.company.project.data.model

data class Base64RequestWrapper(
    var image_base64: String
)
