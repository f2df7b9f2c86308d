/*
 * Caches one Java-serialized BaseResponse per configured name under the app's cache directory and
 * expires it by file age. The single shared instance comes from getInstance and must get a Context
 * through setParams before any path is built, because getDir and deleteaCache dereference it.
 * writeObjectToFile stores the object at cache/folder/filename.json. readObjectFromFile returns it
 * only while isOver judges the file fresh; otherwise it deletes the file and returns null.
 */
package com.solvonex.mm.util;

import android.content.Context;

import com.solvonex.mm.model.BaseResponse;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileManager {
    private static FileManager instance;
    private Context context;

    /**
     * Expiry in milliseconds: 0 never expires, a negative value always expires, and a positive
     * value expires files last modified longer ago than it.
     */
    private int cacheTime = 0;

    private String folder = "jialian";
    private String filename = "cache";

    public static FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    public void setParams(Context context, String folder, String name, int cache) {
        this.context = context;
        this.folder = folder;
        this.filename = name;
        this.cacheTime = cache;
    }

    private String getDir() {
        String basepath = context.getApplicationContext().getCacheDir().getAbsolutePath() + "/" + folder + "/";
        return basepath;
    }

    /**
     * Removes the whole application cache directory and everything else stored in it, not just
     * this folder.
     */
    public void deleteaCache() {
        String root = context.getApplicationContext().getCacheDir().getAbsolutePath();
        File f = new File(root);
        if (f.exists()) {
            deleteRecursive(f);
        }
    }

    /**
     * Children are deleted first because File.delete fails on a directory that still has entries.
     * listFiles returns null for a plain file, which ends the recursion.
     */
    private void deleteRecursive(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        f.delete();
    }

    public void deleteObjectFromFile(File f) {
        try {
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从文件读取对象
     */
    public BaseResponse readObjectFromFile() {
        BaseResponse response = null;
        BaseResponse ret = null;
        String basepath = getDir();
        File f = new File(basepath, filename + ".json");

        // A missing file, a stale file or a failed read all give null, so callers must treat null
        // as a cache miss.
        if (f.exists()) {
            if (isOver(f)) {
                deleteObjectFromFile(f);
            } else {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(f);
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    ret = (BaseResponse) ois.readObject();
                    close(ois);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        close(fis);
                    }
                }
                response = ret;
            }
        }
        return response;

    }


    /**
     * 把对象保存到文件
     *
     * @param obj
     */
    public void writeObjectToFile(BaseResponse obj) {
        String path = getDir();
        File foot = new File(path);
        if (!foot.exists()) {
            // mkdir creates only the last path level, so the app cache directory itself must
            // already exist.
            foot.mkdir();
        }
        // A null object leaves only the directory created and writes nothing.
        if (obj != null) {
            FileOutputStream fos = null;
            try {
                File f = new File(foot, filename + ".json");
                if (!f.exists()) {
                    f.createNewFile();
                }
                // FileOutputStream truncates an existing file, so each write replaces the cached
                // object.
                fos = new FileOutputStream(f);
                ObjectOutputStream ois = new ObjectOutputStream(fos);
                ois.writeObject(obj);
                close(ois);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    close(fos);
                }
            }
        }

    }

    public boolean isOver(File file) {
        if (cacheTime == 0) {
            return false;
        }
        if (cacheTime < 0) {
            return true;
        }
        if (file.exists()) {
            long last = file.lastModified();
            // With cacheTime 60000 and a file last modified 90 s ago, 90000 > 60000, so the file
            // is stale.
            if (System.currentTimeMillis() - last > cacheTime) {
                return true;
            }
        }
        return false;
    }

    public void close(Closeable ca) {
        try {
            ca.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
