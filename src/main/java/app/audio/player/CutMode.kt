package app.audio.player

/**
 * Which part of a track is read: all of it, only the selection, all but the selection; ZOOM shows only the selected
 * part in the editor and reads like ALL.
 */
enum class CutMode {
    ALL, SELECTED, UNSELECTED, ZOOM
}
