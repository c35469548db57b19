/*
 * Binds one row per scene course group. Each row gets a background and a course type icon chosen
 * by scene id and name type, plus its own nested horizontal list of course cards. On every bind it
 * wraps the group's info entries as items for MySceneContentDetailAdapter and sets up a new inner
 * layout manager and adapter. It also stretches the bottom background to the row's width after
 * layout and sends card taps to HandlePageJumpTypeHelper. The holder is marked non-recyclable, so
 * each row keeps its own inner list.
 */
package com.belriza.chongdong.view.landplan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.view.landplan.MySceneContenDetailBean;
import com.belriza.chongdong.view.landplan.MySceneDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MySceneDetailAdapter extends BaseQuickAdapter<MySceneDetailBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<MySceneDetailBean.ListBean> data;

    public MySceneDetailAdapter(Context context, int layoutResId, @Nullable List<MySceneDetailBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySceneDetailBean.ListBean listBean) {
        // scene_id is compared as a string. "1" to "5" each choose a bottom background and a set
        // of type icons. Any other id leaves both images as they were.
        if (listBean.getScene_id().equals("1")){
            baseViewHolder.setImageResource(R.id.iv_bg_bottom,R.drawable.iv_bg_bottom_bed);
            // Within a scene, name_type 1 to 6 chooses the icon variant. A value outside that
            // range leaves the course type icon unchanged.
            if (listBean.getName_type()==1){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_free_bed);
            }else if (listBean.getName_type()==2){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_master_bed);
            }else if (listBean.getName_type()==3){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_english_bed);
            }else if (listBean.getName_type()==4){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_guoxue_bed);
            }else if (listBean.getName_type()==5){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_zonghe_bed);
            }else if (listBean.getName_type()==6){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_biancheng_bed);
            }
        }else if (listBean.getScene_id().equals("2")) {
            baseViewHolder.setImageResource(R.id.iv_bg_bottom,R.drawable.iv_bg_bottom_dinner);
            if (listBean.getName_type()==1){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_free_dinner);
            }else if (listBean.getName_type()==2){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_master_dinner);
            }else if (listBean.getName_type()==3){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_english_dinner);
            }else if (listBean.getName_type()==4){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_guoxue_dinner);
            }else if (listBean.getName_type()==5){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_zonghe_dinner);
            }else if (listBean.getName_type()==6){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_biancheng_dinner);
            }
        }else if (listBean.getScene_id().equals("3")){
            baseViewHolder.setImageResource(R.id.iv_bg_bottom,R.drawable.iv_bg_bottom_study);
            if (listBean.getName_type()==1){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_free_study);
            }else if (listBean.getName_type()==2){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_master_study);
            }else if (listBean.getName_type()==3){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_english_study);
            }else if (listBean.getName_type()==4){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_guoxue_study);
            }else if (listBean.getName_type()==5){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_zonghe_study);
            }else if (listBean.getName_type()==6){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_biancheng_study);
            }
        }else if (listBean.getScene_id().equals("4")){
            baseViewHolder.setImageResource(R.id.iv_bg_bottom,R.drawable.iv_bg_bottom_guest);
            if (listBean.getName_type()==1){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_free_guest);
            }else if (listBean.getName_type()==2){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_master_guest);
            }else if (listBean.getName_type()==3){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_english_guest);
            }else if (listBean.getName_type()==4){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_guoxue_guest);
            }else if (listBean.getName_type()==5){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_zonghe_guest);
            }else if (listBean.getName_type()==6){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_biancheng_guest);
            }
        }else if (listBean.getScene_id().equals("5")){
            baseViewHolder.setImageResource(R.id.iv_bg_bottom,R.drawable.iv_bg_bottom_outdoor);
            if (listBean.getName_type()==1){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_free_outdoor);
            }else if (listBean.getName_type()==2){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_master_outdoor);
            }else if (listBean.getName_type()==3){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_english_outdoor);
            }else if (listBean.getName_type()==4){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_guoxue_outdoor);
            }else if (listBean.getName_type()==5){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_zonghe_outdoor);
            }else if (listBean.getName_type()==6){
                baseViewHolder.setImageResource(R.id.iv_course_type,R.mipmap.icon_course_biancheng_outdoor);
            }
        }

        // Keeps this holder out of the recycle pool, so its nested list and click handler stay
        // tied to this row.
        baseViewHolder.setIsRecyclable(false);

        // Each info entry is wrapped and tagged TYPT_COMMEN so the multi-type inner adapter can
        // find its layout. An empty info list gives an inner list with no cards.
        List<MySceneContenDetailBean> mySceneDetails = new ArrayList<>();
        for (int j = 0; j < listBean.getInfo().size(); j++) {
            MySceneContenDetailBean mySceneDetailedBean = new MySceneContenDetailBean();
            mySceneDetailedBean.setItemType(MySceneContentDetailAdapter.TYPT_COMMEN);
            mySceneDetailedBean.setInfoBean(listBean.getInfo().get(j));
            mySceneDetails.add(mySceneDetailedBean);
        }

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_myscene_content_detail);
        // A span count of 1 with horizontal orientation lays the cards out as one scrolling row.
        // The onMeasure override only delegates.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            // Turning off vertical scrolling leaves vertical drags to the outer list.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(gridLayoutManager);
        // A new inner adapter is built on every bind, holding this row's wrapped items.
        MySceneContentDetailAdapter mySceneContentDetailAdapter = new MySceneContentDetailAdapter(context, mySceneDetails);
        recyclerView.setAdapter(mySceneContentDetailAdapter);

        ImageView ivBgBottom = baseViewHolder.getView(R.id.iv_bg_bottom);

        //设置背景图的宽度
        RelativeLayout layoutRoot = baseViewHolder.getView(R.id.layoutRoot);
        // The row has no width until it is laid out. A posted runnable runs after the current
        // pass, so getWidth returns the real width then. For example, a 1080 px row sets the
        // background's width to 1080 px.
        layoutRoot.post(() -> {
            int parentWidth = layoutRoot.getWidth();
            //重新设定背景图片的大小
            ViewGroup.LayoutParams params = ivBgBottom.getLayoutParams();
            params.width = parentWidth;
            ivBgBottom.setLayoutParams(params);
            LogUtils.e("myscene", "parentWidth:" + parentWidth);
        });

        // The listener captures this bind's mySceneDetails, so position indexes the tapped card's
        // item.
        mySceneContentDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The extras are sent as strings through concatenation. The intent and the item's jump
            // fields then go to the helper, which works with this adapter's context.
            Intent intent = new Intent();
            intent.putExtra("isFree",""+mySceneDetails.get(position).getInfoBean().getIs_free());
            intent.putExtra("id",""+mySceneDetails.get(position).getInfoBean().getId());
            intent.putExtra("goods_course_id",""+mySceneDetails.get(position).getInfoBean().getGoods_sku_id());
            intent.putExtra("song_type",""+mySceneDetails.get(position).getInfoBean().getSong_type());
            HandlePageJumpTypeHelper.setIntentParams(context,mySceneDetails.get(position).getInfoBean().getId(),mySceneDetails.get(position).getInfoBean().getJump_type(),intent,mySceneDetails.get(position).getInfoBean().getIs_pack(),
                    mySceneDetails.get(position).getInfoBean().getPack_goods_id(),mySceneDetails.get(position).getInfoBean().getIs_buy(),
                    mySceneDetails.get(position).getInfoBean().getIs_plan(),mySceneDetails.get(position).getInfoBean().getGoods_sku_id()
                    ,mySceneDetails.get(position).getInfoBean().getGoods_id(),mySceneDetails.get(position).getInfoBean().getName());
        });
    }
}
