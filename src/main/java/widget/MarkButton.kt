package widget

import android.content.Context
import android.util.AttributeSet
import app.widget.ActionTextView

/**
 * The add / clear buttons of the audio mark screen: an ActionTextView.
 */
class MarkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ActionTextView(context, attrs)
