/*
 * Receives download progress as bytes read, total length and a done flag.
 */
package com.belriza.chongdong.listener;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
