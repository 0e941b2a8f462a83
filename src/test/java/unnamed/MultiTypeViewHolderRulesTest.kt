/*
 * Pins down when MultiTypeViewHolder calls onBindView and onUnbindView, through Item, which logs
 * each call. bind() and unbind() ignore repeats and null views. Data changes rebind only while a
 * view is bound. getType() comes from the class's simple name, and DataKey equality covers both
 * the description and the class.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiTypeViewHolderRulesTest {
    private class Item(data: String) : MultiTypeViewHolder<String>(data, null) {
        val log = mutableListOf<String>()
        override fun createView(inflater: LayoutInflater, container: ViewGroup?) = View(inflater.context)
        override fun onBindView(itemView: View) {
            super.onBindView(itemView)
            log += "bind:$data"
        }
        override fun onUnbindView() {
            // Logged before super, so it records whether itemView is still set when unbinding
            // starts.
            log += "unbind:${itemView != null}"
            super.onUnbindView()
        }
    }

    private val view by lazy { View(RuntimeEnvironment.getApplication()) }

    @Before
    fun setUp() = ModuleInitializer.initSecondary(RuntimeEnvironment.getApplication())

    @Test
    fun bindOncePerCycleAndUnbindSeesTheView() {
        val item = Item("a")
        // A null view binds nothing; binding the same view twice logs once, and the second unbind
        // does nothing.
        item.bind(null, null)
        item.bind(view, null)
        item.bind(view, null)
        assertSame(view, item.itemView)
        item.unbind()
        item.unbind()
        assertEquals(listOf("bind:a", "unbind:true"), item.log)
        assertEquals(null, item.itemView)
    }

    @Test
    fun dataChangeRebindsOnlyWhileBoundAndMovesDoNot() {
        val item = Item("a")
        item.data = "b"
        item.bind(view, null)
        // A position change does not rebind, while a data change during binding does; changes
        // before bind or after unbind log nothing.
        item.position = 3
        item.data = "c"
        item.unbind()
        item.data = "d"
        assertEquals(listOf("bind:b", "bind:c", "unbind:true"), item.log)
    }

    @Test
    fun viewTypeFollowsTheSimpleName() {
        assertEquals(Item("a").getType(), Item("b").getType())
        // Equals the absolute hash code of the simple name Item, so all instances of one class
        // share a type.
        assertEquals(Math.abs("Item".hashCode()), Item("a").getType())
    }

    @Test
    fun dataKeysAreEqualByDescriptionAndClass() {
        val key = DataKey("k", String::class.java)
        assertEquals(key, DataKey("k", String::class.java))
        assertEquals(key.hashCode(), DataKey("k", String::class.java).hashCode())
        assertNotEquals(key, DataKey("j", String::class.java))
        // Int::class.javaObjectType is Integer, so the same text with another class gives a
        // different key.
        assertNotEquals(key as Any, DataKey("k", Int::class.javaObjectType))
        // The loader's payload carries the key it came from and the data given.
        val loader = key.createLoader("v")
        assertEquals(key, loader.payload.key)
        assertEquals("v", loader.payload.data)
    }
}
