/*
 * Stand-in for the CC video SDK's local DRM server (the vendor's SDK can't be had here): start()
 * binds a loopback socket on a free port, as the real one holds a port for its decrypting stream
 * proxy, and getPort() gives that port; stop() frees it. No encrypted stream passes here: the
 * stand-in player (DWMediaPlayer) reads its videos directly, so the server answers no requests.
 */
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class DRMServer {

    private ServerSocket socket;
    private int requestRetryCount;

    public void setRequestRetryCount(int count) {
        requestRetryCount = count;
    }

    /** Binds once; later calls keep the same port. */
    public synchronized void start() throws IOException {
        if (socket == null || socket.isClosed()) {
            socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        }
    }

    public synchronized int getPort() {
        return socket == null || socket.isClosed() ? 0 : socket.getLocalPort();
    }

    /** Forgets the previous video's state before the next one; this stand-in keeps none. */
    public void reset() {
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
