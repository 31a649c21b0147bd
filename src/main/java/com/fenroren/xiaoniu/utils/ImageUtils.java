package com.fenroren.xiaoniu.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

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
		// Matches by path, or by name and size. An entry added below has no path on Android 10 and
		// later, so it is still found here rather than inserted twice.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? OR ("
						+ MediaStore.Images.Media.DISPLAY_NAME + "=? AND " + MediaStore.Images.Media.SIZE + "=?)",
				new String[]{filePath, imageFile.getName(), String.valueOf(imageFile.length())}, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				// _ID is the only column asked for, so its index is always found.
				long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
				return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Checked after the query: a file no longer on disk can still have a store entry, and that
		// entry is returned.
		if (!imageFile.exists()) {
			return null;
		}
		// The media store takes no file path (_data) since Android 10: the new entry gets the bytes.
		String type = URLConnection.guessContentTypeFromName(imageFile.getName());
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
		// When the name gives no image type, the entry is labelled image/jpeg.
		values.put(MediaStore.Images.Media.MIME_TYPE, type != null && type.startsWith("image/") ? type : "image/jpeg");
		Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		// insert gives null when the store refuses the entry.
		if (uri == null) {
			return null;
		}
		try (InputStream in = new FileInputStream(imageFile); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
			byte[] buffer = new byte[8192];
			// read returns -1 at the end. With a non-empty buffer it never returns 0, so > 0 ends
			// the loop only at the end.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			// A failed copy gives null, so callers never get an address whose bytes are
			// incomplete.
			return null;
		}
		return uri;
	}
}
