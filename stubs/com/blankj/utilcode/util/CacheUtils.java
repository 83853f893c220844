// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.CacheUtils): values kept in files under
// <cache dir>/cacheUtils, one file per key.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public final class CacheUtils {
    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
    }

    public static CacheUtils getInstance() {
        // Each call makes a new instance over the same folder, whereas the library keeps one
        // instance per folder and settings; since all values live in the files, callers still read
        // what earlier instances wrote.
        return new CacheUtils(new File(Utils.getApp().getCacheDir(), "cacheUtils"));
    }

    /**
     * Stores the text; getSerializable then gives null for this key.
     */
    public void put(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        try {
            OutputStream out = open(key);
            ObjectOutputStream oos = new ObjectOutputStream(out);
            try {
                oos.writeObject(value);
            } finally {
                oos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * null when nothing readable as an object is stored under key.
     */
    public Object getSerializable(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private OutputStream open(String key) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new FileOutputStream(file(key));
    }

    private void write(String key, byte[] bytes) {
        try {
            OutputStream out = open(key);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
