/*
 * Shows a media picker screen: it loads folders and pages of media through a MediaLoader into a
 * RecyclerView and lets the user switch folders, search, preview and finish. onViewCreated must
 * run first, because it sets the lateinit views and config, wires every listener and either loads
 * folders or asks for permissions. Paging state is spread over page, mAdapter.enabled (used as the
 * "has more" flag), showingSearch and mSelectorConfig.currentFolder, and loadFolderMedia,
 * loadMoreMedia, switchFolder and the search handler all read or reset it. A selection ends in
 * completeSelection, either from the bottom button or after the system content picker returns to
 * onActivityResult.
 */
package app.picker.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission2.PermissionHelper
import app.picker.LocalMediaSelectorAdapter
import app.picker.callback.OnQueryMediaResultCallback
import app.picker.config.PictureSelectionConfig
import app.picker.core.FolderListener
import app.picker.loader.LoadFoldersTask
import app.picker.loader.MediaLoader
import app.picker.media.MediaTypes
import app.picker.popup.FolderChangeListener
import app.touch.PreviewFragment
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia
import com.garrenia.picker.model.LocalMediaFolder
import ui.insets.ContextUtils
import ui.insets.LogUtils
import ui.insets.PickerManager
import ui.insets.SdkVersionUtils
import ui.insets.ThreadUtils
import ui.insets.postToLayout

/**
 * The fragment is its own click listener, so one onClick handles the toolbar and bottom buttons by
 * view id.
 */
class MediaPickerFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Request code passed to startActivityForResult for the system picker; onActivityResult
         * only handles results carrying it.
         */
        const val REQUEST_PICK_MEDIA = 1002
        /**
         * The only message `what` the handler acts on; onDestroy drops any that are still queued.
         */
        const val MSG_SEARCH = 1003
        val TAG = MediaPickerFragment::class.java.simpleName
    }

    /**
     * These lateinit views are assigned in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTitleTv: TextView
    lateinit var mSearchEt: AppCompatEditText
    lateinit var mSearchCloseIv: ImageView
    lateinit var noDataTv: TextView
    lateinit var mPreviewTv: TextView
    lateinit var mCompleteTv: TextView
    /**
     * Read from the PickerManager singleton in onViewCreated and handed to the adapter, folder
     * popup and loader, so selections and currentFolder are shared state.
     */
    lateinit var mSelectorConfig: PictureSelectionConfig
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: LocalMediaSelectorAdapter
    /**
     * Handed to the adapter at creation; later lists arrive through updateMedia, which assigns
     * mAdapter.dataList rather than filling this list.
     */
    val mediaList: ArrayList<LocalMedia>
    /**
     * The 1-based number of the last page requested for the shown folder; reset to 1 by
     * loadFolderMedia and switchFolder, and raised by loadMoreMedia before each query.
     */
    var page = 1
    var mediaLoader: MediaLoader? = null
    var folderPopup: FolderChangeListener? = null

    /**
     * Emptied when the view is destroyed.
     */
    val cache = LinkedHashMap<Any, Any>()
    /**
     * Written by setSearchMode.
     */
    var searchVisible = true
    /** The list shows search results, which are no folder's data. */
    var showingSearch = false

    init {
        mediaList = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.picker_fragment_picker, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing queued searches keeps handleMessage from reading mSearchEt or querying after
        // the fragment is gone.
        if (handler.hasMessages(MSG_SEARCH)) {
            handler.removeMessages(MSG_SEARCH)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 保存配置
        mSelectorConfig = PickerManager.getInstance().selectorConfig

        // get views
        mTitleTv = view.findViewById(R.id.toolbar_tv_title)
        mSearchEt = view.findViewById(R.id.et_search)
        mSearchCloseIv = view.findViewById(R.id.iv_search_close)
        noDataTv = view.findViewById(R.id.tv_no_data)
        mPreviewTv = view.findViewById(R.id.tv_preview)
        mCompleteTv = view.findViewById(R.id.tv_complete)

        // events
        mTitleTv.setOnClickListener(this)
        mSearchCloseIv.setOnClickListener(this)
        mPreviewTv.setOnClickListener(this)
        mCompleteTv.setOnClickListener(this)

        // events listener
        view.findViewById<View>(R.id.toolbar_iv_back).setOnClickListener(this)
        view.findViewById<View>(R.id.toolbar_iv_folder).setOnClickListener(this)

        // media list
        mRecyclerView = view.findViewById(R.id.recycler_view)
        // Modes 0, 2 and 3 get a single-column vertical list with no preview button; any other
        // mode, for example 1, gets a 4-column grid with preview shown.
        when (mSelectorConfig.chooseMode) {
            0, 2, 3 -> {
                mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                mPreviewTv.visibility = View.GONE
            }
            else -> {
                mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
                mPreviewTv.visibility = View.VISIBLE
            }
        }

        mAdapter = LocalMediaSelectorAdapter(requireContext(), mediaList, mSelectorConfig)
        mRecyclerView.adapter = mAdapter
        // Each listener object is given this fragment, so it can call back into methods such as
        // loadMoreMedia or openPreview.
        mRecyclerView.addOnScrollListener(RecyclerScrollListener(this))
        mAdapter.loadMoreListener = RefreshAction(this)
        mAdapter.selectionListener = UpdateButtonsAction(this)
        mAdapter.itemClickListener = MediaPermissionCallback(this)

        // folder popup
        folderPopup = FolderChangeListener(requireContext(), mSelectorConfig)
        // The popup and its folder adapter each get their own FolderSelectListener instance for
        // the same fragment.
        folderPopup?.listener = FolderSelectListener(this)
        folderPopup?.folderAdapter?.itemClickListener = FolderSelectListener(this)

        // media search
        mSearchEt.addTextChangedListener(MainSearchTextWatcher(this))
        requireActivity().postToLayout(view.findViewById(R.id.layout_bottom))

        // 检查并处理权限申请
        mediaLoader = MediaLoader(requireContext(), mSelectorConfig)
        // Folders load only once the permissions for the choose mode are granted; otherwise
        // MediaPermissionCallback handles the outcome of the request.
        if (PermissionHelper.isGranted(requireContext(), mSelectorConfig.chooseMode)) {
            loadFolders()
        } else {
            PermissionHelper.requestPermissions(childFragmentManager,
                    PermissionHelper.getPermissions(mSelectorConfig.chooseMode),
                    MediaPermissionCallback(this))
        }
    }

    /**
     * switch the media list to the given folder
     */
    fun switchFolder(folder: LocalMediaFolder) {
        // Throws if no folder is current yet; in this class only loadFolders sets one, and only
        // when both isPageStrategy and isLoadAllFolder hold.
        val currentFolder = mSelectorConfig.currentFolder!!
        val currentBucketId = currentFolder.bucketId
        // Saves the data, page and more-flag of the folder being left (unless the list shows search
        // results), so switching back can reuse them without a new query.
        if (mSelectorConfig.isPageStrategy) {
            // keep the paging state of the folder being left
            if (!showingSearch) {
                // The cast keeps the adapter's own list object, so the folder holds every page
                // appended so far without copying.
                currentFolder.medias = mAdapter.dataList as ArrayList<LocalMedia>
                currentFolder.currentPage = page
                // Pairs the saved list with the adapter's has-more flag and the saved page, so all
                // three can be restored together.
                currentFolder.isHasMore = mAdapter.enabled
            }
            // Search results are never saved as folder data, and after a switch the list is no
            // longer a search result.
            showingSearch = false
            // Cached data is reused only when it is non-empty and complete. A folder holding 12
            // items with isHasMore false is shown at once with its saved page. One holding 60
            // items with isHasMore true is queried again from page 1.
            if (folder.getMedias().size > 0 && !folder.isHasMore) {
                updateMedia(folder.getMedias())
                page = folder.currentPage
                mAdapter.enabled = folder.isHasMore
                mRecyclerView.scrollToPosition(0)
            } else {
                page = 1
                mediaLoader?.loadPageMedia(folder.bucketId, 1, mSelectorConfig.pageSize, MainScrollToTopResultCallback(this))
            }
        } else if (folder.bucketId != currentBucketId) {
            updateMedia(folder.getMedias())
            mRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * With isSelected, the selection result is previewed, totalCount is its size and cursorId is
     * 0. Otherwise the loaded items are previewed with the folder's imageNum as total, which can
     * exceed what is loaded, plus its bucket id and the current page.
     */
    fun openPreview(position: Int, isSelected: Boolean) {
        val mediaList: ArrayList<LocalMedia>
        val cursorId: Long
        val totalCount: Int
        if (isSelected) {
            // The ArrayList copy gives the preview its own list, so changes there do not alter the
            // selection list itself.
            mediaList = ArrayList(mSelectorConfig.resultList())
            totalCount = mediaList.size
            cursorId = 0
        } else {
            mediaList = ArrayList(mAdapter.dataList)
            val folder = mSelectorConfig.currentFolder
            if (folder != null) {
                totalCount = folder.imageNum
                cursorId = folder.bucketId
            } else {
                totalCount = mediaList.size
                // With no current folder, the first item's bucket id is used, or -1 when the list
                // is empty.
                cursorId = if (mediaList.size > 0) mediaList[0].bucketId else -1
            }
        }
        val fragment = PreviewFragment()
        mTitleTv.text.toString()
        fragment.loadingMore = isSelected
        fragment.mediaList = mediaList
        fragment.cursorId = cursorId
        fragment.curPosition = position
        fragment.totalCount = totalCount
        fragment.page = page
        // The preview is added on top rather than replacing this fragment and goes on the back
        // stack, so Back returns here with the list as it was.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(
                    R.id.fragment_container,
                    fragment,
                    PreviewFragment.TAG)
            addToBackStack(PreviewFragment.TAG)
            commit()
        }
    }

    fun loadFolderMedia(bucketId: Long) {
        // Paging restarts: page 1 and the has-more flag re-enabled before the first query of
        // pageSize items.
        page = 1
        mAdapter.enabled = true
        mediaLoader?.loadPageMedia(bucketId, 1, 1 * mSelectorConfig.pageSize, object : OnQueryMediaResultCallback() {
            override fun onComplete(image: ArrayList<LocalMedia>, isHasNext: Boolean) {
                // Results can arrive after the fragment is detached or the activity is destroyed;
                // they are dropped then.
                if (isAdded && !ContextUtils.isDestroyed(requireActivity())) {
                    mAdapter.enabled = isHasNext
                    // An empty first page that still reports more goes to loadMoreMedia, which
                    // asks for page 2 instead of showing an empty list.
                    if (isHasNext && image.size == 0) {
                        loadMoreMedia()
                    } else {
                        updateMedia(image)
                    }
                }
            }
        })
    }

    /**
     * set search view visibility
     *
     * @param isVisible true: visible
     */
    fun setSearchMode(isVisible: Boolean) {
        searchVisible = isVisible
        // Clearing the text also notifies the text watcher added in onViewCreated.
        mSearchEt.setText("")
        if (!isVisible) {
            mSearchEt.clearFocus()
            // hide soft-keyboard
            val manager = mSearchEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(mSearchEt.windowToken, 0)
        }
    }

    /**
     * update media list
     */
    fun updateMedia(images: ArrayList<LocalMedia>) {
        // Replaces the whole list and redraws every item, unlike loadMoreMedia, which inserts a
        // range.
        mAdapter.dataList = images
        mAdapter.notifyDataSetChanged()
        // The safe call skips clearing when the config has no cached list.
        mSelectorConfig.cachedMediaList?.clear()
        mAdapter.dataList.isEmpty()
    }

    /**
     * load folders
     */
    fun loadFolders() {
        // load folders
        var hasTitle = false
        val config = mSelectorConfig
        // With both flags set, a synthetic folder with bucketId -1 becomes current and its first
        // page loads at once. hasTitle records this and goes to FolderListener.
        if (config.isPageStrategy && config.isLoadAllFolder) {
            val folder = LocalMediaFolder()
            folder.bucketId = -1
            if (TextUtils.isEmpty(mSelectorConfig.defaultAlbumName)) {
                // With no defaultAlbumName, the title is a string resource picked by chooseMode
                // (2, 3, 1, or any other value).
                mTitleTv.setText(
                        when (mSelectorConfig.chooseMode) {
                            2 -> getString(R.string.picker_all_video)
                            3 -> getString(R.string.picker_all_audio)
                            1 -> getString(R.string.picker_all_image)
                            else -> getString(R.string.picker_all_media)
                        }
                )
            } else {
                mTitleTv.text = mSelectorConfig.defaultAlbumName
            }
            // The name is read back from the title, so it matches whichever text was just set.
            folder.folderName = mTitleTv.text.toString()
            // 更新选择器的默认目录
            mSelectorConfig.currentFolder = folder
            loadFolderMedia(folder.bucketId)
            hasTitle = true
        }

        // The folder query is started in every case after the optional first-page load; nothing
        // runs if mediaLoader is null.
        mediaLoader?.let { ThreadUtils.execute(LoadFoldersTask(it, FolderListener(this, hasTitle))) }
    }

    fun loadMoreMedia() {
        // Does nothing once a query has reported no next page, so scrolling past the end issues no
        // further queries.
        if (mAdapter.enabled) {
            page++
            val bucketId = mSelectorConfig.currentFolder?.bucketId ?: 0
            mediaLoader?.loadPageMedia(bucketId, page, mSelectorConfig.pageSize, object : OnQueryMediaResultCallback() {
                override fun onComplete(images: ArrayList<LocalMedia>, isHasNext: Boolean) {
                    if (isAdded && !ContextUtils.isDestroyed(requireActivity())) {
                        mAdapter.enabled = isHasNext
                        // A final page that is empty and has no next page only clears the has-more
                        // flag.
                        if (isHasNext || images.size > 0) {
                            if (images.size > 0) {
                                val lastSize = mAdapter.dataList.size
                                mAdapter.dataList.addAll(images)
                                // Appends only the new range: with 40 items shown and 20 returned,
                                // positions 40 to 59 are inserted.
                                mAdapter.notifyItemRangeInserted(lastSize, images.size)
                            } else {
                                // An empty page that still reports more moves straight on: page 2
                                // empty leads to page 3, and so on while pages stay empty.
                                loadMoreMedia()
                            }

                            if (images.size < 10) {
                                mRecyclerView.scrollX
                                mRecyclerView.scrollY
                            }
                        }
                    }
                }
            })
        }
    }

    fun completeSelection() {
        requireContext()
        if (mSelectorConfig.selectionMode == 2) {
            val p: String? = if (mSelectorConfig.selectedResult.size > 0) mSelectorConfig.selectedResult[0].mimeType else ""
            p?.startsWith("image")
            MediaTypes.isVideo(p)
            MediaTypes.isAudio(p)
        }
        // The result is taken before the destroyed check; when the context is destroyed, neither
        // the callback nor finish runs.
        val selection = mSelectorConfig.resultList()
        if (!ContextUtils.isDestroyed(context)) {
            mSelectorConfig.pickCallback?.let { it.onResult(selection) }
            requireActivity().finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            null -> {}
            R.id.toolbar_iv_back -> {
                // Back dismisses an open folder popup, clears PickerManager and finishes the
                // activity without calling pickCallback here.
                if (folderPopup != null && folderPopup!!.isShowing) {
                    folderPopup?.dismiss()
                }
                val onConfirm = mSelectorConfig.pickCallback
                PickerManager.getInstance().clear()
                requireActivity().finish()
            }
            R.id.toolbar_tv_title -> {
                // The title toggles the folder popup, dropped down under the title view.
                folderPopup?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    } else {
                        it.showAsDropDown(v)
                    }
                }
            }
            R.id.iv_search_close -> setSearchMode(isVisible = true)
            R.id.toolbar_iv_folder -> {
                // system file select page
                val callback = mSelectorConfig.fileSelectCallback
                var filterMimeType = "*/*"
                if (callback != null) { // the caller supplied its own launcher
                    val fileResult = callback.target as ActivityResultLauncher<Intent>
                    when (mSelectorConfig.chooseMode) {
                        0 -> {}
                        2 -> filterMimeType = "video/*"
                        3 -> filterMimeType = "audio/*"
                        else -> filterMimeType = "image/*"
                    }
                    try {
                        // Several items are allowed only with selectionMode 2 and a limit above
                        // one; selectionMode 2 with maxSelectNum 1 still picks a single item.
                        val multiple = mSelectorConfig.selectionMode == 2 && mSelectorConfig.maxSelectNum > 1
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = filterMimeType
                        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
                        if (mSelectorConfig.chooseMode == 0) {
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/*", "video/*"))
                        }
                        fileResult.launch(intent)
                    } catch (t: Throwable) {
                        LogUtils.e(t.message)
                        return
                    }
                    requireActivity().finish()
                    return
                }

                // 用户没有自定义Activity Result，按内置处理
                when (mSelectorConfig.chooseMode) {
                    0 -> {}
                    2 ->
                        filterMimeType = "video/*"
                    3 ->
                        filterMimeType = "audio/*"
                    else ->
                        filterMimeType = "image/*"
                }
                try {
                    val multiple = mSelectorConfig.selectionMode == 2 && mSelectorConfig.maxSelectNum > 1
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = filterMimeType
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
                    if (mSelectorConfig.chooseMode == 0) {
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/*", "video/*"))
                    }
                    startActivityForResult(intent, REQUEST_PICK_MEDIA)
                } catch (t: Throwable) {
                    LogUtils.e(t.message)
                }
            }
            R.id.tv_preview -> {
                // The preview button shows the selected items, starting from the first.
                openPreview(0, true)
            }
            R.id.tv_complete -> {
                completeSelection()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_MEDIA) {
            kotlin.runCatching {
                val result = ArrayList<Uri>()
                val clipData = intent?.clipData
                // 多选
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        result.add(uri)
                    }
                } else if (intent != null) {
                    // 拿到系统单选返回的路径
                    intent.data?.let { uri ->
                        result.add(uri)
                    }
                }
                for (uri in result) {
                    // Each uri becomes a LocalMedia that carries the uri and chooseMode and is
                    // appended to selectedResult.
                    LocalMedia.generateLocalMedia(requireContext(),
                            uri.toString())
                            .apply {
                                this.uri = uri
                                chooseMode = mSelectorConfig.chooseMode
                                // When SdkVersionUtils.isQ() is true the generated path is kept;
                                // otherwise realPath replaces it.
                                path = if (SdkVersionUtils.isQ()) path else realPath
                            }
                            .also {
                                mSelectorConfig.selectedResult.add(it)
                            }
                }
                // Any exception above is logged and completion is skipped, but items already added
                // to selectedResult stay there.
                completeSelection()
            }.onFailure {
                LogUtils.e(it.message)
            }
        }
    }

    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_SEARCH) {
                // The keyword is read when the message is handled, not when it was sent.
                val keyword = mSearchEt.text.toString()
                mediaLoader?.searchMedia(keyword, object : OnQueryMediaResultCallback() {
                    override fun onComplete(images: ArrayList<LocalMedia>, isHasNext: Boolean) {
                        if (isAdded && !ContextUtils.isDestroyed(requireActivity())) {
                            mAdapter.enabled = isHasNext
                            updateMedia(images)
                            // Marks the list as search results, so the next switchFolder does not
                            // save them as the old folder's media.
                            showingSearch = true
                        }
                    }
                })
            }
        }
    }
}
