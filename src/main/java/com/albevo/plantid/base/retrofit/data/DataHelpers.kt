/*
 * Small stateless helpers, each a single expression wrapping a standard or library call: unsigned
 * arithmetic, range ends, Moshi adapter lookup, indexed reads converted to unsigned types before a
 * callback, and map, iterator and Kotlin metadata reads. No state is kept, so they can be called
 * in any order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

object DataHelpers {
    /**
     * i.toUInt() keeps the bit pattern, so a negative i wraps: plusUInt(5u, -1) adds 4294967295u
     * and the sum wraps to 4u.
     */
    fun plusUInt(ui: UInt, i: Int): UInt = ui + i.toUInt()
    fun addRangeEnd(i: Int, range: IntRange): Int = range.last + i
    fun lengthOf(sequence: CharSequence, sequenceName: String, function: (Char) -> Any?, functionName: String): Int = sequence.length
    fun <T> adapterFor(moshi: Moshi, type: Class<T>, name: String, doc: String): JsonAdapter<T> =
        @Suppress("UNCHECKED_CAST") (moshi.adapter<T>(type, emptySet<Annotation>(), name) as JsonAdapter<T>)
    fun invokeOnCharAt(sequence: CharSequence, i: Int, function: (Any?) -> Any?): Any? = function(sequence[i])
    /**
     * toUByte reinterprets the signed byte, so a stored -1 reaches the callback as 255u; an
     * out-of-range i throws before the callback runs.
     */
    fun invokeOnByteAt(bs: ByteArray, i: Int, function: (Any?) -> Any?): Any? = function(bs[i].toUByte())
    fun invokeOnUIntAt(uInts: IntArray, i: Int, function: (Any?) -> Any?): Any? = function(uInts[i].toUInt())
    fun invokeOnULongAt(uLongs: LongArray, i: Int, function: (Any?) -> Any?): Any? = function(uLongs[i].toULong())
    fun invokeOnUShortAt(uShorts: ShortArray, i: Int, function: (Any?) -> Any?): Any? = function(uShorts[i].toUShort())
    fun appendTypeMarker(s: String, marker: SimpleTypeMarker, s1: String): StringBuilder = StringBuilder(s).append(marker).append(s1)
    /**
     * Any value already under key is replaced by the new empty list, which is returned so the
     * caller can fill it in place.
     */
    fun putNewList(map: MutableMap<Any, Any>, key: Any): ArrayList<Any?> = ArrayList<Any?>().also { map[key] = it }
    fun iteratorOf(iterable: Iterable<*>, name: String, function: (Any?) -> Any?, functionName: String): Iterator<*> = iterable.iterator()
    fun iteratorOfSequence(sequence: Sequence<*>, name: String, function: (Any?) -> Any?, functionName: String): Iterator<*> = sequence.iterator()
    fun childFqName(s: String, name: FqName, s1: String): FqName = name.child(Name.identifier(s))
    fun getBooleanFlag(field: Flags.BooleanFlagField, i: Int, s: String): Boolean = field.get(i)
}
