/*
 * Shows a study summary (hours, minutes, lesson count and key point count) together with one medal
 * and one certificate, and opens the study report or the medal and certificate lists on click.
 * initPresenter creates the presenter that initData and the retry handler both use to request the
 * data, and the presenter reports back through reqLandMyStudyAchievementInfo. A StatusLayout built
 * in initView switches the root layout between content, loading, retry and empty states. Each show
 * method stops the base fragment's loading indicator before switching, and all of them depend on
 * initView having run first.
 */
package com.belriza.chongdong.view.landplan.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.MyStudyAchievementBean;
import com.belriza.chongdong.view.landplan.activity.AllMedalCertificateListActivity;
import com.belriza.chongdong.view.landplan.impl.ILandMyStudyAchievementView;
import com.belriza.chongdong.view.landplan.presenter.LandMyStudyAchievementPresenter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.weight.LandNetResultStatusView;

public class StudyAchievementListFragment extends BaseFragment<ILandMyStudyAchievementView, LandMyStudyAchievementPresenter> implements ILandMyStudyAchievementView {

    /**
     * These fields are filled by StudyAchievementListFragment_ViewBinding and set back to null by
     * its unbind, so they must not be read after unbinding.
     */
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.tv_study_hours)
    TextView tvStudyHours;
    @BindView(R.id.tv_study_min)
    TextView tvStudyMin;
    @BindView(R.id.tv_study_course_num)
    TextView tvStudyCourseNum;
    @BindView(R.id.tv_study_points_num)
    TextView tvStudyPointsNum;
    @BindView(R.id.iv_medal_cover)
    ImageView ivMedalCover;
    @BindView(R.id.tv_medal_name)
    TextView tvMedalName;
    @BindView(R.id.iv_certificate_cover)
    ImageView ivCertificateCover;
    @BindView(R.id.tv_certificate_name)
    TextView tvCertificateName;
    @BindView(R.id.tv_certificate_title)
    TextView tvCertificateTitle;
    @BindView(R.id.tv_medal_title)
    TextView tvMedalTitle;

    /**
     * The status view shown for non-content states. Its retry callback issues the request again.
     */
    private LandNetResultStatusView statusView;
    /**
     * This stays null until initView builds it, so any show method called earlier would fail.
     */
    private StatusLayout statusLayout;
    /**
     * The same instance that initPresenter returns, kept so initData and the retry path can issue
     * requests.
     */
    private LandMyStudyAchievementPresenter presenter;

    @Override
    public LandMyStudyAchievementPresenter initPresenter() {
        // Passes this fragment as the view the presenter delivers results to.
        presenter = new LandMyStudyAchievementPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        DensityUtil.isSmallScreenSize(Global.mContext);
        return R.layout.fragment_study_achievement2;
    }

    @Override
    protected void initView() {
        // Built with the no-data text as its message. The back callback is left empty.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata),
                new LandNetResultStatusView.onClickLister() {
                    @Override
                    public void onRetryClick() {
                        // Showing content also stops loading. When offline the fragment toasts and
                        // falls back to the retry view, otherwise it starts the loading state and
                        // requests the data again.
                        showContent();

                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                            ToastUtil.showToast(getResources().getString(R.string.text_netError));
                            showRetry();
                        } else {
                            startLoading();
                            presenter.reqLandMyStudyAchievementInfo();
                        }
                    }

                    @Override
                    public void onBackClick() {

                    }
                });
        // Pairs layoutRoot as the content with statusView for the loading, retry and empty states.
        statusLayout = new StatusLayout.Builder().setContentView(layoutRoot).setStatusView(statusView).build();//状态控制类
    }

    @Override
    protected void initData() {
        // Starts loading before the request. The success callback ends it through showContent.
        startLoading();
        presenter.reqLandMyStudyAchievementInfo();

    }

    /**
     * 请求学习成绩数据成功
     *
     * @param datas 数据
     */
    @Override
    public void reqLandMyStudyAchievementInfo(MyStudyAchievementBean datas) {
        // This runs first, so loading stops and content shows even when datas or any of its parts
        // is null. In that case the views keep their previous text.
        showContent();
        if (datas != null) {
            if (datas.getBase() != null) {

                // The + "" concatenation turns each value into its text, so a count of 12 shows as
                // 12.
                tvStudyHours.setText(datas.getBase().getHours() + "");
                tvStudyMin.setText(datas.getBase().getMinutes() + "");
                tvStudyCourseNum.setText(datas.getBase().getLesson_sum() + "");
                tvStudyPointsNum.setText(datas.getBase().getKeypoints_sum() + "");
            }

            if (datas.getMedal_list() != null) {
                // Loads the medal cover and passes the default certificate cover resource to the
                // loader.
                ImageLoadUtils.loadImage(Global.mContext, ivMedalCover, datas.getMedal_list().getCover(), R.mipmap.icon_certificate_default_cover);
                // TextUtils.isEmpty is true for null or a zero-length name. In that case an
                // encouragement text is shown and the title is changed to the no-medal text. A
                // non-empty name only sets the name.
                if (!TextUtils.isEmpty(datas.getMedal_list().getName())) {
                    tvMedalName.setText(datas.getMedal_list().getName());
                } else {
                    tvMedalName.setText("请多多努力哦~");
                    tvMedalTitle.setText("暂无勋章");

                }
            }


            // The certificate card follows the same rule as the medal card: cover first, then
            // either the name or the encouragement and no-certificate texts.
            if (datas.getCc_list() != null) {
                ImageLoadUtils.loadImage(Global.mContext, ivCertificateCover, datas.getCc_list().getCover(), R.mipmap.icon_certificate_default_cover);

                if (!TextUtils.isEmpty(datas.getCc_list().getName())) {
                    tvCertificateName.setText(datas.getCc_list().getName());
                } else {
                    tvCertificateName.setText("请多多努力哦~");
                    tvCertificateTitle.setText("暂无证书");

                }

                }
        }
    }

    /**
     * These pass straight through to BaseFragment's loading indicator, which every show method
     * stops before switching state.
     */
    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void showContent() {
        stopLoading();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        // Stops the base indicator first and then switches statusLayout to its own loading state.
        stopLoading();
        statusLayout.showLoading();
    }



    @Optional
    @OnClick({R.id.btn_study_report, R.id.rl_medal_view, R.id.rl_certificate_view})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_study_report:
                // Opens the report in the web view activity with the extras id, name (the page
                // title) and url.
                Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                intent.putExtra("id", "H5_TitleBar");
                intent.putExtra("name", "学习报告");
                //学习报告
                intent.putExtra("url", UrlConfig.H5_STUDY_REPORT);
                startActivity(intent);
                break;
            case R.id.rl_medal_view:
                // Opens the list activity with the medal label. The certificate case below passes
                // the certificate label.
                AllMedalCertificateListActivity.startAllMedalCertificateListActivity(getActivity(),"勋章");
                Intent intent2 = new Intent(getActivity(), X5WebviewActivity.class);
                break;
            case R.id.rl_certificate_view:
                AllMedalCertificateListActivity.startAllMedalCertificateListActivity(getActivity(),"证书");
                break;
        }
    }


    /**
     * Returns true only when the network is available and isLogin() is true. Otherwise it either
     * shows the network error toast or opens LoginActivity, then returns false. The network is
     * checked first, so an offline user gets the toast rather than the login screen.
     */
    private boolean optBefore() {
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        } else if (!isLogin()) {
            Intent toLoginIntent = new Intent(getActivity(),
                    LoginActivity.class);
            startActivity(toLoginIntent);
            return false;
        }

        return true;
    }
}
