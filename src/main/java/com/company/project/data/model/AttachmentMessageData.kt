/*
 * Holds an attachment's name and url, and either one may be null.
 */
package com.company.project.data.model

data class AttachmentMessageData(
    val name: String?,
    val url: String?
)
