/*
 * Runs the chat features end to end through MainActivity. AppSession signs users up and starts the
 * app as one of them. A separate ChatRestApi, wired from AppModule, lets the test act as the other
 * user: it sends messages first and then reads back what the server stored. The helpers reach a
 * chat in three ways, from the list, from a profile or by direct navigation, and chatShown returns
 * the ChatFragment once its input and enough messages are present. Checks mostly wait for the
 * server's state or the NavController's destination rather than asserting straight away.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import ae.d4y.d4youapp.util.Either
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.di.AmqpModule
import ae.d4y.d4youapp.di.AppModule
import ae.d4y.d4youapp.photopicker.filter.FilterFragment
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.messageslimit.MessagesLimitDialog
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.ui.countypick.PickedCity
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.recyclerview.widget.ItemTouchHelper
import com.drabetro.chat.api.ChatRestApi
import com.drabetro.chat.api.ChatRestApiImpl
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import org.junit.Assert.assertNotNull
import java.io.File

/** C6 (a chat from a profile), F1–F6, F8–F11 (chat over REST + AMQP), M5 (the messages limit) and F12 (notifications) through the app. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * Each test gets a new session, which stop() closes.
     */
    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * Counts 0 while the list or its adapter is not there yet, so wait predicates can poll before
     * the screen exists without throwing.
     */
    private fun count(view: RecyclerView?) = view?.adapter?.itemCount ?: 0

    /** The tab bar's chat tab. */
    private fun openChatTab(main: MainActivity) {
        Launcher.tap(main.findViewById(R.id.bottom_nav_chat))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.bottom_nav_chat }
    }

    /** The chat tab's conversation list: the first conversation's row opens the chat, with at least [shown] messages. */
    private fun openChatFromList(main: MainActivity, shown: Int): ChatFragment {
        openChatTab(main)
        // A lambda rather than a value, so every call looks the row up again and gets the holder
        // bound at that moment.
        val row = { main.findViewById<RecyclerView>(R.id.chatsRecycler)?.findViewHolderForAdapterPosition(0)?.itemView }
        // Tapping before the name is bound could hit a placeholder row, so the test waits for a
        // non-empty name first.
        Launcher.idleUntil { row()?.findViewById<TextView>(R.id.nameTextView)?.text?.isNotEmpty() == true }
        Launcher.tap(row()!!.findViewById(R.id.dialogForeground))
        return chatShown(main, shown)
    }

    /** The swipes' top card (the newest user) opens that user's profile, whose send button opens the chat. */
    private fun openChatFromProfile(main: MainActivity, name: String): ChatFragment {
        app.openTopCard(main, name)
        // The profile's send button is only tapped once it is visible.
        Launcher.idleUntil { main.findViewById<View>(R.id.sendImageView)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById<View>(R.id.sendImageView))
        return chatShown(main, 0)
    }

    private fun chatShown(main: MainActivity, shown: Int): ChatFragment {
        // Three things must hold together: the destination is the chat, its input field exists,
        // and at least shown messages are listed. With shown = 0 the last check always passes.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.chatFragment &&
            main.findViewById<EditText>(R.id.messageEditText) != null && count(main.findViewById(R.id.messageRecycler)) >= shown }
        // The cast fails if the primary fragment is not a ChatFragment.
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as ChatFragment
    }

    @Test
    fun aConversationOpensFromTheListAndASentMessageShows() {
        val (ann, annToken) = app.signUp("ann@example.com", "Ann")
        val (_, beaToken) = app.signUp("bea@example.com", "Bea")
        // Bea writes first, so Ann's chat tab has one conversation, with one unread message.
        runBlocking { chatApi.sendMessage(beaToken.value, ann, "Hi Ann", null, 1, 0, null) }
        val main = app.start("ann@example.com")
        // F1, F3: the chat tab lists Bea's conversation; its row opens it, and the server counts it read
        openChatFromList(main, 1)
        // The unread count on the server falls to 0 once the chat has been opened in the app.
        // single() also requires that Ann has exactly one dialog.
        Launcher.idleUntil { runBlocking { chatApi.getDialogs(annToken.value, 10, 0) }.response.single().notReadMessages == 0 }
        // F4: type and send
        main.findViewById<EditText>(R.id.messageEditText).setText("Hello Bea")
        // The send button is disabled until there is text, so the test waits for it to become
        // enabled before tapping.
        Launcher.idleUntil { main.findViewById<View>(R.id.sendImageView).isEnabled }
        Launcher.tap(main.findViewById(R.id.sendImageView))
        // The list holds 2 rows: Bea's message plus the one Ann just sent.
        Launcher.idleUntil { count(main.findViewById(R.id.messageRecycler)) == 2 }
        // Read as Bea, the conversation holds both bodies, which shows that the send reached the
        // server.
        assertEquals(setOf("Hi Ann", "Hello Bea"), messages(beaToken, ann).map { it.body }.toSet())
    }

    @Test
    fun aChatStartsFromAProfile() {
        app.signUp("ann@example.com", "Ann")
        val (bea, _) = app.signUp("bea@example.com", "Bea")
        val main = app.start("ann@example.com")
        openChatFromProfile(main, "Bea")
        // The chat is keyed by the other user's id, so chatId equals Bea's user id.
        assertEquals(bea, app.nav(main).currentBackStackEntry!!.arguments!!.getLong("chatId"))
    }

    @Test
    fun aLikeShowsAsANotificationThatOpensTheProfile() {
        val (annId, _) = app.signUp("ann@example.com", "Ann")
        val (_, beaToken) = app.signUp("bea@example.com", "Bea")
        val main = app.start("ann@example.com")
        // check() stops the test at once if the like request did not return Either.Right.
        check(runBlocking { app.api.likeUser(beaToken, annId) } is Either.Right)
        // F12: the chat tab's "Events" page lists the like; its row opens Bea's profile
        openChatTab(main)
        Launcher.tap(main.findViewById(R.id.eventsTabButton))
        val row = { main.findViewById<RecyclerView>(R.id.eventsRecycler)?.findViewHolderForAdapterPosition(0)?.itemView }
        Launcher.idleUntil { row() != null }
        Launcher.tap(row()!!)
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Bea" }
    }

    /**
     * Built from AppModule's own Moshi, OkHttp and Retrofit providers, so test-side calls use the
     * same client setup as the app's chat API. It is an initialiser, so it already exists when any
     * test body runs, even though it is declared after some of them.
     */
    private val chatApi: ChatRestApi = AppModule().let { m ->
        ChatRestApiImpl(AmqpModule.chatRetrofitContract(m.retrofit(m.provideMoshi(), m.provideOkHttpClient())))
    }

    /**
     * Fetches up to 50 messages of the conversation with buddy, seen by the owner of token. The !!
     * fails the test if the response is empty.
     */
    private fun messages(token: FlopiToken, buddy: Long) = runBlocking { chatApi.getMessages(token.value, 50, 0, buddy, 0) }.response!!.list

    /** Opens the chat with [buddy] as the flea-market ad's screen does, with [args], and waits for it. */
    private fun openChat(main: MainActivity, buddy: Long, vararg args: Pair<String, Any>): ChatFragment {
        // Navigates directly with the arguments the ad screen would pass. Extra pairs such as the
        // ad flags go into the same bundle.
        app.nav(main).navigate(R.id.chatFragment, bundleOf("chatId" to buddy, "buddyName" to "Bea", *args))
        return chatShown(main, 0)
    }

    private fun row(main: MainActivity, position: Int): RecyclerView.ViewHolder {
        val list = main.findViewById<RecyclerView>(R.id.messageRecycler)
        // Waits until the row at position is laid out, because the holder is null until then.
        Launcher.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun aPhotoFromTheFilterScreenIsSentWithTheMessage() {
        val (ann, _) = app.signUp("ann@example.com", "Ann")
        val (_, beaToken) = app.signUp("bea@example.com", "Bea")
        runBlocking { chatApi.sendMessage(beaToken.value, ann, "Hi Ann", null, 1, 0, null) }
        val main = app.start("ann@example.com")
        val chat = openChatFromList(main, 1)
        // F5: the field's photo icon opens the picker; the filter screen hands back the photo under its result key
        Launcher.tap(main.findViewById<View>(R.id.messageInputLayout).findViewById(com.google.android.material.R.id.text_input_end_icon))
        // A three-byte temporary file is enough to act as the photo, and it is removed when the
        // JVM exits.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        // The result is set on the chat's parent FragmentManager under
        // FilterFragment.FILTER_FRAGMENT, with the uri under "single". The chat takes it as an
        // attachment only if it listens under that key.
        chat.parentFragmentManager.setFragmentResult(FilterFragment.FILTER_FRAGMENT, bundleOf("single" to Uri.fromFile(photo)))
        // The send is only tapped once the view model state holds the attachment; otherwise a
        // text-only message could go out.
        Launcher.idleUntil { chat.viewModel.state.value.attachments.isNotEmpty() }
        Launcher.tap(main.findViewById(R.id.sendImageView))
        Launcher.idleUntil { chat.adapter!!.currentList.any { it.image != null } }
        // The server's copy has an imageUrl, which shows that the upload was part of the send.
        assertNotNull(messages(beaToken, ann).firstOrNull { it.imageUrl != null })
    }

    /** A finger held on the microphone for two seconds, slid [slide] pixels to the start side, then lifted. */
    private fun holdMicrophone(main: MainActivity, slide: Float) {
        Launcher.seen(main.findViewById(R.id.sendMicrophone))
        val holder = main.findViewById<View>(R.id.audioHolder)
        // The touches go to the centre of audioHolder, so the down event lands inside the view.
        val (x, y) = holder.width / 2f to holder.height / 2f
        val down = SystemClock.uptimeMillis()
        holder.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Waits two seconds of wall-clock time while idling, so the recorder runs long enough to
        // produce something.
        val until = System.currentTimeMillis() + 2000
        Launcher.idleUntil { System.currentTimeMillis() >= until }
        // All events share the same down time, so the holder sees them as one gesture that moves
        // slide pixels toward the start and then lifts.
        holder.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - slide, y, 0))
        holder.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - slide, y, 0))
        // The normal input field coming back means the recording UI has closed.
        Launcher.idleUntil { main.findViewById<View>(R.id.messageInputLayout).isShown }
    }

    @Test
    fun aHeldMicrophoneSendsAVoiceMessageAndASlideAwayCancelsIt() {
        val (ann, _) = app.signUp("ann@example.com", "Ann")
        val (_, beaToken) = app.signUp("bea@example.com", "Bea")
        runBlocking { chatApi.sendMessage(beaToken.value, ann, "Hi Ann", null, 1, 0, null) }
        shadowOf(app.context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = app.start("ann@example.com")
        openChatFromList(main, 1)
        // F6: a hold slid well past the cancel distance sends nothing; a hold let go where it started sends the recording
        holdMicrophone(main, main.resources.displayMetrics.widthPixels.toFloat())
        holdMicrophone(main, 0f)
        Launcher.idleUntil { messages(beaToken, ann).any { it.voice != null } }
        // Besides Bea's greeting, exactly one message exists and its messType is 2. So only the
        // second hold sent anything.
        assertEquals(listOf(2L), messages(beaToken, ann).filter { it.body != "Hi Ann" }.map { it.messType })
    }

    @Test
    fun aLikedMessageIsLikedOnTheServer() {
        val (ann, _) = app.signUp("ann@example.com", "Ann")
        val (bea, beaToken) = app.signUp("bea@example.com", "Bea")
        runBlocking { chatApi.sendMessage(beaToken.value, ann, "Hi Ann", null, 1, 0, null) }
        val main = app.start("ann@example.com")
        openChatFromList(main, 1)
        // F8: the row's like button likes Bea's message
        Launcher.tap(row(main, 0).itemView.findViewById(R.id.likeItem))
        // likes is a string on the server, so the test compares it with "1". single() also
        // requires that the conversation still has one message.
        Launcher.idleUntil { messages(beaToken, ann).single().likes == "1" }
    }

    @Test
    fun aLongPressCopiesTheMessageText() {
        val (ann, _) = app.signUp("ann@example.com", "Ann")
        val (bea, beaToken) = app.signUp("bea@example.com", "Bea")
        runBlocking { chatApi.sendMessage(beaToken.value, ann, "Meet at six", null, 1, 0, null) }
        val main = app.start("ann@example.com")
        openChatFromList(main, 1)
        // F10: long press, then "copy" in the menu
        row(main, 0).itemView.findViewById<View>(R.id.text).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.copy))
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Meet at six", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aSwipedOwnMessageIsDeleted() {
        val (_, annToken) = app.signUp("ann@example.com", "Ann")
        val (bea, _) = app.signUp("bea@example.com", "Bea")
        runBlocking { chatApi.sendMessage(annToken.value, bea, "Oops", null, 1, 0, null) }
        val main = app.start("ann@example.com")
        openChatFromList(main, 1)
        // F9: the list's ItemTouchHelper callback gets the row swiped left
        val list = main.findViewById<RecyclerView>(R.id.messageRecycler)
        // ItemTouchHelper attaches itself as an item decoration, so it is found by searching the
        // decorations. Exactly one is expected.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback sits in a private field. It is read by reflection so that onSwiped can be
        // called directly instead of playing a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(row(main, 0), ItemTouchHelper.LEFT)
        // The swipe deletes Ann's own message on the server, which leaves the conversation empty.
        Launcher.idleUntil { messages(annToken, bea).isEmpty() }
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.message_was_successfully_deleted) }
    }

    @Test
    fun aChatAboutAnAdShowsTheAdAndOpensIt() {
        val (sam, samToken) = app.signUp("sam@example.com", "Sam")
        val adId = runBlocking {
            // The test creates an ad as Sam and reads its id back from Sam's own listing. single()
            // requires that Sam has exactly one ad.
            val city = PickedCity(1, "Dubai", 1, "UAE", "AED")
            check(app.api.createFleaMarket(samToken, CreateFleaMarketModel("Old phone", "Barely used", "150", "+971500000001", 1, 2, city, 25.2, 55.3), listOf(byteArrayOf(1))) is Either.Right)
            (app.api.myFleaMarket(samToken, 0, 20) as Either.Right).b.single().id.toInt()
        }
        app.signUp("ann@example.com", "Ann")
        val main = app.start("ann@example.com")
        // F11: the chat opened from the ad (the flea-market area's screen) shows the ad's header, which opens the ad
        openChat(main, sam, "isFleaMerket" to true, "marketId" to adId)
        Launcher.idleUntil { main.findViewById<TextView>(R.id.marketTitle).text.toString() == "Old phone" }
        Launcher.tap(main.findViewById(R.id.marketItem))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketDetailsFragment }
        // The ad's details screen receives the ad id under "id" as a Long, while the chat received
        // it as an Int.
        assertEquals(adId.toLong(), app.nav(main).currentBackStackEntry!!.arguments!!.getLong("id"))
    }

    @Test
    fun overTheDailyLimitTheLimitDialogSellsNothingUnpaid() {
        val (_, annToken) = app.signUp("ann@example.com", "Ann")
        // ten new chats a day without VIP, used up elsewhere
        for (n in 1..10) runBlocking { chatApi.sendMessage(annToken.value, app.signUp("u$n@example.com").first, "hi", null, 1, 0, null) }
        val (_, beaToken) = app.signUp("bea@example.com", "Bea")
        // The balance is recorded before the attempt so that the test can check later that nothing
        // was credited.
        val balance = runBlocking { (app.api.getBalance(annToken) as Either.Right).b }
        // Purchases.storeOfferings is static, so the finally block empties it again even if the
        // test fails.
        Purchases.storeOfferings = mapOf("inapp" to listOf("1000coins", "4000coins", "10000coins").map { StoreProduct(it, Price("$1")) })
        try {
            val main = app.start("ann@example.com")
            openChatFromProfile(main, "Bea")
            // M5: the send comes back with status 4 and the limit dialog opens
            main.findViewById<EditText>(R.id.messageEditText).setText("Hello Bea")
            Launcher.tap(main.findViewById(R.id.sendImageView))
            val nav = app.nav(main)
            Launcher.idleUntil { nav.currentDestination?.id == R.id.messagesLimitDialog }
            // the store answers unpaid: a toast, back to the chat, nothing granted or sent
            val purchase = { (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .firstOrNull { it is MessagesLimitDialog }?.view)?.findViewById<View>(R.id.purchase) }
            // The purchase button is tapped only once it has a click listener, because before that
            // a tap would do nothing.
            Launcher.idleUntil { purchase()?.hasOnClickListeners() == true }
            Launcher.tap(purchase()!!)
            Launcher.idleUntil { nav.currentDestination?.id == R.id.chatFragment }
            assertNotNull(ShadowToast.getTextOfLatestToast())
            assertEquals(balance, runBlocking { (app.api.getBalance(annToken) as Either.Right).b })
            // Bea has no dialogs, which shows that the blocked message never reached the server.
            assertEquals(0, runBlocking { chatApi.getDialogs(beaToken.value, 10, 0) }.response!!.size)
        } finally {
            Purchases.storeOfferings = emptyMap()
        }
    }

    @Test
    fun aSwipedConversationIsDeleted() {
        val (_, annToken) = app.signUp("ann@example.com", "Ann")
        val (bea, _) = app.signUp("bea@example.com", "Bea")
        runBlocking { chatApi.sendMessage(annToken.value, bea, "Hi", null, 1, 0, null) }
        val main = app.start("ann@example.com")
        openChatTab(main)
        val list = { main.findViewById<RecyclerView>(R.id.chatsRecycler) }
        // Waits until row 0 is bound at adapter position 0, so the swipe acts on a real
        // conversation.
        Launcher.idleUntil { list()?.findViewHolderForAdapterPosition(0)?.bindingAdapterPosition == 0 }
        // F2: the list's ItemTouchHelper callback gets the row swiped left
        val helper = (0 until list().itemDecorationCount).map { list().getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list().findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        Launcher.idleUntil { runBlocking { chatApi.getDialogs(annToken.value, 10, 0) }.response.isEmpty() }
        // The delete runs alongside the list's refresh, so the row may be reloaded once more; back on the tab it is gone.
        Launcher.tap(main.findViewById(R.id.bottom_nav_profile))
        openChatTab(main)
        Launcher.idleUntil { count(list()) == 0 }
    }
}
