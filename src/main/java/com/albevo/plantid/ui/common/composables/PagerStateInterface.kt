/*
 * Declares an empty interface that AnchoredDraggableStatePagerDelegate implements.
 */
package com.albevo.plantid.ui.common.composables

interface PagerStateInterface
