package com.belriza.chongdong.net;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片上传. Plain stand-in for the cloud object store the pictures went to, which can't be had
 * here: it keeps each picture in the app's own files under "oss/" and answers through the same
 * listener, on the main thread. The stored picture's address is given both as the url kept by
 * the backend and as the one shown, so the picture shows wherever it is read back.
 */
public class OssManager {

    private static final String FOLDER = "oss";

    private static volatile OssManager instance;

    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the file at localPath on a worker thread; position is handed back unchanged.
     */
    public void upload(final Activity activity, final int position, final String localPath, final OnUploadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source = new File(localPath);
                String name = System.currentTimeMillis() + "_" + source.getName();
                final File target = new File(new File(activity.getFilesDir(), FOLDER), name);
                final long total = source.length();
                boolean stored = false;
                InputStream in = null;
                OutputStream out = null;
                try {
                    target.getParentFile().mkdirs();
                    in = new FileInputStream(source);
                    out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    stored = true;
                } catch (Exception e) {
                    target.delete();
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
                final boolean success = stored;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onProgress(position, total, total);
                            String url = Uri.fromFile(target).toString();
                            listener.onSuccess(position, localPath, url, url);
                        } else {
                            listener.onFailure(position);
                        }
                    }
                });
            }
        }).start();
    }

    public abstract static class OnUploadListener {

        public abstract void onProgress(int position, long currentSize, long totalSize);

        public abstract void onSuccess(int position, String uploadPath, String imageUrl, String displayUrl);

        public abstract void onFailure(int position);
    }
}
