// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import android.content.Context;

/** A bright, lifted look with cool highlights and soft corners. */
public class IFAmaroFilter extends IFColorFilter {

    public IFAmaroFilter(Context context) {
        super(1.1f, 0.9f, new float[] {1.05f, 1.05f, 1.1f}, new float[] {0.05f, 0.05f, 0.05f}, 0.3f);
    }
}
