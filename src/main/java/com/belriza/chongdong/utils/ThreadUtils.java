package com.belriza.chongdong.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread. The work hands its results back itself, for example through a
 * Handler.
 */
public class ThreadUtils {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
