/*
 * Supplies the current request status that ComposableRequestStatusListener reads and branches on.
 */
package com.albevo.plantid.ui.screens.home.common

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage

interface RequestStatusUpdater {

    fun getStatus(): RequestStatusAndMessage

}
