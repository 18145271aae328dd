/*
 * Shows the device's local media in a paged list, with a dropdown of folders and a search box.
 * Once the view is built, permission is checked, then folders load in the background. When paging
 * and the all-folder option are both on, a synthetic all-media folder with bucket -1 is shown
 * first. loadMedia starts a folder at page 1, and loadNextPage appends later pages while
 * adapter.enabled says more exist; both ignore results that arrive after the fragment is detached.
 * selectFolder stores the outgoing folder's list, page and more-pages flag in that folder so
 * switching back can reuse them, and searches run through searchHandler messages.
 */
package app.picker.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission2.PermissionCallback
import app.permission2.PermissionHelper
import app.picker.LocalMediaAdapter
import app.picker.callback.OnQueryMediaResultCallback
import app.picker.config.PictureSelectionConfig
import app.picker.core.FolderSelectionHandler
import app.picker.loader.LoadFoldersTask
import app.picker.loader.MediaLoader
import app.picker.popup.FolderChangeListener
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia
import com.garrenia.picker.model.LocalMediaFolder
import app.bravevel.listener.BraveVelListener as RoutedCallback
import app.input.DispatchingCallback as DispatchCallback
import ui.insets.ContextUtils
import ui.insets.ThreadUtils

/**
 * Acts as the click listener for the back button, the title and the search close icon, all handled
 * in onClick.
 */
class FileManagerFragment : Fragment(), View.OnClickListener {
    lateinit var title: TextView
    lateinit var noDataView: TextView
    lateinit var typeGroup: RadioGroup
    lateinit var searchEdit: AppCompatEditText
    lateinit var searchClose: ImageView
    lateinit var selectorConfig: PictureSelectionConfig
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: LocalMediaAdapter
    var mediaLoader: MediaLoader? = null
    var folderPopup: FolderChangeListener? = null

    @JvmField
    val mediaList: ArrayList<LocalMedia> = ArrayList()
    private val cache = mutableMapOf<Any?, Any?>()

    /**
     * 1-based index of the last page requested for the current folder; loadMedia and the paged
     * branch of selectFolder reset it to 1, and loadNextPage increments it before each request.
     */
    var page: Int = 1
    /**
     * Both launchers are registered in property initializers because registerForActivityResult
     * must be called before the fragment is created; the adapter receives them in onViewCreated.
     */
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            DispatchCallback(11, this) as ActivityResultCallback<ActivityResult>)

    val recoverLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            RoutedCallback(7, this) as ActivityResultCallback<ActivityResult>)

    /**
     * Set by setSearching; it starts true, and the search close icon sets it back to true.
     */
    @JvmField
    var searching: Boolean = true

    /** The list shows search results, which are no folder's data. */
    @JvmField
    var showingSearch: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.picker_fragment_file_manager, container, false);
        return view;
    }

    override fun onPause() {
        super.onPause()
        // Drops a queued search so it cannot run while paused; a search already handed to the
        // loader is not affected.
        if (searchHandler.hasMessages(SEARCH_MESSAGE)) {
            searchHandler.removeMessages(SEARCH_MESSAGE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectorConfig = PictureSelectionConfig()
        selectorConfig.chooseMode = 0
        title = view.findViewById(R.id.toolbar_tv_title)
        noDataView = view.findViewById(R.id.tv_no_data)
        typeGroup = view.findViewById(R.id.rg_type)
        searchEdit = view.findViewById(R.id.et_search)
        searchClose = view.findViewById(R.id.iv_search_close)
        title.setOnClickListener(this)
        searchClose.setOnClickListener(this)
        view.findViewById<View>(R.id.toolbar_iv_back).setOnClickListener(this)
        recyclerView = view.findViewById(R.id.recycler_view)
        // With chooseMode set to 0 just above, the vertical list branch is taken; modes 2 and 3
        // also use it, and other modes get a 4-column grid.
        if (selectorConfig.chooseMode == 0
            || selectorConfig.chooseMode == 2
            || selectorConfig.chooseMode == 3) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false
            )
        } else {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        }
        adapter = LocalMediaAdapter(requireActivity(), mediaList)
        adapter.deleteRequestLauncher = intentSenderLauncher
        adapter.recoverRequestLauncher = recoverLauncher
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(GlideScrollListener(this))
        // The adapter's load-more hook leads to loadNextPage.
        adapter.loadMoreListener = LoadNextPageAction(this)
        adapter.itemClickListener = PreviewOpener(this)
        initFolderPopup()
        typeGroup.setOnCheckedChangeListener(TypeCheckedListener(0, this))
        searchEdit.addTextChangedListener(SearchTextWatcher(this))
        // The loader must exist before checkPermissionAndLoad, because loadFolders, loadMedia and
        // loadNextPage reach it through ?. and silently do nothing while it is null.
        mediaLoader = MediaLoader(requireContext(), selectorConfig)
        checkPermissionAndLoad()
    }

    fun loadMedia(mediaId: Long) {
        // With page forced to 1, the limit pageSize * page is exactly one page.
        page = 1
        if (!adapter.enabled) {
            adapter.enabled = true
        }
        val preferenceStore: OnQueryMediaResultCallback = object : OnQueryMediaResultCallback() {
            override fun onComplete(list: ArrayList<LocalMedia>, enable: Boolean) {
                // The query completes asynchronously, so a result that arrives after detach or
                // after the activity is destroyed is dropped.
                if (!isAdded || ContextUtils.isDestroyed(requireActivity())) {
                    return
                }
                adapter.enabled = enable
                // When the first page is empty but more pages exist, loadNextPage requests page 2
                // instead of showing an empty list.
                if (enable && list.isEmpty()) {
                    loadNextPage()
                } else {
                    showMedia(list)
                }
            }
        }
        mediaLoader?.loadPageMedia(mediaId, page, selectorConfig.pageSize * page, preferenceStore)
    }

    fun setSearching(searching: Boolean) {
        this.searching = searching
        searchEdit.setText("")
        if (!searching) {
            searchEdit.clearFocus()
            val inputManager =
                searchEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.hideSoftInputFromWindow(searchEdit.windowToken, 0)
        }
    }

    /**
     * Replaces the whole list and clears the selection, so selections do not carry over between
     * folders or searches.
     */
    fun showMedia(list: ArrayList<LocalMedia>) {
        adapter.dataList = list
        adapter.notifyDataSetChanged()
        selectorConfig.selectedResult.clear()
    }

    /**
     * On SEARCH_MESSAGE it reads the current text at that moment and passes the query to the
     * loader, with results going to MediaResultCallback.
     */
    @SuppressLint("HandlerLeak")
    val searchHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SEARCH_MESSAGE) {
                val query = searchEdit.text.toString()
                val callback = MediaResultCallback(this@FileManagerFragment)
                mediaLoader?.searchMedia(query, callback)
            }
        }
    }

    fun initFolderPopup() {
        folderPopup = FolderChangeListener(requireContext(), selectorConfig)
        // Swaps the title's trailing arrow between up and down as the popup opens and closes.
        folderPopup?.listener = object : FolderChangeListener.PopupListener {
                override fun onShow() {
                    title.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.picker_ic_arrow_up,
                        0)
                }

                override fun onDismiss() {
                    title.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.picker_ic_arrow_down,
                        0)
                }
            }
        folderPopup?.folderAdapter?.itemClickListener = FolderClickListener(this)
    }

    fun loadFolders() {
        // True only when paging and the all-folder option are both on; it controls whether the
        // synthetic folder is built here, and it is passed to FolderSelectionHandler.
        val showAllFolder = selectorConfig.isPageStrategy
                && selectorConfig.isLoadAllFolder
        if (showAllFolder) {
            // Inside apply, bucketId and folderName refer to the new folder, while title and
            // getString belong to the fragment, so loadMedia receives -1.
            val initialFolder = LocalMediaFolder().apply {
                bucketId = -1L

                if (TextUtils.isEmpty(selectorConfig.defaultAlbumName)) {
                    // The label depends on chooseMode: 2 gives video, 3 audio, 1 image, and
                    // anything else all media. A non-empty defaultAlbumName overrides it.
                    var finalTitle = if (selectorConfig.chooseMode == 2) {
                        getString(R.string.picker_all_video)
                    } else if (selectorConfig.chooseMode == 3) {
                        getString(R.string.picker_all_audio)
                    } else if (selectorConfig.chooseMode == 1) {
                        getString(R.string.picker_all_image)
                    } else {
                        getString(R.string.picker_all_media)
                    }
                    title.text = finalTitle
                } else {
                    title.text = selectorConfig.defaultAlbumName
                }
                folderName = title.text.toString()
                // Set before loadMedia so that paging and a later selectFolder treat this folder
                // as current.
                selectorConfig.currentFolder = this
                loadMedia(bucketId)
            }
        }

        // Folder loading runs through ThreadUtils whether or not the synthetic folder was built.
        mediaLoader?.let { loader ->
            val callback = FolderSelectionHandler(this@FileManagerFragment, showAllFolder)
            ThreadUtils.execute(LoadFoldersTask(loader, callback))
        }
    }

    fun loadNextPage() {
        // adapter.enabled is the more-pages flag from the last result; while it is false no
        // request is made and page is left unchanged.
        if (!adapter.enabled) {
            return
        }
        // With no current folder, the request uses bucket 0.
        val bucketId = selectorConfig.currentFolder?.bucketId ?: 0L
        page++
        mediaLoader?.let {
            val callback = object : OnQueryMediaResultCallback() {
                override fun onComplete(list: ArrayList<LocalMedia>, enable: Boolean) {
                    if (!isAdded || ContextUtils.isDestroyed(requireActivity())) return

                    adapter.enabled = enable
                    // A non-empty page is appended with a range insert at the old end. An empty
                    // page while more remain recurses to the next page: for example, if pages 3
                    // and 4 are empty and page 5 has 12 items, those items are inserted at the old
                    // list size. If enable is false and nothing came back, the list is left as it
                    // is.
                    if (enable || list.size > 0) {
                        if (list.size > 0) {
                            val startPos = adapter.dataList.size
                            adapter.dataList.addAll(list)
                            adapter.notifyItemRangeInserted(startPos, list.size)
                        } else {
                            loadNextPage()
                        }
                        if (list.size < 10) {
                            recyclerView.scrollX
                            recyclerView.scrollY
                        }
                    }
                }
            }
            // Unlike loadMedia, the limit here is just pageSize, so each call fetches one page at
            // index page.
            it.loadPageMedia(bucketId, page, selectorConfig.pageSize, callback)
        }
    }

    fun checkPermissionAndLoad() {
        // The required permissions depend on chooseMode; folders load only after a grant, either
        // right away or in onGranted.
        if (PermissionHelper.isGranted(requireContext(), selectorConfig.chooseMode)) {
            loadFolders()
        } else {
            val callback = object : PermissionCallback {
                override fun onGranted() {
                    loadFolders()
                }

                override fun onDenied() {

                    // On denial loadFolders is not called from here; the dialog's buttons are
                    // handled by SettingsClickListener and CancelClickListener.
                    val builder = AlertDialog.Builder(requireContext())

                    builder.setMessage(getString(R.string.picker_no_permission))
                    builder.setPositiveButton(
                        getString(R.string.picker_setting),
                        SettingsClickListener(this@FileManagerFragment)
                    );
                    builder.setNegativeButton(getString(R.string.picker_cancel),
                        CancelClickListener(this@FileManagerFragment)
                    );
                    val dialog = builder.create();
                    dialog.show();
                }
            }
            PermissionHelper.requestPermissions(
                childFragmentManager,
                PermissionHelper.getPermissions(selectorConfig.chooseMode),
                callback
            )
        }
    }

    
    override fun onClick(v: View?) {
        // Back dismisses an open popup before finishing the activity.
        if (v?.id == R.id.toolbar_iv_back) {
            if (folderPopup?.isShowing == true) {
                folderPopup?.dismiss()
            }
            requireActivity().finish()
        } else if (v?.id == R.id.toolbar_tv_title) {
            // Tapping the title toggles the folder popup, which is anchored below the title.
            if (folderPopup?.isShowing == true) {
                folderPopup?.dismiss();
            } else {
                folderPopup?.showAsDropDown(v);
            }

        } else if (v?.id == R.id.iv_search_close) {
            // Close clears the query but keeps searching true, so focus and the keyboard are left
            // as they are.
            setSearching(true)
        }
    }

    companion object {
        /**
         * The message code that searchHandler acts on and onPause removes.
         */
        const val SEARCH_MESSAGE: Int = 1003

        val TAG: String = FileManagerFragment::class.java.simpleName

        /**
         * Saves the current folder's list, page and enabled flag into its medias, currentPage and
         * isHasMore fields (unless the list shows search results), then restores or loads the target. currentFolder must still be
         * the old folder here, and the !! throws if it is null.
         */
        @JvmStatic
        fun selectFolder(fragment: FileManagerFragment, integer: LocalMediaFolder) {
            val config = fragment.selectorConfig
            // The old folder's bucket, read before anything changes; it is used only in the
            // non-paged branch.
            val i2 = config.currentFolder!!.bucketId
            if (config.isPageStrategy) {
                val currentFolder = config.currentFolder
                if (!fragment.showingSearch) {
                    currentFolder?.medias = fragment.adapter.dataList as ArrayList<LocalMedia>
                    currentFolder?.currentPage = fragment.page
                    currentFolder?.isHasMore = fragment.adapter.enabled
                }
                fragment.showingSearch = false

                // A stored folder is reused only if it has media and no more pages; otherwise page
                // 1 is loaded again. For example, 40 stored items with isHasMore true trigger a
                // fresh page-1 load, while 40 items with isHasMore false are shown directly and
                // the list scrolls to the top.
                if (integer.getMedias().size > 0 && !integer.isHasMore) {
                    fragment.showMedia(integer.getMedias())
                    fragment.page = integer.currentPage
                    // isHasMore is false in this branch, so paging stays off for the restored
                    // list.
                    fragment.adapter.enabled = integer.isHasMore
                    fragment.recyclerView.scrollToPosition(0)
                } else {
                    // The page-1 result goes to ScrollToTopResultCallback.
                    fragment.page = 1
                    fragment.mediaLoader?.loadPageMedia(integer.bucketId,
                        1,
                        config.pageSize,
                        ScrollToTopResultCallback(fragment)
                    )
                }
            } else if (integer.bucketId != i2) {
                fragment.showMedia(integer.getMedias())
                fragment.recyclerView.scrollToPosition(0)
            }
        }
    }
}
