/*
 * Stand-in for the iFlytek speech SDK (a cloud speech service that can't be had here): the
 * text a recognition session heard.
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
