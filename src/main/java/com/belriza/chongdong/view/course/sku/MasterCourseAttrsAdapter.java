/*
 * Shows attribute groups, each with a row of option buttons, and keeps at most one chosen option
 * per group so that only options found in a matching stock entry stay clickable. Every bind and
 * every click runs the same refresh in order: initOptions disables and greys every option,
 * canClickOptions re-enables those allowed by the other groups' choices, and getSelected
 * highlights the chosen ones. Choices live in selectedValue, indexed by group position. After each
 * click the whole array goes to the SKUInterface callback.
 */
package com.belriza.chongdong.view.course.sku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.plan.MasterCourseDetailBean;

import java.util.List;

public class MasterCourseAttrsAdapter extends BaseRecyclerAdapter<MasterCourseDetailBean.DataBean.DetailBean.SkuAttributeArrBean> {
    private LayoutInflater inflater;
    private List<MasterCourseDetailBean.DataBean.DetailBean.SkusBean> stockGoodsList;
    /**
     * Operation codes for MyOnClickListener: SELECTED stores the clicked option as the group's
     * choice, and CANCEL removes it.
     */
    private final int SELECTED = 0x100;
    private final int CANCEL = 0x101;
    /**
     * Group and option index of the last clicked option, used by canClickOptions to request focus.
     * Both start at 0, so before any click the first option of the first group gets focus if it is
     * enabled.
     */
    private int focusPositionG;
    private int focusPositionC;

    /**
     * Per group, the clicked option index as a string, or "" after a cancel. Only the focus
     * listener reads it.
     */
    private SimpleArrayMap<Integer, String> saveClick;
    private SKUInterface myInterface;
    /**
     * Option views per group position, filled in bindData. Rows start as empty arrays, so refresh
     * loops skip groups not yet bound.
     */
    private TextView[][] childrenViews;
    /**
     * Chosen option tag per group, with "" meaning no choice. It uses the same indexing as the
     * attribute list and as each stock entry's option_arr.
     */
    private String[] selectedValue;

    public MasterCourseAttrsAdapter(Context context, List<MasterCourseDetailBean.DataBean.DetailBean.SkuAttributeArrBean> attrs,
                                    List<MasterCourseDetailBean.DataBean.DetailBean.SkusBean> stockGoodsList) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        this.stockGoodsList = stockGoodsList;
        saveClick = new SimpleArrayMap<>();
        childrenViews = new TextView[attrs.size()][0];
        selectedValue=new String[attrs.size()];
        for (int i = 0; i < attrs.size(); i++) {
            // Empty strings rather than nulls let the equals calls in getSelected and in the
            // CANCEL branch run on every slot.
            selectedValue[i]="";
        }
    }

    public void setSKUInterface(SKUInterface myInterface) {
        this.myInterface = myInterface;
    }

    /**
     * 属性初始化
     */
    @Override
    @SuppressLint("NewApi")
    @RequiresApi(api = 16)
    public void bindData(RecyclerViewHolder holder, int position, MasterCourseDetailBean.DataBean.DetailBean.SkuAttributeArrBean bean) {
        TextView tv_ItemName = holder.getTextView(R.id.tv_ItemName);
        SKUViewGroup skuItem = (SKUViewGroup) holder.getView(R.id.vg_skuItem);
        tv_ItemName.setText(bean.getAttribute_name());
        List<MasterCourseDetailBean.DataBean.DetailBean.SkuAttributeArrBean.OptionListBean> option_list = bean.getOption_list();
        int size = option_list.size();
        //子视图
        skuItem.removeAllViews();
        TextView[] jViews = new TextView[size];
        for (int j = 0; j < size; j++) {
            View view = inflater.inflate(R.layout.item_sku, null);
            TextView view1 = (TextView) view.findViewById(R.id.tv_sku_attr);
            view1.setBackground(mContext.getResources().getDrawable(R.drawable.gride_selector));
            view1.setText(option_list.get(j).getName());

            // The tag joins option id and name. This same key is compared with stock entries and
            // stored in selectedValue.
            view1.setTag(String.valueOf(option_list.get(j).getId() + option_list.get(j).getName()));
            // Replaces the selector background set above with the unselected image.
            view1.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_unselect));
            view1.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));

            jViews[j] = view1;
            skuItem.addView(view);
        }
        // The row is stored before the refresh, so all bound groups are recomputed against the
        // current selection.
        childrenViews[position] = jViews;
        initOptions();
        canClickOptions();
        getSelected();
    }

    /**
     * 按钮控制
     */
    @SuppressLint("NewApi")
    private void initOptions() {
        // Resets all options to disabled and grey, so only what canClickOptions re-enables
        // afterwards stays clickable.
        for (int i = 0; i < childrenViews.length; i++) {  //遍历item的个数
            for (int j = 0; j < childrenViews[i].length; j++) {  //遍历itemChild的个数
                TextView tv = childrenViews[i][j];
                tv.setEnabled(false);
                tv.setFocusable(false);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
                tv.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_none));
            }
        }
    }

    /**
     * 用于刷新childview的状态
     */
    @SuppressLint("NewApi")
    private void canClickOptions() {
        // For each group i, a stock entry counts only if it matches every other group's non-empty
        // choice. Group i's own choice is ignored, so the user can switch within a group. Example:
        // if size "M" is chosen, color options come only from entries whose size option is "M".
        for (int i = 0; i < childrenViews.length; i++) {
            //遍历库存集合
            for (int j = 0; j < stockGoodsList.size(); j++) {
                MasterCourseDetailBean.DataBean.DetailBean.SkusBean sg = stockGoodsList.get(j);
                List<MasterCourseDetailBean.DataBean.DetailBean.SkusBean.OptionArrBean> option_arr = sg.getOption_arr();
                boolean selected = false;
                for (int k = 0; k < selectedValue.length; k++) {
                    // Reads option_arr by group index, so each entry's options must follow group
                    // order and cover every group. "selected" here means the entry conflicts.
                    if (i != k && !TextUtils.isEmpty(selectedValue[k]) && !selectedValue[k].equals(option_arr.get(k).getId() + option_arr.get(k).getName())) {
                        //如果父不相等，且也存有了
                        selected = true;
                        break;
                    }
                }
                if (selected) {
                    continue;
                }

                //该库存与其他已选属性不冲突，配置可点击点
                for (int l = 0; l < childrenViews[i].length; l++) {
                    TextView view = childrenViews[i][l];
                    String view1 = view.getTag().toString();
                    //相同则是可点击的属性
                    if ((option_arr.get(i).getId() + option_arr.get(i).getName()).equals(view1)) {
                        view.setEnabled(true);
                        view.setFocusable(true);
                        if (focusPositionG == i && focusPositionC == l) {
                            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                            view.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_unselect));
                            view.requestFocus();
                        } else {
                            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                            view.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_unselect));
                        }
                        // Replaces any earlier listener, including a CANCEL one. getSelected runs
                        // next and restores CANCEL on chosen options.
                        view.setOnClickListener(new MyOnClickListener(SELECTED, i, l) {
                        });
                        view.setOnFocusChangeListener(new MyOnFocusChangeListener(i, l) {
                        });
                    }
                }
            }
        }
    }

    //已选择项目点击效果
    @SuppressLint("NewApi")
    @RequiresApi(api = 16)
    private void getSelected() {
        //遍历Views
        for (int i = 0; i < childrenViews.length; i++) {
            // An option is highlighted if its tag equals any group's choice, not only its own
            // group's. Its listener then becomes CANCEL, so a second click deselects it.
            for (int q = 0; q < childrenViews[i].length; q++) {
                TextView textViewQ = childrenViews[i][q];
                String item_qTagsString = textViewQ.getTag().toString();
                //匹配选中的 选择项
                for (int w = 0; w < selectedValue.length; w++) {
                    if (selectedValue[w].equals(item_qTagsString)) {
                        textViewQ.setTextColor(ContextCompat.getColor(mContext, R.color.color_bg_login));
                        textViewQ.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg));
                        textViewQ.setOnClickListener(new MyOnClickListener(CANCEL, i, q) {
                        });
                    }
                }
            }
        }
    }

    /**
     * Holds the operation and the group and option position fixed when the listener was built. The
     * tag is read back from childrenViews at click time.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int operation;
        private int positionG;
        private int positionC;

        public MyOnClickListener(int operation, int positionG, int positionC) {
            this.operation = operation;
            this.positionG = positionG;
            this.positionC = positionC;
        }

        @Override
        @RequiresApi(api = 16)
        public void onClick(View v) {
            // Records the click so the refresh below can request focus on this option again.
            focusPositionG = positionG;
            focusPositionC = positionC;
            String value = childrenViews[positionG][positionC].getTag().toString();
            LogUtils.e("arrs", "value:" + value);
            switch (operation) {
                case SELECTED:  //已选择处理
                    // Overwrites any earlier choice in the same group. myInterface must be set
                    // through setSKUInterface before the first click.
                    saveClick.put(positionG, "" + positionC);
                    selectedValue[positionG]=value;
                    myInterface.selectedAttribute(selectedValue);
                    break;
                case CANCEL:  //选择取消处理
                    saveClick.put(positionG,"");
                    // Clears the first group whose choice equals this tag, then reports the array
                    // with that slot emptied.
                    for (int i = 0; i < selectedValue.length; i++) {
                        if (selectedValue[i].equals(value)) {
                            selectedValue[i]="";
                            break;
                        }
                    }
                    myInterface.uncheckAttribute(selectedValue);
                    break;
            }
            // Same three-step refresh as bindData, so enabled and highlighted states follow the
            // new selection.
            initOptions();
            canClickOptions();
            getSelected();
        }
    }

    /**
     * 操作  获焦处理效果
     */
    class MyOnFocusChangeListener implements View.OnFocusChangeListener {
        private int positionG;
        private int positionC;

        public MyOnFocusChangeListener(int positionG, int positionC) {
            this.positionG = positionG;
            this.positionC = positionC;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // positionClick is null for a group never clicked, which TextUtils.isEmpty treats as
            // no choice. Both branches set grey text except on the group's saved option, which
            // keeps its color.
            String positionClick = saveClick.get(positionG);
            if (hasFocus) {
                if (TextUtils.isEmpty(positionClick))   //没有已选择项
                    ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                else {
                    if (!positionClick.equals("" + positionC))
                        ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
            } else {
                if (TextUtils.isEmpty(positionClick))   //没有已选择项
                    ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                else {
                    if (!positionClick.equals("" + positionC))
                        ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Each group row uses this layout, which holds the group name and the SKUViewGroup of
        // options.
        return R.layout.item_skuattrs;
    }
}
