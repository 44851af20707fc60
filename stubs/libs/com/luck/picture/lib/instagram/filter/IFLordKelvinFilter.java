// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import android.content.Context;

/** A strong warm orange cast with dark corners. */
public class IFLordKelvinFilter extends IFColorFilter {

    public IFLordKelvinFilter(Context context) {
        super(1.2f, 1.1f, new float[] {1.2f, 1.0f, 0.75f}, new float[] {0.05f, 0.02f, 0.0f}, 0.5f);
    }
}
