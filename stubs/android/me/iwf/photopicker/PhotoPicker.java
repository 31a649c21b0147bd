// Stand-in for PhotoPicker (not served by any registry): start(...) opens PhotoPickerActivity, which
// hands on to the system image picker and converts its answer. The caller's onActivityResult then gets
// RESULT_OK with the chosen images' file paths as a String ArrayList under KEY_SELECTED_PHOTOS
// ("SELECTED_PHOTOS"), or RESULT_CANCELED when nothing was picked.
// The system picker has no camera tile and no preview step, so setShowCamera and setPreviewEnabled
// change nothing here.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showGif;
        private boolean showCamera;
        private boolean previewEnabled;

        /**
         * The library's own picker stops the user at this count. Here extra picks get through, and
         * PhotoPickerActivity drops them.
         */
        public PhotoPickerBuilder setPhotoCount(int count) {
            photoCount = count;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean show) {
            showGif = show;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean show) {
            showCamera = show;
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            previewEnabled = enabled;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Context context, Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(context), requestCode);
        }

        private Intent intent(Context context) {
            return new Intent(context, PhotoPickerActivity.class)
                    .putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount)
                    .putExtra(PhotoPickerActivity.EXTRA_SHOW_GIF, showGif);
        }
    }
}
