/*
 * Shows a centered notice with cancel and ok buttons, stating how many invitations are waiting to
 * be handled. Ok opens the invitation page through RouteUtils and then closes the dialog. onCreate
 * sizes the window from the screen width after the layout is inflated and bound.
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
import com.selvovik.wlw.app.utils.RouteUtils;
import com.selvovik.wlw.app.utils.ToolUtils;

public class InviteNumberDialog extends Dialog {
    @BindView(R.id.tv_dialoginvitenumber_title)
    TextView tvDialoginvitenumberTitle;
    @BindView(R.id.tv_dialoginvitenumber_cancel)
    TextView tvDialoginvitenumberCancel;
    @BindView(R.id.tv_dialoginvitenumber_ok)
    TextView tvDialoginvitenumberOk;

    private FragmentActivity context;

    private int untreatedInviteCount;

    public InviteNumberDialog(FragmentActivity context, int themeResId, int untreatedInviteCount) {
        super(context, themeResId);
        this.context = context;
        this.untreatedInviteCount = untreatedInviteCount;
    }

    @Override
    public void dismiss() {
        // Only delegates to Dialog.dismiss; nothing extra happens on close.
        super.dismiss();
    }

    //初始化布局窗口大小
    public void initWindow() {
        // Width is the screen width minus ToolUtils.dip2px(context, 96), and height is 80% of
        // that, truncated; if getScreenWidth gives 1080 and dip2px gives 288, the window is 792 by
        // 633 pixels.
        int widthPixels = ToolUtils.getScreenWidth(context) - ToolUtils.dip2px(context, 96.0F);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = widthPixels;
        params.height = (int) (widthPixels * 0.8);

        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogBottomAnim);  //设置窗口弹出动画
        window.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_number);
        ButterKnife.bind(this);

        initWindow();

        // With a count of 3 the first line reads 您有3条邀请通知待处理; the count is not checked, so zero or
        // negative values appear as given.
        tvDialoginvitenumberTitle.setText("您有" + untreatedInviteCount + "条邀请通知待处理\n请及时查看！");
    }

    @OnClick({R.id.tv_dialoginvitenumber_cancel, R.id.tv_dialoginvitenumber_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialoginvitenumber_cancel:
                this.dismiss();

                break;
            case R.id.tv_dialoginvitenumber_ok:
                // Navigation starts before dismiss and uses the activity passed to the constructor
                // as its context.
                RouteUtils.toNewsInvitePage(context);

                this.dismiss();
                break;
        }

    }
}
