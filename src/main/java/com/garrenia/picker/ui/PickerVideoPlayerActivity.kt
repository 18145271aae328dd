/*
 * Builds one player per screen, attaches it to the player view and starts the "path" extra at
 * once. It pauses in onPause and is released in onDestroy.
 */
package com.garrenia.picker.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.editor.ClickHandler
import com.garrenia.picker.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays the file named by the "path" extra (audio or video) from the picker and file manager
 * rows.
 */
class PickerVideoPlayerActivity : AppCompatActivity() {

    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.picker_activity_video_player)
        findViewById<View>(R.id.toolbar_iv_back).setOnClickListener(ClickHandler(15, this))
        val playerView = findViewById<StyledPlayerView>(R.id.styledPlayerView)
        // With no extra the method returns before any player exists, so the null-safe calls in
        // onPause and onDestroy do nothing.
        val path = intent.getStringExtra("path") ?: return
        player = SimpleExoPlayer.Builder(this).build().also {
            playerView.player = it
            it.setMediaItem(MediaItem.fromUri(path))
            it.prepare()
            it.play()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing frees the player's decoders; clearing the field keeps later calls off the
        // released instance.
        player?.release()
        player = null
    }
}
