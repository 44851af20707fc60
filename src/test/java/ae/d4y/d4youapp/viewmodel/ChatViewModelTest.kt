/*
 * Drives ChatViewModel against Backend's local server. `setUp` signs up Ann and Bob, signs in as
 * Ann and opens her chat with Bob, passing his id as `chatId`. `news` records every event the view
 * model sends, and `setUp` waits for the chat list before any test sends. `send()` passes a
 * `SendMessage` action and then waits until the state is no longer loading. Each test's checks
 * therefore run after the server's answer has been handled. `toasts()` keeps only the string
 * resource ids of `ToastMsg` events.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.repository.impl.MessageRepositoryImpl
import ae.d4y.d4youapp.di.AmqpModule
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.ChatViewModel.Event
import ae.d4y.d4youapp.viewmodel.ChatViewModel.UiAction
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Writing in a chat (F3): what each answer of the server to a sent message does on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {
    private lateinit var backend: Backend
    private lateinit var model: ChatViewModel
    private lateinit var news: List<Event>
    private var ann = 0L
    private lateinit var annsToken: FlopiToken
    private var bob = 0L
    private lateinit var bobsToken: FlopiToken
    /**
     * Lazy because `backend` is assigned only in `setUp`. The chat REST client shares Backend's
     * Retrofit, so it talks to the same local server.
     */
    private val chatApi by lazy { com.drabetro.chat.api.ChatRestApiImpl(AmqpModule.chatRetrofitContract(backend.retrofit)) }

    @Before
    fun setUp() {
        backend = Backend()
        backend.signUp("ann@example.com", "Ann").let { (id, token) -> ann = id; annsToken = token }
        backend.signUp("bob@example.com", "Bob").let { (id, token) -> bob = id; bobsToken = token }
        backend.logIn("ann@example.com")
        model = with(backend) {
            // Built on the same database, preferences and API as Backend, so the repository sees
            // the session that `logIn` left.
            val messages = MessageRepositoryImpl(moshi, AmqpModule.amqpCredentials(), db, chatApi, preferences, api, context)
            keep(ChatViewModel(messages, preferences, SavedStateHandle(mapOf("chatId" to bob, "buddyName" to "Bob", "buddyAvatar" to "a")), context))
        }
        // Recording starts right after the model is made, so events from the first load are kept
        // as well.
        news = model.news.record()
        // `chat` stays null until the first load arrives. `eventually` idles the main looper until
        // it has a value.
        eventually { model.chat.value }
    }

    @After
    fun tearDown() = backend.close()

    /** Sends as the screen does and waits until the view model has handled the server's answer. */
    private fun send(text: String) {
        model.accept(UiAction.SendMessage(text))
        eventually { model.state.value.takeIf { !it.isLoading } }
    }

    /**
     * The cast to `Right` throws on a `Left`, so a toast carrying server text fails the test
     * instead of being skipped.
     */
    private fun toasts() = news.filterIsInstance<Event.ToastMsg>().map { (it.msg as Either.Right).b }

    @Test
    fun aSentMessageAppearsInTheChat() {
        send("hello Bob")

        assertEquals("hello Bob", eventually { model.chat.value?.singleOrNull() }.text)
        assertTrue(toasts().isEmpty())
    }

    @Test
    fun afterThreeUnansweredMessagesTheNextWaitsForAReply() {
        // Three sends with no reply from Bob must produce no toast. The fourth is the one refused
        // with `error_send_message_wait_user_reply`.
        repeat(3) { send("hello $it") }
        assertTrue(toasts().isEmpty())

        send("are you there?")

        assertEquals(listOf(R.string.error_send_message_wait_user_reply), eventually { toasts().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aBlockedSenderIsToldSo() {
        // Bob blocks Ann using his own token, outside the view model. Ann's next message is
        // answered with `be_block`.
        runBlocking { backend.api.blockUser(bobsToken, ann) }

        send("hello Bob")

        assertEquals(listOf(R.string.be_block), eventually { toasts().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aNewChatOverTheDailyLimitIsHeldForVip() {
        // Ten new chats a day without VIP, started elsewhere.
        for (n in 1..10) {
            val other = backend.signUp("user$n@example.com").first
            // Sent straight through the chat API with Ann's token. These ten chats count against
            // her daily limit without passing through the view model.
            runBlocking { chatApi.sendMessage(annsToken.value, other, "hi", null, 1, 0, null) }
        }

        send("hello Bob")

        // The eleventh new chat comes back as a `Limit` event holding the unsent message, with its
        // text and recipient, rather than as a toast.
        val held = eventually { news.filterIsInstance<Event.Limit>().firstOrNull() }
        assertEquals("hello Bob", held.msgToSend.text)
        assertEquals(bob, held.msgToSend.buddyId)
        assertTrue(toasts().isEmpty())
    }
}
