/*
 * Part of the BGAQRCode replacement (the library is served by no registry): the scanner view
 * that decodes its (stand-in) camera frames with the served zxing core; see QRCodeView.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class ZXingView extends QRCodeView {

    private Map<DecodeHintType, Object> hints;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** ALL with no hints reads every format zxing knows; given hints are handed to zxing as they are. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        hints = hintMap;
    }

    @Override
    protected String processBitmap(Bitmap frame) {
        return QRCodeDecoder.syncDecodeQRCode(frame, hints);
    }
}
