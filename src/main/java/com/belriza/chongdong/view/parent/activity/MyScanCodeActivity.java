/*
 * Shows the signed-in user's name, organization and avatar, together with a QR code whose content
 * is the text "wormhole" followed by the code passed in the launching intent. The avatar is
 * fetched as a circular bitmap on an RxJava IO thread, because Glide's blocking get must not run
 * on the main thread. The bitmap is then handed to the main thread, where it becomes the logo of
 * the QR image. The subscription is kept in mQrDisposable and disposed in onDestroy so a late
 * result does not touch a destroyed activity.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.weight.GlideCircleTransform;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public class MyScanCodeActivity extends BaseCommenActivity {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.iv_nunPhoto)
    ImageView ivNunPhoto;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userOganizationName)
    TextView tvOganizationName;
    @BindView(R.id.iv_qr)
    ImageView ivQr;

    /**
     * Set in onSubscribe. It stays null until the QR pipeline starts, which is why onDestroy
     * checks it.
     */
    private Disposable mQrDisposable;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("我的邀请码");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The code comes from the intent extra keyed by ScanQrActivity.KEY_SCAN_CODE_RESULT. If
        // the extra is absent the value is null, and the QR content becomes wormholenull.
        String userId = intent.getStringExtra(ScanQrActivity.KEY_SCAN_CODE_RESULT);

        // The name, photo URL and organization name come from shared preferences and show as empty
        // text when unset.
        String parent_name = (String) SPUtils.get(Global.mContext, "NAME", "");
        String parent_photo = (String) SPUtils.get(Global.mContext, "PARENT_PHOT0", "");
        tvUserName.setText(parent_name);
        String name = (String) SPUtils.get(Global.mContext, "ORGANIZATION_NAME", "");
        tvOganizationName.setText(name);
        ImageLoadUtils.loadImage(getActivity(), ivNunPhoto, parent_photo, R.mipmap.iv_parent_photo_default, R.mipmap.iv_parent_photo_default, true);

        createChineseQRCode(userId, parent_photo);
    }

    private void createChineseQRCode(String invideCode, String photo) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                // A failed load makes getBitmap return null, and the bundled default avatar is
                // decoded instead, so a missing photo still yields a logo.
                if (getBitmap(photo) == null)
                    e.onNext(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_parent_photo_default));
                else
                    e.onNext(getBitmap(photo));
            }
        }).subscribeOn(Schedulers.io())  // 指定Subscribe()发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mQrDisposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Encodes a square 180 dp wide, converted to pixels, in black with the
                        // avatar as its logo. For code 42 the encoded text is wormhole42.
                        Bitmap bitmap2 = QRCodeEncoder.syncEncodeQRCode("wormhole" + invideCode,
                                BGAQRCodeUtil.dp2px(MyScanCodeActivity.this, 180),
                                getResources().getColor(R.color.black),
                                bitmap);
                        // A null result means the encoder could not build the image, which is
                        // reported with a toast.
                        if (bitmap2 != null) {
                            ivQr.setImageBitmap(bitmap2);
                        } else {
                            ToastUtil.showToast("生成二维码失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception that escapes subscribe arrives here and is shown as a
                        // toast of its message.
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads url synchronously through Glide, center-cropped and cut to a circle by
     * GlideCircleTransform, at the source's own size. get blocks until the load finishes, so
     * callers must be off the main thread. An interrupt or a failed load is logged, and null is
     * returned.
     */
    public Bitmap getBitmap(String url) {
        try {
            return Glide.with(Global.mContext)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.iv_parent_photo_default)
                    .transform(new GlideCircleTransform(Global.mContext))
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get(); // needs to be called on background thread
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in initView.
        setStatusBar(viewStatus, R.color.transparent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar setup made in initView.
        ImmersionBar.with(this).destroy();
        // Disposing keeps a result that arrives late from reaching onNext after the activity is
        // gone.
        if (mQrDisposable != null) {
            mQrDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myscancode;
    }
}
