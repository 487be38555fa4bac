package com.selvovik.wlw.app.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.widget.dialog.MyTextDialog;

/**
 * The app's prompt dialogs, all built on MyTextDialog.
 */
public class DialogUtils {

    /**
     * One button (okStr) or, when okStr is empty, cancel and confirm; ok and confirm close the
     * dialog and then run the action (null means close only), cancel only closes it.
     */
    private static void showDialog(Activity activity, String title, String content, String okStr,
                                   String cancelStr, String confirmStr, Runnable action) {
        MyTextDialog myDialog = new MyTextDialog(activity, R.style.MyDialog);
        myDialog.show();
        myDialog.setCancelable(false);
        myDialog.setDialogData(0, title, content, okStr, cancelStr, confirmStr);
        myDialog.setOnDialogClickListener(new MyTextDialog.MyDialogClickListener() {
            @Override
            public void onOkClick() {
                onConfirmClick();
            }

            @Override
            public void onCancelClick() {
                myDialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                myDialog.dismiss();
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    private static void showOkDialog(Activity activity, String title, String content, String okStr, Runnable okAction) {
        showDialog(activity, title, content, okStr, "", "", okAction);
    }

    private static void showConfirmDialog(Activity activity, String title, String content,
                                          String cancelStr, String confirmStr, Runnable confirmAction) {
        showDialog(activity, title, content, "", cancelStr, confirmStr, confirmAction);
    }

    /**
     * 无网络提示：确定后关闭页面
     */
    public static void showNoNetDailog(Activity activity) {
        showOkDialog(activity, "温馨提示", "当前网络不可用，请检查网络设置后重试", "确定", activity::finish);
    }

    /**
     * 退出登录：确认后清除登录信息并回到登录页
     */
    public static void showLogotUserDailog(FragmentActivity activity) {
        showConfirmDialog(activity, "温馨提示", "确定要退出登录吗？", "取消", "确定", () -> {
            HxUtils.clearUserInfo(activity);
            RouteUtils.toLoginOneKeyPage(activity);
        });
    }

    /**
     * 申请终端信息
     */
    public static void showApplytermDialog(Activity activity, String applyterm) {
        showOkDialog(activity, "申请终端", applyterm, "我知道了", null);
    }

    /**
     * 操作成功提示：确定后关闭页面
     */
    public static void showSuccessTipDailog(Activity activity, String title, String content) {
        showOkDialog(activity, title, content, "确定", activity::finish);
    }

    /**
     * 设备已删除：确定后关闭设备页面
     */
    public static void showDeviceDeleteDialog(Activity activity) {
        showOkDialog(activity, "温馨提示", "设备已删除", "确定", activity::finish);
    }

    /**
     * 转让机主或删除设备受限：显示服务端的说明
     */
    public static void showMemberTransferOrDeviceDeleteLimitDialog(Activity activity, String msg) {
        showOkDialog(activity, "温馨提示", msg, "我知道了", null);
    }

    /**
     * 设备添加受限（code 211）：显示服务端的说明，"去查看"打开 messageId 所指的消息。
     * type 0 comes from a phone invite by the owner: the message is that user's binding
     * application, handled on the bind details page. type 1 comes from applying to bind: the
     * message is an invite to the applicant, handled on the invite details page.
     */
    public static void showDeviceAddLimitDialog(FragmentActivity activity, String messageId, String msg, int type) {
        showConfirmDialog(activity, "温馨提示", msg, "取消", "去查看", () -> {
            if (type == 0) {
                RouteUtils.toBindDetailsPage(activity, messageId);
            } else {
                RouteUtils.toInviteDetailsPage(activity, messageId);
            }
        });
    }
}
