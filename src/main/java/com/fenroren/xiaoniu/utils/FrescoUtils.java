/*
 * Sets a controller on a SimpleDraweeView for a URL. Once the final image arrives, it resizes the
 * view to the given width, with the height scaled by the image's aspect ratio. getScreenWidth
 * returns the display's pixel width, which a caller can pass in.
 */
package com.fenroren.xiaoniu.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Loads a picture into a SimpleDraweeView at a given width, with the height following the
 * picture's own proportions once it has loaded.
 */
public class FrescoUtils {

	public static void setControllerListener(final SimpleDraweeView view, String url, final int width) {
		BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
				// Skips resizing when no info arrived or the width is 0, since a zero width would
				// otherwise mean dividing by zero.
				if (imageInfo == null || imageInfo.getWidth() == 0) {
					return;
				}
				ViewGroup.LayoutParams params = view.getLayoutParams();
				params.width = width;
				// Float math keeps the ratio: width 1080 with an 800x600 image gives 1080*600/800
				// = 810.
				params.height = (int) ((float) width * imageInfo.getHeight() / imageInfo.getWidth());
				view.setLayoutParams(params);
			}
		};
		view.setController(Fresco.newDraweeControllerBuilder()
				.setControllerListener(listener)
				.setUri(url)
				.setOldController(view.getController())
				.build());
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
