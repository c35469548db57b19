/*
 * Stand-in for UMeng share (a service that can't be had here): a web link to share.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
