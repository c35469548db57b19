/*
 * Stand-in for the iFlytek speech SDK (a cloud speech service that can't be had here): how a
 * recognizer or synthesizer reports that it is ready (code 0).
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
