/*
 * Models a request's state: Init and Pending carry nothing, while Success and Fail each carry a
 * message.
 */
package com.albevo.plantid.base.retrofit

sealed class RequestStatusAndMessage {
    object Init : RequestStatusAndMessage()
    object Pending : RequestStatusAndMessage()
    data class Success(val message: String) : RequestStatusAndMessage()
    data class Fail(val message: String) : RequestStatusAndMessage()
}
