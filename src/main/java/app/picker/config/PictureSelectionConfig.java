package app.picker.config;

import app.immersive.PickCallback;
import app.input.DispatchingCallback;
import com.garrenia.picker.model.LocalMedia;
import com.garrenia.picker.model.LocalMediaFolder;

import java.util.ArrayList;

/**
 * What the picker shows and what has been picked: chooseMode 0 = audio and video, 1 = image,
 * 2 = video, 3 = audio; selectionMode 1 = single, 2 = multiple.
 */
public class PictureSelectionConfig {

    public int chooseMode;
    public int selectionMode = 1;
    public int maxSelectNum = 1;
    public int pageSize = 60;
    /** Lists by folder, a page at a time. */
    public boolean isPageStrategy = true;
    /** Puts the synthetic "all" folder (bucket -1) first. */
    public boolean isLoadAllFolder = true;
    public boolean isLoadMore = true;
    public String defaultAlbumName;
    public LocalMediaFolder currentFolder;
    public final ArrayList<LocalMedia> selectedResult = new ArrayList<>();
    public ArrayList<LocalMedia> cachedMediaList;
    public final ArrayList<LocalMedia> previewCache = new ArrayList<>();
    public PickCallback pickCallback;
    /** Holds the caller's launcher for the system picker as its target, if it gave one. */
    public DispatchingCallback fileSelectCallback;

    public ArrayList<LocalMedia> resultList() {
        return new ArrayList<>(selectedResult);
    }

    public int selectedCount() {
        return selectedResult.size();
    }
}
