/*
 * Receives PictureSelector results and converts each non-null LocalMedia to a Uri. It publishes
 * the list as a Right value through a single-fire LiveData. Cancellation is only logged and
 * publishes nothing.
 */
package ae.d4y.d4youapp.util.image

import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.extensions.getUri
import android.net.Uri
import androidx.lifecycle.LiveData
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import timber.log.Timber

class OnResultCallbackListenerImpl : OnResultCallbackListener<LocalMedia?> {

    private val _result = SingleLiveEvent<Either<Exception, List<Uri?>>>()
    val result: LiveData<Either<Exception, List<Uri?>>> get() = _result

    override fun onCancel() {
        Timber.i("PictureSelector Cancel")
    }

    override fun onResult(result: List<LocalMedia?>) {
        val uris = mutableListOf<Uri?>()
        result.forEach { items ->
            if (items != null) {
                uris.add(items.getUri())
            }
        }
        // postValue lets this run off the main thread; an empty pick still posts an empty list.
        _result.postValue(uris.asRight())
    }

}
