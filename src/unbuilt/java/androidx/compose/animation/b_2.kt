/*
 * Standalone top-level helpers that fold repeated patterns into one call. The hash helpers add a
 * value's hashCode to a running hash and multiply by a prime. The string helpers create or extend
 * StringBuilders. Others repeat one call in a fixed order. No helper shares state with another;
 * the builder and map helpers modify the object passed in.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PreconditionsKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key_androidKt
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.play_billing.zzby

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

fun A(l1: Int, l2: Int, a: Int, b: Int): Int = CodedOutputStream.n0(l1) + l2 + a + b
/**
 * ULong.hashCode equals Long.hashCode of the same bits, so this matches f() for the same shift.
 */
fun B(shift: Long, hash: Int, prime: Int): Int = (shift.toULong().hashCode() + hash) * prime
fun C(a: Int, b: Int, c: Int, d: Int, e: Int) {
    Util.F(a)
    Util.F(b)
    Util.F(c)
    Util.F(d)
    Util.F(e)
}
/**
 * The message is number, comma, space and bracket in that order and is passed to
 * PreconditionsKt.b; the Nothing return type lets callers use it where a value is expected.
 */
fun D(sb: StringBuilder, number: Int, comma: String?, space: String?, bracket: String?): Nothing {
    sb.append(number)
    sb.append(comma)
    sb.append(space)
    sb.append(bracket)
    PreconditionsKt.b(sb.toString())
    throw NullPointerException()
}
/**
 * One hash step: hash 0, prime 31 and a value hashing to 7 give (7 + 0) * 31 = 217, which becomes
 * the hash for the next step; functions b through g follow the same pattern.
 */
fun a(f: Float, hash: Int, prime: Int): Int = (f.hashCode() + hash) * prime
fun b(i: Int, hash: Int, prime: Int): Int = (i.hashCode() + hash) * prime
/**
 * Integer arithmetic truncates after the division: e = 10, r = 3, v = 4 and offset = 1 give 30 / 4
 * = 7, then 8.
 */
fun c(e: Int, r: Int, v: Int, offset: Int): Int = e * r / v + offset
fun d(hash: Int, prime: Int, list: List<*>): Int = (list.hashCode() + hash) * prime
fun e(hash: Int, boolean: Boolean, prime: Int): Int = (boolean.hashCode() + hash) * prime
fun f(long: Long, hash: Int, prime: Int): Int = (long.hashCode() + hash) * prime
fun g(string: String, hash: Int, prime: Int): Int = (string.hashCode() + hash) * prime
fun h(capacity: Int, first: String?, separator: String?): String = StringBuilder(capacity).append(first).toString()
/**
 * The parts come out in the order b, c, first, index: "x", 1, "-", 2 gives "x1-2".
 */
fun i(c: Int, b: String, first: String?, index: Int): String = StringBuilder(b).append(c).append(first).append(index).toString()
fun j(item: RecyclerView, sb: StringBuilder): String {
    sb.append(item.z())
    return sb.toString()
}
fun k(item: String, b: Fragment?, c: String?): String {
    return StringBuilder(item).append(b).append(c).toString()
}
fun l(sb: StringBuilder, string: String?, char: Char): String {
    sb.append(string)
    sb.append(char)
    return sb.toString()
}
/**
 * Only the first chars arguments are formatted; copyOf pads with nulls when chars exceeds
 * args.size and throws when chars is negative.
 */
fun m(args: Array<Any?>, chars: Int, string: String, separator: String?): String {
    return String.format(string, *args.copyOf(chars))
}
fun n(item: String?): StringBuilder {
    return StringBuilder().append(item)
}
fun o(string: String, separator: String?): StringBuilder {
    return StringBuilder()
}
/**
 * Any list already stored under item is replaced; the new empty list is returned for the caller to
 * fill.
 */
fun p(map: LinkedHashMap<Any?, Any?>, item: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map[item] = list
    return list
}
fun q(owner: Class<*>?, name: String, signature: String, value: Int): KMutableProperty1<*, *> {
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, value))
}
fun r(keyEvent: Int, a: Int, b: Int, c: Int, d: Int) {
    Key_androidKt.a(keyEvent)
    Key_androidKt.a(a)
    Key_androidKt.a(b)
    Key_androidKt.a(c)
    Key_androidKt.a(d)
}
/**
 * The lambda gets the composer and index, then T is called with currentIsPure and then item, in
 * that order.
 */
fun s(index: Int, composable: ComposableLambdaImpl, lastInstance: ComposerImpl, currentIsPure: Boolean, item: Boolean) {
    composable.invoke(lastInstance, index)
    lastInstance.T(currentIsPure)
    lastInstance.T(item)
}
fun t(value: Int, prefix: String, tag: String?) {
    Log.g(tag, prefix + value)
}
/**
 * keyTwo is written last, so when both keys are equal the map keeps secondValue.
 */
fun u(firstValue: Int, map: HashMap<Any?, Any?>, keyOne: String?, secondValue: Int, keyTwo: String?) {
    map[keyOne] = firstValue
    map[keyTwo] = secondValue
}
fun v(color: Long, separator: String?, sb: StringBuilder) {
    sb.append(Color.h(color))
    sb.append(separator)
}
fun w(composer: Composer) {
    composer.H()
    composer.I()
    composer.H()
    composer.H()
}
fun x(first: String, second: String?, tag: String?) {
    Log.g(tag, first + second)
}
fun y(sb: StringBuilder, number: Int, space: String?, msg: String?, message: String?) {
    sb.append(number)
    sb.append(space)
    sb.append(msg)
    sb.append(message)
}
fun z(size1: Int, size2: Int, size3: Int): Int {
    return zzby.s(size1) + size2 + size3
}
