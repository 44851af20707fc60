/*
 * Binds meeting state from a view model into a meeting fragment's toolbar, comment area and post
 * list, and feeds paged post data into the list adapter. observeMeetingState collects the state
 * flow while the lifecycle is at least STARTED. For each state that carries data it loads images
 * with a launcher-icon fallback, fills texts, attaches click listeners, toggles the join and leave
 * buttons and the comment views, then reveals the content and hides the progress indicator.
 * observeMeetingPaging hands each paging snapshot to the adapter under the fragment's lifecycle.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.util.extensions.epochSecondToTime
import ae.d4y.d4youapp.util.extensions.eventFormatted
import ae.d4y.d4youapp.util.extensions.formattedFull
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.time
import ae.d4y.d4youapp.viewmodel.MeetingViewModel
import ae.d4y.d4youapp.viewmodel.UIModel

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

/**
 * The call suspends until the lifecycle is destroyed, so it has to run in its own coroutine or it
 * blocks whatever follows it there.
 */
internal suspend fun BaseFragment.observeMeetingState(
    flow: Flow<MeetingViewModel.State>,
    adapter: MeetingPostAdapter,
    fragment: MeetingFragment,
    view: View
) {
    // Collection is cancelled when the lifecycle drops below STARTED and starts anew each time it
    // returns, so views are rebound after every restart.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            // States with null data are skipped, which leaves the progress indicator and any
            // earlier bindings as they were.
            it.data?.also {
                adapter.isAdmin = it.isAdmin
                // A null image and a blank smallPhoto both lead to the launcher icon.
                if (!it.image?.smallPhoto.isNullOrBlank()) {
                    fragment.binding.toolbar.avatarImageViewRounded.load(it.image.smallPhoto)
                } else {
                    // If the drawable lookup returns null, nothing is loaded and the view keeps
                    // whatever it showed before.
                    val icon =
                        fragment.binding.root.context.getDrawable(R.mipmap.ic_launcher)
                    icon?.also {
                        fragment.binding.toolbar.avatarImageViewRounded.load(it)
                    }
                }
                if (!it.image?.photo.isNullOrBlank()) {
                    fragment.binding.toolbar.avatarImageView.load(it.image.photo)
                } else {
                    val icon =
                        fragment.binding.root.context.getDrawable(R.mipmap.ic_launcher)
                    icon?.also {
                        fragment.binding.toolbar.avatarImageView.load(it)
                    }
                }
                fragment.binding.toolbar.adminName.text = it.user.name
                fragment.binding.toolbar.organizerText.text =
                    fragment.getString(R.string.organizer)
                if (!it.user.smallAvatar.isNullOrBlank()) {
                    fragment.binding.toolbar.avatarAdmin.load(it.user.smallAvatar)
                } else {
                    val icon =
                        fragment.binding.root.context.getDrawable(R.mipmap.ic_launcher)
                    icon?.also {
                        fragment.binding.toolbar.avatarAdmin.load(it)
                    }
                }
                // Lets toolbar children draw into the layout's padding area.
                fragment.binding.toolbar.dashboardToolbarMainConstraintLayout.clipToPadding =
                    false
                // New listener objects are created on every emission and replace the previous
                // ones.
                fragment.binding.toolbar.adminName.setOnClickListener(
                    MeetingAdminNameClickListener(
                        fragment
                    )
                )
                fragment.binding.toolbar.organizerText.setOnClickListener(
                    MeetingOrganizerTextClickListener(
                        fragment
                    )
                )
                fragment.binding.toolbar.avatarAdmin.setOnClickListener(
                    MeetingAdminAvatarClickListener(
                        fragment
                    )
                )
                // If the epoch conversion yields null, the safe call sets the text to null.
                fragment.binding.toolbar.nameText.text =
                    it.dateStart.epochSecondToTime()?.formattedFull(view.context)
                fragment.binding.toolbar.countText.text = fragment.getString(
                    R.string.members,
                    it.countSubscribers.toString()
                )
                fragment.binding.toolbar.countText.setOnClickListener(
                    MeetingMembersCountClickListener(
                        fragment
                    )
                )
                fragment.binding.toolbar.descriptionName.text = it.name

                with(fragment.binding.toolbar) {
                    nameTextView.text = it.name
                    invitesCount.text = it.countSubscribers.toString()
                    invitesCount.setOnClickListener(MeetingInvitesCountClickListener(fragment))
                    invites.setOnClickListener(MeetingInvitesClickListener(fragment))
                    it.dateStart.epochSecondToTime().also { time ->
                        meetingLocationText.show()
                        meetingStartText.show()
                        meetingStartTime.text = time.time()
                        // A comma is added after the formatted date only when time() gives a
                        // non-empty string, so the date and the start time read as one phrase.
                        // With no time part, nothing is appended.
                        meetingStartText.text =
                            time.eventFormatted(root.context)
                                .plus(if (time.time().isNullOrEmpty()) "" else ",")
                        if (!it.location.isNullOrBlank()) {
                            meetingLocationText.show()
                            meetingLocationText.text = it.location
                            locationImageView.show()
                        } else {
                            meetingLocationText.hide()
                            locationImageView.hide()
                        }
                    }
                }

                // Only the value 1 shows the comment input. Any other value hides it.
                if (it.allowComments == 1) {
                    fragment.binding.userCommentLayout.visibility = VISIBLE
                } else {
                    fragment.binding.userCommentLayout.visibility = GONE
                }

                // Detaching the adapter when comments are off means the posts are not displayed at
                // all.
                if (it.allowComments == 1) {
                    fragment.binding.recyclerView.adapter = adapter
                } else {
                    fragment.binding.recyclerView.adapter = null
                }
                with(fragment.binding) {
                    toolbar.descriptionMeetingLocationText.text = it.location
                    toolbar.locationLinearLayout.visibility =
                        if (!it.location.isNullOrBlank()) VISIBLE else GONE
                    toolbar.locationLinearLayout.setOnClickListener(MeetingLocationClickListener(fragment))
                    // Enter and Leave always take opposite visibilities. Leave shows only when
                    // statusJoined equals 1.
                    toolbar.enterButton.visibility =
                        if (!it.statusJoined.equals(1)) VISIBLE else GONE
                    toolbar.leaveButton.visibility =
                        if (!it.statusJoined.equals(1)) GONE else VISIBLE
                    // closeText shows only for exactly 0. Any other value apart from 1 hides both
                    // the input and closeText and leaves the list without an adapter.
                    if (it.allowComments == 0) {
                        closeText.show()
                    } else {
                        closeText.hide()
                    }
                    // The content is revealed only after every field above has been bound, so
                    // partly filled views are not shown.
                    toolbar.root.show()
                    recyclerView.show()
                    progress.hide()
                }
            }
        }
    }
}

private suspend fun observeMeetingPaging(
    flow: Flow<PagingData<UIModel>>,
    adapter: MeetingPostAdapter,
    fragment: MeetingFragment
) {
    flow.collect {
        // The lifecycle overload returns at once and processes the snapshot in the lifecycle's
        // scope, so the collector is free to take the next emission.
        adapter.submitData(fragment.lifecycle, it)
    }
}
