/*
 * Loads asset bytes and turns image bytes into a compact Base64 JPEG string. encodeImageBase64
 * decodes the bytes and reads the EXIF orientation from the separate Uri. It then rotates the
 * bitmap upright and recompresses it until it fits about 200 KB.
 */
package com.albevo.plantid.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException

object ImageUtils {
    /**
     * Returns null when opening or reading the asset throws an IOException, after printing the
     * stack trace.
     */
    fun readAssetBytes(context: Context, fileName: String): ByteArray? {
        var bytes: ByteArray? = null
        try {
            val `is` = context.assets.open(fileName)
            bytes = `is`.readBytes()
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bytes
    }

    fun encodeImageBase64(context: Context, imageBytes: ByteArray, uriPath: Uri): String {
        // Undecodable bytes yield an empty string instead of an exception.
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size) ?: return ""

        val inputStream = context.contentResolver.openInputStream(uriPath)

        var rotate = 0 // 默认旋转角度为0，即不旋转
        try {
            // The EXIF data comes from the Uri, not from imageBytes, so both must refer to the
            // same image for the rotation to match.
            val exifInterface = ExifInterface(inputStream!!)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // 获取旋转角度
            rotate = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }

        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat());
        val bitmap3 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // Quality starts at 100 and drops by 5 per pass while the JPEG exceeds 204800 bytes. For
        // example, if quality 100 gives 300 KB and 95 gives 180 KB, the loop stops after two
        // passes. At most 20 passes run, and the last output is returned even if it is still too
        // large.
        var tmpQuality = 100
        var baos: ByteArrayOutputStream
        var bytes: ByteArray
        //调整图片大小
        do {
            baos = ByteArrayOutputStream()
            //调整图片质量
            bitmap3.compress(Bitmap.CompressFormat.JPEG, tmpQuality, baos)
            bytes = baos.toByteArray()
            tmpQuality -= 5
        } while (bytes.size > 200 * 1024 && tmpQuality > 0)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
