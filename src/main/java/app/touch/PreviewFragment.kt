/*
 * Shows a list of local media items as a horizontal swipeable preview, where the user can select
 * or deselect the current item and then confirm the selection. The fields mediaList, curPosition,
 * totalCount, page and cursorId are read in onViewCreated and loadMore, so they must be set before
 * the view is created. The mediaList instance is handed to PreviewAdapter, and loadMore appends
 * new pages to that same list before notifying the adapter. pageChangeCallback keeps curPosition,
 * the title and the select toggle in step with the pager, and starts loadMore near the end. The
 * selection state is held in config, so the toggle and the complete button always read it back
 * from config.
 */
package app.touch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.picker.PreviewAdapter
import app.picker.callback.OnQueryMediaResultCallback
import app.picker.config.PictureSelectionConfig
import app.picker.loader.MediaLoader
import app.picker.media.MediaTypes
import app.select.SelectionHelper
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia
import ui.insets.ContextUtils
import ui.insets.PickerManager

class PreviewFragment : Fragment(), View.OnClickListener {
    private var titleView: TextView? = null
    private var selectView: ImageView? = null
    private var completeView: TextView? = null
    private lateinit var viewPager: ViewPager2
    private lateinit var pagerAdapter: PreviewAdapter
    private lateinit var config: PictureSelectionConfig

    /**
     * Null until onViewCreated, and loadMore calls it with a safe call, so a load requested before
     * that does nothing.
     */
    private var mediaLoader: MediaLoader? = null
    /**
     * This list is the adapter's backing list, so it must only change through loadMore, which
     * notifies the adapter of each insert.
     */
    var mediaList: MutableList<LocalMedia> = mutableListOf()
    /**
     * Incremented before each request, so a fragment starting at page 1 asks the loader for page 2
     * first.
     */
    var page = 1
    /**
     * Replaced by every loader result, and once it is false onPageSelected stops starting loads.
     */
    private var hasMore = true
    var cursorId = -1L
    /**
     * While this is true, onPageSelected does not start another load.
     */
    var loadingMore = false
    var curPosition = 0
    /**
     * Used only as the denominator of the title and never derived from mediaList, so it can exceed
     * the loaded count.
     */
    var totalCount = 0
    /**
     * Real display width in pixels, used by onPageScrolled to decide which page is the visible
     * one.
     */
    private var screenWidth = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.picker_fragment_preview, container, false)
    }

    override fun onDestroyView() {
        // Registration happens in onViewCreated, and the callback writes to views that belong to
        // this view hierarchy.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        config = PickerManager.getInstance().selectorConfig
        view.setOnTouchListener(ConsumeTouchListener())
        val windowManager = requireContext().applicationContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // getRealSize reports the full display size, without subtracting any system decoration.
        windowManager.defaultDisplay.getRealSize(point)
        screenWidth = point.x
        // The display size is read a second time; the result is not used
        val secondWindowManager = requireContext().applicationContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val secondPoint = Point()
        secondWindowManager.defaultDisplay.getRealSize(secondPoint)

        titleView = view.findViewById(R.id.toolbar_tv_title)
        selectView = view.findViewById(R.id.toolbar_iv_selected)
        completeView = view.findViewById(R.id.tv_complete)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        viewPager = view.findViewById(R.id.view_page)
        selectView?.setOnClickListener(this)
        completeView?.setOnClickListener(this)
        view.findViewById<View>(R.id.toolbar_iv_back).setOnClickListener(this)
        pagerAdapter = PreviewAdapter(requireContext(), mediaList)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = pagerAdapter
        config.previewCache.clear()

        // If curPosition is out of range, no callback is registered, so the pager stays on item 0
        // and neither the title nor load-more respond to swipes.
        if (mediaList.isNotEmpty() && curPosition < mediaList.size && curPosition >= 0) {
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            // 初始化pageMargin显示
            val pageMargin =
                (requireContext().applicationContext.resources.displayMetrics.density * 3.0f + 0.5f).toInt()
            viewPager.setPageTransformer(MarginPageTransformer(pageMargin))
            // Passing false jumps straight to the item without a scroll animation.
            viewPager.setCurrentItem(curPosition, false)
        }

        // Shows a 1-based position. For example, curPosition 0 with totalCount 50 shows "1/50".
        titleView?.text = String.format("%d/%d", curPosition + 1, totalCount)

        // getOrNull returns null for an out-of-range curPosition, and that case falls back to
        // unselected.
        selectView?.isSelected = mediaList.getOrNull(curPosition)?.let { config.resultList().contains(it) } ?: false

        // loadMore calls nothing before this is set.
        mediaLoader = MediaLoader(requireContext(), config)

        updateCompleteButton()
    }

    /**
     * Increments page, then asks the loader for the next page. If a page comes back empty while
     * hasMore is true, loadMore calls itself again, so empty pages are skipped until data arrives
     * or hasMore becomes false.
     */
    private fun loadMore() {
        page += 1
        mediaLoader?.loadPageMedia(cursorId, page, config.pageSize, object :
            OnQueryMediaResultCallback() {
            override fun onComplete(mediaList: ArrayList<LocalMedia>, hasMore: Boolean) {
                // Checking activity for null first keeps requireActivity from throwing when the
                // result arrives after the fragment has detached.
                if (activity == null || ContextUtils.isDestroyed(requireActivity())) return
                this@PreviewFragment.hasMore = hasMore
                // An empty page with hasMore false falls through and changes nothing. An empty
                // page with hasMore true requests the following page. Any non-empty page is
                // appended.
                if (hasMore || mediaList.isNotEmpty()) {
                    if (mediaList.isEmpty()) {
                        loadMore()
                    } else {
                        val oldSize = this@PreviewFragment.mediaList.size
                        this@PreviewFragment.mediaList.addAll(mediaList)
                        val newSize = this@PreviewFragment.mediaList.size
                        // Only the appended range is announced. For example, going from 60 to 120
                        // items inserts 60 items at position 60.
                        pagerAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize)
                    }
                }
            }
        })
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (mediaList.size > position) {
                // Past half the screen width the next page counts as the visible one
                val media = if (positionOffsetPixels < screenWidth / 2) {
                    mediaList[position]
                } else {
                    mediaList[position + 1]
                }
                selectView?.isSelected = config.resultList().contains(media)
            }
        }

        override fun onPageSelected(position: Int) {
            curPosition = position
            titleView?.text = String.format("%d/%d", position + 1, totalCount)

            if (mediaList.size > position) {
                if (!loadingMore && config.isLoadMore && hasMore) {
                    // Load-more fires ten items before the last item and again on the last item.
                    // For example, with an itemCount of 60, it fires at positions 49 and 59.
                    val remind = pagerAdapter.itemCount - 1 - 10
                    if (position == remind || position == pagerAdapter.itemCount - 1) {
                        loadMore()
                    }
                }
            }
        }
    }

    private fun updateCompleteButton() {
        // Enabled only with a selection; the label then shows selected count and maxSelectNum.
        if (config.selectedCount() > 0) {
            completeView?.let {
                it.isEnabled = true

                // Fills the string resource with the selected count and maxSelectNum.
                completeView?.text = String.format(
                    getString(R.string.picker_complete_num),
                    config.selectedCount(),
                    config.maxSelectNum
                )
            }
        } else {
            completeView?.let {
                it.isEnabled = false
                it.text = getString(R.string.picker_complete)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbar_iv_back -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.toolbar_iv_selected -> {
                // This is the toggle's state before the tap, and SelectionHelper.select receives
                // it to decide whether to add or remove the item.
                val selected = view!!.isSelected
                // curPosition is kept current by onPageSelected, so this is the item on screen.
                val keep = mediaList[curPosition]
                val context = requireContext()

                SelectionHelper.select(
                    context, config, keep, selected
                )

                // Selection is read back from config, since select may decline the
                // change.
                val hasSelected = config.resultList().contains(keep)

                // 防止ui未更新 再次更新一次选择状态
                if (view.isSelected != hasSelected) {
                    view.isSelected = hasSelected
                }
                updateCompleteButton()
            }
            R.id.tv_complete -> {
                // Confirming does nothing until at least one item is selected.
                if (config.selectedCount() > 0) {
                    // 选完后，返回结果
                    requireContext()
                    if (config.selectionMode == 2) {
                        val mediaType = if (config.selectedResult.size > 0) {
                            config.selectedResult[0].mimeType
                        } else {
                            ""
                        }
                        mediaType?.startsWith("image")
                        MediaTypes.isVideo(mediaType)
                        MediaTypes.isAudio(mediaType)
                    }
                    val results = config.resultList()
                    // Stops before delivering a result if the context has already been destroyed.
                    if (ContextUtils.isDestroyed(context)) {
                        return
                    }

                    // If pickCallback is null, no result is delivered, but the activity still
                    // finishes.
                    config.pickCallback?.onResult(results)

                    requireActivity().finish()
                }
            }
        }
    }

    companion object {
        val TAG = PreviewFragment::class.java.simpleName
    }
}
