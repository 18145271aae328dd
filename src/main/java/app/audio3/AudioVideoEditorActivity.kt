/*
 * Lets the user replace or remix a video's sound. The video plays muted through an
 * ExoPlaybackController, while the audio tracks, decoded to PCM cache files, play through a
 * PcmPlayer that is kept in step by paired seek, play and pause calls. initData decodes the
 * video's own sound into slot 0, and picking music decodes another file that PlayerSetupAction
 * takes over. exportVideo passes a PCM path, or none, to AudioProcessor to write the result.
 * onDestroy releases both players and deletes the tracks' PCM files on a background thread.
 */
package app.audio3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.analytics.Analytics
import app.audio.callback.PlayLayoutTouchListener
import app.audio.callback.UpdateRunnable
import app.audio.callback.VolumeCheckListener
import app.audio.util.AudioConverter
import app.uri.UriUtils.getFilePath
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.MixMode
import app.audio.callback.PlayerSetupAction
import app.audio.callback.VideoEditFailCallback
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.audio.util.FileUtils
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.audio.util.FileUtils.getFileName
import app.audio4.AudioProcessor
import app.bravevel.listener.ProgressRunnable
import app.base.BindingActivity
import app.picker.MediaHelper.setFormattedTime
import app.editor.AlignmentDialog
import app.editor.ActionSheetFragment as BottomSheetDialog
import app.editor.ClickHandler
import app.editor.AudioTask
import app.editor.MessageDialog
import app.picker2.MediaPicker
import app.picker2.ShareNavigator
import app.player.ExoPlaybackController
import app.player.PlayState
import app.player.PlaybackListener
import app.audio.listener.ProgressListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioVideoEditorBinding
import com.obvivio.bravevel.model.TypeMedia
import kotlin.concurrent.thread

/**
 * 音视频编辑
 */
@Route(path = "/audio/videoEditor")
class AudioVideoEditorActivity : BindingActivity<ActivityAudioVideoEditorBinding>(), View.OnClickListener {
	// 输入视频
	private val inputUri: Uri? by lazy<Uri?> {
		// Only the first URI of the EXTRA_STREAM list is used. The value is null when the extra is
		// missing.
		intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
	}

	/**
	 * Stays null when initData finds no input URI, so every use goes through ?. or !!.
	 */
	var playerController: ExoPlaybackController? = null
	/**
	 * The picked music's file path. Its file name is shown in tvAudio.
	 */
	var audioPath: String? = null
	/**
	 * Two slots: DEFAULT_TRACK (0) holds the video's own sound, 1 the added music; empty slots are
	 * skipped everywhere.
	 */
	@JvmField val tracks = arrayOfNulls<AudioTrack2>(2)
	/**
	 * Plays whatever tracks were last added to it. After a slot changes, resetTracks must run
	 * again to rebuild it.
	 */
	private val timeline = PcmPlayer()
	/**
	 * The same array and player as tracks and timeline, exposed as public fields under other
	 * names.
	 */
	@JvmField val audioTracks = tracks
	@JvmField val mixer = timeline

	// 音量
	@JvmField var volume = 100

	/**
	 * Routes ProgressRunnable.PROGRESS messages to setProgress2 with arg1 as the value. Any other
	 * message returns false and gets default handling.
	 */
	@JvmField val handler: Handler = Handler(Handler.Callback { msg: Message ->
		if (msg.what == ProgressRunnable.PROGRESS) {
			setProgress2(msg.arg1)
			return@Callback true
		}
		false
	})

	/**
	 * Rebuilds the timeline from the non-null slots only. Each track is moved back to offset 0
	 * with cut mode ALL, which undoes earlier alignment, and then both players rewind to the
	 * start.
	 */
	fun resetTracks() {
		timeline.clearTracks()
		tracks.forEach { track ->
			track?.let {
				it.setOffset(0L)
				it.cutMode = CutMode.ALL
				timeline.addTrack(it)
			}
		}
		seekTo(0L)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun initViews() {
		setActionListener(ClickHandler(19, this))
		binding.styledPlayerView.setOnTouchListener(PlayLayoutTouchListener(this))
		binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
				// The seek bar counts whole seconds, since its max is set to duration / 1000. So
				// progress 12 seeks to 12000 ms. Seeking happens only when the thumb is released.
				seekTo(seekBar.progress.toLong() * 1000)
			}
		})
		binding.cbOriginal.setOnCheckedChangeListener(VolumeCheckListener(this@AudioVideoEditorActivity))
		binding.layoutPlay.setOnClickListener(this)
		binding.ivPlay.setOnClickListener(this)
		binding.layoutAudio.setOnClickListener(this)
		binding.tvAdjustVolume.setOnClickListener(this)
		binding.tvAdjustAlignment.setOnClickListener(this)
	}

	/**
	 * inputUri!! throws if the activity got no input. On success it deletes the PCM file, opens
	 * the player route with the output path and finishes. On failure it sends a "save_fail"
	 * analytics event with both paths and the error text.
	 */
	fun exportVideo(pcmPath: String?, outPath: String) {
		val inputPath = inputUri!!
		val processor = AudioProcessor(
			this,
			inputPath,
			outPath,
			{ progress -> runOnUiThread(ProgressRunnable(progress, this@AudioVideoEditorActivity)) },
			{ success ->
				showProgressDialog(false, null)
				ToastHelper.show(getString(R.string.video_edit_finish))
				FileUtils.deleteFile(pcmPath)
				val bundle = Bundle().apply {
					putString("path", outPath)
					putString("moduleName", "音视频编辑")
				}
				ShareNavigator.navigate(bundle, "/video/player")
				finish()
			},
			{ error ->
				showLoading(false, null)
				ToastHelper.show(getString(R.string.video_edit_failed))
				val event = Analytics.Event("save_fail")
				event.put("moduleName", "音视频编辑")
				event.put("srcFile", getFilePath(this, inputUri))
				event.put("dstFile", outPath)
				event.put("msg", "$error")
				event.send()
			}
		)

		if (pcmPath.isNullOrEmpty()) {
			// 去除原音
			processor.extractVideoWithoutAudio()
		} else {
			// 处理背景音或音量发生变化
			processor.processAudio(pcmPath)
		}
	}

	/**
	 * Pauses video and sound together so the two stay aligned.
	 */
	fun pausePlayback() {
		playerController?.pause()
		timeline.pause(null)
		binding.ivPlay.setImageResource(R.drawable.ic_media_play)
	}

	/** After a track is loaded: the play button shows whether the sound plays. */
	fun refreshPlayState() {
		binding.ivPlay.setImageResource(if (timeline.playing) R.drawable.ic_media_pause else R.drawable.ic_media_play)
	}

	/**
	 * The position is in milliseconds and goes to both players and the time label.
	 */
	private fun seekTo(position: Long) {
		playerController?.seekTo(position)
		timeline.seekTo(position, null)
		setFormattedTime(TimeFormatter, position, binding.tvPlayTime)
	}

	/**
	 * A finished video restarts from 0; otherwise playback continues from the current position.
	 * MIX_LONGEST is the mix mode passed to the timeline.
	 */
	private fun startPlayback() {
		if (playerController?.state == PlayState.COMPLETED) {
			seekTo(0L)
		}
		playerController?.play()
		timeline.play(MixMode.MIX_LONGEST)
		binding.ivPlay.setImageResource(R.drawable.ic_media_pause)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.layout_play -> {
				binding.layoutPlay.visibility = if (binding.layoutPlay.visibility != View.GONE) View.GONE else View.VISIBLE
			}

			R.id.iv_play -> {
				// Three cases: a playing video pauses both players; a paused timeline resumes
				// through replay without a fresh start; anything else takes the full start path.
				if (playerController != null && playerController!!.isPlaying) {
					pausePlayback()
				} else if (timeline.isPaused) {
					playerController?.play()
					timeline.replay()
					binding.ivPlay.setImageResource(R.drawable.ic_media_pause)
				} else {
					startPlayback()
				}
			}

			R.id.layout_audio -> {
				// Pausing first keeps sound from playing behind the picker.
				pausePlayback()
				MediaPicker.start(this, TypeMedia.AUDIO) { list ->
					val uri = list[0].uri
					audioPath = getFilePath(this, uri)
					binding.tvAudio.text = getFileName(audioPath)
					// 转码
					val audioPath0 = StorageUtils.getCacheFilePath(this, 0, "pcm")
					// The decoded PCM path goes to PlayerSetupAction, and decoding errors go to
					// VideoEditFailCallback.
					AudioConverter.decodeToPcm(this, uri, audioPath0, onComplete = PlayerSetupAction(audioPath0, this), onError = VideoEditFailCallback(this))
				}
			}

			R.id.tv_adjust_volume -> {
				BottomSheetDialog(tracks).apply {
					// If neither player is playing when the sheet closes, pausePlayback runs so
					// the play icon matches.
					dismissListener = {
						if (!playerController!!.isPlaying && !timeline.playing) {
							pausePlayback()
						}
					}
					show(supportFragmentManager)
				}
			}

			R.id.tv_adjust_alignment -> {
				AlignmentDialog(tracks).show(supportFragmentManager)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitleText(getString(R.string.video_edit_title))
		setMessage(getString(R.string.video_edit_message))

		// 返回键
		BackHandler.addCallback(this, object : OnBackPressedCallback(true) {
			// Pauses, then asks for confirmation. Only a result from the dialog sets RESULT_OK and
			// finishes.
			override fun handleOnBackPressed() {
				pausePlayback()
				val dialog = MessageDialog(getString(R.string.audio_save_message))
				dialog.resultListener = AudioTask.ResultListener {
					setResult(Activity.RESULT_OK)
					finish()
				}
				dialog.show(supportFragmentManager)
			}
		})
	}

	override fun onDestroy() {
		super.onDestroy()
		// Drops pending messages of that code so none arrive after the views are gone.
		if (handler.hasMessages(1001)) {
			handler.removeMessages(1001)
		}
		playerController?.release()
		timeline.reset()
		// Each non-null track is released before its PCM file is deleted. This runs off the main
		// thread.
		thread {
			tracks.forEach { track ->
				track?.let {
					it.release()
					FileUtils.deleteFile(it.path)
				}
			}
		}
	}

	// 底部布局
	override val rootView: View get() = binding.layoutBottom

	override fun initData() {
		// With no input nothing is set up, and playerController stays null.
		if (inputUri == null) {
			return
		}
		val controller = ExoPlaybackController(this@AudioVideoEditorActivity, binding.styledPlayerView)
		playerController = controller
		controller.progressListener = ProgressListener { position: Long, bufferedPosition: Long ->
			binding.seekBarPlay.progress = (position / 1000).toInt()
			setFormattedTime(TimeFormatter, position, binding.tvPlayTime)
		}
		controller.listener = (object : PlaybackListener {
			override fun onStateChanged(state: PlayState) {
				if (state == PlayState.COMPLETED) {
					runOnUiThread {
						binding.ivPlay.setImageResource(R.drawable.ic_media_play)
					}
				}
			}

			override fun onDurationChanged(duration: Long) {
				binding.seekBarPlay.max = (duration / 1000).toInt()
				setFormattedTime(TimeFormatter, duration, binding.tvPlayDuration)
			}

			override fun onVideoSizeChanged() {
			}

			override fun onError() {
			}
		})
		// The video is prepared paused and at volume 0, so all sound comes from the timeline.
		controller.hideController()
		playerController?.setSource(inputUri!!)
		playerController?.setPlayWhenReady(false)
		playerController?.prepare()
		playerController?.setVolume(0f)

		// 原音
		showProgressDialog(true) {
			if (!playerController!!.isPlaying) {
				playerController?.play()
			}
		}
		val audioPath0 = StorageUtils.getCacheFilePath(this@AudioVideoEditorActivity, 0, "pcm")
		// On success a new AudioTrack2 fills slot 0 with the video's path as its source. The
		// timeline is then rebuilt and UpdateRunnable runs for that slot on the UI thread. On
		// failure or error the original-sound checkbox is disabled instead.
		AudioConverter.decodeToPcm(this@AudioVideoEditorActivity, inputUri!!, audioPath0, onProgress = { progress ->
			setProgress2(progress)
		}, onComplete = { success ->
			showProgressDialog(false, null)
			if (success) {
				val audioTrack = AudioTrack2(audioPath0)
				audioTrack.srcPath = getFilePath(this, inputUri)
				tracks[DEFAULT_TRACK] = audioTrack
				runOnUiThread { resetTracks() }
				runOnUiThread(UpdateRunnable(this@AudioVideoEditorActivity, DEFAULT_TRACK))
			} else {
				runOnUiThread { binding.cbOriginal.isEnabled = false }
			}
		}, onError = { error ->
			runOnUiThread { binding.cbOriginal.isEnabled = false }
		})
	}

	/**
	 * DEFAULT_TRACK is the slot for the video's own sound.
	 */
	companion object {
		// 默认显示音轨编号
		private const val DEFAULT_TRACK = 0
	}
}
