/*
 * A no-argument lambda returning Unit whose invoke throws a NullPointerException every time it
 * runs.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import kotlin.jvm.internal.Lambda

class NoRippleClickableAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
