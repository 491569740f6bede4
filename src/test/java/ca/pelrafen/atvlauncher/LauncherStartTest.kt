/*
 * Runs a first start on an empty database under Robolectric's native graphics, so drawing produces
 * real pixels. The decor view is measured and laid out by hand at 1920 by 1080. It is then printed
 * as a tree of visible views with sizes and text, and drawn into a bitmap that is written out as a
 * PNG. The assertions check the status bar's child count and the empty-section text.
 */
package ca.pelrafen.atvlauncher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ca.pelrafen.atvlauncher.screens.launcher.LauncherActivity

import com.ipearlauncher.pro.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.io.File
import java.io.FileOutputStream

/**
 * Starts the launcher as the host does, prints what its screen shows and saves a picture of it
 * to target/launcher.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class LauncherStartTest {

    @Test
    fun firstStartShowsStatusBarAndEmptyPrimarySection() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val root = activity.window.decorView
        // EXACTLY specs force the full 1920 by 1080 pixels, which at xhdpi is the 960 by 540 dp of
        // the qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1920, 1080)
        print(root, "")
        val bitmap = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target folder is relative to the working directory and is created if missing.
        File("target").mkdirs()
        FileOutputStream("target/launcher.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertEquals(3, activity.findViewById<ViewGroup>(R.id.status_bar).childCount)
        assertTrue(texts(root).contains(activity.getString(R.string.section_empty)))
    }

    /**
     * Collects the text of every TextView, hidden ones included, unlike print below.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun print(view: View, indent: String) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        println("$indent${view.javaClass.simpleName} ${view.width}x${view.height}" + if (view is TextView) " \"${view.text}\"" else "")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
