/*
 * Builds the SKU picker list. Each row shows one attribute's name and a wrap of option TextViews,
 * and the adapter keeps the user's choice for each row. bindData inflates a row's options into
 * SKUViewGroup, tags each option with its id followed by its name, and stores the views in the
 * shared childrenViews grid. It then repaints every bound row: disable all, re-enable all with
 * select listeners, apply default choices, and highlight the chosen ones. Clicks update
 * selectedValue and saveClick, report the whole array through SKUInterface, and rerun the same
 * repaint steps; setSKUInterface must be called before the first row is bound, because applying
 * defaults calls the interface.
 */
package com.belriza.chongdong.view.course.sku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.view.course.CouseDeatilBean;

import java.util.List;

public class GoodsAttrsAdapter extends BaseRecyclerAdapter<CouseDeatilBean.DataBean.DetailBean.SkuAttributeArrBean> {

    private LayoutInflater inflater;
    /**
     * One entry per attribute row, holding the chosen option's tag (its id followed by its name),
     * or an empty string when nothing is chosen; this whole array is what SKUInterface receives.
     */
    private String[] selectedValue;

    // 库存商品列表：
    private List<CouseDeatilBean.DataBean.DetailBean.SkusBean> stockGoodsList;

    // 将属性的子规格放入二维数组中
    private TextView[][] childrenViews;

    private SKUInterface myInterface;

    /**
     * Operation codes for MyOnClickListener: SELECTED records a choice and CANCEL clears it.
     * getSelected gives a highlighted option a CANCEL listener, so a second tap on it deselects
     * it.
     */
    private final int SELECTED = 0x0100;
    private final int CANCEL = 0x0101;
    /**
     * Maps a row index to the chosen option's index as a decimal string; for example, row 1
     * choosing its third option stores "2". Cancelling stores an empty string.
     * MyOnFocusChangeListener reads it to decide which text colour to restore.
     */
    private SimpleArrayMap<Integer, String> saveClick;
    /**
     * Row and option index of the last clicked option. Both start at 0, so before any click
     * canClickOptions1 requests focus on the first option of the first row.
     */
    private int focusPositionG;
    private int focusPositionC;
    /**
     * When non-empty, initDefault1 preselects in each row the option listed by the SKU whose id,
     * turned into a string, equals this value. Because defaults are applied during binding, it
     * must be set before rows are bound to take effect.
     */
    private String skuId;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public GoodsAttrsAdapter(Context context, List<CouseDeatilBean.DataBean.DetailBean.SkuAttributeArrBean> data,
                             List<CouseDeatilBean.DataBean.DetailBean.SkusBean> list) {
        super(context, data);

        this.inflater = LayoutInflater.from(context);
        this.stockGoodsList = list;
        this.saveClick = new SimpleArrayMap<>();

        // 将数据值传入之前构建二维视图数组：
        this.childrenViews = new TextView[data.size()][0];

        // The childrenViews rows above start as empty arrays, so repaint loops skip rows that are
        // not bound yet; the outer size is fixed here, so the data list must not grow afterwards.
        // selectedValue starts with empty strings so the equals calls in getSelected and in the
        // CANCEL branch never meet null.
        this.selectedValue = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            selectedValue[i] = "";
        }
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        this.myInterface = skuInterface;
    }

    /**
     * Rebuilds the option views for one row, then repaints every row bound so far. Because
     * initDefault1 runs on every bind, binding any row again resets every bound row's choice to
     * its default and reports the result through SKUInterface.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final CouseDeatilBean.DataBean.DetailBean.SkuAttributeArrBean goodsPropsValueBean) {

        TextView tvItemName = holder.getTextView(R.id.tv_ItemName);
        SKUViewGroup vg_skuItem = (SKUViewGroup) holder.getView(R.id.vg_skuItem);

        tvItemName.setText(goodsPropsValueBean.getAttribute_name());

        // 遍历属性下的各个规格
        final List<CouseDeatilBean.DataBean.DetailBean.SkuAttributeArrBean.OptionListBean> childrenList = goodsPropsValueBean.getOption_list();
        int childDataCount = childrenList.size();
        final TextView[] childTextView = new TextView[childDataCount];

        // A recycled holder still carries the previous row's options, so they are cleared before
        // the new ones are added.
        vg_skuItem.removeAllViews();

        for (int i = 0; i < childDataCount; i++) {
            View skuItem = inflater.inflate(R.layout.item_sku, null);
            TextView tv_sku_attr = (TextView) skuItem.findViewById(R.id.tv_sku_attr);
            tv_sku_attr.setBackground(mContext.getResources().getDrawable(R.drawable.gride_selector));
            tv_sku_attr.setText(childrenList.get(i).getName());
            // 商品规格：商品规格id+名称
            tv_sku_attr.setTag(childrenList.get(i).getId() + childrenList.get(i).getName());

            tv_sku_attr.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_unselect));
            tv_sku_attr.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));

            // childTextView keeps the order of option_list, so an option's index here is the same
            // index that saveClick and the listeners use.
            childTextView[i] = tv_sku_attr;
            vg_skuItem.addView(skuItem);
        }

        // 将val_sku_item存入二维数组
        childrenViews[position] = childTextView;

        // 先将全部规格置为不可选
        initOptions();

        // 设置属性是否可点击
        canClickOptions1();

        // 初始化默认
        initDefault1();

        // 高亮已选中的规格
        getSelected();
    }

    /**
     * 设置默认选择：有skuId时选中该sku对应的规格，否则选第一个
     */
    @SuppressLint("NewApi")
    private void initDefault() {
        for (int i = 0; i < childrenViews.length; i++) {
            for (int j = 0; j < stockGoodsList.size(); j++) {
                // option_arr是属性集合
                List<CouseDeatilBean.DataBean.DetailBean.SkusBean.OptionArrBean> optionArrBeanList = stockGoodsList.get(j).getOption_arr();
                boolean isNull = false;
                for (int k = 0; k < selectedValue.length; k++) {
                    if (i != k && !TextUtils.isEmpty(selectedValue[k]) && !selectedValue[k].equals(optionArrBeanList.get(k).getId() + optionArrBeanList.get(k).getName())) {
                        isNull = true;
                        break;
                    }
                }
                if (isNull) {
                    continue;
                }
                if (TextUtils.isEmpty(skuId)) {
                    for (int m = 0; m < childrenViews[i].length; m++) {
                        String content = optionArrBeanList.get(i).getId() + optionArrBeanList.get(i).getName();
                        String contentDefault = childrenViews[i][0].getTag().toString();
                        if (content.equals(contentDefault)) {
                            saveClick.put(i, "0");
                            selectedValue[i] = contentDefault;
                            myInterface.selectedAttribute(selectedValue);
                        }
                    }
                } else {
                    for (int m = 0; m < childrenViews[i].length; m++) {
                        String content = optionArrBeanList.get(i).getId() + optionArrBeanList.get(i).getName();
                        String contentDefault = childrenViews[i][m].getTag().toString();
                        if (content.equals(contentDefault) && skuId.equals(stockGoodsList.get(j).getId() + "")) {
                            saveClick.put(i, m + "");
                            selectedValue[i] = contentDefault;
                            myInterface.selectedAttribute(selectedValue);
                        }
                    }
                }
            }

        }
    }

    /**
     * Applies default choices to every bound row. First each row takes its first option, index 0.
     * If skuId is set, then for each SKU whose id equals skuId, every option in the row whose tag
     * matches any entry of that SKU's option_arr becomes the choice, and the last match wins. For
     * example, SKU 7 listing "3Red" and "5Large" selects "3Red" in one row and "5Large" in
     * another. Each assignment calls selectedAttribute, so the listener can fire many times in one
     * pass.
     */
    @SuppressLint("NewApi")
    private void initDefault1() {
        for (int i = 0; i < childrenViews.length; i++) {
            for (int j = 0; j < childrenViews[i].length; j++) {
                String contentDefault = childrenViews[i][0].getTag().toString();
                saveClick.put(i, "0");
                selectedValue[i] = contentDefault;
                myInterface.selectedAttribute(selectedValue);
            }
            for (int k = 0; k < stockGoodsList.size(); k++) {
                // option_arr是属性集合
                List<CouseDeatilBean.DataBean.DetailBean.SkusBean.OptionArrBean> optionArrBeanList = stockGoodsList.get(k).getOption_arr();
                if (TextUtils.isEmpty(skuId)) {
                    for (int m = 0; m < childrenViews[i].length; m++) {
                        String contentDefault = childrenViews[i][0].getTag().toString();
                        saveClick.put(i, "0");
                        selectedValue[i] = contentDefault;
                        myInterface.selectedAttribute(selectedValue);
                    }
                } else {
                    for (int m = 0; m < childrenViews[i].length; m++) {
                        for (int n = 0; n < optionArrBeanList.size(); n++) {
                            String contentDefault = childrenViews[i][m].getTag().toString();
                            String content = optionArrBeanList.get(n).getId() + optionArrBeanList.get(n).getName();
                            if (content.equals(contentDefault) && skuId.equals(stockGoodsList.get(k).getId() + "")) {
                                saveClick.put(i, m + "");
                                selectedValue[i] = contentDefault;
                                myInterface.selectedAttribute(selectedValue);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 首先初始化属性值：
     */
    @SuppressLint("NewApi")
    private void initOptions() {
        // Disables every option in every bound row and gives it grey text and the empty
        // background. canClickOptions1 must follow, because it is the step that makes options
        // clickable again.
        for (int i = 0; i < childrenViews.length; i++) {
            for (int j = 0; j < childrenViews[i].length; j++) {
                TextView cb_sku_item = childrenViews[i][j];
                cb_sku_item.setEnabled(false);
                cb_sku_item.setFocusable(false);
                cb_sku_item.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
                cb_sku_item.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_none));
            }
        }
    }

    /**
     * 当前checkBox是否可选
     */
    @SuppressLint("NewApi")
    private void canClickOptions() {

        // stockGoods勾选规则 ：选了哪个checkbox，stockGoods里面就有那个checkbox的属性
        for (int i = 0; i < childrenViews.length; i++) {
            for (int j = 0; j < stockGoodsList.size(); j++) {
                // option_arrBeanList是stockGoods里面sku集合里面的属性集合
                List<CouseDeatilBean.DataBean.DetailBean.SkusBean.OptionArrBean> optionArrBeanList = stockGoodsList.get(j).getOption_arr();
                boolean isNull = false;
                for (int k = 0; k < selectedValue.length; k++) {
                    if (i != k && !TextUtils.isEmpty(selectedValue[k]) && !selectedValue[k].equals(optionArrBeanList.get(k).getId() + optionArrBeanList.get(k).getName())) {
                        isNull = true;
                        break;
                    }
                }
                if (isNull) {
                    continue;
                }
                for (int m = 0; m < childrenViews[i].length; m++) {
                    TextView cb_sku_item = childrenViews[i][m];
                    String content = cb_sku_item.getTag().toString();

                    if ((optionArrBeanList.get(i).getId() + optionArrBeanList.get(i).getName()).equals(content)) {

                        cb_sku_item.setEnabled(true);
                        cb_sku_item.setFocusable(true);

                        if (focusPositionG == i && focusPositionC == m) {
                            cb_sku_item.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                            cb_sku_item.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_unselect));
                            cb_sku_item.requestFocus();
                        } else {
                            cb_sku_item.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                            cb_sku_item.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_unselect));
                        }

                        cb_sku_item.setOnClickListener(new MyOnClickListener(SELECTED, i, m) {
                        });
                        cb_sku_item.setOnFocusChangeListener(new MyOnFocusChangeListener(i, m) {
                        });
                    }
                }
            }
        }
    }

    /**
     * On both focus gain and focus loss, restores the unselected grey text for any option that is
     * not its row's saved choice in saveClick. The chosen option keeps the colour that getSelected
     * gave it, and both branches act the same way.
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

            String s = saveClick.get(positionG);
            if (hasFocus) {
                if (TextUtils.isEmpty(s)) {
                    ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                } else {
                    // 不相等：未选中
                    if (!s.equals(positionC + "")) {
                        ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    }
                }
            } else {
                if (TextUtils.isEmpty(s)) {
                    ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                } else {
                    if (!s.equals(positionC + "")) {
                        ((TextView) v).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    }
                }
            }

        }
    }

    /**
     * 设置属性是否可点击
     */
    @SuppressLint("NewApi")
    private void canClickOptions1() {

        // Re-enables every option in every bound row, resets each to the unselected look, and
        // installs a SELECTED click listener and a focus listener; only the last clicked option
        // also requests focus. It must run before getSelected, which then overrides the look and
        // the listener of the chosen options.
        for (int i = 0; i < childrenViews.length; i++) {
            for (int m = 0; m < childrenViews[i].length; m++) {
                TextView cb_sku_item = childrenViews[i][m];
                cb_sku_item.setEnabled(true);
                cb_sku_item.setFocusable(true);

                if (focusPositionG == i && focusPositionC == m) {
                    cb_sku_item.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    cb_sku_item.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_unselect));
                    cb_sku_item.requestFocus();
                } else {
                    cb_sku_item.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    cb_sku_item.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg_unselect));
                }

                cb_sku_item.setOnClickListener(new MyOnClickListener(SELECTED, i, m) {
                });
                cb_sku_item.setOnFocusChangeListener(new MyOnFocusChangeListener(i, m) {
                });
            }
        }
    }

    /**
     * Holds one option's row (positionG), its index in that row (positionC) and the operation. A
     * new instance is installed on every repaint, so what a tap does depends on whether the option
     * was chosen at the last repaint.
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

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onClick(View v) {

            focusPositionG = positionG;
            focusPositionC = positionC;

            // The tag is the option id followed by its name; for example, id 12 and name "Red"
            // give "12Red". Selection is matched on this string alone.
            String currentAttrSpec = childrenViews[positionG][positionC].getTag().toString();
            switch (operation) {
                // 选中
                case SELECTED:
                    saveClick.put(positionG, positionC + "");

                    // 数组储存规格Item
                    selectedValue[positionG] = currentAttrSpec;
                    myInterface.selectedAttribute(selectedValue);

                    break;

                // 取消选中
                case CANCEL:
                    // Cancelling empties the row's entry in saveClick, then clears the first entry
                    // of selectedValue equal to this option's tag, scanning from row 0.
                    saveClick.put(positionG, "");

                    //数组清空
                    for (int i = 0; i < selectedValue.length; i++) {
                        if (selectedValue[i].equals(currentAttrSpec)) {
                            selectedValue[i] = "";
                            break;
                        }
                    }

                    myInterface.uncheckAttribute(selectedValue);

                    break;
                default:
                    break;
            }

            // The repaint order matters: disable all, re-enable all with SELECTED listeners, then
            // highlight the chosen options and switch them to CANCEL. Swapping the last two steps
            // would leave chosen options without the deselect listener.
            initOptions();
            canClickOptions1();
            getSelected();
        }

    }

    /**
     * 高亮已选中的规格，再次点击时取消选中
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getSelected() {
        // Compares every option's tag with every entry of selectedValue, so a match from any row
        // highlights the option. Matched options get the selected text colour, the selected
        // background and a CANCEL listener, which makes a second tap deselect them.
        for (int i = 0; i < childrenViews.length; i++) {
            for (int m = 0; m < childrenViews[i].length; m++) {
                TextView cb_sku_item = childrenViews[i][m];
                String content = cb_sku_item.getTag().toString();
                for (int k = 0; k < selectedValue.length; k++) {
                    if (selectedValue[k].equals(content)) {

                        cb_sku_item.setTextColor(ContextCompat.getColor(mContext, R.color.color_bg_login));
                        cb_sku_item.setBackground(mContext.getDrawable(R.mipmap.iv_course_bg));

                        cb_sku_item.setOnClickListener(new MyOnClickListener(CANCEL, i, m) {
                        });
                    }
                }
            }
        }
    }

    /**
     * Every row uses this one layout regardless of viewType, and bindData expects it to contain
     * tv_ItemName and vg_skuItem.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_skuattrs;
    }

}
