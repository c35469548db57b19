/*
 * Request codes 0, 1 and 2 for the settings, album and crop results.
 */
package com.belriza.chongdong.global;

/**
 * 文件描述：请求码
 */

public interface RequestCode {

    int REQUEST_WRITE_SETTINGS = 0;

    int REQUEST_ALBUM = REQUEST_WRITE_SETTINGS + 1;
    int REQUEST_CORP = REQUEST_WRITE_SETTINGS + 1 + 1;

}
