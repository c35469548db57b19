/*
 * Binds each child record to a list row showing avatar, age, name, a default tag, a background and
 * an optional delete cover. The host calls setLongClickDeleteCheck with a position to arm a
 * one-time circular reveal of the delete cover on that row. convert plays the reveal when it
 * rebinds that row and then clears the flag, so later rebinds hide the cover again. Clicks on
 * several row views and a long click on item_layout are registered for the host to handle.
 */
package com.belriza.chongdong.view.child.adapter;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.child.bean.ChildListBean;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.List;

public class ChildManagerListAdapter extends BaseQuickAdapter<ChildListBean.ListBean, BaseViewHolder> {

    /**
     * -1 means no row is armed; compared with getLayoutPosition in convert, so it is a layout
     * position, not a data index.
     */
    private int currentPosition = -1;
    private boolean currentIsGone = false;
    /**
     * Set by setLongClickDeleteCheck and cleared inside the posted reveal, which keeps the
     * animation from replaying on later binds.
     */
    private boolean currentIsClickDelete = false;
    private Context context;


    public ChildManagerListAdapter(Context context, int layoutResId, List<ChildListBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds every row, so passing false hides the cover on the armed row at
     * its next bind.
     */
    public void setLongClickDeleteCheck(boolean isClick, int position) {
        currentPosition = position;
        currentIsClickDelete = isClick;
        this.notifyDataSetChanged();
    }

    /**
     * Limited to API 21 and above because ViewAnimationUtils.createCircularReveal exists only from
     * that level.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(BaseViewHolder helper, ChildListBean.ListBean item) {
        final int position = helper.getLayoutPosition();

        CustomRoundImageView imageView = helper.getView(R.id.iv_head);
        // A remote avatar uses the boy icon as placeholder; with no avatar, gender 2 gets the girl
        // icon and any other value the boy icon.
        if (!TextUtils.isEmpty(item.getUserface())) {
            ImageLoadUtils.loadImage(Global.mContext,imageView,
                    item.getUserface(), R.mipmap.icon_boy_head);
        } else {
           if (item.getGender() == 2) {
               ImageLoadUtils.loadImage(Global.mContext,imageView, R.mipmap.icon_girl_head);
            } else {
               ImageLoadUtils.loadImage(Global.mContext,imageView, R.mipmap.icon_boy_head);
            }
        }

        //是否默认宝宝
        helper.setVisible(R.id.tv_tag, item.getIs_current() == 1);
        //设置默认宝宝 编辑删除 是否显示
        helper.setVisible(R.id.rl_edit_view, item.getIs_current() != 1);
        helper.setText(R.id.tv_age, item.getAge_num()+"");
        helper.setText(R.id.tv_name, item.getNickname()+"");
        //背景
        helper.setBackgroundRes(R.id.item_layout, item.getIs_current() == 1?
                R.mipmap.bg_item_current_child: R.mipmap.bg_child_list_normal);
        //删除的图片控件
        RelativeLayout mRootLayout = helper.getView(R.id.layout_root);
        final RelativeLayout mRlDeleteBack = helper.getView(R.id.item_cover_delete);
        // Only the armed row plays the reveal; every other row, including recycled views that
        // showed the cover, falls to the GONE branch.
        if (currentIsClickDelete && position == currentPosition) {
            //长按才需要显示的删除痕迹 圆圈扩散
            mRlDeleteBack.post(() -> {
                int x = mRootLayout.getWidth() / 2;
                int y = mRootLayout.getHeight() / 2;
                int radius = mRootLayout.getWidth();

                //圆形动画
                final Animator circularAnim = ViewAnimationUtils.createCircularReveal(mRlDeleteBack, x, y, 0, radius);

                circularAnim.setDuration(600);
                circularAnim.setInterpolator(new AccelerateInterpolator());

                // Made visible before start so the growing circle is drawn.
                mRlDeleteBack.setVisibility(View.VISIBLE);
                currentIsClickDelete = false;
                circularAnim.start();
            });
        } else {
            mRlDeleteBack.setVisibility(View.GONE);
        }

        // Each id is reported through the adapter's child click listener; item_layout also gets
        // the long click.
        helper.addOnClickListener(R.id.btn_set_current_default);
        helper.addOnClickListener(R.id.iv_edit_info);
        helper.addOnClickListener(R.id.item_layout);
        helper.addOnClickListener(R.id.iv_item_delete);
        helper.addOnClickListener(R.id.item_cover_delete);
        helper.addOnLongClickListener(R.id.item_layout);
    }
}
