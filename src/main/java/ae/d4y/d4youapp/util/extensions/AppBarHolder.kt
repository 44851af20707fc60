/*
 * Links an app bar's scroll offset to a container view and a title view while the observed
 * lifecycle is started, adding the listener on start and removing it on stop. All three views are
 * held weakly, and any view that is no longer reachable is skipped.
 */
package ae.d4y.d4youapp.util.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference

class AppBarHolder(
        private val appBarLayout: WeakReference<AppBarLayout>,
        container: WeakReference<View>,
        titleView: WeakReference<View>) : LifecycleObserver {
    /**
     * One listener instance is kept so that the removal in onStop matches the listener added in
     * onStart.
     */
    val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        container.get()?.let {
            appBarLayout.attenuationUp(it, verticalOffset)
        }
        titleView.get()?.let {
            appBarLayout.titleAttenuationDown(it, verticalOffset)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        appBarLayout.get()?.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        appBarLayout.get()?.removeOnOffsetChangedListener(onOffsetChangedListener)
    }
}
