/*
 * Part of the BGAQRCode replacement (the library is served by no registry): which codes the
 * scanner looks for. ALL: every format zxing reads.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL
}
