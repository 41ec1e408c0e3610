/*
 * Open response type with no members, meant to be subclassed.
 */
package com.albevo.plantid.base.http

open class HttpResponse
