// The backend replacement for tests and the start command (stubs/server): its data set
// (stubs/server/data/dataset.json and the image files beside it) and the image signature that
// stands in for the identification and diagnosis services.
package com.albevo.plantid.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.sqrt

/**
 * Reads the data folder: -Dplantid.server.data, else stubs/server/data under the working
 * directory, else the classpath folder /server-data.
 */
class DataSet(val dir: File? = defaultDir()) {
    val root: JsonObject = JsonParser.parseString(
        String(read("dataset.json") ?: error("dataset.json not found (set -Dplantid.server.data)"), Charsets.UTF_8)
    ).asJsonObject
    val plants: List<JsonObject> = root.arr("plants").map { it.asJsonObject }
    val diseases: List<JsonObject> = root.arr("diseases").map { it.asJsonObject }
    val products: List<JsonObject> = root.arr("products").map { it.asJsonObject }
    val examplePlant: String = root.str("examplePlant")

    /** Each plant's and disease's signature, computed from its own image file. */
    val plantSignatures: List<Pair<JsonObject, IntArray>> = plants.mapNotNull { p -> read(p.str("image"))?.let(::signature)?.let { p to it } }
    val diseaseSignatures: List<Pair<JsonObject, IntArray>> = diseases.mapNotNull { d -> read(d.str("image"))?.let(::signature)?.let { d to it } }

    fun read(rel: String): ByteArray? {
        if (rel.isEmpty() || rel.contains("..")) return null
        dir?.let { File(it, rel) }?.takeIf { it.isFile }?.let { return it.readBytes() }
        return DataSet::class.java.getResourceAsStream("/server-data/$rel")?.use { it.readBytes() }
    }

    fun plant(codeOrId: String?): JsonObject? =
        plants.firstOrNull { it.str("plantCode") == codeOrId } ?: plants.firstOrNull { it.str("id") == codeOrId }

    fun plantById(id: Long): JsonObject? = plants.firstOrNull { it.long("id") == id }

    fun disease(id: Int): JsonObject? = diseases.firstOrNull { it.int("id") == id }

    /** The first plant that lists the disease among its common diseases. */
    fun plantOfDisease(d: JsonObject): JsonObject? = plants.firstOrNull { p -> p.arr("diseases").any { it.asInt == d.int("id") } }

    companion object {
        /** Identification: the nearest plant must be this close; others this close are listed too. */
        const val MATCH = 40.0
        const val SIMILAR = 60.0
        /** Diagnosis from a photo: a plant this close looks healthy; up to UNCLEAR asks questions. */
        const val HEALTHY = 25.0
        const val UNCLEAR = 50.0

        fun defaultDir(): File? =
            (System.getProperty("plantid.server.data")?.let(::File) ?: File("stubs/server/data")).takeIf { it.isDirectory }

        /** The app sends images as base64 (NO_WRAP); a data: prefix and line breaks are tolerated. */
        fun decodeBase64(text: String): ByteArray? =
            try { Base64.getMimeDecoder().decode(text.substringAfter("base64,")) } catch (e: IllegalArgumentException) { null }

        /** The average colours of an 8x8 thumbnail (r, g, b per cell), or null for no image. */
        fun signature(bytes: ByteArray): IntArray? {
            val img = try { ImageIO.read(ByteArrayInputStream(bytes)) } catch (e: Exception) { null } ?: return null
            val sig = IntArray(192)
            for (gy in 0 until 8) for (gx in 0 until 8) {
                val x0 = gx * img.width / 8; val x1 = maxOf(x0 + 1, (gx + 1) * img.width / 8)
                val y0 = gy * img.height / 8; val y1 = maxOf(y0 + 1, (gy + 1) * img.height / 8)
                var r = 0L; var g = 0L; var b = 0L; var n = 0
                for (y in y0 until y1 step maxOf(1, (y1 - y0) / 16)) for (x in x0 until x1 step maxOf(1, (x1 - x0) / 16)) {
                    val p = img.getRGB(x, y)
                    r += p shr 16 and 255; g += p shr 8 and 255; b += p and 255; n++
                }
                val i = (gy * 8 + gx) * 3
                sig[i] = (r / n).toInt(); sig[i + 1] = (g / n).toInt(); sig[i + 2] = (b / n).toInt()
            }
            return sig
        }

        /** Root mean square difference of two signatures, 0..255. */
        fun distance(a: IntArray, b: IntArray): Double =
            sqrt(a.indices.sumOf { ((a[it] - b[it]) * (a[it] - b[it])).toDouble() } / a.size)

        fun nearest(sig: IntArray, items: List<Pair<JsonObject, IntArray>>): List<Pair<JsonObject, Double>> =
            items.map { it.first to distance(sig, it.second) }.sortedBy { it.second }
    }
}

internal fun JsonObject.el(k: String): JsonElement? = get(k)?.takeIf { !it.isJsonNull }
internal fun JsonObject.str(k: String): String = el(k)?.asString ?: ""
internal fun JsonObject.int(k: String): Int = el(k)?.asInt ?: 0
internal fun JsonObject.long(k: String): Long = el(k)?.asLong ?: 0L
internal fun JsonObject.arr(k: String): JsonArray = el(k)?.asJsonArray ?: JsonArray()
