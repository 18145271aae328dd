/*
 * Shows picker media in a recycler list: getItemType sorts each item into video, audio or image by
 * mime type, getLayoutRes maps that class to a layout, and bindItem derives a decode size from the
 * item's width and height before Glide loads its path into the image view.
 */
package app.picker

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia
import app.picker.media.MediaTypes
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PreviewAdapter(context: Context, dataList: MutableList<LocalMedia>) : BaseRecyclerAdapter<LocalMedia>(context, dataList) {

	companion object {

		const val TYPE_IMAGE = 1
		const val TYPE_VIDEO = 2
		const val TYPE_AUDIO = 3
	}

	/**
	 * Video is tested before audio, and every other mime type counts as an image.
	 */
	override fun getItemType(item: LocalMedia): Int {
		val media = item
		return when {
			MediaTypes.isVideo(media.mimeType) -> TYPE_VIDEO
			MediaTypes.isAudio(media.mimeType) -> TYPE_AUDIO
			else -> TYPE_IMAGE
		}
	}

	override fun bindItem(holder: BaseRecyclerAdapter.RecyclerHolder, item: LocalMedia, position: Int) {
		val media = item
		val view: ImageView = holder.getView(R.id.iv_image)
		// Pick a sample size from the aspect ratio, then halve the size until it fits in memory (at most 100 MB)
		val (width, height) = arrayOf(media.width, media.height)
		// When either side is 0 the size is unknown, and -1 is passed to override as is.
		val size = if (width == 0 || height == 0) {
			intArrayOf(-1, -1)
		} else {
			// Odd sides round up to even for the ratio only; the later division uses the raw
			// sides.
			val evenWidth = if (width % 2 == 1) width + 1 else width
			val evenHeight = if (height % 2 == 1) height + 1 else height
			val longSide = max(evenWidth, evenHeight)
			// Short side over long side, in (0, 1]; e.g. 4000x3000 gives 0.75.
			val scale = min(evenWidth, evenHeight).toFloat() / longSide
			var sampleSize = if (scale <= 1f && scale > 0.5625) {
				// E.g. 4000x3000: scale 0.75, and the long side 4000 lies in [1664, 4990), so the
				// sample size is 2; images whose long side is under 1664 keep 1.
				if (longSide >= 1664) {
					if (longSide < 4990) {
						2
					} else if (longSide > 4990 && longSide < 10240) {
						4
					} else {
						longSide / 1280
					}
				} else {
					1
				}
			} else {
				val ratio = scale.toDouble()
				if (ratio <= 0.5625 && ratio > 0.5) {
					(longSide / 1280).let { if (it == 0) 1 else it }
				} else {
					// Narrower images divide by 1280/ratio; e.g. 1000x5000 gives ratio 0.2 and
					// ceil(5000/6400) = 1.
					ceil(longSide / (1280.0 / ratio)).toInt()
				}
			}
			var totalMemory = Runtime.getRuntime().totalMemory()
			if (totalMemory > 100L * 1024 * 1024) {
				totalMemory = 100L * 1024 * 1024
			}
			var targetWidth = -1
			var targetHeight = -1
			var done = false
			// Each pass divides the sides by the sample size; 4000x3000 at 2 needs 2000*1500*4 =
			// 12,000,000 bytes, which is within the cap, so the loop stops at once.
			while (!done) {
				targetWidth = width / sampleSize
				targetHeight = height / sampleSize
				if (targetWidth * targetHeight * 4 > totalMemory) {
					sampleSize *= 2
					continue
				}
				done = true
			}
			intArrayOf(targetWidth, targetHeight)
		}
		Glide.with(context).load(media.path).override(size[0], size[1]).centerCrop().placeholder(R.drawable.picker_ic_placeholder_image).into(view)
	}

	override fun getLayoutRes(viewType: Int): Int {
		return when (viewType) {
			TYPE_VIDEO -> R.layout.picker_item_recycler_preview_video
			TYPE_AUDIO -> R.layout.picker_item_recycler_preview_audio
			else -> R.layout.picker_item_recycler_preview_image
		}
	}
}
