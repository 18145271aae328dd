/*
 * Converts a JSONObject into a HashMap, recursing into nested objects and storing every other
 * value, arrays included, as its toString() text. A JSONException stops the loop and returns the
 * entries read so far.
 */
package app.audio.util

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    @JvmStatic
    fun jsonToMap(json: JSONObject): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        try {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next().toString()
                when (val value = json[key]) {
                    is JSONObject -> {
                        map[key] = jsonToMap(value)
                    }
                    else -> {
                        map[key] = value.toString()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return map
    }
}
