package com.selvovik.wlw.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.simple.eventbus.EventBus;

/**
 * Base of every screen: sets the layout, registers with AppManager and the EventBus, then runs
 * initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        AppManager.getAppManager().addActivity(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    /**
     * The screen itself; Kotlin screens read it as mActivity.
     */
    public BaseActivity getMActivity() {
        return this;
    }

    /**
     * Shows the loading dialog; does nothing once the screen is finishing.
     */
    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Hides the loading dialog; safe when none is showing.
     */
    public void dissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // The view interfaces name the loading and activity members showLoading/hideLoading/
    // getActivity, some screens dissLoading/getBaseActivity; these defaults serve both.

    public void showLoading() {
        showProgress();
    }

    public void dissLoading() {
        dissProgress();
    }

    public void hideLoading() {
        dissLoading();
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        EventBus.getDefault().unregister(this);
        dissProgress();
        super.onDestroy();
    }
}
