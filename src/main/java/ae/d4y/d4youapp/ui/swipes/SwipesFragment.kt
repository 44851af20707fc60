/*
 * Shows a stack of user cards that the viewer swipes left, right or up, and turns each swipe into
 * a Dismiss, Like or SuperLike action on SwipesViewModel. Actions go into the view model through
 * accept, and two streams come back. The state flow drives the VIP button and the flop (boost)
 * button and animation. The news events append loaded cards, open dialogs or show toasts. The top
 * card index lives in stackTopPosition, so the stack resumes at the same card when the view is
 * rebuilt and a swipe can be undone when it is not allowed.
 */
package ae.d4y.d4youapp.ui.swipes

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiKey
import ae.d4y.d4youapp.databinding.SwipesFragmentBinding
import ae.d4y.d4youapp.model.domain.Sympathy
import ae.d4y.d4youapp.service.FCMHandler
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.boostcountdowndialog.BoostCountdownDialog
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.buildFadeNavOptions
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.viewmodel.SwipesViewModel

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The fragment is its own CardStackListener, so the layout manager reports finished swipes back to
 * onCardSwiped. The injected api and preferencesRepository are used only by sendToken.
 */
@AndroidEntryPoint
class SwipesFragment :
    Hilt_SwipesFragment(R.layout.swipes_fragment),
    CardStackListener {

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * A new manager is built in every onViewCreated. isEnd and onCardSwiped read its topPosition
     * and itemCount, so they must not run before the view exists.
     */
    private lateinit var cardStackLayoutManager: CardStackLayoutManager

    /**
     * Caches whether the flop animation is playing, so repeated state emissions with the same
     * boost state don't restart or re-stop the player.
     */
    private var isPlayFlopAnimation = false
    private fun setPlayFlopAnimation(time: Boolean) {
        // The player is touched only on a change. For example, two Active states in a row call
        // indeterminatePlay once.
        if (isPlayFlopAnimation != time) {
            when (time) {
                true -> binding.player.indeterminatePlay(R.raw.flop)
                false -> binding.player.stop()
            }
        }
        isPlayFlopAnimation = time
    }

    private val viewModel by viewModels<SwipesViewModel>()

    private val binding: SwipesFragmentBinding by viewBinding(CreateMethod.BIND)
    /**
     * Created once per fragment instance rather than per view, so its card list survives view
     * recreation. A tap on a card image opens the profile screen with that card's id, and an
     * IllegalArgumentException from navigate is caught and ignored.
     */
    private val cardAdapter = SwipesAdapter(object : SwipesAdapter.OnSwipesClickListener {
        override fun onImageClicked(swipeItem: SwipeItem) {
            try {
                findNavController().navigate(
                    R.id.bottom_nav_profile,
                    bundleOf("profileId" to swipeItem.id)
                )
            } catch (e: IllegalArgumentException) {
            }
        }
    })

    /**
     * Index of the current top card. It is saved after every swipe, restored into each new layout
     * manager, and stepped back by one in returnLastCard.
     */
    private val stackTopPosition = AtomicInteger(0)

    private val countdownDialog = BoostCountdownDialog()

    private val args: SwipesFragmentArgs by navArgs()

    override val statusBarColor: Int = R.color.transparency

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.borderImageView.visibility = View.GONE
        // Reset because the player in a freshly built view is not playing, so the first Active
        // state must start it again.
        isPlayFlopAnimation = false
        val ms = this
        // ms names the fragment because inside apply this is the layout manager. The fragment is
        // passed as the listener, and the saved top index is restored.
        cardStackLayoutManager =
            CardStackLayoutManager(requireContext(), ms).apply {
                setTopPosition(ms.stackTopPosition.get())
                setTranslationInterval(5.5f)
                setStackFrom(StackFrom.Bottom)
                setScaleInterval(0.9f)
                setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
                setDirections(listOf(Direction.Left, Direction.Right, Direction.Top))
            }

        // onFilterClicked sets needToUpdate before opening filters. On return, the stack is
        // emptied, the top is reset to 0 and one LoadMore is sent. The flag is cleared first, so
        // this happens once per return.
        if (viewModel.needToUpdate.value == true) {
            viewModel.needToUpdate.value = false
            stackTopPosition.set(0)
            cardStackLayoutManager.setTopPosition(0)
            cardAdapter.list = emptyList()
            viewModel.accept(SwipesViewModel.UiAction.LoadMore)
        }

        binding.backImageView.setOnClickListener { back() }

        initGradientForLikeCounter()

        binding.filterImageView.adjustWithWindowInsets(
            adjustMarginTop = true
        )
        binding.cardStackView.adjustWithWindowInsets(
            adjustMarginTop = true
        )

        binding.flopPurchaseNotActivatedButton.adjustWithWindowInsets(
            adjustMarginTop = true
        )
        binding.flopPurchaseActivatedButton.adjustWithWindowInsets(
            adjustMarginTop = true
        )

        binding.cardStackView.apply {
            layoutManager = this@SwipesFragment.cardStackLayoutManager
            adapter = cardAdapter
        }

        binding.superVipButton.setOnClickListener { onSuperVipClicked() }

        val leftAnimation = createSwipeAnimationSettingLeft()
        val rightAnimation = createSwipeAnimationSettingRight()
        val topAnimation = createSwipeAnimationSettingTop()
        // Rewinds bring a card back in from the bottom with a fast, decelerating animation.
        val rewindAnimation = RewindAnimationSetting.Builder()
            .setDirection(Direction.Bottom)
            .setDuration(Duration.Fast.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        cardStackLayoutManager.setRewindAnimationSetting(rewindAnimation)

        // The manager holds one swipe setting at a time, so each button sets its own direction
        // right before swipe(). The resulting swipe then reaches onCardSwiped just like a manual
        // drag.
        binding.nopeFab.setOnClickListener {
            cardStackLayoutManager.setSwipeAnimationSetting(leftAnimation)
            binding.cardStackView.swipe()
        }
        binding.likeFab.setOnClickListener {
            cardStackLayoutManager.setSwipeAnimationSetting(rightAnimation)
            binding.cardStackView.swipe()
        }

        // The argument does not change, so this acts as a flop-button press on every view creation
        // for this fragment instance.
        if (args.isBuyFlop) {
            viewModel.accept(SwipesViewModel.UiAction.FlopClicked)
        }

        binding.starFab.setOnClickListener {
            cardStackLayoutManager.setSwipeAnimationSetting(topAnimation)
            binding.cardStackView.swipe()
        }

        binding.filterImageView.setOnClickListener { onFilterClicked() }

        binding.flopPurchaseNotActivatedButton.setOnClickListener { onFlopClicked() }
        binding.flopPurchaseActivatedButton.setOnClickListener { onFlopClicked() }
        val stateFlow = viewModel.state

        // State is collected only while the view is at least STARTED. repeatOnLifecycle cancels
        // the collector when the view stops and launches it again on start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow
                    .collect { state: SwipesViewModel.State ->
                        binding.superVipButton.isVisible = state.hasVip.not()

                        // Active starts the animation, shows the boost modifier text and hides the
                        // not-activated button. INVISIBLE keeps its layout space. NotActive
                        // reverses each of these steps.
                        when (val boost = state.boost) {
                            is SwipesViewModel.State.BoostState.Active -> {
                                setPlayFlopAnimation(true)
                                binding.flopPurchaseActivatedButton.text =
                                    boost.modifier
                                binding.player.visibility = View.VISIBLE
                                binding.flopPurchaseNotActivatedButton.visibility = View.INVISIBLE
                            }
                            SwipesViewModel.State.BoostState.NotActive -> {
                                setPlayFlopAnimation(false)
                                binding.flopPurchaseActivatedButton.text = ""
                                binding.player.visibility = View.INVISIBLE
                                binding.flopPurchaseNotActivatedButton.visibility = View.VISIBLE
                            }
                        }
                    }
            }
        }

        // This LiveData and the state flow both set the same button's visibility, so whichever
        // emits last wins.
        viewModel.isHasVip.observe(viewLifecycleOwner) {
            binding.superVipButton.isVisible = !it
        }

        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                SwipesViewModel.Event.ShowVipBottomSheet -> {
                    showSuperVipBottomSheet()
                }
                is SwipesViewModel.Event.MatchOccurs -> {
                    // The matched user must still be in the adapter list. If not, for example
                    // after the list was emptied for a filter reload, the event is dropped.
                    val swipeItem = cardAdapter
                        .list.firstOrNull { it.id == event.userId }
                        ?: return@observe

                    val match =
                        Sympathy(
                            event.me,
                            Sympathy.User(swipeItem.id, swipeItem.name, swipeItem.imageUrl)
                        )
                    navigateToMatchDialog(match)
                }
                SwipesViewModel.Event.ShowBoostsDialog -> {
                    navigateToBoostsDialog()
                }
                is SwipesViewModel.Event.Toast -> toast(event.msg)
                is SwipesViewModel.Event.ServerError -> toast(event.msg)

                is SwipesViewModel.Event.ShowFlopExpirationDialog -> {
                    countdownDialog.show(event.expirationDate, childFragmentManager)
                }
                is SwipesViewModel.Event.MoreUsersLoaded -> {
                    // New items go after the existing ones. Because the first occurrence of each
                    // id wins, cards already shown keep their positions. For example, old [1,2,3]
                    // plus loaded [3,4,4,5] gives [1,2,3,4,5].
                    val old = cardAdapter.list
                    val new = old + event.items

                    // Drop cards whose user id is already in the stack
                    val set = mutableSetOf<Long>()
                    val result = mutableListOf<SwipeItem>()

                    for (item in new) {
                        if (set.add(item.id)) {
                            result.add(item)
                        }
                    }

                    // The diff is computed against the old list before the adapter's list is
                    // replaced, then dispatched. The adapter is told only about inserted rows, so
                    // the top card does not jump.
                    val diff = DiffUtil.calculateDiff(SwipeItemSimpleDiffCallback(old, result))
                    cardAdapter.list = result
                    diff.dispatchUpdatesTo(cardAdapter)
                }
                SwipesViewModel.Event.EmptySwipes ->
                    toast(R.string.no_swipes)
                SwipesViewModel.Event.UnexpectedServerError -> {
                    toast(R.string.server_internal_error)
                }
                is SwipesViewModel.Event.NotUserFound -> {
                    // This only acts once every card has been swiped. While cards remain, the
                    // stack stays visible and the event changes nothing.
                    if (isEnd()) {
                        binding.cardStackView.visibility = View.GONE
                        binding.borderImageView.visibility = View.VISIBLE
                        binding.avatarImageView.visibility = View.VISIBLE
                        // The avatar is loaded only when both avatarUrl and its bigImageUrl are
                        // non-null.
                        event.avatarUrl?.bigImageUrl?.let {
                            binding.avatarImageView.load(it)
                        }
                        binding.expectTV.visibility = View.VISIBLE
                        binding.expectTV.text = getString(R.string.expect)
                        binding.noUsersFound.visibility = View.VISIBLE
                        binding.noUsersFound.text =
                            getString(R.string.no_users_where_found_in_this_area)
                    }
                }
                SwipesViewModel.Event.ShowNoConnectionFragment ->
                    navigateToNoConnectionFragment()
                SwipesViewModel.Event.ShowNeedVipDialog -> {
                    // Puts the last swiped card back before showing the promo dialog.
                    returnLastCard()
                    showNeedVipDialog()
                }
                SwipesViewModel.Event.ShowNeedBoosts -> {
                    showNeedBoostsDialog()
                }
            }
        }

        // Requested on every view creation. The swipesCount observer below writes the number into
        // the counter.
        viewModel.accept(SwipesViewModel.UiAction.LimitSwipe)

        viewModel.swipesCount
            .observe(viewLifecycleOwner) { count ->
                binding.swipesLimit.text = count.toString()
            }

        // Runs on every view creation, so the token is sent again each time the view is rebuilt.
        sendToken()
    }

    /**
     * Opens the sympathy screen with the match, using fade transitions. Unlike the dialog helpers,
     * it does not catch navigation errors.
     */
    private fun navigateToMatchDialog(match: Sympathy) {
        findNavController().navigate(
            SwipesFragmentDirections
                .actionBottomNavSwipesToSympathyEventFragment(match),
            buildFadeNavOptions()
        )
    }

    /**
     * Passes false to the buy-boosts dialog; navigateToBoostsDialog opens the same destination
     * with true. A navigation IllegalArgumentException is only logged.
     */
    private fun showNeedBoostsDialog() {
        try {
            findNavController().navigate(
                SwipesFragmentDirections
                    .actionBottomNavSwipesToBuyBoostsDialog(false)
            )
        } catch (e: IllegalArgumentException) {
            Timber.tag("SwipesFragment").d("navigateToVipDialog throwable = ${e.message}")
        }
    }

    private fun showNeedVipDialog() {
        try {
            findNavController().navigate(
                SwipesFragmentDirections
                    .actionBottomNavSwipesToPromoDialog()
            )
        } catch (e: IllegalArgumentException) {
            Timber.tag("SwipesFragment").d("navigateToVipDialog throwable = ${e.message}")
        }
    }

    private fun navigateToBoostsDialog() {
        try {
            findNavController().navigate(
                SwipesFragmentDirections
                    .actionBottomNavSwipesToBuyBoostsDialog(true)
            )
        } catch (e: IllegalArgumentException) {
            Timber.tag("SwipesFragment").d("navigateToVipDialog throwable = ${e.message}")
        }
    }

    /**
     * Not wrapped in try, so a failed navigation here throws.
     */
    private fun navigateToNoConnectionFragment() {
        val s = SwipesFragmentDirections.actionBottomNavSwipesToNoInternetConnectionFragment()
        findNavController().navigate(s)
    }

    /**
     * The gradient width comes from the counter text measured at this moment, and it runs
     * diagonally from (0,0) to (width, textSize). Later counts are drawn with the same shader, and
     * CLAMP paints everything past that width in the end color. For example, a width measured on
     * "5" leaves the tail of "100" in the end color.
     */
    private fun initGradientForLikeCounter() {
        val paint = binding.swipesLimit.paint
        val width = paint.measureText(binding.swipesLimit.text.toString())
        binding.swipesLimit.setTextColor(
            requireContext().getColor(R.color.color_gradientStart)
        )
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width,
            binding.swipesLimit.textSize,
            intArrayOf(
                requireContext().getColor(R.color.color_gradientStart),
                requireContext().getColor(R.color.color_gradientEnd)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        binding.swipesLimit.paint.setShader(textShader)
    }

    private fun onSuperVipClicked() {
        viewModel.accept(SwipesViewModel.UiAction.SuperVipClicked)
    }

    private fun onFlopClicked() {
        viewModel.accept(SwipesViewModel.UiAction.FlopClicked)
    }

    /**
     * Catches any Throwable, not only IllegalArgumentException, and logs it.
     */
    private fun showSuperVipBottomSheet() {
        try {
            findNavController().navigate(
                SwipesFragmentDirections
                    .actionBottomNavSwipesToPromoFragment()
            )
        } catch (t: Throwable) {
            Timber.tag("SwipesFragment").d("navigateToVipDialog throwable = ${t.message}")
        }
    }

    /**
     * Dragging, rewind, cancel and appear/disappear callbacks need no handling; only finished
     * swipes matter.
     */
    override fun onCardDragging(direction: Direction?, ratio: Float) = Unit

    /**
     * By the time this runs, topPosition has already moved past the swiped card, so that card sits
     * at topPosition - 1. For example, swiping index 0 leaves topPosition at 1. The index is saved
     * first so returnLastCard can step back from it. If the index is outside the list, nothing
     * else happens.
     */
    override fun onCardSwiped(direction: Direction?) {
        stackTopPosition.set(cardStackLayoutManager.topPosition)
        val profileWhoSwipe = cardAdapter.list
            .getOrNull(cardStackLayoutManager.topPosition - 1)
            ?: return

        // Request more cards when only a few remain in the stack
        val finishedPos = cardStackLayoutManager.topPosition
        val remainingPos = cardStackLayoutManager.itemCount
        val offset = 5
        // LoadMore fires once fewer than five cards remain unswiped. With 20 cards, topPosition 16
        // (16 > 15) requests more, and so does every later swipe until new cards arrive.
        if (finishedPos > remainingPos - offset) {
            viewModel.accept(SwipesViewModel.UiAction.LoadMore)
        }

        // Without a connection the swipe is not sent and the card is not put back. The load
        // request above has already gone out.
        if (!checkInternet()) return

        when (direction) {
            Direction.Left -> {
                // A left or right swipe is blocked only when the count is exactly 0 and isHasVip
                // is false. A null count or null VIP value lets it through. When blocked, the
                // promo dialog opens and the card returns 700 ms later.
                val count = viewModel.swipesCount.value
                if (count == 0 && viewModel.isHasVip.value == false) {
                    showNeedVipDialog()
                    lifecycleScope.launch {
                        delay(700L)
                        returnLastCard()
                    }
                } else {
                    viewModel.accept(SwipesViewModel.UiAction.Dismiss(profileWhoSwipe.id))
                }
            }
            Direction.Right -> {
                val count = viewModel.swipesCount.value
                if (count == 0 && viewModel.isHasVip.value == false) {
                    showNeedVipDialog()
                    lifecycleScope.launch {
                        delay(700L)
                        returnLastCard()
                    }
                } else {
                    // Only a like also asks for LimitSwipe, which refreshes the counter; a dismiss
                    // does not.
                    viewModel.accept(SwipesViewModel.UiAction.Like(profileWhoSwipe.id))
                    viewModel.accept(SwipesViewModel.UiAction.LimitSwipe)
                }
            }
            Direction.Top -> {
                val hasVip = viewModel.isHasVip.value
                // An up swipe needs VIP only and ignores the swipe count. As with the other
                // directions, null lets it through.
                if (hasVip == false) {
                    showNeedVipDialog()
                    lifecycleScope.launch {
                        delay(700L)
                        returnLastCard()
                    }
                } else {
                    viewModel.accept(SwipesViewModel.UiAction.SuperLike(profileWhoSwipe.id))
                }
            }
            else -> Unit
        }
    }

    /**
     * Delegates to the checkInternet overload that takes a context, and opens the no-connection
     * screen when it reports false.
     */
    private fun checkInternet(): Boolean {
        val hasInternet = checkInternet(requireContext())
        if (!hasInternet) navigateToNoConnectionFragment()

        return hasInternet
    }

    /**
     * Moves the stack back one card: after swiping index 4 the saved top is 5, the decrement makes
     * it 4, and the scroll brings that card back on top. Each call steps back once more. The
     * decrement stays even if the scroll throws.
     */
    private fun returnLastCard() {
        try {
            val last = stackTopPosition.decrementAndGet()
            binding.cardStackView.layoutManager?.scrollToPosition(last)
        } catch (e: IllegalStateException) {
        }
    }

    override fun onCardRewound() = Unit

    override fun onCardCanceled() = Unit

    override fun onCardAppeared(view: View?, position: Int) = Unit

    override fun onCardDisappeared(view: View?, position: Int) = Unit

    /**
     * True when no unswiped card is left. With 10 cards and top 10 the difference is 0; an empty
     * list with top 0 is also true.
     */
    private fun isEnd(): Boolean {
        val diff = cardStackLayoutManager.topPosition - cardStackLayoutManager.itemCount
        return diff >= 0
    }

    /**
     * Setting needToUpdate makes onViewCreated clear and reload the stack when the user returns
     * from filters.
     */
    private fun onFilterClicked() {
        viewModel.needToUpdate.value = true
        findNavController().navigate(
            SwipesFragmentDirections.actionBottomNavSwipesToFiltersFragment(111L, true)
        )
    }

    /**
     * The three swipe builders differ only in direction. Each uses normal duration with an
     * accelerating interpolator.
     */
    private fun createSwipeAnimationSettingLeft(): SwipeAnimationSetting {
        return SwipeAnimationSetting
            .Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
    }

    private fun createSwipeAnimationSettingRight(): SwipeAnimationSetting {
        return SwipeAnimationSetting
            .Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
    }

    private fun createSwipeAnimationSettingTop(): SwipeAnimationSetting {
        return SwipeAnimationSetting
            .Builder()
            .setDirection(Direction.Top)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
    }

    /**
     * FCM is enabled first. The stored token is then sent only when both it and the API key are
     * present. The request runs in the fragment's lifecycleScope, not the view's, and its result
     * is only logged: Left for an error, Right for success.
     */
    private fun sendToken() {
        FCMHandler.enableFCM()
        val token = preferencesRepository.fcmToken.value
        val apiToken = preferencesRepository.getApiKey()
        if (apiToken == null || token == null) return

        lifecycleScope.launch {
            val response = api.sendFcmToken(FlopiToken(apiToken), token)
            when (response) {
                is Either.Left -> Timber.tag("c")
                    .w("API error on sending FCM token. Message: " + response.a.message)

                is Either.Right ->
                    Timber.tag("FirebaseFCMSwipesFragment").d("Successful sending FCM token")
            }
        }
    }
}
