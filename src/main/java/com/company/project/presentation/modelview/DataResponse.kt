package com.company.project.presentation.modelview

/**
 * A list screen's data with the state of its last load.
 */
data class DataResponse<T>(
    var state: ResponseState = ResponseState.LOADING,
    var data: T? = null,
    var error: Throwable? = null
)
