/*
 * Each subclass fixes the size value: Small 0, Mid 40, Large 60.
 */
package com.albevo.plantid.ui.common.composables

abstract class PlaceholderSize(val size: Float) {
    class Small protected constructor() : PlaceholderSize(0f)
    class Mid : PlaceholderSize(40f)
    class Large : PlaceholderSize(60f)
}
