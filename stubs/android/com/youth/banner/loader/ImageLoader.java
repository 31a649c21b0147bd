// Stand-in for Banner 1.4 (not served by any registry): the app's hook that makes the ImageView of
// a banner page and loads a picture (a path or URL) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
