/*
 * Downloads a URL into an image, video or apk folder, reporting progress, success or failure
 * through one static callback shared by all downloads. Each public method resolves its folder,
 * then downLoad streams the response into a file named after the URL's last path segment. It
 * returns the file's absolute path, or null on failure. The call blocks its thread until the
 * transfer ends, so set the callback before starting.
 */
package com.galvovio.luobo;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadNetwork {
    private static String TAG = "DownloadNetwork";

    /**
     * A single slot: setting a new callback replaces the old one for every download, including one
     * already running.
     */
    private static DownloadCallback downloadCallback ;

    private static String directory(String type,Context mContext){
        String filePath = mContext.getFilesDir().getPath();
        // Image and video files go under internal files and apk files under the external downloads
        // folder; any other type returns the files directory itself.
        switch (type){
            case "image":
                filePath = filePath + "/image_ad";
                break;
            case "video":
                filePath = filePath + "/video_ad";
                break;
            case "apk":
                filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "apk";
                break;
        }
        return filePath;
    }


    /**
     * 设置回调
     */
    public static void setDownloadCallback(DownloadCallback downloadCallback) {
        DownloadNetwork.downloadCallback = downloadCallback;
    }

    /**
     * 下载图片
     */
    public static String downloadImage(String url,Context context){
        return downLoad(url,directory("image",context));
    }

    /**
     * 下载视频
     */
    public static String downloadVideo(String url,Context context){
        return downLoad(url,directory("video",context));
    }

    /**
     * 下载apk
     */
    public static String downloadApk(String url,Context context){
        return downLoad(url,directory("apk",context));
    }

    /**
     * 下载主方法
     */
    private static String downLoad(String url, String dirPath) {
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        File file = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // mkdir creates only the last folder, so a missing parent makes the method return
                // null without calling the callback.
                if (!dir.mkdir()) {
                    return null;
                }
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The length in bytes reported by the server, or -1 when it is unknown.
            float contentLength = connection.getContentLength();
            // For example, a URL ending in /app.apk saves as app.apk, overwriting any file of that
            // name.
            String name = url.substring(url.lastIndexOf("/") + 1);
            in = connection.getInputStream();
            if (in != null) {
                file = new File(dirPath, name);
                out = new FileOutputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = in.read(bytes)) != -1) {
                    out.write(bytes, 0, len);
                    // Bytes written so far are read back from the file; with 512000 of 1024000
                    // bytes, the callback gets 50.
                    long total = file.length();
                    if(downloadCallback != null){
                        downloadCallback.progress((int) ((total * 1.0 / contentLength) * 100));
                    }
                    // Stops once the file reaches the reported length, before the stream signals
                    // its end.
                    if (total == contentLength) {
                        break;
                    }
                }
            }
            out.flush();
            out.close();
            if(file != null){
                if(downloadCallback != null){
                    downloadCallback.success(file.getAbsolutePath());
                }
                return file.getAbsolutePath();
            }else {
                if(downloadCallback != null){
                    downloadCallback.fail("未知错误");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if(downloadCallback != null){
                downloadCallback.fail(e.toString());
            }
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            if (connection != null) connection.disconnect();
        }
        return null;
    }
}
