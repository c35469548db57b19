/*
 * Shows explanatory HTML for a book in a WebView. newInstance packs the bean and a type into the
 * arguments, initView configures the WebView and unpacks them, and initData joins fields of the
 * bean's explain detail into HTML and loads it. Type 1 shows the recommendation reason and the
 * author and content descriptions. Type 2 shows the word and sentence translations, and any other
 * type loads nothing. initData reads fields that only initView sets, so it assumes initView ran
 * first.
 */
package com.belriza.chongdong.view.enlightenment.fragment;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.utils.HtmlUtils;
import com.belriza.chongdong.view.enlightenment.BookSpecialDetailBean;
import com.belriza.chongdong.view.enlightenment.impl.IBookSpecialDetailView;
import com.belriza.chongdong.view.enlightenment.presenter.BookSpecialDetailPresenter;

public class BookSpecialDetailFragment extends BaseFragment<IBookSpecialDetailView, BookSpecialDetailPresenter> implements IBookSpecialDetailView {
    @BindView(R.id.wv_bookspecial_detail)
    WebView wvBookSpecialDetail;

    private BookSpecialDetailPresenter bookSpecialDetailPresenter;

    private BookSpecialDetailBean bookSpecialDetailBean;
    private int type;

    /**
     * The bean is stored with putSerializable, so it has to be Serializable and is read back under
     * the same "content" key.
     */
    public static BookSpecialDetailFragment newInstance(int type, BookSpecialDetailBean bookSpecialDetailBean) {
        BookSpecialDetailFragment bookSpecialDetailFragment = new BookSpecialDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", bookSpecialDetailBean);
        bundle.putInt("type", type);
        bookSpecialDetailFragment.setArguments(bundle);

        return bookSpecialDetailFragment;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void reqBookSpecialDetailMsg(BookSpecialDetailBean bookSpecialDetailBean) {

    }

    @Override
    public BookSpecialDetailPresenter initPresenter() {
        // The presenter is kept in a field as well as returned to the base class.
        bookSpecialDetailPresenter = new BookSpecialDetailPresenter(this);
        return bookSpecialDetailPresenter;
    }

    @Override
    protected void initView() {
        initWebview(wvBookSpecialDetail);

        // Without arguments, type stays 0 and the bean stays null, so initData takes neither
        // branch.
        if (getArguments() != null) {
            bookSpecialDetailBean = (BookSpecialDetailBean) getArguments().getSerializable("content");
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void initData() {

        if (type == 1) {
            // For example, reason R, author A and content C give "R<br />A<br />C<br />" followed
            // by a letter "a" in white font.
            String data = bookSpecialDetailBean.getData().getExplain_detail().getRecommended_reason() + "<br />" +
                    bookSpecialDetailBean.getData().getExplain_detail().getAuthor_description() + "<br />" +
                    bookSpecialDetailBean.getData().getExplain_detail().getContent_description() + "<br /><font color='#ffffff'>a</font>";

            // A null base URL and null history URL are passed; HtmlUtils.getHtmlData wraps the
            // fragment string before it is loaded as UTF-8 text/html.
            wvBookSpecialDetail.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(data), "text/html", "UTF-8", null);

        } else if (type == 2) {

            String data = bookSpecialDetailBean.getData().getExplain_detail().getWords_translation() + "<br />" +
                    bookSpecialDetailBean.getData().getExplain_detail().getStatements_translation() + "<br /><font color='#ffffff'>a</font>";

            wvBookSpecialDetail.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(data), "text/html", "UTF-8", null);
        }

    }

    private void initWebview(WebView wv) {
        wv.getSettings().setJavaScriptEnabled(true);// 可用JS
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setDisplayZoomControls(false);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // showContent is called once the HTML has rendered; in this class it does nothing.
                showContent();
            }
        });
        wv.getSettings().setDefaultTextEncodingName("utf-8");

        // TEXT_AUTOSIZING exists from API level 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookspecial_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmpty() {

    }
}
