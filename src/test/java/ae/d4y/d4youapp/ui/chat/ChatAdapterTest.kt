/*
 * Tests ChatAdapter alone, without an activity. It creates and binds view holders directly against
 * a themed FrameLayout and reads their bindings. The lambdas and the listener passed to the
 * adapter record plays, stops and opened images into the test's fields. The voice LiveData stands
 * in for the player's progress reports, and the always-resumed lifecycle owner lets the adapter's
 * observers receive them. Each test submits its own list and then binds the positions it checks.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.R
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

/** The message list of the chat screen: voice playback (F7), likes (F8) and copying a text (F10). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatAdapterTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The theme wrapper lets the row layouts resolve the app's theme attributes when they are
     * inflated outside an activity.
     */
    private val parent = FrameLayout(ContextThemeWrapper(app, R.style.AppTheme))
    private val owner = object : LifecycleOwner {
        // LiveData delivers values only to observers whose owner is at least STARTED, so the owner
        // is RESUMED from the start and never leaves that state.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val voice = MutableLiveData<VoiceMessageUpdating>()
    /**
     * Each play callback adds the message id here, so a second play of the same row shows up as a
     * repeat.
     */
    private val played = mutableListOf<Long>()
    private var stops = 0
    private val opened = mutableListOf<Uri>()

    private val adapter = ChatAdapter(owner, object : ChatAdapter.OnCategoryClickListener {
        override fun onUserClicked(trader: MessageUIItem) = Unit
        override fun onImageClicked(imageUrl: Uri) { opened += imageUrl }
    }, { played += it }, { stops++ }, {}, voice)

    /**
     * Only type 2 gets a voice URL. The other fields are fixed, so each test varies just the
     * owner, the kind, the text and the image.
     */
    private fun message(id: Long, owner: MessageUIItem.Owner, type: Int = 1, text: String = "hello", image: Uri? = null) =
        MessageUIItem(id, "http://localhost/a.png", text, owner, image, "12:00", 1, null, type,
            if (type == 2) "http://localhost/v.ogg" else null, 0, emptyList(), null)

    /**
     * Does what RecyclerView would do for one position, without a layout pass. The view type is
     * taken from the adapter, so the holder class reflects the adapter's own choice.
     */
    private fun bound(position: Int): RecyclerView.ViewHolder =
        adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }

    @Test
    fun rowsFollowOwnerAndKind() {
        // The four rows cover each pair of owner (buddy or user) and kind (text or voice), and
        // each pair should get its own holder class.
        adapter.submitList(listOf(
            message(1, MessageUIItem.Owner.BUDDY), message(2, MessageUIItem.Owner.USER),
            message(3, MessageUIItem.Owner.BUDDY, type = 2), message(4, MessageUIItem.Owner.USER, type = 2),
        ))
        assertTrue(bound(0) is ChatAdapter.BuddyMessageViewHolder)
        assertTrue(bound(1) is ChatAdapter.UserMessageViewHolder)
        assertTrue(bound(2) is ChatAdapter.BuddyVoiceMessageViewHolder)
        assertTrue(bound(3) is ChatAdapter.UserVoiceMessageViewHolder)
    }

    @Test
    fun voiceRowPlaysThenStopsAndShowsTheTime() {
        adapter.submitList(listOf(message(7, MessageUIItem.Owner.USER, type = 2)))
        val binding = (bound(0) as ChatAdapter.UserVoiceMessageViewHolder).binding

        binding.action.performClick()
        assertEquals(listOf(7L), played)

        // The expected "1:5/2:5" shows 65 000 and 125 000 as minutes and seconds: 65 s is 1:5 and
        // 125 s is 2:5, with no zero padding.
        voice.value = VoiceMessageUpdating(7, true, 65_000, 125_000)
        assertTrue(binding.recordingTime.isVisible)
        assertEquals("1:5/2:5", binding.recordingTime.text.toString())
        // Once this row has been reported as playing, a tap calls the stop callback instead of the
        // play callback.
        binding.action.performClick()
        assertEquals(1, stops)

        // another message playing resets this row
        voice.value = VoiceMessageUpdating(8, true, 1_000, 2_000)
        assertFalse(binding.recordingTime.isVisible)
        // The reset sets the progress bar back to 0 as well as hiding the time.
        assertEquals(0, binding.progress.progress)
        // and a tap on it plays it again
        binding.action.performClick()
        assertEquals(listOf(7L, 7L), played)
    }

    @Test
    fun likeIsReportedAndTheLikersAreShown() {
        val item = message(3, MessageUIItem.Owner.BUDDY)
        adapter.submitList(listOf(item))
        val liked = mutableListOf<MessageUIItem>()
        // observeForever is used because it has no lifecycle, so each click's value is kept.
        adapter.likeClicks.observeForever { liked += it }
        val holder = bound(0) as ChatAdapter.BuddyMessageViewHolder

        holder.binding.likeItem.performClick()
        // The main looper is drained so that anything the click posted runs before the list is
        // checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(item), liked)

        // Binding with a payload list takes the partial-update path. UpdateLike(true, two avatar
        // URLs) makes both liker avatars visible without rebinding the whole row.
        adapter.onBindViewHolder(holder, 0, mutableListOf(UpdateLike(true, listOf("http://localhost/b.png", "http://localhost/c.png"))))
        assertTrue(holder.binding.like.isVisible)
        assertTrue(holder.binding.firstUsr.isVisible && holder.binding.secondUsr.isVisible)
    }

    @Test
    fun longPressCopiesTheText() {
        adapter.submitList(listOf(message(5, MessageUIItem.Owner.USER, text = "see you at six")))
        val holder = bound(0) as ChatAdapter.UserMessageViewHolder

        // A long press opens a PopupMenu. Its click listener is called directly with the copy
        // item, the way a tap on the menu entry would.
        holder.binding.text.performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.copy))

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("see you at six", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun imageRowOpensTheImage() {
        val uri = Uri.parse("http://localhost/photo.jpg")
        // The text is a single space, and the row hides the text view when the message carries an
        // image.
        adapter.submitList(listOf(message(6, MessageUIItem.Owner.BUDDY, text = " ", image = uri)))
        val holder = bound(0) as ChatAdapter.BuddyMessageViewHolder

        assertFalse(holder.binding.text.isVisible)
        holder.binding.image.performClick()
        assertEquals(listOf(uri), opened)
    }
}
