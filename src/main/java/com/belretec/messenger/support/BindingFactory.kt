/*
 * Stand-alone helpers with no shared state: string and StringBuilder concatenation, small hash
 * combiners, exception builders, map copies, and calls that build or register providers and
 * builders. Each returns its result directly.
 */
package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Collections
import kotlin.jvm.internal.DefaultConstructorMarker
import okhttp3.MultipartBody

/**
 * Returns normally only for null; any non-null value throws ClassCastException.
 */
fun throwIfNotNull(value: Any?) {
    if (value != null) throw ClassCastException()
}

fun concatTwo(a: String, b: String): String = StringBuilder(a).append(b).toString()

fun concatThree(p1: String, p2: String, p3: String): String = p1 + p2 + p3

fun appendStringChar(sb: StringBuilder, str: String, ch: Char): String =
    sb.append(str).append(ch).toString()

fun scaleOffset(value: Float, offset: Float, scale: Float, shift: Float): Float = (value - offset) * scale + shift

/**
 * Computes (value.hashCode() + a) * b; for value 5L, a 3 and b 31 that is (5 + 3) * 31 = 248.
 */
fun hashLong(a: Int, b: Int, value: Long): Int = (value.hashCode() + a) * b

/**
 * Boolean hash codes are 1231 for true and 1237 for false, so true with a 0 and b 31 gives 38161.
 */
fun hashBoolean(a: Int, b: Int, value: Boolean): Int = (value.hashCode() + a) * b

fun hashList(value: ArrayList<*>, a: Int, b: Int): Int = (value.hashCode() + a) * b

// [from] only has to be non-null; the wrapper is built around [to].
fun wrapFragment(from: androidx.fragment.app.a, to: androidx.fragment.app.a): FragmentRecordWrapper =
    FragmentRecordWrapper(to)

fun createFlowWithCount(flow: ComponentHolder, count: Int): Provider2 {
    return ScopedProvider.wrap(SwitchingFactory(flow, count, 0))
}

/**
 * The result of data.build() is dropped. After entity has been added to network, the caller gets a
 * fresh builder already begun with name.
 */
fun addAndBuild(network: ArrayList<in TelemetrySessionEntityInput>, entity: TelemetrySessionEntityInput, data: RetrofitBuilder, name: String): RetrofitBuilder {
    network.add(entity)
    data.build()
    val next = RetrofitBuilder()
    next.begin(name)
    return next
}

/**
 * The provider is registered before it is returned, so registry already holds it when the caller
 * receives it.
 */
fun createAndRegister(repo: ExchangeRecord, registry: ProviderRegistry): SingleInstanceProvider {
    val provider = SingleInstanceProvider(repo)
    registry.register(provider)
    return provider
}

/**
 * Advances the iterator once and then returns, rather than throws, a new ClassCastException. An
 * empty iterator throws NoSuchElementException, and a null element throws NullPointerException
 * first.
 */
fun nextNotNullCast(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!
    return ClassCastException()
}

/**
 * cause goes to ThrowableHandler, while exception becomes the cause of the returned
 * NullPointerException.
 */
fun newNullPointerWithCause(cause: Throwable, action: String, exception: Throwable): NullPointerException {
    ThrowableHandler.handle(cause)
    val error = NullPointerException(action)
    error.initCause(exception)
    return error
}

/**
 * The char goes last: ('!', "a", "b") gives "ab!".
 */
fun concatCharWrap(ch: Char, p1: String, p2: String): String = StringBuilder(p1).append(p2).append(ch).toString()

fun appendTypeName(resolver: ClassNameResolver, type: Class<*>, sb: StringBuilder): String {
    sb.append(resolver.resolve(type))
    return sb.toString()
}

fun concatLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

fun concatStrings(first: String, second: String): String = first + second

/**
 * For ("x", "-", 1, 2) the result is "x1-2".
 */
fun concatIntPair(prefix: String, separator: String, first: Int, second: Int): String {
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}

fun concatBuilderThree(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

fun appendIntString(sb: StringBuilder, value: Int, str: String): String {
    sb.append(value).append(str)
    return sb.toString()
}

/**
 * A null str appends the four characters null.
 */
fun appendStringCharObj(sb: StringBuilder, str: String?, ch: Char): String =
    sb.append(str).append(ch).toString()

fun newBuilderFrom(value: String): StringBuilder = StringBuilder().append(value)

fun newBuilderChain(first: String, second: String, third: String): StringBuilder =
    StringBuilder(first).append(second).append(third)

fun singletonMap(key: Class<*>, entry: ClassMapping): HashMap<Class<*>, ClassMapping> {
    return HashMap<Class<*>, ClassMapping>().apply { put(key, entry) }
}

fun unmodifiableCopy(source: HashMap<*, *>): MutableMap<*, *> {
    // The map is copied first, so later changes to source do not show through; the copy is then
    // wrapped read-only.
    return Collections.unmodifiableMap<Any?, Any?>(HashMap(source) as MutableMap<Any?, Any?>)
}

fun newMultipartBuilder(
    writer: BodyWriter,
    part: BodyPart,
    boundary: String?,
    mask: Int,
    marker: DefaultConstructorMarker?
): MultipartBody.Builder {
    // part is written before the mask is checked, whichever builder is returned. With bit 0 clear,
    // a null boundary throws NullPointerException.
    writer.write(part)
    // Bit 0 of the mask selects the builder's default boundary.
    return if ((mask and 1) != 0) MultipartBody.Builder() else MultipartBody.Builder(boundary!!)
}
