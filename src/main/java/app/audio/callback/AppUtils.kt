/*
 * Collects unrelated static helpers in the companion: Parcel writers that tag each field with an
 * id and a size, argument checks, binary searches, Bundle and query-string helpers, filter and
 * reduce over d7.e_2 values, Lottie value parsers and a lifecycle scope lookup. Length-prefixed
 * writers keep one order: writeHeader reserves a size slot, the payload is written, then
 * writeLength fills that slot using the position writeHeader returned. Instances answer three
 * interfaces with fixed values. Two open methods reach hidden View members through reflection and
 * cache each lookup in companion fields on first use.
 */
package app.audio.callback

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import app.player.PlayState
import app.audio.listener.PlayStateListener
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.Locale

/**
用来储存统一的工具类
 */
open class AppUtils : PlayStateListener, m9.r_2, y5.a0_2 {

    companion object {

        // 序号 0..2 对应 1..3，其余返回 1
        @JvmStatic
        fun toLevel(severity:Int):Int{
            val levels = intArrayOf(1, 2, 3)
            for (level in levels) {
                if (level == 0) {
                    throw NullPointerException()
                }
                if (level - 1 == severity) {
                    return level
                }
            }
            return 1
        }

        /**
         * The id goes in the low 16 bits, and all ones in the high 16 bits marks a size held in
         * the next int, written here as a 0 placeholder. fieldId must fit in 16 bits or it
         * overlaps that marker. The returned position is just past the placeholder, where the
         * payload starts.
         */
        @JvmStatic
        fun writeHeader(dest:Parcel, fieldId:Int):Int{
            val i = fieldId.or(0xffff0000.toInt())
            dest.writeInt(i)
            dest.writeInt(0)
            return dest.dataPosition()
        }

        /**
         * A null value writes nothing, not even a header, so the field is simply absent from the
         * stream.
         */
        @JvmStatic
        fun writeParcelable(dest:Parcel, fieldId:Int, p:Parcelable?,flags:Int){
            p?:return
            val i = writeHeader(dest, fieldId)
            p.writeToParcel(dest, flags)
            writeLength(dest, i)
        }

        /**
         * Fills the slot four bytes before headerPos with the payload size, then restores the
         * write position. Example: header int at 0, placeholder at 4, headerPos 8; a payload
         * ending at 20 stores 12 at offset 4 and leaves the position at 20.
         */
        @JvmStatic
        fun writeLength(dest:Parcel, headerPos:Int){
            val dataEnd = dest.dataPosition()
            dest.setDataPosition(headerPos.minus(4))
            dest.writeInt(dataEnd.minus(headerPos))
            dest.setDataPosition(dataEnd)
        }

        /**
         * Fixed-size fields skip the placeholder: 0x40000 is 4 shifted into the high half, so the
         * size travels in the header itself, as 0x80000 carries 8 for the long writer; true is
         * written as 1, false as 0.
         */
        @JvmStatic
        fun writeBooleanField(dest: Parcel, fieldId:Int, z:Boolean){
            dest.writeInt(fieldId.or(0x40000))
            dest.writeInt(if (z) 1 else 0)
        }

        @JvmStatic
        fun writeIntField(dest: Parcel,  fieldId:Int, t:Int){
            dest.writeInt(fieldId.or(0x40000))
            dest.writeInt(t)
        }

        @JvmStatic
        fun writeLongField(dest: Parcel, fieldId:Int, t:Long){
            dest.writeInt(fieldId.or(0x80000))
            dest.writeLong(t)
        }

        @JvmStatic
        fun writeStringField(dest:Parcel, fieldId:Int, t:String?){
            t?:return
            val i = writeHeader(dest, fieldId)
            dest.writeString(t)
            writeLength(dest,i)
        }

        /**
         * Inside the outer size slot, writes the element count, then for each element either 0 for
         * null or a length int followed by its bytes. The length is first written as 1 and
         * overwritten once the payload end is known, so a 16-byte element is preceded by 16.
         */
        @JvmStatic
        fun writeParcelableArray(dest:Parcel, fieldId:Int, p:Array<out Parcelable?>?,flags:Int){
            p?:return
            val i = writeHeader(dest, fieldId)
            val count = p.size
            dest.writeInt(count)
            for((index,item)in p.withIndex()){
                if(item==null){
                    dest.writeInt(0)
                }else{
                    val before = dest.dataPosition()
                    dest.writeInt(1)
                    val before2 = dest.dataPosition()
                    item.writeToParcel(dest, flags)
                    val after = dest.dataPosition()
                    dest.setDataPosition(before)
                    dest.writeInt(after.minus(before2))
                    dest.setDataPosition(after)
                }
            }
            writeLength(dest,i)
        }

        @JvmStatic
        fun writeBundleField(dest:Parcel, fieldId:Int, data:Bundle?){
            data?:return
            val i = writeHeader(dest, fieldId)
            dest.writeBundle(data)
            writeLength(dest,i)
        }

        @JvmStatic
        fun writeBinderField(dest:Parcel, fieldId:Int, b:IBinder?){
            b?:return
            val i = writeHeader(dest, fieldId)
            dest.writeStrongBinder(b)
            writeLength(dest,i)
        }

        @JvmStatic
        fun checkArgument(errorMessage: String,expression: Boolean){
            if(!expression){
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?){
            if(reference == null){
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * 检测当前是否是特定厂商
         * */
        @JvmStatic
        fun isLgeOrSamsung(): Boolean{
            // Lowercasing with Locale.ENGLISH keeps the comparison independent of the device
            // locale's casing rules.
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ENGLISH)
            return manufacturer == "lge" || manufacturer == "samsung"
        }

        /**
         *      *   检测字符串是否为空
         *
         * */
        @JvmStatic
        fun CharSequence?.isNullOrEmpty():Boolean{
            return this == null || this.isEmpty()
        }

        @JvmStatic
        fun stackTraceToString(stackTrace: Array<StackTraceElement>):String{
            var res = ""
            for(element in stackTrace){
                res +=  "    at $element\n"
            }
            return res
        }

        /**
         * Walks the keys from unit.t(), skips any for which unit.x returns false, and calls fn
         * with the element, the key as a d7.h_2 double and unit itself. A result whose k() equals
         * expected ends the walk and returns what was gathered so far. When def is non-null, only
         * results whose k() equals def are kept; with def null, every result is stored under its
         * original key.
         */
        @JvmStatic
        fun filterArray(unit: d7.e_2, interp: b2.g_2, fn: d7.n_2,expected:Boolean?,def:Boolean?): d7.e_2 {
            val output = d7.e_2()

            val keys = unit.t()
            while(keys.hasNext()){
                val k = keys.next() as Int
                if(!unit.x(k)){ continue }
                val key = d7.h_2(k.toDouble())
                val mapped = fn.d(interp, listOf(unit.r(k), key, unit))
                if(mapped.k() == expected){ return output }
                if(def != null && mapped.k() != def){ continue }
                output.w(k, mapped)
            }
            return output
        }

        /**
         * Doubles and Longs keep their type under the key value; any other type, Int or Boolean
         * included, is stored as its toString, so 3 becomes the string 3.
         */
        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            if (value is Double) {
                bundle.putDouble("value", value)
                return
            }
            if (value is Long) {
                bundle.putLong("value", value)
                return
            }
            bundle.putString("value", value.toString())
        }

        /**
         * 减少数组值
         * 通过额外引入其他变量参与计算，最后得出一个值
         * */
        @JvmStatic
        fun reduceArray(unit: d7.e_2, interp: b2.g_2, fn:ArrayList<d7.o_2>, f:Boolean):d7.o_2{
            // 1 到 2 个参数：回调与可选的初始值
            d7.w3_2.i(1, "reduce", fn)
            d7.w3_2.j(2, "reduce", fn)
            var acc: d7.o_2? = null
            var callback: d7.o_2 = interp.c(fn[0])
            if(callback !is d7.i_2){
                throw IllegalArgumentException("Callback should be a method")
            }

            // A second argument becomes the starting accumulator; without one, an empty unit
            // cannot be reduced, so it throws before any callback runs.
            if (fn.size == 2) {
                acc = interp.c(fn[1])
                if (acc is d7.g_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else if (unit.d() ==  0) {
                throw IllegalStateException ("Empty array with no initial value error")
            }

            var cb: d7.i_2 = callback
            val typeSize = unit.d()
            // f chooses direction: true walks indices 0 up to size-1, false walks size-1 down to
            // 0, with delta as the step.
            var start = if (f) 0 else typeSize - 1
            val end = if (f) typeSize - 1 else 0
            val delta = if (f) 1 else -1

            // Assign the first element as the accumulator
            if (acc == null) {
                acc = unit.r(start)
                start += delta
            }

            var i = start
            // (end - i) * delta stays non-negative until i passes end in either direction.
            // Example: size 3, f false, no initial value: acc is element 2, i then runs 1 and 0,
            // and at -1 the product is -1, so the loop stops.
            while ((end - i) * delta >= 0) {
                // Indices where unit.x returns false leave acc unchanged; otherwise the callback
                // gets acc, the element, the index as d7.h_2 and unit.
                if (unit.x(i)) {
                    acc = cb.d(interp, listOf(acc!!, unit.r(i), d7.h_2(i.toDouble()), unit))
                    if (acc is d7.g_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                i += delta
            }
            return acc!!
        }

        /**
        bundle object compare
         */
        @JvmStatic
        fun areBrowseBundlesEqual(bundle: Bundle?, bundle1: Bundle?): Boolean {
            if (bundle === bundle1) {
                return true
            }
            // Only EXTRA_PAGE and EXTRA_PAGE_SIZE are compared, each defaulting to -1 when
            // missing. A null bundle therefore equals one that sets neither key, and other extras
            // never affect the result.
            if (bundle == null) {
                return bundle1!!.getInt(android.support.v4.media.MediaBrowserCompat.EXTRA_PAGE, -1) == -1 && bundle1.getInt(
                    android.support.v4.media.MediaBrowserCompat.EXTRA_PAGE_SIZE,
                    -1
                ) == -1
            }
            if (bundle1 == null) {
                return bundle.getInt(android.support.v4.media.MediaBrowserCompat.EXTRA_PAGE, -1) == -1 && bundle.getInt(
                    android.support.v4.media.MediaBrowserCompat.EXTRA_PAGE_SIZE,
                    -1
                ) == -1
            }
            return (bundle.getInt(android.support.v4.media.MediaBrowserCompat.EXTRA_PAGE, -1)
                    ==bundle1.getInt(android.support.v4.media.MediaBrowserCompat.EXTRA_PAGE, -1)) && bundle.getInt(
                android.support.v4.media.MediaBrowserCompat.EXTRA_PAGE_SIZE,
                -1
            ) ==  bundle1.getInt(
                android.support.v4.media.MediaBrowserCompat.EXTRA_PAGE_SIZE,
                -1
            )
        }

        /**
         * Searches only a[0 until length], which must be sorted ascending; with duplicate keys,
         * any matching index may be returned.
         */
        @JvmStatic
        fun binarySearchInts(length:Int, key:Int, a:IntArray):Int{
            var lo = 0
            var hi = length - 1
            while(lo<=hi){
                // ushr(1) halves lo + hi as unsigned, so the midpoint stays correct even if the
                // sum overflows Int.
                val mid = lo.plus(hi).ushr(1)
                val midVal = a[mid]
                if(midVal<key){
                    lo = mid.plus(1)
                }else if(midVal>key){
                    hi = mid.minus(1)
                }else{
                    return mid
                }
            }
            // A miss returns -(insertion point) - 1. Example: a = [1, 3, 5], key 4: mid 1 moves lo
            // to 2, mid 2 moves hi to 1, and the result is ~2 = -3.
            return lo.inv()
        }

        @JvmStatic
        fun binarySearchLongs(a:LongArray, length:Int, key:Long):Int{
            var lo = 0
            var hi = length.minus(1)
            while(lo <= hi){
                val mid = lo.plus(hi).ushr(1)
                val midVal = a[mid]
                if(midVal < key){
                    lo = mid.plus(1)
                }else if(midVal > key){
                    hi = mid.minus(1)
                }else{
                    return mid
                }
            }
            return lo.inv()
        }

        /**
         * A missing key or a stored null yields defaultValue without any type check. Otherwise
         * type must be non-null and assignable from the value's runtime class, or check throws
         * IllegalStateException naming the key and both class names.
         */
        @JvmStatic
        fun getBundleValue(data: Bundle, key: String, type: Class<*>?, defaultValue: Any?): Any? {
            val value = data[key] ?: return defaultValue
            check(type!!.isAssignableFrom(value.javaClass)) {
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.canonicalName, value.javaClass.canonicalName
                )
            }

            return value
        }

        /**
         * 获取与生命周期绑定的协程作用域，尚未创建时创建并登记一个
         */
        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
            val lifecycle = owner.lifecycle
            // get and compareAndSet on lifecycle.a_5 form a retry loop. If another thread stores a
            // scope between the read and the swap, the swap fails and the next pass returns that
            // stored scope, so all callers share one scope per lifecycle.
            while (true) {
                val existing = lifecycle.a_5.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    hb.f_2.b_2.a_2.d(yb.k1_2(null), bc.n_2.dispatcher.O())
                )
                if (lifecycle.a_5.compareAndSet(null, newScope)) {
                    androidx.activity.j_2.L(newScope, bc.n_2.dispatcher.O(), androidx.lifecycle.h_2(newScope, null), 2)
                    return newScope
                }
            }
        }

        /**
         * The four parsers differ only in the scale passed to x2.t_2.a (1.0f, or z2.g_2.c() for
         * points, and for floats when isDp), the x2 parser instance, the final flag and the
         * leading int given to the t2 wrapper.
         */
        @JvmStatic
        fun parseIntegerValue(reader: y2.c_2, composition: com.airbnb.lottie.j_2): t2.a_2 {
            return t2.a_2(0, x2.t_2.a(reader, composition, 1.0f, x2.f_2.INSTANCE, false))
        }

        @JvmStatic
        fun parseFloatValue(reader: y2.b_2, composition: com.airbnb.lottie.j_2, isDp: Boolean): t2.b_2 {
            return t2.b_2(x2.t_2.a(reader, composition, if (isDp) z2.g_2.c() else 1.0f, x2.k_2.INSTANCE, false))
        }

        @JvmStatic
        fun parseColorValue(reader: y2.c_2, composition: com.airbnb.lottie.j_2): t2.d_2 {
            return t2.d_2(0, x2.t_2.a(reader, composition, 1.0f, x2.q_2.INSTANCE, false))
        }

        @JvmStatic
        fun parsePointValue(reader: y2.c_2, composition: com.airbnb.lottie.j_2): t2.c_2 {
            return t2.c_2(1, x2.t_2.a(reader, composition, z2.g_2.c(), x2.y_2.INSTANCE, true))
        }

        /**
         * 解析 Uri 的查询参数，保持原有顺序
         */
        @JvmStatic
        fun parseQueryParameters(uri: Uri): Map<String, String> {
            val encodedQuery = uri.encodedQuery ?: return Collections.emptyMap()
            val map = LinkedHashMap<String, String>()
            var start = 0
            // Each pass reads one &-separated segment. Example: a=1&b&=x&a=2 gives a = 2 and b =
            // empty. b has no '=', the segment with an empty name is dropped, and the second a
            // overwrites the value but keeps the first position.
            do {
                var end = encodedQuery.indexOf('&', start)
                if (end == -1) {
                    end = encodedQuery.length
                }
                var separator = encodedQuery.indexOf('=', start)
                // An '=' found beyond this segment's end belongs to a later segment, so the whole
                // segment becomes the name with an empty value.
                if (separator > end || separator == -1) {
                    separator = end
                }
                val name = encodedQuery.substring(start, separator)
                if (!TextUtils.isEmpty(name)) {
                    val value = if (separator == end) "" else encodedQuery.substring(separator + 1, end)
                    map[Uri.decode(name)] = Uri.decode(value)
                }
                start = end + 1
            } while (start < encodedQuery.length)
            return Collections.unmodifiableMap(map)
        }

        /**
         * Control characters, quotes and backslash become backslash escapes, printable ASCII
         * 32..126 is copied as is, and everything else becomes a backslash and three octal digits.
         */
        @JvmStatic
        fun escapeBytes(bytes:d7.l5_2):String{
            val sb = StringBuilder(bytes.c())
            for(i in 0 until bytes.c()){
                val c = bytes.a(i).toInt()
                when(c){
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    '\u000b'.code -> sb.append("\\v")
                    12 -> sb.append("\\f")
                    10 -> sb.append("\\n")
                    13 -> sb.append("\\r")
                    9 -> sb.append("\\t")
                    39 -> sb.append("\\'")
                    34 -> sb.append("\\\"")
                    '\\'.code -> sb.append("\\\\")
                    else -> if(c in 32..126){
                        sb.append(c.toChar())
                    }else{
                        sb.append('\\')
                        // The digits come from bits 7-6, 5-3 and 2-0, so 200 becomes \310; the
                        // masks keep only the low eight bits even if c is negative.
                        sb.append(('0'.plus(0x3 and (c ushr 6))))
                        sb.append('0'.plus(0x7 and (c ushr 3)))
                        sb.append('0'.plus(0x7 and c))
                    }
                }
            }
            return sb.toString()
        }

        @JvmField
        var sharedService: w2.b_2? = null

        /**
         * Each Resolved flag is set after the first lookup whether or not it succeeded, so a
         * failed lookup is never retried and the paired field stays null.
         */
        @JvmField
        var sViewFlagsResolved = false
        @JvmField
        var sViewFlagsField: Field? = null
        @JvmField
        var sSetFrameResolved = false
        @JvmField
        var sSetFrameMethod: Method? = null

        @JvmField
        val EMPTY_INTS = IntArray(0)
        @JvmField
        val EMPTY_LONGS = LongArray(0)
        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    }

    // 总是报告已到流末尾
    override fun f(formatHolder: g1.f_2, decoderInputBuffer: c5.g_2, flag: Int): Int {
        decoderInputBuffer.a = 4
        return -4
    }

    override fun g() {  }

    override fun e(): Boolean {
        return true
    }

    override fun h(paramLong: Long): Int {
        return 0
    }

    override fun i(): Any {
        return ArrayList<Any>()
    }

    override fun onPlayStateChanged(playState: PlayState) {
    }

    // 通过反射调用隐藏的 View.setFrame
    open fun setFrame(view: View, rect: Int, rect1:Int, width: Int, height:Int){
        // The lookup runs only on the first call; if setFrame cannot be found, every later call
        // does nothing.
        if (!sSetFrameResolved) {
            try{
                sSetFrameMethod = View::class.java.getDeclaredMethod("setFrame", *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                sSetFrameMethod!!.setAccessible(true)
            }catch (nsme:NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", nsme)
            }
            sSetFrameResolved = true
        }
        if (sSetFrameMethod != null) {
            try {
                // Access failures are ignored, but an exception thrown by setFrame itself is
                // rethrown with its original cause.
                sSetFrameMethod!!.invoke(view, rect, rect1, width, height)
            } catch (ignored: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    open fun setViewFlags(view: View, visibility: Int){
        if (!sViewFlagsResolved) {
            try {
                sViewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                sViewFlagsField!!.isAccessible = true
            }catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            sViewFlagsResolved = true
        }
        if (sViewFlagsField != null) {
            try {
                val k = sViewFlagsField!!.getInt(view)
                // Clears the two bits covered by 12 and ORs in visibility, leaving other flags
                // intact. Example: flags 0b1101 with visibility 0b0100 become 0b0101; any
                // visibility bits outside 12 would set other flags too.
                val j = k and 12.inv()
                sViewFlagsField!!.setInt(view, visibility or j)
            } catch (ignored: IllegalAccessException) { }
        }
    }
}
