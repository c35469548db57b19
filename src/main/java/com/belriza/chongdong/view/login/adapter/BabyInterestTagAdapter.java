/*
 * Binds each interest tag bean to a text view whose selected state mirrors the bean, and flips
 * that state on tap. Each tap reports the row position and the new state to the single listener
 * set through setOnTagClickedListener, if one is set.
 */
package com.belriza.chongdong.view.login.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.login.bean.BabyInterstTagListBean;

import java.util.List;

/** The tag adapter for interest tag */
public class BabyInterestTagAdapter
    extends BaseQuickAdapter<BabyInterstTagListBean.BabyInterstTag, BaseViewHolder> {

  private OnTagClickedListener onTagClickedListener;

  public void setOnTagClickedListener(OnTagClickedListener onTagClickedListener) {
    this.onTagClickedListener = onTagClickedListener;
  }

  public BabyInterestTagAdapter(
      int layoutResId, @Nullable List<BabyInterstTagListBean.BabyInterstTag> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(
      final BaseViewHolder helper, final BabyInterstTagListBean.BabyInterstTag item) {
    helper.setText(R.id.tv_tag, item.getName());
    final TextView tvTag = helper.getView(R.id.tv_tag);
    // Rows are recycled, so the state is set from the bean on every bind rather than kept from the
    // last tag shown.
    tvTag.setSelected(item.isSelected());
    tvTag.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // v is tvTag itself, so this flips the tapped tag, and the next line reads the flipped
            // value.
            tvTag.setSelected(!v.isSelected());
            if (onTagClickedListener != null) {
              onTagClickedListener.onTagClicked(helper.getAdapterPosition(), v.isSelected());
            }
          }
        });
  }

  public interface OnTagClickedListener {

    void onTagClicked(int position, boolean isSelected);
  }
}
