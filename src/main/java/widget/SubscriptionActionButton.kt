package widget

import android.content.Context
import android.util.AttributeSet
import app.widget.ActionTextView

/**
 * The action button of the subscription screen and its save / tips dialogs: an ActionTextView.
 */
class SubscriptionActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ActionTextView(context, attrs)
