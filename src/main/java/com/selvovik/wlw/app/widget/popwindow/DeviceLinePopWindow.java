/*
 * A full-width drop-down that lists device types to filter by. The constructor builds the list
 * with a local 全部设备 row, then asks DeviceManagePresenter for the types. These arrive through
 * showDeviceTypes and are appended; none of the other DeviceManageView callbacks does anything
 * here. Picking a row closes the popup and reports the row's id and name. Every close, whether
 * from a pick, a tap on the shade or any other dismiss call, also calls onDissClick.
 */
package com.selvovik.wlw.app.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvovik.wlw.R;
import com.selvovik.wlw.adapter.DeviceTypeAdapter;
import com.selvovik.wlw.app.base.BaseActivity;
import com.selvovik.wlw.bean.DeviceManageBean;
import com.selvovik.wlw.bean.DeviceTypeBean;
import com.selvovik.wlw.mvp.view.DeviceManageView;
import com.selvovik.wlw.presenter.DeviceManagePresenter;

import java.util.ArrayList;

/**
 * 首页设备类型下拉选择弹窗：全部设备 (type -1) and the device types from the server
 * (DeviceManagePresenter.loadDeviceTypes, status -1), the same types DeviceManageActivity filters by.
 */
public class DeviceLinePopWindow extends PopupWindow implements DeviceManageView {
    private Activity activity;
    private View viewpopwindow;
    private OnSelectClickListener onSelectClickListener;

    /**
     * A picked type with its name, and every close of the popup.
     */
    public interface OnSelectClickListener {
        void onSelectClick(int type, String typeName);

        void onDissClick();
    }

    /**
     * Public. Its first row is the local one added in initView.
     */
    public DeviceTypeAdapter mQuickAdapter;

    public DeviceLinePopWindow(Activity activity) {
        this.activity = activity;
        initView();
        // initView runs first, so mQuickAdapter already exists whenever showDeviceTypes appends to
        // it.
        new DeviceManagePresenter(this).loadDeviceTypes(-1);
    }

    private void initListener() {
        mQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row at the tapped position; 全部设备 has id -1.
                DeviceTypeBean bean = mQuickAdapter.getItem(position);
                // dismiss runs first, so onDissClick fires before onSelectClick.
                dismiss();
                if (onSelectClickListener != null) {
                    onSelectClickListener.onSelectClick(bean.getId(), bean.getName());
                }
            }
        });

        // A tap on the shaded area below the list closes the popup.
        viewpopwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Every close reports onDissClick.
        super.dismiss();
        // onDissClick runs on every dismiss call, whether or not the window was showing.
        if (null != onSelectClickListener) {
            onSelectClickListener.onDissClick();
        }
    }

    public void initView() {
        View view = View.inflate(activity, R.layout.popupwindow_device_line, null);
        RecyclerView rvView = view.findViewById(R.id.rv_popwindowdeviceline);
        viewpopwindow = view.findViewById(R.id.view_popwindowdeviceline);

        mQuickAdapter = new DeviceTypeAdapter();
        rvView.setLayoutManager(new LinearLayoutManager(activity));
        rvView.setAdapter(mQuickAdapter);
        // The first row; loadDeviceTypes adds the server's types after it.
        DeviceTypeBean all = new DeviceTypeBean();
        // -1 is the same id as the server's own "all" row, which showDeviceTypes skips, so the
        // list keeps a single such row.
        all.setId(-1);
        all.setName("全部设备");
        mQuickAdapter.addData(all);

        setContentView(view);
        // The window spans the screen width and wraps its height; the shade that closes it is part
        // of the content view.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popwin_anim_style);
        initListener();
    }

    /**
     * Adds the server's device types after 全部设备.
     */
    @Override
    public void showDeviceTypes(ArrayList<DeviceTypeBean> types) {
        // A null list adds nothing, and 全部设备 stays the only row.
        if (types == null) return;
        for (DeviceTypeBean type : types) {
            // The server's list starts with its own "all" row (-1), which 全部设备 already is.
            if (!Integer.valueOf(-1).equals(type.getId())) {
                // addData appends, so a second showDeviceTypes call would add the same types
                // again.
                mQuickAdapter.addData(type);
            }
        }
    }

    @Override
    public void showDeviceManages(ArrayList<DeviceManageBean> manages) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public BaseActivity getActivity() {
        // Null when the activity is not a BaseActivity.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /**
     * A single listener takes both callbacks; null silences both.
     */
    public void setOnItemClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }
}
