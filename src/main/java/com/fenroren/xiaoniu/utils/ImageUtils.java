package com.fenroren.xiaoniu.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Gives a picture file a content:// address in the media store, as the crop screen needs.
 */
public class ImageUtils {

	/**
	 * Returns the media-store address of the file, adding the file to the store when it is not
	 * there yet; null when the file does not exist.
	 */
	public static Uri getImageContentUri(Context context, File imageFile) {
		String filePath = imageFile.getAbsolutePath();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
				new String[]{filePath}, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
				return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		if (!imageFile.exists()) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, filePath);
		return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
}
