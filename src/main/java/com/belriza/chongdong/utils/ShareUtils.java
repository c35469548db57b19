package com.belriza.chongdong.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Constant;
import com.belriza.chongdong.net.UrlConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares to WeChat friends (SHARE_MEDIA.WEIXIN) or moments (WEIXIN_CIRCLE) through UMeng share.
 */
public class ShareUtils {

    /**
     * A web link card. imgUrl is the card's picture; without one the drawable defaultImg is
     * used. The outcome is not reported back.
     */
    public static void shareWeb(Activity activity, String webUrl, String title, String description,
                                String imgUrl, int defaultImg, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        if (TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(activity, defaultImg));
        } else {
            web.setThumb(new UMImage(activity, imgUrl));
        }
        new ShareAction(activity).withMedia(web).setPlatform(platform).share();
    }

    /**
     * An image from its URL; the outcome goes to listener.
     */
    public static void shareImage(Activity activity, String imageUrl, SHARE_MEDIA platform, UMShareListener listener) {
        UMImage image = new UMImage(activity, imageUrl);
        image.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).withMedia(image).setPlatform(platform).setCallback(listener).share();
    }

    /**
     * A card of the app's WeChat mini program (Constant.WX_RIGINALID) opening at path; WeChat
     * shares mini programs to friends only. thumb is the card's picture, the app logo when null.
     * Old WeChat versions open the app's H5 site instead. The outcome goes to listener.
     */
    public static void shareMiniProGram(Activity activity, String path, Bitmap thumb, String title, UMShareListener listener) {
        UMMin min = new UMMin(UrlConfig.getHost());
        min.setThumb(thumb == null ? new UMImage(activity, R.mipmap.logo) : new UMImage(activity, thumb));
        min.setTitle(title);
        min.setDescription(title);
        min.setPath(path);
        min.setUserName(Constant.WX_RIGINALID);
        new ShareAction(activity).withMedia(min).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share();
    }
}
