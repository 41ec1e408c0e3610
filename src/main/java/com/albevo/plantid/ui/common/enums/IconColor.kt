package com.albevo.plantid.ui.common.enums

/**
 * The colour variants of the space icon.
 */
enum class IconColor {
    Green,
    LightGreen,
    Red
}
