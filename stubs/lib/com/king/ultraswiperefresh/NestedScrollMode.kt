/*
 * Stand-in for UltraSwipeRefresh (com.github.jenly1314:UltraSwipeRefresh), which the package
 * registry does not serve: how content and indicator move while pulled.
 */
package com.king.ultraswiperefresh

enum class NestedScrollMode {
    /** Content and indicator move together. */
    Translate,
    /** Content stays put; the indicator slides in above it. */
    FixedContent,
    /** Content moves away and uncovers the indicator lying behind it. */
    FixedBehind,
}
