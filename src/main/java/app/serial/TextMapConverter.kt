/*
 * Turns a map from LocaleKey to text into JSON. The map becomes a nested object keyed by each
 * LocaleKey's name, alongside an isText flag that is true when any value is Spanned. Decode
 * rebuilds each key with LocaleKey.valueOf. When the flag is set, every value passes through b_2.a
 * on N and later, or through Html.fromHtml on older versions.
 */
package app.serial

import android.os.Build
import android.text.Html
import android.text.Spanned
import app.locale.api.LocaleKey
import org.json.JSONObject
import p0.b_2

object TextMapConverter : ValueConverter<Map<LocaleKey, CharSequence>, String> {

    override fun encode(value: Map<LocaleKey, CharSequence>): String {
        val innerJson = JSONObject()
        for (entry in value.entries) {
            innerJson.put(entry.key.name, entry.value)
        }

        var isText = false
        // An empty map leaves isText false, so the result is {"value":{},"isText":false}.
        if (value.isNotEmpty()) {
            for (entry in value.entries) {
                if (entry.value is Spanned) {
                    isText = true
                    break
                }
            }
        }

        return JSONObject().apply {
            put("value", innerJson)
            put("isText", isText)
        }.toString()
    }

    override fun decode(value: String): Map<LocaleKey, CharSequence> {
        val json = JSONObject(value)
        val innerJson = json.getJSONObject("value")
        val isText = json.getBoolean("isText")
        val map = mutableMapOf<LocaleKey, CharSequence>()
        // names() returns null for an empty object, so the loop is skipped and decode returns an
        // empty map.
        innerJson.names()?.apply {
            for (i in 0 until length()) {
                val name = getString(i)
                var text: CharSequence = innerJson.getString(name)
                // The flag applies to the whole map, so every value is treated alike, even one
                // that was not Spanned when encoded.
                if (isText) {
                    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        b_2.a(text as String, 63)
                    } else {
                        Html.fromHtml(text as String)
                    }
                }
                map[LocaleKey.valueOf(name)] = text
            }
        }
        return map
    }
}
