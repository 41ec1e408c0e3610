/*
 * Marker interface for the HTTP API; it declares no endpoints.
 */
package com.albevo.plantid.base.http

interface ApiService
