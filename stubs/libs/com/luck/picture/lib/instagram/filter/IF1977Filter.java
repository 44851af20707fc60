// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import android.content.Context;

/** A rosy, slightly faded look. */
public class IF1977Filter extends IFColorFilter {

    public IF1977Filter(Context context) {
        super(1.1f, 1.1f, new float[] {1.1f, 0.95f, 1.0f}, new float[] {0.08f, 0.0f, 0.03f}, 0.0f);
    }
}
