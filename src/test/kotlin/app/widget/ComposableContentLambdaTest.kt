/*
 * Composes app.widget's pieces inside a Robolectric ComponentActivity and checks the measured
 * results. The first test wraps a 10 dp Spacer in ComposableContentLambda with 4 dp padding,
 * records the child's bounds in the root and the default colours, then checks the minimum size and
 * the centring. The second test changes a state the composition reads and checks that
 * rememberState hands back the same holder carrying the new value.
 */
package app.widget

import android.os.Looper
import android.view.ViewGroup.LayoutParams
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.glue.ComposeStateKt
import app.glue.StateHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** L: the Compose pieces of app.widget compose in an activity (density 1: dp = px). */
@RunWith(RobolectricTestRunner::class)
class ComposableContentLambdaTest {
    @Test
    fun contentRowKeepsItsMinimumSizeAndCentresItsContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var colors: ColorSet? = null
        var child: Rect? = null
        val view = ComposeView(activity)
        view.setContent {
            // The colours are only available inside the composition, so they are captured into a
            // local for checking after layout.
            colors = ComponentDefaults.defaultColors()
            ComposableContentLambda(PaddingValues(4.dp)) {
                Spacer(Modifier.size(10.dp).onGloballyPositioned { child = it.boundsInRoot() })
            }
        }
        // WRAP_CONTENT lets the row's own minimum size decide the view's size, instead of the
        // window doing so.
        activity.setContentView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Idling the main looper runs composition, measurement and layout before any size is read.
        shadowOf(Looper.getMainLooper()).idle()

        // 64 x 36 at least, padding included; the 10 dp child sits in the middle of the padded area
        assertEquals(64, view.width)
        assertEquals(36, view.height)
        // Padding 4 leaves a 56 x 28 area starting at (4, 4). Centring the 10 dp child gives left
        // 4 + (56 - 10) / 2 = 27 and top 4 + (28 - 10) / 2 = 13, so right and bottom are 37 and
        // 23.
        assertEquals(Rect(27f, 13f, 37f, 23f), child)
        // disabled content: the foreground colour (black) at 38 % alpha
        assertEquals(0x61000000L, (colors as PackedCoordinatesImpl).disabledContent)
    }

    @Test
    fun rememberedStateKeepsOneHolderWithTheLatestValue() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val input = mutableStateOf("a")
        val seen = ArrayList<StateHolder>()
        activity.setContentView(ComposeView(activity).apply {
            // Each composition appends what rememberState returns, so the size of seen counts the
            // compositions.
            setContent { seen.add(ComposeStateKt.rememberState(input.value, currentComposer)) }
        })
        shadowOf(Looper.getMainLooper()).idle()
        input.value = "b"
        // sendApplyNotifications passes the state write on to the recomposer, and idling for 100
        // ms lets the next frame recompose.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // Two entries mean exactly one recomposition after the write of b, and both return the
        // same holder.
        assertEquals(2, seen.size)
        assertSame(seen[0], seen[1])
        assertEquals("b", seen[1].value)
    }
}
