package app.audio.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide

/** Images for views: a drawable resource as a Bitmap, or a picture file shown in an ImageView. */
object BitmapLoader {
    @JvmStatic
    fun load(context: Context, resId: Int): Bitmap? = ContextCompat.getDrawable(context, resId)?.toBitmap()

    @JvmStatic
    fun loadBitmap(context: Context, resId: Int): Bitmap? = load(context, resId)

    @JvmStatic
    fun load(context: Context, view: ImageView, path: String?) {
        Glide.with(context).load(path).into(view)
    }
}
