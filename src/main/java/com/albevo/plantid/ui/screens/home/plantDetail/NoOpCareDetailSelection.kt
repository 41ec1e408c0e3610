/*
 * Care-detail selection handler that ignores its argument, for callers needing no reaction.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

val NoOpCareDetailSelection: (CareDetailData) -> Unit = {}
