// Local replacement of the ucrop library (com.yalantis.ucrop) for this build.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picture and writes it, upright and at most 2048 pixels a side, as a JPEG to the output
 * Uri: whole, or cropped to the centred square. Cancel (or a picture that can't be read or
 * written) returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {
    private static final int MAX_SIDE = 2048;

    private Bitmap picture;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture = input == null ? null : load(input);
        if (picture == null || output == null) {
            // A picture that cannot be read, or a missing Uri, gives RESULT_CANCELED with no
            // extras here, while uCrop itself reports such failures as UCrop.RESULT_ERROR with the
            // error in UCrop.EXTRA_ERROR.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setImageBitmap(picture);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        root.addView(buttons);
        addButton(buttons, "Cancel", () -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        // This screen offers only two fixed crops, the whole picture or its centred square, while
        // uCrop's own screen lets the user move, zoom, rotate and resize the crop frame.
        addButton(buttons, "Whole", () -> save(picture, output));
        addButton(buttons, "Square", () -> {
            int side = Math.min(picture.getWidth(), picture.getHeight());
            save(Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                    (picture.getHeight() - side) / 2, side, side), output);
        });
        setContentView(root);
    }

    private void addButton(LinearLayout row, String label, Runnable action) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    private Bitmap load(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            int degrees;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                degrees = new ExifInterface(in).getRotationDegrees();
            }
            if (degrees == 0) return bitmap;
            Matrix rotation = new Matrix();
            rotation.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void save(Bitmap bitmap, Uri output) {
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException();
            // The result intent holds only the output Uri, while uCrop's result also carries the
            // cropped image's size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
