/*
 * Course review form. initView tracks the star rating and the review text, with a live character
 * counter capped at 500. initData fills in the course header from Intent extras and builds a
 * three-column photo grid backed by pathList. In pathList, the markers "first_upload" and
 * "add_photo" stand for the tappable add cell and are not real paths. Photos come back from
 * ImagePicker in onActivityResult, capped at 9. On submit, the order number, text, rating and a
 * JSON list of media are sent through the presenter, and the screen closes with RESULT_OK once the
 * reply carries data.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.GlideLoaderUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.parent.CommentCourseMediaBean;
import com.belriza.chongdong.view.parent.CommentCourseResultBean;
import com.belriza.chongdong.view.parent.adapter.UploadPhotosAdapter;
import com.belriza.chongdong.view.parent.impl.ICommentCourseView;
import com.belriza.chongdong.view.parent.presenter.CommentCoursePresenter;
import com.belriza.chongdong.weight.CustomRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程评价
 */
public class CommentCourseActivity extends BaseDataActivity<ICommentCourseView, CommentCoursePresenter> implements ICommentCourseView {

    /**
     * Request code that matches the ImagePicker launch in selectPhotos with its result in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;

    @BindView(R.id.iv_comment_courseImag)
    CustomRoundImageView courseImg;
    @BindView(R.id.tv_comment_coursename)
    TextView tvCourseName;
    @BindView(R.id.tv_comment_optlevel)
    TextView tvOptLevel;
    @BindView(R.id.rb_comment_star)
    RatingBar rbCommentStar;

    @BindView(R.id.edt_comment_content)
    EditText edtContent;
    @BindView(R.id.tv_comment_length)
    TextView tvCommentLength;
    @BindView(R.id.rv_comment_photos)
    RecyclerView rvPhotos;

    @BindView(R.id.imgb_comment_commit)
    ImageButton imgCommit;

    private String goodsImg, goodsName, goodsOptLevel;
    private String orderno;

    private String content;
    private List<String> pathList = new ArrayList<>();
    private UploadPhotosAdapter uploadPhotosAdapter;

    /**
     * Star count sent as level_id. It stays 0 if the rating bar is never touched.
     */
    private int level_id = 0;
    private String medias = "[]";

    @Override
    public CommentCoursePresenter initPresenter() {
        return new CommentCoursePresenter(this);
    }

    @Override
    public void initView() {

        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText("评价");
        StatusBarUtils.setWindowStatusBarColor(CommentCourseActivity.this, R.color.white);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        rbCommentStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The float rating is truncated, not rounded, so 3.5 stars becomes 3.
                level_id = (int) v;
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                
                LogUtils.e("start===", start+"");
                LogUtils.e("start===", count+"");

                LogUtils.e("start===", charSequence.toString());
                // Text over 500 characters is not cut in the EditText itself. Only the submitted
                // content is cut. For a 520-character entry, content keeps characters 0 to 499 and
                // the label reads "500/500". For 120 characters, the label reads "120/500".
                if (charSequence.length() <= 500) {
                    int nowCourse = charSequence.length();
                    tvCommentLength.setText(nowCourse + "/500");
                    content = charSequence.toString();
                } else {
                    tvCommentLength.setText("500/500");
                    content = charSequence.subSequence(0, 500).toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_course;
    }

    @Override
    public void initData() {

        goodsImg = getIntent().getStringExtra("goods_img");
        goodsName = getIntent().getStringExtra("goods_name");
        goodsOptLevel = getIntent().getStringExtra("goods_opt_level");
        orderno = getIntent().getStringExtra("order_no");

        if (TextUtils.isEmpty(goodsImg)) {
            ImageLoadUtils.loadImage(Global.mContext, courseImg, R.mipmap.icon_loading_none_1x1);
        } else {
            ImageLoadUtils.loadImage(Global.mContext, courseImg, goodsImg, R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
        }

        tvCourseName.setText(goodsName);
        tvOptLevel.setText(goodsOptLevel);

        // The grid starts with a single "first_upload" marker cell, which opens the picker.
        // onActivityResult removes it before adding real paths.
        pathList.add("first_upload");

        uploadPhotosAdapter = new UploadPhotosAdapter(R.layout.item_upload_photo, pathList);
        uploadPhotosAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_del:

                        // The size check guards against a stale position. After removing the
                        // tapped entry, any "add_photo" marker is removed and appended again, so
                        // the add cell always sits last. For example, deleting one of 9 photos
                        // leaves 8 plus the add cell.
                        if (pathList != null && pathList.size() > position) {
                            pathList.remove(position);
                            pathList.remove("add_photo");
                            pathList.add("add_photo");
                            uploadPhotosAdapter.notifyDataSetChanged();
                        }

                        break;

                    case R.id.img_small:
                        // Marker cells open the picker. Real photos open the preview at the same
                        // index. This index matches the preview's list because the only marker
                        // present alongside photos is "add_photo", it is always last, and the
                        // preview removes it.
                        if ("first_upload".equals(pathList.get(position)) || "add_photo".equals(pathList.get(position))) {
                            selectPhotos();
                        } else {
                            Intent intentPreview = new Intent(CommentCourseActivity.this, CommentPreviewActivity.class);
                            intentPreview.putExtra("positon", position);
                            intentPreview.putStringArrayListExtra("imgpaths", (ArrayList<String>) pathList);
                            startActivity(intentPreview);
                        }
                        break;
                }
            }
        });

        // Three columns, scrolling vertically.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvPhotos.setAdapter(uploadPhotosAdapter);

    }

    /**
     * Single selection type, images only, with GIFs filtered out. Up to 9 can be picked per
     * launch, and no earlier selection is restored. onActivityResult trims the result further to
     * the room left.
     */
    private void selectPhotos() {
        ImagePicker imagePicker = ImagePicker.getInstance()
                .setTitle("相册")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .filterGif(true)//设置是否过滤gif图片
                .setMaxCount(9)//设置最大选择图片数目
                .setSingleType(true)//设置图片视频不能同时选择
                .setImagePaths(null)//不恢复上一次选择的图片
                .setImageLoader(new GlideLoaderUtil());//设置自定义图片加载器

        imagePicker.start(CommentCourseActivity.this, REQUEST_SELECT_IMAGES_CODE);
    }

    @OnClick({R.id.iv_back, R.id.imgb_comment_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.imgb_comment_commit:
                commitComment();
                break;
        }
    }

    private void commitComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderno", orderno);
        map.put("content", content);
        map.put("level_id", level_id);
        List<CommentCourseMediaBean> listmedias = new ArrayList<>();
        // Marker entries are skipped. Each real path becomes a media entry of type 1 whose url is
        // the local path as returned by the picker.
        for (String item : pathList) {
            if ("first_upload".equals(item) || "add_photo".equals(item)) {

            } else {
                CommentCourseMediaBean bean = new CommentCourseMediaBean();
                bean.setType(1);
                bean.setUrl(item);
                listmedias.add(bean);
            }
        }

        // medias is sent as a JSON string, not as a nested list. With no photos it is the JSON for
        // an empty list.
        map.put("medias", new Gson().toJson(listmedias));

        presenter.reqCommentCourse(map);
    }

    @Override
    public void reqCommentCourse(CommentCourseResultBean resultBean) {
        // A null result or null data leaves the screen open with no message.
        if (resultBean != null && resultBean.getData() != null) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("selectItems");

            // Both markers are removed first, so nowSize counts only real photos.
            if (pathList != null && pathList.size() > 0) {
                pathList.remove("first_upload");
                pathList.remove("add_photo");

                int nowSize = pathList.size();

                // Room left under the 9-photo cap. Example: with 7 photos held and 5 picked,
                // nAddSize is 2, so only the first 2 picked paths are added and the list reaches
                // 9.
                int nAddSize = 9 - nowSize;
                if (nAddSize >= imagePaths.size()) {
                    pathList.addAll(imagePaths);
                } else {
                    for (int i = 0; i < nAddSize; i++) {
                        pathList.add(imagePaths.get(i));
                    }
                }

                // The add cell comes back only while there is room. At exactly 9 photos the grid
                // shows no add cell until one is deleted.
                if (pathList.size() < 9) {
                    pathList.add("add_photo");
                }
                uploadPhotosAdapter.notifyDataSetChanged();
            }

        }

    }
}
