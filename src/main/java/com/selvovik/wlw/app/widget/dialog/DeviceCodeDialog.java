/*
 * Shows a device's picture, name, machine code and QR code image, all taken from a
 * DeviceDetailsBean, and lets the user save the QR image. Tapping OK runs checkPermission, which
 * may first show an explanation dialog; requestPermissions then asks for external storage write
 * access. Only a full grant saves the QR image view through ImageUtil and dismisses the dialog.
 * The close icon just dismisses. onCreate reads the bean, so the bean and its image object must be
 * non-null by then.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.GlideUtils;
import com.selvovik.wlw.app.utils.ImageUtil;
import com.selvovik.wlw.app.utils.PermissionCheckUtils;
import com.selvovik.wlw.app.utils.ToastUtils;
import com.selvovik.wlw.bean.DeviceDetailsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DeviceCodeDialog extends Dialog {

    @BindView(R.id.iv_devicecode_pic)
    RoundedImageView ivDevicecodePic;
    @BindView(R.id.tv_devicecode_name)
    TextView tvDevicecodeName;
    @BindView(R.id.tv_devicecode_code)
    TextView tvDevicecodeCode;
    @BindView(R.id.iv_devicecode_value)
    ImageView ivDevicecodeValue;

    private FragmentActivity context;
    /**
     * Supplies all the displayed data and is read only in onCreate.
     */
    private DeviceDetailsBean detailsBean; //设备信息

    public DeviceCodeDialog(FragmentActivity context, int themeResId,  DeviceDetailsBean detailsBean) {
        super(context, themeResId);
        this.context = context;
        this.detailsBean = detailsBean;
    }


    public void checkPermission(){
        PermissionCheckUtils utils = new PermissionCheckUtils();
        // The result only decides whether an explanation dialog comes first; the system request is
        // made in both branches.
        boolean hasPermission = utils.checkWritePermissions(context);
        Logger.e("检查权限-------权限是否开启：" + hasPermission);
        if(!hasPermission){
            String writeTip = "申请存储权限，可以保存二维码操作，是否同意授权？";
            // The tip asks whether the user agrees to grant storage permission so the QR code can
            // be saved. In this branch, requestPermissions runs only from the tip dialog's success
            // callback.
            utils.showPermissionTipDialog(context,writeTip);
            //权限提升弹窗监听
            utils.setDialogSuccessListener(() -> requestPermissions());
        }else{
            requestPermissions();
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_code);
        ButterKnife.bind(this);
        // Each getter chain here dereferences the bean, so a null bean or a null image object
        // fails at this point.
        GlideUtils.createGlideEngine().loadImageNomal(detailsBean.getImageVo().getUrl(), ivDevicecodePic);
        tvDevicecodeName.setText(detailsBean.getProjectName());
        tvDevicecodeCode.setText("机器码："+ detailsBean.getProjectNum());

        // 将Base64字符串转换为Bitmap
        String base64 = detailsBean.getQrCodeImageStr().replace("data:image/PNG;base64,","");
        // The data-URI prefix is removed with a case-sensitive replace, so only that exact prefix
        // is stripped. Base64.decode throws IllegalArgumentException if the remaining text is not
        // valid Base64.
        byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image, and
        // setImageBitmap(null) then leaves the view empty.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        // 设置Bitmap到ImageView
        ivDevicecodeValue.setImageBitmap(bitmap);

    }

    /**
     * ButterKnife.bind in onCreate wires both ids to this method, and the switch tells them apart.
     */
    @OnClick({R.id.iv_devicecode_close, R.id.tv_devicecode_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_devicecode_close:
                dismiss();
                break;
            case R.id.tv_devicecode_ok:
                // Saving happens later, inside the permission callback, not here.
                checkPermission();
                break;
        }
    }



    /**
     * 申请权限
     */
    public void requestPermissions() {
        //弹出权限框
        XXPermissions.with(context)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant (all false) does nothing and leaves the dialog open.
                        if (all) {
                            // Passes the QR ImageView itself rather than the decoded bitmap.
                            ImageUtil.saveViewBitmapFile(context, ivDevicecodeValue);
                            dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true once the user has permanently refused, so the user is sent
                        // to the app's permission settings page instead of being prompted again.
                        if (never) {
                            ToastUtils.showToast(context, "被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            // Otherwise only a failure toast is shown and the dialog stays open,
                            // so tapping OK again retries.
                            ToastUtils.showToast(context, "读取通话权限和存储权限失败");
                        }
                    }
                });
    }


}
