// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import android.content.Context;

/** A faded, low-contrast look with muted colours. */
public class IFSierraFilter extends IFColorFilter {

    public IFSierraFilter(Context context) {
        super(0.8f, 0.8f, new float[] {1.0f, 1.0f, 0.95f}, new float[] {0.08f, 0.06f, 0.06f}, 0.4f);
    }
}
