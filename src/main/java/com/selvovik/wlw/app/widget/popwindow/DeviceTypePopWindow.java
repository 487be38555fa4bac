/*
 * Full-width drop-down that offers DeviceTypeBean items in a DeviceTypeAdapter list, remembers the
 * chosen row and passes it to an OnClickListener. The constructor runs initView, which builds the
 * list and window and then attaches the click handlers. showPopWindow opens the popup below an
 * anchor, or closes it when it is already open. Every close passes through the dismiss override
 * that calls onDissClick.
 */
package com.selvovik.wlw.app.widget.popwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.selvovik.wlw.R;
import com.selvovik.wlw.adapter.DeviceTypeAdapter;
import com.selvovik.wlw.bean.DeviceTypeBean;

import java.util.List;

/**
 * 设备类型下拉选择弹窗
 */
public class DeviceTypePopWindow extends PopupWindow {
    private Activity activity;
    private List<DeviceTypeBean> mData;
    /**
     * Starts at -1, so no row is marked. It is not reset on dismiss, so the same instance reopens
     * with the last pick.
     */
    private int selectedPosition = -1;
    private View viewpopwindow;
    private OnClickListener onClickListener;

    /**
     * onItemClick receives the adapter position of the picked row; onDissClick is sent on each
     * close.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onDissClick();
    }

    public DeviceTypeAdapter mQuickAdapter;

    public DeviceTypePopWindow(Activity activity, List<DeviceTypeBean> mData) {
        this.activity = activity;
        this.mData = mData;
        initView();
    }

    private void initListener() {
        mQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A repeat tap on the current row is ignored, leaving the popup open.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    mQuickAdapter.setSelectedPosition(position);
                    // selectedPosition is updated even with no listener, but the popup closes only when
                    // one is set; onDissClick fires before onItemClick because dismiss runs first.
                    if (onClickListener != null) {
                        dismiss();
                        onClickListener.onItemClick(position);
                    }
                }
            }
        });

        viewpopwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this view reports only onDissClick, with no position.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The base dismiss has already run, so the listener sees a closed window.
        if (null != onClickListener) {
            onClickListener.onDissClick();
        }
    }

    public void initView() {
        View view = View.inflate(activity, R.layout.popupwindow_device_type, null);
        RecyclerView rvView = view.findViewById(R.id.rv_popwindowdevicetype);
        viewpopwindow = view.findViewById(R.id.view_popwindowdevicetyp);

        mQuickAdapter = new DeviceTypeAdapter();
        rvView.setLayoutManager(new LinearLayoutManager(activity));
        rvView.setAdapter(mQuickAdapter);
        mQuickAdapter.setList(mData);
        mQuickAdapter.setSelectedPosition(selectedPosition);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        update();
        setAnimationStyle(R.style.popwin_anim_style);
        // Called last because the handlers reference mQuickAdapter and viewpopwindow, which must
        // already exist.
        initListener();
    }

    /**
     * A null listener is allowed; picks then only update the marked row.
     */
    public void setOnItemClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showPopWindow(View v, int xoff, int yoff) {
        // The height is set to the screen height minus the anchor's bottom only on API 25 or lower
        // with both hasNotchScreen/hasNavigationBar checks false, e.g. 2000 - 400 = 1600 px.
        boolean isNoNeed = ImmersionBar.hasNotchScreen(activity) || ImmersionBar.hasNavigationBar(activity);
        if (!isNoNeed && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Rect displayFrame = new Rect();

            v.getGlobalVisibleRect(displayFrame);

            int height = v.getResources().getDisplayMetrics().heightPixels - displayFrame.bottom;

            // This fixed height replaces the WRAP_CONTENT set in initView and stays on the window
            // for later shows.
            setHeight(height);
        }

        if (!isShowing()) {
            // 以下拉方式显示popupwindow
            showAsDropDown(v, xoff, yoff);
        } else {
            // Calling again while the popup is open acts as a close toggle.
            this.dismiss();
        }

    }
}
