/*
 * Base activity that creates its presenter, attaches itself as the view, then sets the layout,
 * binds views and runs the subclass hooks initView and initData in that order.
 */
package com.belriza.chongdong.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.StatusBarUtils;

/*
*基类
* */
public abstract class BaseDataActivity<V ,T extends BasePresenter<V>> extends BaseActivity {

    public T presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setWindowStatusBarColor(this, R.color.gold);
        presenter = initPresenter();
        // The cast is unchecked, so subclasses are expected to implement V themselves.
        presenter.attachView((V) this);

        // Restored instances too set the layout, bind and init, as BaseCommenActivity does.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();

    }

    /**
     * Final so that subclasses cannot change the view-then-data order.
     */
    public final void init() {
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract T initPresenter();

    public abstract void initView();

    public abstract void initData();
}
