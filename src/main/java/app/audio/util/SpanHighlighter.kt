/*
 * Colors every match of each pattern in colorList with textColor, adding one span per match over
 * the same text.
 */
package app.audio.util

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

object SpanHighlighter {
    @JvmStatic
    fun highlightMatches(text: String, colorList: List<String>, textColor: Int): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        for (word in colorList) {
            // Each entry is compiled as a regex, so characters such as . or * act as pattern
            // syntax, not literal text.
            val pattern = Pattern.compile(word)

            val matcher = pattern.matcher(spannable)

            while (matcher.find()) {
                val color = ForegroundColorSpan(textColor)
                spannable.setSpan(color, matcher.start(), matcher.end(), 33)
            }
        }
        return spannable
    }
}
