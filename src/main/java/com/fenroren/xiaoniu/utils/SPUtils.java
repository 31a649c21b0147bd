/*
 * Stores every value as a string in one private preferences file. put writes value.toString(), or
 * removes the key on null. putSerializable Java-serializes an object to Base64 text so that
 * getSerializable can rebuild it.
 */
package com.fenroren.xiaoniu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's saved settings, in the preferences file "share_data".
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            // Every type ends up as text: an Integer 5 is stored as "5", and only getString reads
            // it back.
            editor.putString(key, value.toString());
        }
        // apply writes to disk asynchronously but updates the in-memory copy at once, so a
        // following getString already sees the value.
        editor.apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putSerializable(Context context, String key, Serializable value) {
        if (value == null) {
            put(context, key, null);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            put(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // On any serialization failure the key is removed rather than left holding an older
            // value.
            put(context, key, null);
        }
    }

    public static Object getSerializable(Context context, String key) {
        String text = getString(context, key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            // Corrupt text or a changed class yields null, the same result as a missing key.
            return null;
        }
    }
}
