/*
 * Singleton stopwatch that adds 1000 ms on each Handler tick. startCount resets the total and
 * schedules the first tick; stopCount cancels the ticks and returns the total.
 */
package com.belriza.chongdong.global;

import android.os.Handler;

/**
 * 文件描述：秒表计时类
 */
public class TimeCountHelper {
    private Handler mhandle = new Handler();
    private boolean isPause = false;
    public static TimeCountHelper timeCountHelper;
    /**
     * Counts milliseconds: three ticks give 3000.
     */
    private long currentMillis = 0;

    /**
     * The first call creates the instance, and with it a Handler bound to the looper of the
     * calling thread.
     */
    public static TimeCountHelper getInstance() {
        if (null == timeCountHelper) {
            timeCountHelper = new TimeCountHelper();
        }
        return timeCountHelper;
    }

    /*开始计时*/
    public void startCount() {
        currentMillis = 0;
        isPause = false;
        // Clears any pending tick so that repeated starts do not run two tick chains at once.
        mhandle.removeCallbacks(timeRunable);
        mhandle.postDelayed(timeRunable, 1000);
    }

    /*暂停计时*/
    public void pauseCount() {
        isPause = true;
    }

    /*重新计时*/
    private void resumeCount() {
        isPause = false;
    }

    /*停止计时并返回计时时间*/
    public long stopCount() {
        mhandle.removeCallbacks(timeRunable);
        long result = currentMillis;
        currentMillis = 0;
        return result;
    }

    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            // The 1000 is added before the pause flag is checked, so the tick after pauseCount
            // still counts: start, then pause at 2.5 s, gives 3000 and no further ticks.
            currentMillis += 1000;
            if (!isPause) {
                mhandle.postDelayed(this, 1000);
            }
        }
    };
}
