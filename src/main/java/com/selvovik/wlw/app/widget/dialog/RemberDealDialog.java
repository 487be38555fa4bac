/*
 * Bottom sheet of member actions whose visible items depend on the viewer's role and the selected
 * member's role, both fixed in the constructor. onCreate inflates and binds the views, applies
 * initWindow, and then sets each item's visibility and the level item's label. Taps arrive at
 * onViewClicked. It dismisses the dialog and forwards transfer, level or delete to the stored
 * OnClickItemListener; close only dismisses.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.wlw.R;

/**
 * 成员处理的dialog
 */

public class RemberDealDialog extends Dialog {

    @BindView(R.id.tv_dialogremberdeal_transfer)
    TextView tvDialogremberdealTransfer;
    @BindView(R.id.tv_dialogremberdeal_level)
    TextView tvDialogremberdealLevel;
    @BindView(R.id.tv_dialogremberdeal_delete)
    TextView tvDialogremberdealDelete;
    @BindView(R.id.tv_dialogremberdeal_close)
    TextView tvDialogremberdealClose;

    private FragmentActivity context;
    /**
     * Both codes are read only in onCreate. A value outside 1–3 matches no branch there and leaves
     * the layout's default visibility.
     */
    private int meUserStatus,itemUserStatus;//1群主 2管理 3访客

    public RemberDealDialog(FragmentActivity context, int themeResId,int meUserStatus,int itemUserStatus) {
        super(context, themeResId);
        this.context = context;
        this.meUserStatus = meUserStatus;
        this.itemUserStatus = itemUserStatus;
    }

    //设置window属性
    public void initWindow() {
        Window window = getWindow(); //得到对话框的窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        //设置动画
        window.setWindowAnimations(R.style.DialogBottomAnim);
        //设置位置
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rember_deal);
        ButterKnife.bind(this);
        // Unlike MyTextDialog, this dialog applies the full-width bottom window settings itself
        // during creation.
        initWindow();
        // For an owner, an item code of 2 shows transfer and a demote label, and 3 hides transfer
        // and shows a promote label. Any other item code keeps the layout's transfer visibility
        // and level text. Level, delete and close are shown in every owner case.
        if (meUserStatus == 1) {//我的身份是群主
            if (itemUserStatus == 2) {//对方是管理
                tvDialogremberdealTransfer.setVisibility(View.VISIBLE);
                tvDialogremberdealLevel.setText("降级为访客");
            } else if (itemUserStatus == 3) {//对方是访客
                tvDialogremberdealTransfer.setVisibility(View.GONE);
                tvDialogremberdealLevel.setText("升级为管理");
            }
            tvDialogremberdealLevel.setVisibility(View.VISIBLE);
            tvDialogremberdealDelete.setVisibility(View.VISIBLE);
            tvDialogremberdealClose.setVisibility(View.VISIBLE);
        } else if (meUserStatus == 2) {//我的身份是管理
            tvDialogremberdealTransfer.setVisibility(View.GONE);
            tvDialogremberdealLevel.setVisibility(View.GONE);
            tvDialogremberdealDelete.setVisibility(View.VISIBLE);
            tvDialogremberdealClose.setVisibility(View.VISIBLE);
        } else if (meUserStatus == 3) {//我的身份是访客
            tvDialogremberdealTransfer.setVisibility(View.GONE);
            tvDialogremberdealLevel.setVisibility(View.GONE);
            tvDialogremberdealDelete.setVisibility(View.GONE);
            tvDialogremberdealClose.setVisibility(View.GONE);
        }
    }

    /**
     * Read on every tap, so it can be set or replaced at any time before the user clicks.
     */
    private OnClickItemListener onClickItemListener;

    @OnClick({R.id.tv_dialogremberdeal_transfer, R.id.tv_dialogremberdeal_level, R.id.tv_dialogremberdeal_delete, R.id.tv_dialogremberdeal_close})
    public void onViewClicked(View view) {
        // Taps are ignored until setOnClickItemListener has stored a listener.
        if (onClickItemListener == null) {
            return;
        }
        // The clicked view's id selects the action; each action item dismisses before it calls the
        // listener.
        switch (view.getId()) {
            case R.id.tv_dialogremberdeal_transfer:
                dismiss();
                onClickItemListener.onRemberTransferClick();
                break;
            case R.id.tv_dialogremberdeal_level:
                dismiss();
                onClickItemListener.onRemberLevelClick();
                break;
            case R.id.tv_dialogremberdeal_delete:
                dismiss();
                onClickItemListener.onRemberDeleteClick();
                break;
            case R.id.tv_dialogremberdeal_close:
                dismiss();
                break;
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * The same onRemberLevelClick fires for both promote and demote, so the listener has to work
     * out the direction from the roles.
     */
    public interface OnClickItemListener {
        void onRemberTransferClick();

        void onRemberLevelClick();

        void onRemberDeleteClick();
    }
}
