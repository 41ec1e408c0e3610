/*
 * Declares an internal class with no members except an empty companion object.
 */
package com.albevo.plantid

internal class AppBuildConfig {
    companion object
}
