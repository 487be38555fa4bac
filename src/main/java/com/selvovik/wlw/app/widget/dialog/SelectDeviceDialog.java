/*
 * Shows a full-width bottom dialog with two linked wheels: the first lists the link names from the
 * given beans, and the second lists the device names of the chosen link. onCreate flattens the
 * bean list into index-aligned name lists for the provider. The OK handler maps the wheel
 * positions back to the same beans by index, reports their ids and names, then dismisses the
 * dialog.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.selvovik.wlw.R;
import com.selvovik.wlw.app.provider.AntFortuneLikeProvider;
import com.selvovik.wlw.bean.FilterDeviceBean;

import java.util.ArrayList;

public class SelectDeviceDialog extends Dialog {
    @BindView(R.id.wheel_dialogselectdevice_linkage)
    LinkageWheelLayout linkageWheelLayout;
    @BindView(R.id.iv_dialogselectdevice_close)
    ImageView ivDialogselectdeviceClose;
    @BindView(R.id.tv_dialogselectdevice_ok)
    TextView tvDialogselectdeviceOk;


    private Context context;
    private AntFortuneLikeProvider provider;
    /**
     * This is the caller's list. Its order defines the first wheel's positions and is read again
     * on OK, so it must not be reordered while the dialog is open.
     */
    private ArrayList<FilterDeviceBean> data;

    public SelectDeviceDialog(Context context, int themeResId, ArrayList<FilterDeviceBean> data) {
        super(context, themeResId);
        this.context = context;
        this.data = data;
    }

    public void initWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        window.setGravity(Gravity.BOTTOM);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_device);
        ButterKnife.bind(this);
        initWindow();
        // Builds one name list per level: secondLists.get(i) holds the device names of
        // data.get(i), so index i on the first wheel pairs with its own children.
        ArrayList<String> firstList=new ArrayList<>();
        ArrayList<ArrayList<String>> secondLists=new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FilterDeviceBean bean = data.get(i);
            firstList.add(bean.getLinkName());
            ArrayList<FilterDeviceBean.FilterDeviceChildBean> children = bean.getDeviceList();
            ArrayList<String> secondList=new ArrayList<>();
            // A bean with null or empty children still gets an empty inner list, which keeps
            // secondLists aligned with data. For example, two beans with children [A, B] and null
            // give [[A, B], []].
            if(children!=null&&children.size()>0){
                for(int j=0;j<children.size();j++){
                    secondList.add(children.get(j).getDeviceName());
                }
            }
            secondLists.add(secondList);
        }
        provider = new AntFortuneLikeProvider(firstList,secondLists);
        linkageWheelLayout.setData(provider);
        linkageWheelLayout.getFirstWheelView().setCurtainCorner(4);
        linkageWheelLayout.getSecondWheelView().setCurtainCorner(5);
        ivDialogselectdeviceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * This relies on onCreate having bound the OK view, so call it after the dialog is created. A
     * null listener installs nothing.
     */
    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        if (listener != null) {
            tvDialogselectdeviceOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int linkPosition = linkageWheelLayout.getFirstWheelView().getCurrentPosition();
                    int devicePosition = linkageWheelLayout.getSecondWheelView().getCurrentPosition();
                    FilterDeviceBean bean = data.get(linkPosition);
                    String linkId = bean.getLinkId();
                    String linkName = bean.getLinkName();
                    // The device fields default to empty strings, so a link with no children
                    // reports its own id and name with an empty device id and name.
                    String deviceId = "";
                    String deviceName = "";
                    ArrayList<FilterDeviceBean.FilterDeviceChildBean> children = bean.getDeviceList();
                    if (children != null && children.size() > 0) {
                        FilterDeviceBean.FilterDeviceChildBean childBean = children.get(devicePosition);
                        deviceId = childBean.getDeviceId();
                        deviceName = childBean.getDeviceName();
                    }
                    Logger.e("选择=="+linkId+":"+linkName+"=="+deviceId+":"+deviceName);
                    listener.onOkClick(linkId,linkName,deviceId,deviceName);
                    dismiss();
                }
            });
        }
    }

    public interface MyDialogClickListener {
        void onOkClick(String linkId, String linkName, String deviceId, String deviceName);
    }
}
