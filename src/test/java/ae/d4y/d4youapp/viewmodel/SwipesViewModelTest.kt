/*
 * Ann signs in, and SwipesViewModel is built over swipe, boost and profile repositories on the
 * local server. Bob is the only other user, and every swipe targets him. `setUp` waits for the
 * first event, the initial cards, so each test starts after loading. The tests then follow
 * `swipesCount` and the recorded `news` events.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.repository.impl.BoostRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.ProfileRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.SwipeRepositoryImpl
import ae.d4y.d4youapp.viewmodel.SwipesViewModel.Event
import ae.d4y.d4youapp.viewmodel.SwipesViewModel.UiAction
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Swipes (E1-E3): the daily limit and the VIP checks the server answers, and matches, through the real view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipesViewModelTest {
    private lateinit var backend: Backend
    private lateinit var model: SwipesViewModel
    private lateinit var news: List<Event>
    private var ann = 0L
    private var bob = 0L
    private lateinit var bobsToken: FlopiToken

    @Before
    fun setUp() {
        backend = Backend()
        ann = backend.signUp("ann@example.com", "Ann").first
        backend.signUp("bob@example.com", "Bob").let { (id, token) -> bob = id; bobsToken = token }
        backend.logIn("ann@example.com")
        model = with(backend) {
            keep(SwipesViewModel(preferences, SwipeRepositoryImpl(preferences, api, filters), BoostRepositoryImpl(api, preferences), ProfileRepositoryImpl(preferences, api)))
        }
        news = model.news.record()
        // The first cards, which the view model asks for when it is made.
        eventually { news.firstOrNull() }
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSuperLikeWithoutVipAsksForVip() {
        model.accept(UiAction.SuperLike(bob))

        // Without VIP, a super like is answered with `ShowNeedVipDialog` as the latest event.
        eventually { news.lastOrNull() as? Event.ShowNeedVipDialog }
    }

    @Test
    fun eachSwipeCountsAgainstTheDailyLimitAndThenVipIsNeeded() {
        // Fifty dismissals, each waited on until `swipesCount` shows the number left: 49 after the
        // first, 0 after the fiftieth.
        for (left in 49 downTo 0) {
            model.accept(UiAction.Dismiss(bob))
            eventually { model.swipesCount.value?.takeIf { it == left } }
        }
        // None of the fifty dismissals asked for VIP.
        assertTrue(news.none { it is Event.ShowNeedVipDialog })

        // The fifty-first swipe, a like, comes with no swipes left.
        model.accept(UiAction.Like(bob))

        eventually { news.lastOrNull() as? Event.ShowNeedVipDialog }
        // The count stays at 0 rather than going below it.
        assertEquals(0, model.swipesCount.value)
    }

    @Test
    fun aLikeReturnedIsAMatch() {
        // Bob likes Ann first through the API with his own token, so Ann's like completes a match.
        runBlocking { backend.api.likeUser(bobsToken, ann) }

        model.accept(UiAction.Like(bob))

        val match = eventually { news.lastOrNull() as? Event.MatchOccurs }
        assertEquals(bob, match.userId)
        // The match event carries Ann's own profile as `me`.
        assertEquals("Ann", match.me.name)
    }
}
