/*
 * Full-width drop-down that lists DeviceStatusBean items through a DeviceStatusAdapter and reports
 * choices to an OnClickListener. initView builds the list and window settings, then wires the
 * handlers; showPopWindow toggles the popup under an anchor view. The selected row is kept in
 * selectedPosition for the life of the instance. Every close, whatever its cause, goes through the
 * dismiss override, which notifies onDissClick.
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
import com.selvovik.wlw.adapter.DeviceStatusAdapter;
import com.selvovik.wlw.bean.DeviceStatusBean;

import java.util.List;

/**
 * 设备状态下拉选择弹窗
 */
public class DeviceStatusPopWindow extends PopupWindow {
    private Activity activity;
    private List<DeviceStatusBean> mData;
    /**
     * A value of -1 means nothing is chosen. The value outlives a dismiss, so reopening the same
     * instance keeps the last choice.
     */
    private int selectedPosition = -1;
    private View viewpopwindow;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onItemClick(int position);

        void onDissClick();
    }

    public DeviceStatusAdapter mQuickAdapter;

    public DeviceStatusPopWindow(Activity activity, List<DeviceStatusBean> mData) {
        this.activity = activity;
        this.mData = mData;
        initView();
    }

    /**
     * Must run after mQuickAdapter and viewpopwindow are assigned, which is why initView calls it
     * last.
     */
    private void initListener() {
        mQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the row that is already selected does nothing, and the popup stays open.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    mQuickAdapter.setSelectedPosition(position);
                    // Without a listener the row is still marked but the popup does not close.
                    // With one, dismiss runs first, so the caller gets onDissClick before
                    // onItemClick.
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
                // Taps on this view close the popup like a cancel, with no item reported.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Reports onDissClick alike for item picks, taps on viewpopwindow, Back and the toggle in
        // showPopWindow.
        super.dismiss();
        if (null != onClickListener) {
            onClickListener.onDissClick();
        }
    }

    public void initView() {
        View view = View.inflate(activity, R.layout.popupwindow_device_status, null);
        RecyclerView rvView = view.findViewById(R.id.rv_popwindowdevicestatus);
        viewpopwindow = view.findViewById(R.id.view_popwindowdevicestatus);

        mQuickAdapter = new DeviceStatusAdapter();
        rvView.setLayoutManager(new LinearLayoutManager(activity));
        rvView.setAdapter(mQuickAdapter);
        mQuickAdapter.setList(mData);
        // selectedPosition is still -1 here, so the list opens with no row marked.
        mQuickAdapter.setSelectedPosition(selectedPosition);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        update();
        setAnimationStyle(R.style.popwin_anim_style);
        initListener();
    }

    /**
     * Set this before the popup is shown; until then, item taps only change the marked row.
     */
    public void setOnItemClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showPopWindow(View v, int xoff, int yoff) {
        // Only when both hasNotchScreen/hasNavigationBar checks are false and on API 25 or lower is the height fixed to the
        // space below the anchor, e.g. 1920 px screen minus anchor bottom 300 gives 1620.
        boolean isNoNeed = ImmersionBar.hasNotchScreen(activity) || ImmersionBar.hasNavigationBar(activity);
        if (!isNoNeed && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Rect displayFrame = new Rect();

            v.getGlobalVisibleRect(displayFrame);

            int height = v.getResources().getDisplayMetrics().heightPixels - displayFrame.bottom;

            setHeight(height);
        }

        if (!isShowing()) {
            // 以下拉方式显示popupwindow
            showAsDropDown(v, xoff, yoff);
        } else {
            // A second call while the popup is open closes it instead of reopening it.
            this.dismiss();
        }

    }
}
