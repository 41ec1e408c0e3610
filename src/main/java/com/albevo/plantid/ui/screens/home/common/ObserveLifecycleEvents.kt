package com.albevo.plantid.ui.screens.home.common

import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.common.composables.ComposableLifeCycle

/**
 * Calls onResume each time the current lifecycle owner resumes while this is in composition.
 */
@Composable
fun observeLifecycleEvents(onResume: () -> Unit) {
    ComposableLifeCycle.LifeCycleEffect(onResume = onResume)
}
