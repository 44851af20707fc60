// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import android.content.Context;

/** A soft warm glow. */
public class IFRiseFilter extends IFColorFilter {

    public IFRiseFilter(Context context) {
        super(1.0f, 0.9f, new float[] {1.08f, 1.02f, 0.9f}, new float[] {0.06f, 0.04f, 0.0f}, 0.2f);
    }
}
