package com.albevo.plantid.base.provider

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener

/**
 * Concrete subclass with no members of its own: it is never cancelled.
 */
class BaseCancellationToken:CancellationToken() {
    override fun isCancellationRequested(): Boolean = false

    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken = this
}
