/*
 * Declares UIUtils with an empty companion object and no other members.
 */
package com.albevo.plantid.base.utils

class UIUtils {
    companion object
}
