/*
 * Deprecated two-value enum naming the top and bottom sides; its message points to Compose
 * window-insets height modifiers.
 */
package com.google.accompanist.insets

@Deprecated(
    message = "\naccompanist/insets is deprecated.\nThe androidx.compose equivalent of VerticalSide is using Modifier.windowInsetsTopHeight or\nModifier.windowInsetsBottomHeight with the desired type of WindowInsets.\nFor more migration information, please visit https://google.github.io/accompanist/insets/#migration\n"
)
public enum class VerticalSide {
    Top, Bottom
}
