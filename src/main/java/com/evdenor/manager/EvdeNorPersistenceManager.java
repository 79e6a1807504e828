/*
 * Wraps one private SharedPreferences file for the SDK's keys and adds helpers for UTF-8 text
 * files in the app's internal files folder. Preference writes use apply, so they return before the
 * data reaches disk. The file helpers take a WeakReference and report a lost context or an I/O
 * error as false or null instead of an exception.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The SDK's own preferences file, and the files it keeps in the app's files folder.
 */
class EvdeNorPersistenceManager {
    private static final String PREFS_NAME = "evdenor_preferences";

    private final SharedPreferences mPreferences;

    EvdeNorPersistenceManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return mPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // Null when the key was never set or has been removed.
        return mPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void clearAll() {
        // This also drops deviceId, so the next getDeviceId call makes a new id.
        mPreferences.edit().clear().apply();
    }

    /**
     * A random id made on first use and kept, which stands for this installation.
     */
    public synchronized String getDeviceId() {
        String deviceId = getString("deviceId");
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            putString("deviceId", deviceId);
        }
        return deviceId;
    }

    public boolean writeToFile(WeakReference<Context> context, String fileName, String content) {
        // The context may already have been collected; in that case the method returns false
        // without touching any file.
        Context ctx = context == null ? null : context.get();
        if (ctx == null) {
            return false;
        }
        // MODE_PRIVATE replaces any earlier content of the file, and try-with-resources closes the
        // stream on every path.
        try (FileOutputStream out = ctx.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            PIOLogger.v("PIOPM wTF " + e.getMessage());
            return false;
        }
    }

    public String readFromFile(WeakReference<Context> context, String fileName) {
        Context ctx = context == null ? null : context.get();
        if (ctx == null) {
            return null;
        }
        try (FileInputStream in = ctx.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1, so the whole file is read whatever its
            // size. For example, 5000 bytes take one full chunk and one of 904.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            // Decoding happens only after all bytes are gathered, so a multi-byte character split
            // across two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            PIOLogger.v("PIOPM rFF " + e.getMessage());
            return null;
        }
    }

    public String[] findFilesWithExtension(WeakReference<Context> context, FilenameFilter filter) {
        Context ctx = context == null ? null : context.get();
        // list returns null when the folder cannot be listed. Null therefore means no context or a
        // listing failure, while an empty array means no file matched.
        return ctx == null ? null : ctx.getFilesDir().list(filter);
    }

    public boolean deleteFile(WeakReference<Context> context, String fileName) {
        Context ctx = context == null ? null : context.get();
        // False when the context is gone, or when the file was missing or could not be deleted.
        return ctx != null && ctx.deleteFile(fileName);
    }
}
