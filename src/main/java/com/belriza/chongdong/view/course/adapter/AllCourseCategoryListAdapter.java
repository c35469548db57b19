/*
 * Binds category rows that each hold a title and a grid of cover images, and routes taps on grid
 * cells to different screens. convert builds a CommonAdapter over the category's info list and
 * attaches it to the row's grid. It then attaches a click listener that reads the same list by
 * position, so both must keep being built from item.getInfo() for positions to line up. The
 * category's jump_type picks the destination: 2 leads to a course package screen, or for one
 * specific id to a WeChat mini program. Any other value opens the course category screen.
 */
package com.belriza.chongdong.view.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;
import com.belriza.chongdong.view.course.activity.CourseCategoryActivity;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.weight.CustomGridView;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class AllCourseCategoryListAdapter extends BaseQuickAdapter<AllCourseCategoryBean, BaseViewHolder> {
    public static final int ITEM_BANNER_VIEW = 0;
    public static final int ITEM_GIRD_VIEW = 1;
    private Context context;

    public AllCourseCategoryListAdapter(Context context, int layoutResId, List<AllCourseCategoryBean> list) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllCourseCategoryBean item) {
        helper.setText(R.id.tv_category_title, item.getName());
       final CustomGridView gv_content = helper.getView(R.id.gv_content);

       // Cover images load through Global.mContext rather than the stored context, with
       // icon_loading_none_16x9 as the default drawable.
       CommonAdapter commonAdapter = new CommonAdapter<AllCourseCategoryBean.InfoBean>(context,item.getInfo(),R.layout.item_all_course_category_child_content) {
           @Override
           protected void convertView(View convertView, AllCourseCategoryBean.InfoBean gridViewData, int i) {
               CustomRoundImageView iv_cover = CommonViewHolder.get(convertView,R.id.iv_cover);
               ImageLoadUtils.loadImage(Global.mContext,iv_cover,gridViewData.getCover(),R.mipmap.icon_loading_none_16x9);
           }
       };
        gv_content.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

        // A new listener is set on every bind and captures the final item, so a reused row always
        // navigates for the category it currently shows.
        gv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(item.getJump_type()==2){

                    // The id is compared as text. Only id 178 opens the mini program page below;
                    // every other id under jump_type 2 goes to CoursePackageActivity.
                    if("178".equals(String.valueOf(item.getInfo().get(position).getId()))){
                        // Builds a WeChat SDK launch request for a fixed mini program path of
                        // release type and sends it; the boolean returned by sendReq is not
                        // checked.
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        // 拼接需要跳转的小程序页面路径
                        req.path="pages/outWeb/outWeb?t=10&g=178&name=365";
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else {
                        Intent intent = new Intent(context,CoursePackageActivity.class);
                        // Appending to an empty string stores the id as a String extra, e.g. id 42
                        // becomes "42" under "goods_id".
                        intent.putExtra("goods_id", item.getInfo().get(position).getId()+"");
                        context.startActivity(intent);
                    }


                }else {

                    // Any jump_type other than 2, such as 1, lands here and passes the tapped
                    // child's id as the string extra "id".
                    Intent intent = new Intent(context,CourseCategoryActivity.class);
                    intent.putExtra("id",item.getInfo().get(position).getId()+"");
                    context.startActivity(intent);

                }
            }
        });
    }

}
