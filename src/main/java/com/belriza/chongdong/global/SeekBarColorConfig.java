package com.belriza.chongdong.global;

/**
 * SeekBar相关配置
 */
public class SeekBarColorConfig {

    // 背景颜色
    public static final int BACKGROUND_COLOR = 0xCC333333;
    // 第二进度条的颜色
    public static final int SECOND_PROGRESS_COLOR = 0xFF999999;
    // 已播放的进度条的颜色
    public static final int PLAY_PROGRESS_COLOR = 0xFFFF6633;
    // 左右滑动的球球颜色
    public static final int THUMB_COLOR = 0xFFFFFFFF;
    // 热点的颜色
    public static final int HOTSPOT_COLOR = 0xFFFFFFFF;

}
