/*
 * The imageUrl binding adapter reads only local files and never downloads anything; empty or null
 * urls return at once.
 */
package com.tellavex.funnysound.ringtone.bindingadapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import java.io.File;

/** Shows the images the splash screen cached in cacheDir/CacheImgs (file name = last segment of the url). */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) return;
        // Example: a URL ending in /img/cat.png reads CacheImgs/cat.png, while a URL with no slash
        // uses the whole string as the file name.
        File file = new File(new File(imageView.getContext().getCacheDir(), "CacheImgs"), url.substring(url.lastIndexOf('/') + 1));
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        // A missing or undecodable file leaves the view's current image in place.
        if (bitmap != null) imageView.setImageBitmap(bitmap);
    }
}
