package com.albevo.plantid.base.provider

import com.google.android.gms.tasks.CancellationToken

/**
 * Concrete subclass with no members of its own.
 */
class BaseCancellationToken:CancellationToken()
