/*
 * Part of the BGAQRCode replacement (the library is served by no registry), with a stand-in
 * camera (no camera can be had here): the "camera" shows the image file that the system property
 * chongdong.qr.image names, read again for each frame (every 500 ms while spotting). startCamera
 * reports onScanQRCodeOpenCameraError to the Delegate when no readable image is named. While
 * spotting, each frame is decoded (by the subclass, with zxing) and a code found goes to
 * onScanQRCodeSuccess; a change between a dark and a light frame goes to
 * onCameraAmbientBrightnessChanged. Everything runs on the main thread.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final String FRAME_PROPERTY = "chongdong.qr.image";
    private static final long FRAME_INTERVAL = 500;
    /** Mean luminance (0-255) below which a frame counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final ScanBoxView scanBoxView;
    protected Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean dark;

    private final Runnable spotFrame = new Runnable() {
        @Override
        public void run() {
            if (!spotting || !cameraOn) {
                return;
            }
            Bitmap frame = readFrame();
            if (frame != null) {
                preview.setImageBitmap(frame);
                checkBrightness(frame);
                String result = spotting ? processBitmap(frame) : null;
                BGAQRCodeUtil.d("frame decoded: " + result);
                if (result != null && !result.isEmpty() && delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
            if (spotting && cameraOn) {
                handler.postDelayed(this, FRAME_INTERVAL);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Decodes one frame; null when it holds no code. */
    protected abstract String processBitmap(Bitmap frame);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (cameraOn) {
            return;
        }
        Bitmap frame = readFrame();
        if (frame == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOn = true;
        preview.setImageBitmap(frame);
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
        preview.setImageDrawable(null);
    }

    /** The box is always the square one for QR codes. */
    public void changeToScanQRCodeStyle() {
        scanBoxView.invalidate();
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    private void startSpot() {
        spotting = true;
        handler.removeCallbacks(spotFrame);
        handler.post(spotFrame);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(spotFrame);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private static Bitmap readFrame() {
        String path = System.getProperty(FRAME_PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private void checkBrightness(Bitmap frame) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        long sum = 0;
        int count = 0;
        for (int y = 0; y < h; y += Math.max(1, h / 32)) {
            for (int x = 0; x < w; x += Math.max(1, w / 32)) {
                int c = frame.getPixel(x, y);
                sum += (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
                count++;
            }
        }
        boolean nowDark = count > 0 && sum / count < DARK_LUMINANCE;
        if (nowDark != dark) {
            dark = nowDark;
            if (delegate != null) {
                delegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }
}
