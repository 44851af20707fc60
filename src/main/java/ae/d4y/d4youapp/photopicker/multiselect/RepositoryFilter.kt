/*
 * Holds the multi-select state in a process-wide singleton. saveInit records the incoming uris,
 * update replaces one by id, getData returns the current selection and clear resets all three
 * fields.
 */
package ae.d4y.d4youapp.photopicker.multiselect

import ae.d4y.d4youapp.photopicker.MultipleFilterData
import android.net.Uri

object RepositoryFilter {
    var initialUri: List<MultiSelectData> = emptyList()
    private var selected: List<MultiSelectData> = emptyList()
    var selectedUri:String? = null

    fun saveInit(data: MultipleFilterData) {
        initialUri = data.uri.mapIndexed { index, value ->
            MultiSelectData(index.toString(), value)
        }
        // selected is seeded only when it is empty, so edits survive a repeated saveInit until
        // clear runs. Ids are index strings; for example, the third uri gets "2".
        if (selected.isEmpty()) {
            selected = data.uri.mapIndexed { index, value ->
                MultiSelectData(index.toString(), value)
            }
        }
    }

    fun getData(): MultipleFilterData {
        return MultipleFilterData(selected.map { data -> data.uri })
    }

    fun getSelected(): List<MultiSelectData> {
        return selected
    }

    fun update(key: String, uri: Uri) {
        // A key that matches no id leaves the list unchanged.
        selected = selected.map { data ->
            if (key == data.id) {
                MultiSelectData(data.id, uri)
            } else data
        }
    }

    fun clear() {
        initialUri = emptyList()
        selected = emptyList()
        selectedUri = null
    }
}
