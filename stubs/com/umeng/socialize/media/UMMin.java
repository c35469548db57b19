/*
 * Stand-in for UMeng share (a service that can't be had here): a WeChat mini program to share,
 * with the fallback web page url, the program's user name and the page path.
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
