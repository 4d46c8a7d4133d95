/*
 * Tests two things under Robolectric. First, BaseFragment builds its Hilt fragment component from
 * the host activity's builder, exactly once, and the context wrapper leads back to that activity.
 * Second, SnackbarHelper's text and background colour follow the title, message and MessageType it
 * is given. HostActivity acts as the activity-level generated component and records each fragment
 * it builds a component for. That record lets the test count how many builds happened.
 */
package com.belretec.messenger.support

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The fragment base's component and Hilt's context wrapper, and the snackbar helper's messages. */
@RunWith(RobolectricTestRunner::class)
class FragmentBasesTest {

    /** The activity side of the graph as Hilt's fragment manager reaches it. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * One entry is added per build() call, so its size counts how many times a component was
         * built.
         */
        val built = mutableListOf<Fragment>()
        private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                var fragment: Fragment? = null
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }
                // build() reads the fragment that fragment() stored on the same builder, so
                // fragment() has to be called first.
                override fun build(): FragmentComponent = FragmentScope(fragment!!).also { built.add(fragment!!) }
            }
        }

        /**
         * Returns the object that is both the generated component and the fragment-builder entry
         * point that Hilt's fragment manager casts it to.
         */
        override fun generatedComponent(): Any = component
    }

    class FragmentScope(val fragment: Fragment) : FragmentComponent, GeneratedComponent

    class PlainFragment : BaseFragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: android.os.Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun fragmentBuildsItsComponentOnceFromItsHostActivity() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = PlainFragment()
        // commitNow attaches the fragment synchronously, so its component can be read on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val component = fragment.generatedComponent() as FragmentScope
        assertSame(fragment, component.fragment)
        // A second call returns the same object and one build is recorded, so the component is
        // cached after the first build.
        assertSame(component, fragment.generatedComponent())
        assertEquals(1, activity.built.size)

        // The context wrapper the generated bases hand out leads back to the same activity, which
        // their attach check compares.
        val wrapper = FragmentComponentManager.createContextWrapper(activity, fragment)
        assertSame(activity, ContextUnwrapper.unwrap(wrapper))
    }

    private fun contentOf(): Pair<FragmentActivity, FrameLayout> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before any view is created, so the snackbar's views and colours are
        // resolved against AppTheme.
        activity.setTheme(R.style.AppTheme)
        val root = FrameLayout(activity)
        activity.setContentView(root)
        return activity to root
    }

    @Test
    fun snackbarShowsTitleAndMessageInTheTypesColour() {
        val (activity, root) = contentOf()
        SnackbarHelper.show(activity, root, "Saved", "Your address was updated", MessageType.SUCCESS, null, 64)

        val layout = awaitSnackbar(root)
        // The title and message are shown in one text, joined by a newline.
        assertEquals("Saved\nYour address was updated", layout.text)
        assertEquals(ContextCompat.getColor(activity, R.color.snackBarSuccess), (layout.background as ColorDrawable).color)
    }

    @Test
    fun errorWithoutTitleShowsOnlyItsMessageAndTapRunsTheAction() {
        val (activity, root) = contentOf()
        var tapped = 0
        // The title is empty, so the expected text below is the message alone with no leading
        // newline.
        SnackbarHelper.showMessage(activity, root, "", "Network error", MessageType.ERROR, { tapped++ })

        val layout = awaitSnackbar(root)
        assertEquals("Network error", layout.text)
        assertEquals(ContextCompat.getColor(activity, R.color.snackBarError), (layout.background as ColorDrawable).color)
        // One click has to run the tap action exactly once.
        layout.performClick()
        assertEquals(1, tapped)
    }
}
