/*
 * Stores and reads strings by key as UTF-8 files in the disk_cache subfolder of the cache folder,
 * with the key used as the file name.
 */
package cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Strings kept as files in the app's cache folder, one file a key.
 */
public class DiskCache {

    private final File folder;

    public DiskCache(Context context) {
        folder = new File(context.getCacheDir(), "disk_cache");
    }

    /** The stored string, or "" when there is none. */
    public String get(String key) {
        // A missing or unreadable file gives "", so callers cannot tell an absent entry from a
        // stored empty string.
        try {
            return new String(Files.readAllBytes(new File(folder, key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public void put(String key, String value) {
        try {
            // mkdirs runs on every put, so the folder exists even on the first put or after it was
            // removed. A failed write is printed and otherwise dropped.
            folder.mkdirs();
            Files.write(new File(folder, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
