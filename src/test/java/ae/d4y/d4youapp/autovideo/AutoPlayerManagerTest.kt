/*
 * Hosts a RecyclerView of four fixed-height rows in a fragment and lets AutoPlayerManager decide
 * which row holds the player. Each row holds an AutoPlayer under R.id.exoPlayer. The fragment
 * wires the manager in onViewCreated and releases it in onDestroyView, so tearing down the
 * activity also frees the player. Every check follows idle(), which advances the main looper.
 * Layout and the smooth scroll only progress when the looper runs.
 */
package ae.d4y.d4youapp.autovideo

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.autovideo.utils.PlayerListener
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache
import ae.d4y.d4youapp.util.recycler.paging.VideoState
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

/**
 * The feed's inline video (B1): of the rows of a list, the first whose player is at least 60% on
 * screen gets the one shared player when scrolling stops; a row that scrolls below that gives it
 * back and shows its still frame again; the mute choice made on a playing row is the list's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoPlayerManagerTest {

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var fragment: ListFragment

    class ListFragment : Fragment() {
        lateinit var list: RecyclerView
        /**
         * Nullable, so onDestroyView can call release without failing if the manager was never
         * built.
         */
        var manager: AutoPlayerManager? = null
        /**
         * Adapter positions whose player reported onPlayerStop, in order. The first test expects
         * exactly [0] after the scroll.
         */
        val stops = mutableListOf<Int>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            list = RecyclerView(requireContext())
            // A fixed height, not wrap content, so each row's visible fraction depends only on the
            // scroll offset.
            list.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LIST_HEIGHT)
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = Rows()
            return FrameLayout(requireContext()).apply { addView(list) }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // autoPlayerId names the same id every row gives its AutoPlayer. mute starts true,
            // which the first test checks on row 0.
            manager = AutoPlayerManager(this).apply {
                autoPlayerId = R.id.exoPlayer
                useController = false
                mute = true
                attachRecyclerView(list)
                setup(ExoPlayerVideoCache(requireContext()))
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            manager?.release()
        }

        private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            /**
             * Four rows of 600 px make a 2400 px list, enough to scroll 300 px down inside a 1000
             * px viewport.
             */
            override fun getItemCount() = 4

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val player = AutoPlayer(parent.context).apply {
                    id = R.id.exoPlayer
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW_HEIGHT)
                }
                val row = FrameLayout(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW_HEIGHT)
                    addView(player)
                }
                return object : RecyclerView.ViewHolder(row) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val player = holder.itemView.findViewById<AutoPlayer>(R.id.exoPlayer)
                // Each row gets a distinct URL by position. The tests check only which row holds
                // the player, not what it plays.
                player.url = "http://localhost:9/video$position.mp4"
                // The listener captures the position it was bound at. Rebinding a recycled holder
                // replaces it, so a recorded stop names the row as bound at that moment.
                player.playerListener = object : PlayerListener {
                    override fun onPlayerStop() {
                        stops += position
                    }
                }
            }
        }
    }

    private fun start() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fragment = ListFragment()
        // commitNow adds the fragment synchronously, so its view, list and manager exist before
        // idle() lets layout run.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    private fun idle() {
        // Runs everything due on the main looper within one second of simulated time. That covers
        // layout and the 300 px smooth scroll coming to rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Only rows that are currently laid out have a holder. The !! throws for a row that is off
     * screen or not yet bound.
     */
    private fun playerAt(position: Int): AutoPlayer =
        fragment.list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.exoPlayer)

    @After
    fun tearDown() {
        // Destroying the activity destroys the fragment's view, whose onDestroyView releases the
        // manager.
        controller.pause().stop().destroy()
    }

    @Test
    fun theFullyShownRowPlaysAndGivesThePlayerUpWhenScrolledHalfAway() {
        start()
        // Rows are 600 px in a 1000 px list: row 0 is all on screen, row 1 two thirds.
        assertNotNull(playerAt(0).player)
        assertNull(playerAt(1).player)
        assertTrue(playerAt(0).isMute)

        // 300 px down: row 0 is half on screen (under 60%), row 1 wholly.
        fragment.list.smoothScrollBy(0, 300)
        idle()
        // The scroll must be at rest here, because the player changes rows only when scrolling
        // stops.
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, fragment.list.scrollState)
        assertNull(playerAt(0).player)
        assertEquals(listOf(0), fragment.stops)
        assertNotNull(playerAt(1).player)
    }

    @Test
    fun muteChosenOnThePlayingRowIsKeptForTheNextVideos() {
        start()
        // Unmuting the playing row's player is carried to the manager and to the shared
        // VideoState, which later videos read.
        playerAt(0).isMute = false
        assertFalse(fragment.manager!!.mute)
        assertFalse(VideoState.isMute)
        playerAt(0).isMute = true
        assertTrue(VideoState.isMute)
    }

    private companion object {
        /**
         * At scroll 0, row 0 is 100% visible and row 1 is 400/600, about 67%. Both are above 60%,
         * so the first-row rule, not visibility alone, gives row 0 the player.
         */
        const val LIST_HEIGHT = 1000
        const val ROW_HEIGHT = 600
    }
}
