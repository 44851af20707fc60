/*
 * Shows chat messages in a RecyclerView with four row layouts, chosen by sender and by whether the
 * message is voice. Message.toUiItem maps domain messages to MessageUIItem rows, which ListAdapter
 * diffs with MessageDiffCallback. getItemViewType picks the type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it. Likes are toggled locally through a partial
 * rebind carrying an UpdateLike payload and reported through likeClicks. Both voice holders share
 * one LiveData of playback state and a per-message observer map owned by the adapter. On each bind
 * they detach earlier observers before attaching a new one.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemChatBuddyBinding
import ae.d4y.d4youapp.databinding.ItemChatUserBinding
import ae.d4y.d4youapp.databinding.ViewMessageBuddyVoiceBinding
import ae.d4y.d4youapp.databinding.ViewMessageUserVoiceBinding
import ae.d4y.d4youapp.model.domain.Message
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.loadUrl
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pedromassango.doubleclick.DoubleClick
import com.pedromassango.doubleclick.DoubleClickListener
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The typeMessage value for a voice message; getItemViewType compares against the literal 2.
 */
private const val VOICE_TYPE_MESSAGE = 2

/**
 * The caller supplies the avatar, and the id is widened to Long because the voice holders key
 * observers and play callbacks by Long. A null text becomes an empty string, so the text view
 * hides through isNotBlank. A null imageUrl stays null, so the holder hides the image. isMyMessage
 * picks USER or BUDDY, which, together with typeMessage, decides the row layout.
 */
fun Message.toUiItem(avatar: String) = MessageUIItem(
    id = id.toLong(),
    avatar = avatar,
    text = text ?: "",
    owner = if (isMyMessage) MessageUIItem.Owner.USER else MessageUIItem.Owner.BUDDY,
    image = imageUrl?.let { Uri.parse(it) },
    time = time.formatted(),
    readStatus = readStatus,
    paid = paid,
    typeMessage = typeMessage,
    voiceUrl = voiceUrl,
    isLike = isLike,
    userLikes = usersLikes,
    market = market
)

/**
 * Host callbacks: onClickPlayVoice and onGetCurrentPlayState receive a message id, and
 * onClickStopVoice takes none. voiceMessageUpdating is the playback state that voice rows observe,
 * scoped to lifecycleOwner.
 */
class ChatAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onCategoryClickListener: OnCategoryClickListener,
    private val onClickPlayVoice: (Long) -> Unit,
    private val onClickStopVoice: () -> Unit,
    private val onGetCurrentPlayState: (Long) -> Unit,
    private val voiceMessageUpdating: LiveData<VoiceMessageUpdating>
) : ListAdapter<MessageUIItem, RecyclerView.ViewHolder>(
    MessageDiffCallback()
) {

    // Every holder posts to this single event when a like is toggled. The posted item is the one
    // bound before the toggle, so its isLike and userLikes still hold the old state.
    private val _likeClicks = SingleLiveEvent<MessageUIItem>()

    // A read-only view for the host to observe like toggles.
    val likeClicks: LiveData<MessageUIItem> get() = _likeClicks

    // Holds the most recent observer per message id and is shared by both voice holder types. Any
    // rebind of the same id, in any voice holder, can then detach the observer a previous bind
    // left on voiceMessageUpdating.
    private val observers = mutableMapOf<Long, Observer<VoiceMessageUpdating>>()

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    // Types 0 and 1 are voice rows for buddy and user, and types 2 and 3 are text-or-image rows.
    // Voice holders also get the playback callbacks, the shared LiveData and the observer map,
    // while all four get _likeClicks. Any other type throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BuddyVoiceMessageViewHolder(
                binding = ViewMessageBuddyVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickPlayVoice = onClickPlayVoice,
                onClickStopVoice = onClickStopVoice,
                onGetCurrentPlayState = onGetCurrentPlayState,
                callback = onCategoryClickListener,
                voice = voiceMessageUpdating,
                lifecycleOwner = lifecycleOwner,
                observers = observers,
                likeClick = _likeClicks
            )
            1 -> UserVoiceMessageViewHolder(
                binding = ViewMessageUserVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickPlayVoice = onClickPlayVoice,
                onClickStopVoice = onClickStopVoice,
                onGetCurrentPlayState = onGetCurrentPlayState,
                callback = onCategoryClickListener,
                voice = voiceMessageUpdating,
                lifecycleOwner = lifecycleOwner,
                observers = observers,
                likeClick = _likeClicks
            )
            2 -> BuddyMessageViewHolder(
                binding = ItemChatBuddyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback = onCategoryClickListener,
                likeClick = _likeClicks
            )
            3 -> UserMessageViewHolder(
                binding = ItemChatUserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback = onCategoryClickListener,
                likeClick = _likeClicks
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    // Dispatches by itemViewType to the holder's bind. The cast matches because onCreateViewHolder
    // built that same class for the type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder.itemViewType) {
            0 -> (holder as BuddyVoiceMessageViewHolder).bind(item, position)
            1 -> (holder as UserVoiceMessageViewHolder).bind(item, position)
            2 -> (holder as BuddyMessageViewHolder).bind(item, position)
            3 -> (holder as UserMessageViewHolder).bind(item, position)
        }
    }

    // The base payload overload calls the two-argument onBindViewHolder, so every payload bind
    // first runs a full bind from the unchanged item. The UpdateLike values then overwrite only
    // the like views.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            // Reads the first UpdateLike among the payloads; in this adapter, those come from the
            // like button and double-tap handlers.
            val like = payloads.filterIsInstance<UpdateLike>()[0]
            when (holder.itemViewType) {
                0 -> {
                    val binding = (holder as BuddyVoiceMessageViewHolder).binding
                    binding.like.isVisible = like.userLikes.isNotEmpty()
                    // Avatars appear only from two likes up. For example, a payload of two URLs
                    // shows the heart and both faces, one URL shows the heart with both faces
                    // hidden, and an empty list hides everything.
                    if (like.userLikes.size > 1) {
                        binding.firstUsr.isVisible = true
                        binding.firstUsr.loadCircle(like.userLikes[0].orEmpty())
                        binding.secondUsr.isVisible = true
                        binding.secondUsr.loadCircle(like.userLikes[1].orEmpty())
                    } else {
                        binding.firstUsr.isVisible = false
                        binding.secondUsr.isVisible = false
                    }
                }
                1 -> {
                    val binding = (holder as UserVoiceMessageViewHolder).binding
                    binding.like.isVisible = like.userLikes.isNotEmpty()
                    if (like.userLikes.size > 1) {
                        binding.firstUsr.isVisible = true
                        binding.firstUsr.loadCircle(like.userLikes[0].orEmpty())
                        binding.secondUsr.isVisible = true
                        binding.secondUsr.loadCircle(like.userLikes[1].orEmpty())
                    } else {
                        binding.firstUsr.isVisible = false
                        binding.secondUsr.isVisible = false
                    }
                }
                2 -> {
                    val binding = (holder as BuddyMessageViewHolder).binding
                    binding.like.isVisible = like.userLikes.isNotEmpty()
                    if (like.userLikes.size > 1) {
                        binding.firstUsr.isVisible = true
                        binding.firstUsr.loadCircle(like.userLikes[0].orEmpty())
                        binding.secondUsr.isVisible = true
                        binding.secondUsr.loadCircle(like.userLikes[1].orEmpty())
                    } else {
                        binding.firstUsr.isVisible = false
                        binding.secondUsr.isVisible = false
                    }
                }
                3 -> {
                    val binding = (holder as UserMessageViewHolder).binding
                    binding.like.isVisible = like.userLikes.isNotEmpty()
                    if (like.userLikes.size > 1) {
                        binding.firstUsr.isVisible = true
                        binding.firstUsr.loadCircle(like.userLikes[0].orEmpty())
                        binding.secondUsr.isVisible = true
                        binding.secondUsr.loadCircle(like.userLikes[1].orEmpty())
                    } else {
                        binding.firstUsr.isVisible = false
                        binding.secondUsr.isVisible = false
                    }
                }
            }
        }
    }

    // Anchors a menu inflated from R.menu.copy on v. Choosing the copy item runs onCopyClicked,
    // and every item click is reported as handled.
    private fun showMenu(v: View, onCopyClicked: () -> Unit) {
        PopupMenu(v.context, v).apply {
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.copy -> {
                        onCopyClicked.invoke()
                        true
                    }
                    else -> true
                }
            }
            menuInflater.inflate(R.menu.copy, menu)
            show()
        }
    }

    // Returns without effect for null text, or when no ClipboardManager can be obtained; in that
    // case the elvis return also skips the toast. Otherwise it puts the text on the clipboard with
    // an empty label and shows the copytext toast.
    private fun Context.copyText(text: String?) {
        text ?: return
        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { clipboard ->
            val clip = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(clip);
        } ?: return
        Toast.makeText(this, R.string.copytext, Toast.LENGTH_SHORT).show()
    }

    // Both values are in milliseconds and come out as minutes:seconds/minutes:seconds. The seconds
    // are the remainder after whole minutes and are not zero-padded, so progress 65000 with length
    // 125000 gives 1:5/2:5.
    private fun getTime(progress: Int, length: Int): String {
        return java.lang.String.format(
            "%d:%d/%d:%d",
            TimeUnit.MILLISECONDS.toMinutes(progress.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(progress.toLong()) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    progress.toLong()
                )
            ),
            TimeUnit.MILLISECONDS.toMinutes(length.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(length.toLong()) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    length.toLong()
                )
            )
        )
    }

    // Chooses by owner, then by typeMessage 2 for voice: buddy voice is 0, user voice 1, buddy
    // other 2, user other 3. For example, a USER message with typeMessage 1 gets 3 and so is shown
    // by UserMessageViewHolder.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: throw ArrayIndexOutOfBoundsException(position)
        return when (item.owner) {
            MessageUIItem.Owner.BUDDY -> {
                if (item.typeMessage == 2)
                    0
                else
                    2
            }
            MessageUIItem.Owner.USER -> {
                if (item.typeMessage == 2)
                    1
                else
                    3
            }
        }
    }

    // onUserClicked is fired by avatar taps in buddy rows, and onImageClicked by taps on an
    // attached image.
    interface OnCategoryClickListener {

        fun onUserClicked(trader: MessageUIItem)
        fun onImageClicked(imageUrl: Uri)

    }

    // Row for the current user's text or image message. Unlike the buddy row, it shows a read
    // mark, and its avatar has no click.
    inner class UserMessageViewHolder(
        val binding: ItemChatUserBinding,
        private val callback: OnCategoryClickListener,
        private val likeClick: SingleLiveEvent<MessageUIItem>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every listener is set again on each bind, so it captures the item now shown. Handlers
         * look up the row through adapterPosition at click time.
         */
        fun bind(item: MessageUIItem, position: Int) = with(binding) {
            // Long-pressing the bubble or the text opens the copy menu anchored on the text view
            // and copies that view's current text.
            message.setOnLongClickListener {
                showMenu(text ?: it) { it.context.copyText(text?.text?.toString()) }
                true
            }
            text.setOnLongClickListener {
                showMenu(text ?: it) { it.context.copyText(text?.text?.toString()) }
                true
            }
            avatar.loadCircle(item.avatar, 16)
            text.text = item.text
            // Because views are recycled, a missing image also clears the drawable, so the
            // previous message's picture cannot reappear.
            if (item.image == null) {
                image.setImageDrawable(null)
                image.isVisible = false
            } else {
                image.isVisible = true
                image.loadUrl(item.image)
                image.setOnClickListener {
                    callback.onImageClicked(item.image)
                }
            }
            // Image-only messages have blank text, so the text view is hidden.
            text.isVisible = item.text.isNotBlank()
            msgTime.text = item.time
            // A readStatus of 1 shows the read mark, and any other value hides it.
            readStatus.isVisible = item.readStatus == 1
            like.isVisible = item.userLikes.isNotEmpty()
            if (item.userLikes.size > 1) {
                firstUsr.isVisible = true
                firstUsr.loadCircle(item.userLikes[0].avatarUrl)
                secondUsr.isVisible = true
                secondUsr.loadCircle(item.userLikes[1].avatarUrl)
            } else {
                firstUsr.isVisible = false
                secondUsr.isVisible = false
            }
            // Copies the current like avatars, then adds the item's avatar when isLike is not 1,
            // or removes it when it is. For example, likes [A] with isLike 0 become [A, avatar].
            // The list goes out as an UpdateLike payload, so only the like views redraw. The item
            // itself is unchanged, so a later full bind redraws from item.userLikes.
            likeItem.setOnClickListener {
                val update = item.userLikes.map { it.avatarUrl }.toMutableList()
                if (item.isLike != 1) update.add(item.avatar)
                else update.remove(item.avatar)
                this@ChatAdapter.notifyItemChanged(
                    adapterPosition,
                    UpdateLike(
                        userIsLike = if (item.isLike == 1) false else true,
                        update
                    )
                )
                // postValue delivers to observers on the main thread later, after the partial
                // rebind has been scheduled.
                likeClick.postValue(item)
            }
            // Double-tapping the bubble or the text runs the same toggle as likeItem, and single
            // taps do nothing.
            val click = DoubleClick(object : DoubleClickListener {
                override fun onSingleClick(view: View) {
                }

                override fun onDoubleClick(view: View) {
                    val update = item.userLikes.map { it.avatarUrl }.toMutableList()
                    if (item.isLike != 1) update.add(item.avatar)
                    else update.remove(item.avatar)
                    this@ChatAdapter.notifyItemChanged(
                        adapterPosition,
                        UpdateLike(
                            userIsLike = if (item.isLike == 1) false else true,
                            update
                        )
                    )
                    likeClick.postValue(item)
                }
            })
            message.setOnClickListener(click)
            text.setOnClickListener(click)
        }

    }

    // Row for the other side's text or image message. Its avatar reports onUserClicked, and it has
    // no read mark.
    inner class BuddyMessageViewHolder(
        val binding: ItemChatBuddyBinding,
        private val callback: OnCategoryClickListener,
        private val likeClick: SingleLiveEvent<MessageUIItem>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MessageUIItem, position: Int) = with(binding) {
            message.setOnLongClickListener {
                showMenu(text ?: it) { it.context.copyText(text?.text?.toString()) }
                true
            }
            text.setOnLongClickListener {
                showMenu(text ?: it) { it.context.copyText(text?.text?.toString()) }
                true
            }
            avatar.loadCircle(item.avatar, 16)
            avatar.setOnClickListener {
                callback.onUserClicked(item)
            }
            text.text = item.text
            if (item.image == null) {
                image.setImageDrawable(null)
                image.isVisible = false
            } else {
                image.isVisible = true
                image.loadUrl(item.image)
                image.setOnClickListener {
                    callback.onImageClicked(item.image)
                }
            }
            text.isVisible = item.text.isNotBlank()
            timeTextView.text = item.time
            like.isVisible = item.userLikes.isNotEmpty()
            if (item.userLikes.isNotEmpty()) Timber.tag("LOL").d(item.userLikes.toString())
            if (item.userLikes.size > 1) {
                firstUsr.isVisible = true
                firstUsr.loadCircle(item.userLikes[0].avatarUrl)
                secondUsr.isVisible = true
                secondUsr.loadCircle(item.userLikes[1].avatarUrl)
            } else {
                firstUsr.isVisible = false
                secondUsr.isVisible = false
            }
            likeItem.setOnClickListener {
                val update = item.userLikes.map { it.avatarUrl }.toMutableList()
                if (item.isLike != 1) update.add(item.avatar)
                else update.remove(item.avatar)
                this@ChatAdapter.notifyItemChanged(
                    adapterPosition,
                    UpdateLike(
                        userIsLike = if (item.isLike == 1) false else true,
                        update
                    )
                )
                likeClick.postValue(item)
            }
            val click = DoubleClick(object : DoubleClickListener {
                override fun onSingleClick(view: View) {
                }

                override fun onDoubleClick(view: View) {
                    val update = item.userLikes.map { it.avatarUrl }.toMutableList()
                    if (item.isLike != 1) update.add(item.avatar)
                    else update.remove(item.avatar)
                    this@ChatAdapter.notifyItemChanged(
                        adapterPosition,
                        UpdateLike(
                            userIsLike = if (item.isLike == 1) false else true,
                            update
                        )
                    )
                    likeClick.postValue(item)
                }
            })
            message.setOnClickListener(click)
            text.setOnClickListener(click)
        }

    }

    // Voice row for the other side, with buddy-styled play and stop icons and an avatar that
    // reports onUserClicked.
    inner class BuddyVoiceMessageViewHolder(
        val binding: ViewMessageBuddyVoiceBinding,
        private val onClickPlayVoice: (Long) -> Unit,
        private val onClickStopVoice: () -> Unit,
        private val onGetCurrentPlayState: (Long) -> Unit,
        private val callback: OnCategoryClickListener,
        private val voice: LiveData<VoiceMessageUpdating>,
        private val lifecycleOwner: LifecycleOwner,
        private val observers: MutableMap<Long, Observer<VoiceMessageUpdating>>,
        private val likeClick: SingleLiveEvent<MessageUIItem>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The observer this holder attached on its last bind, kept so the next bind can detach it
         * even if that bind shows a different message.
         */
        private var currentObserver: Observer<VoiceMessageUpdating>? = null

        fun bind(item: MessageUIItem, position: Int) = with(binding) {
            avatar.loadCircle(item.avatar, 16)
            avatar.setOnClickListener {
                callback.onUserClicked(item)
            }
            timeTextView.text = item.time
            // Disabled so the bar only displays playback and cannot be dragged.
            progress.isEnabled = false
            // Drop the observer this holder registered for the message it showed before
            currentObserver?.let {
                voice.removeObserver(it)
            }
            // Drop the observer left from a previous bind of the same message
            observers[item.id]?.let {
                voice.removeObserver(it)
            }
            // Captured by both the observer and the action listener, so the button reads the
            // latest state this bind has seen.
            var isPlaying: Boolean = false
            // State for this message updates the icon, the time text and the bar. State for any
            // other id resets this row to idle, so while message 7 plays, rows for other ids show
            // play with an empty bar.
            val observer = Observer<VoiceMessageUpdating> { voiceUpdating ->
                if (voiceUpdating.msgId == item.id) {
                    if (voiceUpdating.isPlay) {
                        action.setImageResource(R.drawable.ic_buddy_stop)
                    } else {
                        action.setImageResource(R.drawable.ic_buddy_play)
                    }
                    recordingTime.isVisible = voiceUpdating.isPlay
                    recordingTime.text = getTime(voiceUpdating.progress, voiceUpdating.length)
                    // Max is set before progress because the bar clamps progress to its current
                    // max. For example, a length of 125000 with progress 65000 fills a little over
                    // half.
                    progress.max = voiceUpdating.length
                    progress.progress = voiceUpdating.progress
                    isPlaying = voiceUpdating.isPlay
                } else {
                    recordingTime.isVisible = false
                    progress.progress = 0
                    action.setImageResource(R.drawable.ic_buddy_play)
                    isPlaying = false
                }
            }
            // Stored under the message id so a later bind of that id can remove it. Observing with
            // lifecycleOwner also drops it once that owner is destroyed.
            observers[item.id] = observer
            currentObserver = observer
            voice.observe(lifecycleOwner, observer)
            // Called after the observer is attached, so any state the host publishes in response
            // reaches this row.
            onGetCurrentPlayState(item.id)
            // Until state for this id arrives, isPlaying stays false, so a tap plays.
            action.setOnClickListener {
                if (!isPlaying) {
                    onClickPlayVoice(item.id)
                } else {
                    onClickStopVoice()
                }
            }
            like.isVisible = item.userLikes.isNotEmpty()
            if (item.userLikes.size > 1) {
                firstUsr.isVisible = true
                firstUsr.loadCircle(item.userLikes[0].avatarUrl)
                secondUsr.isVisible = true
                secondUsr.loadCircle(item.userLikes[1].avatarUrl)
            } else {
                firstUsr.isVisible = false
                secondUsr.isVisible = false
            }
            likeItem.setOnClickListener {
                val update = item.userLikes.map { it.avatarUrl }.toMutableList()
                if (item.isLike != 1) update.add(item.avatar)
                else update.remove(item.avatar)
                this@ChatAdapter.notifyItemChanged(
                    adapterPosition,
                    UpdateLike(
                        userIsLike = if (item.isLike == 1) false else true,
                        update
                    )
                )
                likeClick.postValue(item)
            }
            val click = DoubleClick(object : DoubleClickListener {
                override fun onSingleClick(view: View) {
                }

                override fun onDoubleClick(view: View) {
                    val update = item.userLikes.map { it.avatarUrl }.toMutableList()
                    if (item.isLike != 1) update.add(item.avatar)
                    else update.remove(item.avatar)
                    this@ChatAdapter.notifyItemChanged(
                        adapterPosition,
                        UpdateLike(
                            userIsLike = if (item.isLike == 1) false else true,
                            update
                        )
                    )
                    likeClick.postValue(item)
                }
            })
            // In voice rows, the double-tap like is attached only to the bubble.
            message.setOnClickListener(click)
        }

    }

    // Same playback wiring as the buddy voice row, but with user-styled icons, a read mark and no
    // avatar click.
    inner class UserVoiceMessageViewHolder(
        val binding: ViewMessageUserVoiceBinding,
        private val onClickPlayVoice: (Long) -> Unit,
        private val onClickStopVoice: () -> Unit,
        private val onGetCurrentPlayState: (Long) -> Unit,
        private val callback: OnCategoryClickListener,
        private val voice: LiveData<VoiceMessageUpdating>,
        private val lifecycleOwner: LifecycleOwner,
        private val observers: MutableMap<Long, Observer<VoiceMessageUpdating>>,
        private val likeClick: SingleLiveEvent<MessageUIItem>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The observer attached on this holder's last bind, detached first on the next bind.
         */
        private var currentObserver: Observer<VoiceMessageUpdating>? = null

        fun bind(item: MessageUIItem, position: Int) = with(binding) {
            timeTextView.text = item.time
            readStatus.isVisible = item.readStatus == 1
            avatar.loadCircle(item.avatar, 16)
            progress.isEnabled = false
            // Drop the observer this holder registered for the message it showed before
            currentObserver?.let {
                voice.removeObserver(it)
            }
            // Drop the observer left from a previous bind of the same message
            observers[item.id]?.let {
                voice.removeObserver(it)
            }
            // Set only by the observer below, and read by the action listener to choose between
            // play and stop.
            var isPlaying: Boolean = false
            // Matching state drives the user icons, the time text and the bar. Any other id resets
            // the row to play with zero progress.
            val observer = Observer<VoiceMessageUpdating> { voiceUpdating ->
                if (voiceUpdating.msgId == item.id) {
                    if (voiceUpdating.isPlay) {
                        action.setImageResource(R.drawable.ic_user_stop)
                    } else {
                        action.setImageResource(R.drawable.ic_user_play)
                    }
                    recordingTime.isVisible = voiceUpdating.isPlay
                    recordingTime.text = getTime(voiceUpdating.progress, voiceUpdating.length)
                    progress.max = voiceUpdating.length
                    progress.progress = voiceUpdating.progress
                    isPlaying = voiceUpdating.isPlay
                } else {
                    recordingTime.isVisible = false
                    progress.progress = 0
                    action.setImageResource(R.drawable.ic_user_play)
                    isPlaying = false
                }
            }
            // Registered under the message id in the adapter's shared map, so a later bind of the
            // same id, in either voice holder, detaches it.
            observers[item.id] = observer
            currentObserver = observer
            voice.observe(lifecycleOwner, observer)
            // Requested after observing, so the host's reply for this id updates the new observer.
            onGetCurrentPlayState(item.id)
            action.setOnClickListener {
                if (!isPlaying) {
                    onClickPlayVoice(item.id)
                } else {
                    onClickStopVoice()
                }
            }
            like.isVisible = item.userLikes.isNotEmpty()
            if (item.userLikes.size > 1) {
                firstUsr.isVisible = true
                firstUsr.loadCircle(item.userLikes[0].avatarUrl)
                secondUsr.isVisible = true
                secondUsr.loadCircle(item.userLikes[1].avatarUrl)
            } else {
                firstUsr.isVisible = false
                secondUsr.isVisible = false
            }
            likeItem.setOnClickListener {
                val update = item.userLikes.map { it.avatarUrl }.toMutableList()
                if (item.isLike != 1) update.add(item.avatar)
                else update.remove(item.avatar)
                this@ChatAdapter.notifyItemChanged(
                    adapterPosition,
                    UpdateLike(
                        userIsLike = if (item.isLike == 1) false else true,
                        update
                    )
                )
                likeClick.postValue(item)
            }
            val click = DoubleClick(object : DoubleClickListener {
                override fun onSingleClick(view: View) {
                }

                override fun onDoubleClick(view: View) {
                    val update = item.userLikes.map { it.avatarUrl }.toMutableList()
                    if (item.isLike != 1) update.add(item.avatar)
                    else update.remove(item.avatar)
                    this@ChatAdapter.notifyItemChanged(
                        adapterPosition,
                        UpdateLike(
                            userIsLike = if (item.isLike == 1) false else true,
                            update
                        )
                    )
                    likeClick.postValue(item)
                }
            })
            // The double-tap like covers only the bubble, as in the buddy voice row.
            message.setOnClickListener(click)
        }

    }

    // Names for the four view types; getItemViewType, onCreateViewHolder and onBindViewHolder use
    // the literal values.
    companion object {
        private const val BUDDY_VOICE_TYPE = 0
        private const val USER_VOICE_TYPE = 1
        private const val BUDDY_TEXTORIM_TYPE = 2
        private const val USER_TEXTORIM_TYPE = 3
    }

}
