package com.albevo.plantid.base.utils

import android.content.Context
import android.net.Uri
import java.io.IOException

object Files {
    object Read {
        /**
         * The whole content behind uri (file, content or android.resource), or null when it
         * cannot be opened or read.
         */
        fun readBytes(uri: Uri, context: Context): ByteArray? {
            return try {
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: SecurityException) {
                e.printStackTrace()
                null
            }
        }
    }
}
