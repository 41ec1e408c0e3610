/*
 * Declares FileUtil as a class with no members or state.
 */
package com.albevo.plantid.base.utils

class FileUtil {
}
