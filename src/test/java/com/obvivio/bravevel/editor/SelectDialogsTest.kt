/*
 * Shows MultiSelectDialog and GridSelectDialog in a themed activity, clicks rows of their
 * RecyclerView and checks what their callbacks receive. show measures and lays the list out by
 * hand, so its rows exist as children that getChildAt can reach. Each test then confirms or taps
 * and idles the looper, so the dismissal is applied before isAdded is checked.
 */
package com.obvivio.bravevel.editor

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.editor.AudioTask
import app.editor.GridSelectDialog
import app.editor.MultiSelectDialog
import com.obvivio.bravevel.R
import com.obvivio.bravevel.model.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The selection dialogs hand the rows the user picked back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectDialogsTest {
    private fun show(dialog: AudioTask): RecyclerView {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_EditBook)
        dialog.show(controller.setup().get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly 1000 px wide and at most 2000 px high, so all three rows of these short lists
        // fit and are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        return list
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun multiSelectConfirmReturnsTheTickedRows() {
        val items = listOf(Item("Ringtone", 1), Item("Notification", 4), Item("Alarm", 2))
        var chosen: List<Item>? = null
        val dialog = MultiSelectDialog(items).apply { onConfirm = { chosen = it } }
        val list = show(dialog)

        // Row 2 is clicked three times (tick, untick, tick), so it ends ticked; row 1 is never
        // clicked.
        list.getChildAt(0).performClick()
        list.getChildAt(2).performClick()
        list.getChildAt(2).performClick()
        list.getChildAt(2).performClick()
        assertTrue(list.getChildAt(0).isSelected)
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()

        // Rows 0 and 2 carry extras 1 and 2, so Notification's 4 must be absent; the order is row
        // order, which here is also the tap order.
        assertEquals(listOf(1, 2), chosen!!.map { it.extra })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun gridSelectReportsTheTappedPosition() {
        var selected = -1
        // No confirm button is involved: the grid reports through onSelected.
        val dialog = GridSelectDialog(0, 3, arrayListOf("MP3", "WAV", "AAC")).apply { onSelected = { selected = it } }
        val list = show(dialog)
        // Row 0 starts selected, which matches the first constructor argument.
        assertTrue(list.getChildAt(0).isSelected)

        list.getChildAt(2).performClick()
        idle()

        // A single tap reports its position and dismisses the dialog.
        assertEquals(2, selected)
        assertFalse(dialog.isAdded)
    }
}
