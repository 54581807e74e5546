/*
 * Wraps one image url as a non-null, read-only string.
 */
package com.company.project.data.model

data class ImageData(
     val url: String
)
