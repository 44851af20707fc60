// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.listener;

import java.util.List;

/** Gets the picker's selection, or word that it was cancelled. */
public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
