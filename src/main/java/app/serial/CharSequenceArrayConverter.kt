/*
 * Turns a CharSequence array into a JSON string of the form {"value": [...], "isText": bool} and
 * back. When isText is true, every element is stored as HTML and rebuilt as styled text on decode.
 * Otherwise elements are stored as plain text and come back as Strings. For example, an empty
 * array encodes to an empty "value" array with isText false and decodes to an empty array.
 */
package app.serial

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import org.json.JSONArray
import org.json.JSONObject
import androidx.core.text.HtmlCompat

object CharSequenceArrayConverter : ValueConverter<Array<CharSequence>, String> {

	override fun encode(value: Array<CharSequence>): String {
		var array: List<Any> = value.toList()

		// One Spanned element marks the whole array; every element is then stored as HTML
		// and parsed back as HTML.
		val isText = value.any {
			it is Spanned
		}

		if (isText) {
			array = value.map {
				// Plain elements are wrapped in SpannableString because toHtml needs a Spanned.
				// Their text is HTML-escaped along the way, so decoding restores it.
				HtmlCompat.toHtml(it as? Spanned ?: SpannableString(it), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
			}
		}

		return JSONObject().apply {
			put("value", JSONArray(array))
			put("isText", isText)
		}.toString()
	}

	override fun decode(value: String): Array<CharSequence> {
		val json = JSONObject(value)
		val arrayJson = json.getJSONArray("value")
		val isText = json.getBoolean("isText")
		val list = mutableListOf<CharSequence>()
		for (i in 0 until arrayJson.length()) {
			// Each element is read as a String. When the flag is false it is returned unchanged,
			// so custom CharSequence types are not preserved.
			var text: CharSequence = arrayJson.getString(i)
			if (isText) {
				text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					HtmlCompat.fromHtml(text as String, 63)
				} else {
					Html.fromHtml(text as String)
				}
			}
			list.add(text)
		}
		return list.toTypedArray()
	}
}
