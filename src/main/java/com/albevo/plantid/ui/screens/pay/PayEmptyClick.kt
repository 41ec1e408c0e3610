/*
 * Singleton zero-argument handler whose invocation does nothing, for clicks needing no action.
 */
package com.albevo.plantid.ui.screens.pay

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PayEmptyClick : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }
}
