/*
 * Fills photo slots from a list of strings. Two fixed marker strings each show a bundled icon with
 * the delete button hidden. Every other string is loaded as an image with the delete button shown.
 * The image and the delete button are registered for child clicks on every row, so the host's
 * listener decides what a tap means.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;

import java.util.List;

public class UploadPhotosAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadPhotosAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // "first_upload" and "add_photo" are compared with equals on the literal, so a null item
        // falls through to the image branch.
        if ("first_upload".equals(item)) {
            helper.setVisible(R.id.img_del, false);
            ImageLoadUtils.loadImage(Global.mContext, (ImageView) helper.getView(R.id.img_small), R.drawable.icon_upload_photo);
        } else if ("add_photo".equals(item)) {
            helper.setVisible(R.id.img_del, false);
            ImageLoadUtils.loadImage(Global.mContext, (ImageView) helper.getView(R.id.img_small), R.drawable.icon_add_photo);
        } else {
            helper.setVisible(R.id.img_del, true);
            ImageLoadUtils.loadImage(Global.mContext, (ImageView) helper.getView(R.id.img_small), item);

        }
        // Both views are registered even on marker rows, where the delete button is hidden.
        helper.addOnClickListener(R.id.img_small);
        helper.addOnClickListener(R.id.img_del);
    }


}
