package com.albevo.plantid.base.retrofit

/**
 * Request state of a screen. The view models set FAIL on failure; FAILED is its older name, and
 * showStatusSnackbar treats both as a failure.
 */
enum class RequestStatus {
    INIT,
    PENDING,
    SUCCESS,
    GET_SUCCESS,
    FAIL,
    FAILED
}
