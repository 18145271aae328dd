/*
 * Uses Robolectric to drive the conversion screens from a pick to a saved file. Each test makes
 * its source with ffmpeg through media() and opens the screen with open(), which picks the file in
 * the real picker and hands its uri over. It sets options with choose() or the screen's own views,
 * saves through save(), and checks the output with probe() and tone(). ffmpeg and ffprobe must be
 * on the PATH, because run() starts them by name.
 */
package com.obvivio.bravevel.convert

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.media.MediaFormat
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio3.AudioEmptyActivity
import app.audio3.AudioFormatActivity
import app.audio3.AudioGetActivity
import app.audio3.AudioLabelActivity
import app.audio3.AudioVideoEditorActivity
import app.audio3.VideoPlayerActivity
import app.base.App
import app.base.BindingActivity
import app.editor.AlignmentDialog
import app.editor.EditNameDialog
import app.editor.GridSelectDialog
import app.picker2.MediaPicker
import app.picker2.ShareNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.garrenia.picker.ui.PickerSelectorActivity
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.DialogEditNameBinding
import com.obvivio.bravevel.databinding.DialogVideoAdjustAlignmentBinding
import com.obvivio.bravevel.model.TypeMedia
import com.obvivio.bravevel.picker.TestMedia
import java.io.File
import java.time.Duration
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Converting, extracting, tagging, silence and the video editor, on files picked in the app's picker; results read with ffprobe. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before any screen starts, for code that reaches the application through
        // App.instance.
        App.instance = app
        ARouter.init(app)
        TestMedia.install()
        // Granted up front so that permission checks for reading audio, video and images pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun run(vararg cmd: String): String {
        // Error output is merged in, so a failing tool's message becomes the message of the check
        // below.
        val p = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        // A nonzero exit fails the test with that text.
        check(p.waitFor() == 0) { out }
        return out.trim()
    }

    /** ffprobe's values of entries, as key=value. */
    private fun probe(path: String, entries: String, stream: String = "a") = run("ffprobe", "-v", "error", "-select_streams",
        stream, "-show_entries", entries, "-of", "default=nw=1", path).lines().filter { "=" in it }
        .associate { it.substringBefore('=') to it.substringAfter('=') }

    /** A file of the media store, made by ffmpeg from input. */
    private fun media(dir: String, name: String, vararg input: String) =
        TestMedia.add(dir, name, 1).also { run("ffmpeg", "-y", "-v", "error", *input, it.path) }

    /**
     * Two seconds of a 64x48 test pattern at 5 fps plus two seconds of sine tone; -shortest ends
     * the file with the shorter stream. The tone checks below find the sine at 440 Hz.
     */
    private val video = arrayOf("-f", "lavfi", "-i", "testsrc=duration=2:size=64x48:rate=5", "-f", "lavfi", "-i", "sine=duration=2", "-shortest")

    /** Taps view, a while after the last tap, and picks the row named name in the picker it opens in host. */
    private fun pickWith(view: View, host: Activity, name: String?) {
        // Advances the main looper and SystemClock by one second, longer than ClickGuard's 500 ms
        // interval, before tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // The picker is built from the intent the tap started in host, and setup brings it to
        // resumed.
        val picker = Robolectric.buildActivity(PickerSelectorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(com.garrenia.picker.R.id.recycler_view)
        // Rows may not be there right after setup, so this polls until the adapter has items.
        TestMedia.waitUntil { list.adapter!!.itemCount > 0 }
        val rows = TestMedia.rows(list)
        // A picture is ticked on its check mark, a sound or video on its row.
        if (name == null) rows[0].findViewById<View>(com.garrenia.picker.R.id.iv_check).performClick()
        else rows.first { it.findViewById<TextView>(com.garrenia.picker.R.id.tv_name).text == name }.performClick()
        // Confirms the selection; open() depends on this firing MediaPicker's callback.
        picker.findViewById<View>(com.garrenia.picker.R.id.tv_complete).performClick()
    }

    /** Picks name (of type, if any) as the home and More screens do, and opens the screen at path with it as they hand it over. */
    private fun <T : Activity> open(screen: Class<T>, path: String, type: TypeMedia? = null, name: String? = null): T {
        // A bare FragmentActivity hosts the pick, so the picker's intent is recorded on it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var bundle: Bundle? = null
        // Without a type nothing is picked and bundle stays null, as for the silence screen.
        if (type != null) pickWith(View(host).apply {
            // Only the first picked item's uri is passed on, under EXTRA_STREAM.
            setOnClickListener { MediaPicker.start(host, type) { bundle = Bundle().apply { putParcelableArrayList(Intent.EXTRA_STREAM, arrayListOf(it[0].uri)) } } }
        }, host, name)
        ShareNavigator.navigate(bundle, path)
        // The intent ShareNavigator started is consumed here and built into the screen.
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }

    private inline fun <reified F : Fragment> shown(activity: FragmentActivity): F {
        // Polls until a fragment of type F exists and has its view created.
        TestMedia.waitUntil { activity.supportFragmentManager.fragments.any { it is F && it.view != null } }
        // single fails when more than one such fragment is present.
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Taps view and chooses row index of the grid dialog it opens. */
    private fun choose(activity: FragmentActivity, view: View, index: Int) {
        view.performClick()
        // A depth-first search for the first RecyclerView under v; it returns null when there is
        // none.
        fun list(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // The index counts from the top of the dialog's list. The asserts in the format tests show
        // which option each index is.
        TestMedia.rows(list(shown<GridSelectDialog>(activity).requireView())!!)[index].performClick()
    }

    /** Taps save, names the file in the save-as dialog and waits for the next screen; its intent. */
    private fun save(activity: BindingActivity<*>, name: String, button: View? = activity.messageView): Intent {
        // The button defaults to the screen's messageView; the get screen passes tvSave instead.
        button!!.performClick()
        val dialog = DialogEditNameBinding.bind(shown<EditNameDialog>(activity).requireView())
        dialog.etFileName.setText(name)
        dialog.tvConfirm.performClick()
        var next: Intent? = null
        // The next screen starts only after saving ends, so this polls. nextStartedActivity also
        // removes the intent it returns.
        TestMedia.waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The path extra must end as given. For example, the name "clip sound" is expected as
     * /clip_sound.mp3.
     */
    private fun saved(next: Intent, end: String) = next.getStringExtra("path")!!.also { assertTrue(it, it.endsWith(end)) }

    /** The sound of a file as 8 kHz mono samples. */
    private fun samples(path: String): ShortArray {
        // Raw signed 16-bit little-endian PCM, downmixed to mono at 8 kHz, on ffmpeg's standard
        // output.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-f", "s16le", "-ac", "1", "-ar", "8000", "-").start()
        val b = p.inputStream.readBytes().also { p.waitFor() }
        // Pairs are little-endian, and the low byte is masked to stop sign extension: bytes 0x34,
        // 0x12 give 0x1234.
        return ShortArray(b.size / 2) { ((b[2 * it + 1].toInt() shl 8) or (b[2 * it].toInt() and 0xff)).toShort() }
    }

    /** Amplitude of the tone of freq Hz in samples [from, to). */
    private fun tone(pcm: ShortArray, freq: Double, from: Int, to: Int): Double {
        var re = 0.0
        var im = 0.0
        for (i in from until to) {
            // Correlates the samples with a cosine and a sine at freq, giving one DFT bin. The
            // 8000 matches the rate samples() produces.
            re += pcm[i] * cos(2 * PI * freq * i / 8000)
            im += pcm[i] * sin(2 * PI * freq * i / 8000)
        }
        // Twice the magnitude over the sample count gives the sine's amplitude; a pure tone of
        // amplitude 1000 over whole cycles gives about 1000.
        return 2 * hypot(re, im) / (to - from)
    }

    @Test
    fun formatScreenConvertsAnMp3ToMonoWavAt22050() {
        media("Music", "song.mp3", "-f", "lavfi", "-i", "sine=duration=2", "-ac", "2")
        val activity = open(AudioFormatActivity::class.java, "/audio/format", TypeMedia.AUDIO, "song.mp3")
        // Format row 1 is the one the asserts below show gives 16-bit PCM WAV, and with that
        // format the bitrate row is hidden.
        choose(activity, activity.binding.rlMimeType, 1)
        assertEquals(View.GONE, activity.binding.rlBitrate.visibility)
        choose(activity, activity.binding.rlChannel, 0)
        // Channel row 0 and sample rate row 3 give the mono 22050 Hz asserted below.
        choose(activity, activity.binding.rlSampleRate, 3)

        val next = save(activity, "converted")
        assertEquals("app.audio3.AudioPlayActivity", next.component!!.className)
        val info = probe(saved(next, "/converted.wav"), "stream=codec_name,channels,sample_rate,duration")
        assertEquals(listOf("pcm_s16le", "1", "22050"), listOf(info["codec_name"], info["channels"], info["sample_rate"]))
        assertEquals(2.0, info["duration"]!!.toDouble(), 0.1)
    }

    @Test
    fun formatScreenEncodesAacAtTheChosenBitrate() {
        // Three seconds of stereo noise at 192 kb/s, so that choosing a low bitrate shows in the
        // output.
        media("Music", "noise.mp3", "-f", "lavfi", "-i", "anoisesrc=d=3", "-ac", "2", "-b:a", "192k")
        val activity = open(AudioFormatActivity::class.java, "/audio/format", TypeMedia.AUDIO, "noise.mp3")
        choose(activity, activity.binding.rlMimeType, 2)
        // Format row 2 gives AAC, and bitrate row 0 must bring the file between 24 and 40 kb/s
        // overall.
        choose(activity, activity.binding.rlBitrate, 0)

        val out = saved(save(activity, "small"), "/small.aac")
        assertEquals("aac", probe(out, "stream=codec_name")["codec_name"])
        // format=bit_rate is the container's overall rate in bits per second.
        val rate = run("ffprobe", "-v", "error", "-show_entries", "format=bit_rate", "-of", "csv=p=0", out).toInt()
        assertTrue("$rate", rate in 24000..40000)
    }

    @Test
    fun formatScreenReportsASourceThatCannotBeDecoded() {
        TestMedia.add("Music", "broken.mp3", 1).writeText("not audio")
        val activity = open(AudioFormatActivity::class.java, "/audio/format", TypeMedia.AUDIO, "broken.mp3")
        activity.messageView!!.performClick()
        // Confirms the save dialog with its default name.
        DialogEditNameBinding.bind(shown<EditNameDialog>(activity).requireView()).tvConfirm.performClick()
        // Polls until the decode error toast shows; no next screen may open.
        TestMedia.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.decode_error) }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun getScreenSavesTheSoundOfAVideoAsMp3() {
        media("Movies", "clip.mp4", *video)
        val activity = open(AudioGetActivity::class.java, "/audio/get", TypeMedia.VIDEO, "clip.mp4")
        // The platform's extractor, as a device's, finds the video's sound.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, activity.uri!!, null),
            MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), ByteArray(0))

        val out = saved(save(activity, "clip sound", activity.binding.tvSave), "/clip_sound.mp3")
        // An empty listing means the MP3 holds no video stream.
        assertEquals("", run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=index", "-of", "csv=p=0", out))
        assertEquals("mp3", probe(out, "stream=codec_name")["codec_name"])
        // The output must keep the source's two-second length to within 0.15 s.
        assertEquals(2.0, probe(out, "stream=duration")["duration"]!!.toDouble(), 0.15)
        // At 8 kHz, samples 2000 to 14000 span 0.25 s to 1.75 s, away from both ends, and must
        // carry the 440 Hz tone.
        assertTrue(tone(samples(out), 440.0, 2000, 14000) > 1000)
    }

    @Test
    fun getScreenRefusesAVideoWithoutSound() {
        media("Movies", "mute.mp4", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5")
        val activity = open(AudioGetActivity::class.java, "/audio/get", TypeMedia.VIDEO, "mute.mp4")
        // Saving is refused before the name dialog opens.
        activity.binding.tvSave.performClick()
        assertEquals(activity.getString(R.string.common_audio_file_information_not_available), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is EditNameDialog })
    }

    @Test
    fun labelScreenWritesTagsAndACover() {
        media("Music", "tune.mp3", "-f", "lavfi", "-i", "sine=duration=1")
        // The cover is made as a file and then registered in the images table so the picker lists
        // it.
        val cover = File(TestMedia.root, "Pictures/cover.jpg").apply { parentFile!!.mkdirs() }
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:s=32x32", "-frames:v", "1", cover.path)
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, cover.path)
            put(MediaStore.MediaColumns.DISPLAY_NAME, cover.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Pictures")
        })
        val activity = open(AudioLabelActivity::class.java, "/audio/label", TypeMedia.AUDIO, "tune.mp3")
        TestMedia.waitUntil { activity.messageView!!.isEnabled }
        val values = listOf("Morning", "The Band", "Ann", "First", "Folk", "3")
        // Fields and values pair up in order: title, artist, composer, album, genre and track.
        with(activity.binding) { listOf(etTitle, etArtist, etComposer, etAlbum, etGenre, etTrack) }
            .zip(values).forEach { (field, value) -> field.setText(value) }
        pickWith(activity.binding.ivCover, activity, null)
        // Picking an image sets the screen's coverPath to that image's file.
        assertEquals(cover.path, activity.coverPath)

        val out = saved(save(activity, "tagged"), "/tagged.mp3")
        // format_tags prints lines such as TAG:title=Morning.
        val tags = run("ffprobe", "-v", "error", "-show_entries", "format_tags", "-of", "default=nw=1", out).lines()
        assertTrue(tags.toString(), listOf("title", "artist", "composer", "album", "genre", "track").zip(values)
            .all { (key, value) -> "TAG:$key=$value" in tags })
        // The cover shows up as an mjpeg video stream.
        assertEquals("mjpeg", probe(out, "stream=codec_name", "v")["codec_name"])
    }

    @Test
    fun silenceScreenSavesASilentMp3OfTheChosenLengthAndRefusesNone() {
        val activity = open(AudioEmptyActivity::class.java, "/audio/empty")
        // With no length chosen yet, the save tap opens no name dialog.
        activity.messageView!!.performClick()
        assertTrue(activity.supportFragmentManager.fragments.none { it is EditNameDialog })
        activity.binding.layoutSelectTime.secondPicker.setCurrentItem(2)
        // Second 2 and tenth picker 50 together must make the 2.5 s asserted below.
        activity.binding.layoutSelectTime.tenthPicker.setCurrentItem(50)

        val out = saved(save(activity, "quiet"), "/quiet.mp3")
        assertEquals(2.5, probe(out, "stream=duration")["duration"]!!.toDouble(), 0.1)
        assertTrue(samples(out).all { it in -2..2 })
    }

    @Test
    fun videoEditorSavesTheAddedMusicMixedAsChosenAndThePlayerPlaysIt() {
        media("Movies", "film.mp4", *video)
        media("Music", "music.mp3", "-f", "lavfi", "-i", "sine=frequency=1000:duration=2")
        val activity = open(AudioVideoEditorActivity::class.java, "/audio/videoEditor", TypeMedia.VIDEO, "film.mp4")
        // Waits for the video's track and a known player duration before music is added.
        TestMedia.waitUntil { activity.tracks[0] != null && activity.playerController!!.duration > 0 }
        pickWith(activity.binding.layoutAudio, activity, "music.mp3")
        TestMedia.waitUntil { activity.tracks[1] != null }
        // The video's own sound off, the music half a second late.
        activity.binding.cbOriginal.isChecked = false
        activity.binding.tvAdjustAlignment.performClick()
        val sheet = DialogVideoAdjustAlignmentBinding.bind(shown<AlignmentDialog>(activity).requireView())
        // The slider is set and the add button tapped once; the tone checks below pin the result
        // at half a second.
        sheet.seekBarDelay.progress = 490
        sheet.ivDelayAdd.performClick()
        sheet.ivClose.performClick()

        val next = save(activity, "film edit")
        val out = saved(next, "/film_edit.mp4")
        assertEquals("h264", probe(out, "stream=codec_name", "v")["codec_name"])
        val pcm = samples(out)
        // From 0.05 s to 0.45 s, before the delayed music starts, there must be no 1000 Hz tone.
        assertTrue(tone(pcm, 1000.0, 400, 3600) < 100)
        // From 0.55 s to 1.75 s, the music's 1000 Hz tone must be present.
        assertTrue(tone(pcm, 1000.0, 4400, 14000) > 1500)
        // With the original sound off, the video's 440 Hz tone must be absent throughout.
        assertTrue(tone(pcm, 440.0, 400, 14000) < 100)

        // The player opens from the same intent the save returned.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, next).setup().get()
        assertEquals(out, player.filePath)
        TestMedia.waitUntil { player.player!!.duration > 0 }
        assertEquals(2000.0, player.player!!.duration.toDouble(), 150.0)
        assertTrue(player.player!!.player.playWhenReady)
        assertEquals(View.GONE, player.binding.tvTip.visibility)
    }

    @Test
    fun videoEditorWithNoSoundAtAllSavesThePictureAlone() {
        media("Movies", "mute.mp4", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5")
        val activity = open(AudioVideoEditorActivity::class.java, "/audio/videoEditor", TypeMedia.VIDEO, "mute.mp4")
        // The original-sound box is disabled once the screen finds the video has no audio.
        TestMedia.waitUntil { !activity.binding.cbOriginal.isEnabled }

        val out = saved(save(activity, "mute edit"), "/mute_edit.mp4")
        assertEquals("h264", probe(out, "stream=codec_name", "v")["codec_name"])
        // With no audio stream, ffprobe prints nothing for codec_name.
        assertFalse(probe(out, "stream=codec_name").containsKey("codec_name"))
    }
}
