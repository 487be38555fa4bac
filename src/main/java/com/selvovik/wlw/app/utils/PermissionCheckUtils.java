/*
 * Checks whether fixed groups of Android runtime permissions are granted, and shows a confirm
 * dialog explaining why storage and camera access is needed. Each check method passes one array
 * field to hasPermissions, which asks XXPermissions and logs the answer. setPublishTip and
 * setPublishTip2 check storage plus camera and open the dialog only when that check fails. The
 * dialog does not request anything itself. Its confirm button dismisses it and calls the listener
 * set through setDialogSuccessListener, so a caller must register that listener beforehand to act
 * on consent.
 */
package com.selvovik.wlw.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;

import com.hjq.permissions.XXPermissions;
import com.selvovik.wlw.R;
import com.selvovik.wlw.app.widget.dialog.MyTextDialog;

/**
 * The check methods return true when the permissions are granted.
 */
public class PermissionCheckUtils {

    private String[] readPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String[] writePermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //定位权限组
    private String[] loactionPermission = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    //存储权限组
    private String[] storagePermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //相机权限组
    private String[] cameraPermission = {
            Manifest.permission.CAMERA
    };

    //存储和相机权限组
    private String[] storageAndCameraPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA

    };

    /**
     * Tests a single permission through ContextCompat instead of XXPermissions; true means the
     * system reports it as denied.
     */
    private static boolean lacksPermission(Context mContexts, String permission) {

        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * 判断是否开启相机权限
     */
    public boolean checkCameraPermissions(Context mContexts) {

        return hasPermissions(mContexts, cameraPermission);
    }

    /**
     * 判断是否开启定位权限
     */
    public boolean checkLocationPermissions(Context mContexts) {

        return hasPermissions(mContexts, loactionPermission);
    }

    /**
     * 判断是否开启读取权限
     */
    public boolean checkReadPermissions(Context mContexts) {

        return hasPermissions(mContexts, readPermission);
    }

    /**
     * 判断是否开启存储和相机的权限
     */
    public boolean checkStorageAndCameraPermissions(Context mContexts) {

        return hasPermissions(mContexts, storageAndCameraPermission);
    }


    /**
     * 判断是否开启存储权限
     */
    public boolean checkStoragePermissions(Context mContexts) {

        return hasPermissions(mContexts, storagePermission);
    }

    /**
     * 判断是否开启写入权限
     */
    public boolean checkWritePermissions(Context mContexts) {

        return hasPermissions(mContexts, writePermission);
    }

    /**
     * 判断是否开启一组权限
     */
    public boolean hasPermissions(Context mContexts, String[] permissions) {

        // One answer covers the whole array, so a group such as coarse plus fine location counts
        // as granted only when XXPermissions accepts all of it.
        boolean hasPermission = XXPermissions.isGranted(mContexts, permissions);

        Logger.e("检查权限-------权限是否开启==" + hasPermission);
        return hasPermission;
    }

    public interface OnDialogSuccessListener {

        void onDialogSuccess();
    }

    /**
     * Null until setDialogSuccessListener is called; in that case confirming only closes the
     * dialog.
     */
    private OnDialogSuccessListener mOnDialogSuccessListener;

    public void setDialogSuccessListener(OnDialogSuccessListener listener) {

        this.mOnDialogSuccessListener = listener;
    }

    /**
     * 检查权限
     */
    public void setPublishTip(androidx.fragment.app.FragmentActivity activity) {


        // A FragmentActivity is an Activity, so it can be passed straight to
        // showPermissionTipDialog.
        boolean hasPermission = checkStorageAndCameraPermissions(activity);

        Logger.e("检查权限-------权限是否开启：" + hasPermission);

        if (!hasPermission) {

            showPermissionTipDialog(activity, "申请相机、存储权限，可以进行上传图片或者视频，是否同意授权？");

        }
    }

    /**
     * 检查权限
     */
    public void setPublishTip2(Activity activity, String msg) {


        boolean hasPermission = checkStorageAndCameraPermissions(activity);

        Logger.e("检查权限-------权限是否开启：" + hasPermission);

        if (!hasPermission) {

            showPermissionTipDialog(activity, msg);

        }
    }


    public void showPermissionTipDialog(Activity activity,
                                        String msg) {

        MyTextDialog myDialog = new MyTextDialog(activity, R.style.MyDialog);
        myDialog.show();
        // Not cancelable, so the back key and outside taps do not close the dialog; one of its
        // buttons must be pressed.
        myDialog.setCancelable(false);
        myDialog.setDialogData(0, "温馨提示", msg, "", "取消", "确定");
        myDialog.setOnDialogClickListener(new MyTextDialog.MyDialogClickListener() {
            @Override
            public void onCancelClick() {

                myDialog.dismiss();

            }

            @Override
            public void onConfirmClick() {

                // The dialog is dismissed before the listener runs, so anything the listener
                // shows, such as a system permission prompt, is not covered by it.
                myDialog.dismiss();

                if (mOnDialogSuccessListener != null) {

                    mOnDialogSuccessListener.onDialogSuccess();

                }

            }

            @Override
            public void onOkClick() {

                // This button behaves like cancel: it only closes the dialog and does not call the
                // listener.
                myDialog.dismiss();


            }
        });

    }
}
