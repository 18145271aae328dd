// Stand-in for ARouter's launcher (com.alibaba:arouter-api), written for this project: the real library finds its
// routes in classes that its annotation processor generates, by scanning the APK's dex files, and neither exists
// under Robolectric (it also needs the old support library). This one takes each route from the @Route(path) of the
// activities that the manifest declares: PackageManager lists them, and since @Route has CLASS retention, the path
// is read from each class file's RuntimeInvisibleAnnotations through the class loader. Only the members the app
// calls: init, getInstance, build (Postcard: with, withFlags, withAction, navigation).
package com.alibaba.android.arouter.launcher

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import java.io.DataInputStream

class ARouter private constructor() {

    /** Route path to the activity class name, as declared by @Route on the manifest's activities. */
    internal val routes = HashMap<String, String>()
    internal lateinit var context: Application

    fun build(path: String): Postcard = Postcard(this, path)

    companion object {
        private const val TAG = "ARouter::"
        private const val ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;"
        private var instance: ARouter? = null

        @JvmStatic
        fun init(application: Application) {
            val router = ARouter()
            router.context = application
            val activities = application.packageManager
                .getPackageInfo(application.packageName, PackageManager.GET_ACTIVITIES).activities ?: emptyArray()
            for (info in activities) {
                val bytes = application.classLoader
                    .getResourceAsStream(info.name.replace('.', '/') + ".class")?.use { it.readBytes() } ?: continue
                routePath(bytes)?.let { router.routes[it] = info.name }
            }
            Log.i(TAG, "Find router map finished, map size = ${router.routes.size}")
            instance = router
        }

        @JvmStatic
        fun getInstance(): ARouter =
            instance ?: throw IllegalStateException("ARouter::Init::Invoke init(context) first!")

        /** The `path` of the class's @Route annotation, or null when it has none. */
        private fun routePath(classFile: ByteArray): String? {
            val input = DataInputStream(classFile.inputStream())
            input.skipBytes(8) // magic, minor, major
            val count = input.readUnsignedShort()
            val utf8 = arrayOfNulls<String>(count)
            var i = 1
            while (i < count) {
                when (input.readUnsignedByte()) {
                    1 -> utf8[i] = input.readUTF()
                    3, 4, 9, 10, 11, 12, 17, 18 -> input.skipBytes(4)
                    5, 6 -> { input.skipBytes(8); i++ } // long and double take two slots
                    7, 8, 16, 19, 20 -> input.skipBytes(2)
                    15 -> input.skipBytes(3)
                }
                i++
            }
            input.skipBytes(6) // access, this, super
            input.skipBytes(2 * input.readUnsignedShort()) // interfaces
            repeat(2) { // fields, then methods
                repeat(input.readUnsignedShort()) {
                    input.skipBytes(6)
                    repeat(input.readUnsignedShort()) { input.skipBytes(2); input.skipBytes(input.readInt()) }
                }
            }
            repeat(input.readUnsignedShort()) {
                val name = utf8[input.readUnsignedShort()]
                val length = input.readInt()
                if (name != "RuntimeInvisibleAnnotations" && name != "RuntimeVisibleAnnotations") {
                    input.skipBytes(length)
                    return@repeat
                }
                repeat(input.readUnsignedShort()) {
                    val type = utf8[input.readUnsignedShort()]
                    repeat(input.readUnsignedShort()) {
                        val element = utf8[input.readUnsignedShort()]
                        val value = elementValue(input, utf8)
                        if (type == ROUTE && element == "path") return value
                    }
                }
            }
            return null
        }

        /** Reads one annotation element value; returns it when it is a string constant. */
        private fun elementValue(input: DataInputStream, utf8: Array<String?>): String? {
            when (input.readUnsignedByte().toChar()) {
                's' -> return utf8[input.readUnsignedShort()]
                'e' -> input.skipBytes(4)
                '@' -> {
                    input.skipBytes(2)
                    repeat(input.readUnsignedShort()) { input.skipBytes(2); elementValue(input, utf8) }
                }
                '[' -> repeat(input.readUnsignedShort()) { elementValue(input, utf8) }
                else -> input.skipBytes(2)
            }
            return null
        }
    }
}
