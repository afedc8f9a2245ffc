/*
 * Receives the download progress percent, the saved file path, or a failure message.
 */
package com.galvovio.luobo;

public interface DownloadCallback {
    // 下载进度
    void progress(int progress);
    // 下载成功
    void success(String filePath);
    // 下载失败
    void fail(String msg);
}
