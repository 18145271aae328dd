/*
 * Turns a single CharSequence into JSON holding the value and an isText flag, and back. Spanned
 * input is stored as HTML with the flag set and decodes back to a Spanned. Any other input is
 * stored as its text and decodes to a plain String.
 */
package app.serial

import android.os.Build
import android.text.Html
import android.text.Spanned
import org.json.JSONObject
import androidx.core.text.HtmlCompat

object CharSequenceConverter : ValueConverter<CharSequence, String> {

    override fun encode(value: CharSequence): String {
        val isText = value is Spanned
        return JSONObject().apply {
            // Paragraph-lines-consecutive mode wraps each line of the Spanned in its own paragraph
            // element.
            put("value", if (value is Spanned) HtmlCompat.toHtml(value, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) else value)
            put("isText", isText)
        }.toString()
    }

    override fun decode(value: String): CharSequence {
        val json = JSONObject(value)
        // The raw text is read first, and the flag then decides whether that text is parsed as
        // HTML or returned as is.
        var text: CharSequence = json.getString("value")
        val isText = json.getBoolean("isText")
        if (isText) {
            // N and later go through HtmlCompat.fromHtml with 63 (compact mode); older versions use the one-argument
            // Html.fromHtml.
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(text as String, 63)
            } else {
                Html.fromHtml(text as String)
            }
        }
        return text
    }
}
