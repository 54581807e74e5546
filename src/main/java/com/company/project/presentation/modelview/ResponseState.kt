/*
 * Marks a load as succeeded, failed or still running.
 */
package com.company.project.presentation.modelview

enum class ResponseState {
    SUCCESS, ERROR, LOADING
}
