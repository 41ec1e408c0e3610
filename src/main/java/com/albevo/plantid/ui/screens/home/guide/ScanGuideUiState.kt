/*
 * Holds the guide's loading flag, the response and the image references.
 */
package com.albevo.plantid.ui.screens.home.guide

data class ScanGuideUiState(
    val isLoading: Boolean?,
    val response: Any?,
    val imageUrl: String?,
    val imageUri: String?,
)
