package com.belriza.chongdong.view.parent;

/**
 * Answer to recording how long a scene's music played; nothing of it is read.
 */
public class MusicSceneDurationBean {
}
