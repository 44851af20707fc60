/*
 * Abstract Drawable that takes a picture bitmap and a mask bitmap through setters, with a nested
 * factory interface that produces instances.
 */
package ae.d4y.d4youapp.util.maskeddrawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class MaskedDrawable extends Drawable {

  public abstract void setPictureBitmap(Bitmap pictureBitmap);

  public abstract void setMaskBitmap(Bitmap maskBitmap);

  public interface MaskedDrawableFactory {

    MaskedDrawable createMaskedDrawable();
  }
}
