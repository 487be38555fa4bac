/*
 * Bottom picker with two linked wheels, province then city, built from a list of ProviceBean.
 * onCreate flattens the beans into a list of province names and a parallel list of city-name
 * lists, hands them to an AntFortuneLikeProvider, and wires the close icon to dismiss.
 * setOnDialogClickListener wires the ok button after creation. On a tap it reads both wheel
 * positions, maps them back to the beans by index, and reports ids and names before dismissing.
 * Both steps share the data list, so entry i of the name lists must match bean i.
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
import com.selvovik.wlw.bean.CityBean;
import com.selvovik.wlw.bean.ProviceBean;

import java.util.ArrayList;

/**
 * 选择城市的dialog
 */

public class SelectCityDialog extends Dialog {

    /**
     * All three views are bound in onCreate and are null before it runs.
     */
    @BindView(R.id.wheel_dialogselectcity_linkage)
    LinkageWheelLayout linkageWheelLayout;
    @BindView(R.id.iv_dialogcityselect_close)
    ImageView ivDialogcityselectClose;
    @BindView(R.id.tv_dialogcityselect_ok)
    TextView tvDialogcityselectOk;


    private Context context;
    /**
     * Must be non-null, because onCreate calls data.size() on it without a check.
     */
    private ArrayList<ProviceBean> data;

    public SelectCityDialog(Context context, ArrayList<ProviceBean> data, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.data = data;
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
        setContentView(R.layout.dialog_select_city);
        ButterKnife.bind(this);
        // Window width, animation and bottom gravity are applied here during creation.
        initWindow();
        //整理数据
        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<ArrayList<String>> citys = new ArrayList<>();
        // For example, beans A (cities x, y) and B (no cities) give provinces [A, B] and citys
        // [[x, y], []].
        for (int i = 0; i < data.size(); i++) {
            ProviceBean proviceBean = data.get(i);
            provinces.add(proviceBean.getName());
            ArrayList<CityBean> children = proviceBean.getChildren();
            ArrayList<String> cityNames = new ArrayList<>();
            // A null or empty children list still leads to an empty list below, so city lists stay
            // aligned with provinces.
            if (children != null && children.size() > 0) {
                for (int k = 0; k < children.size(); k++) {
                    cityNames.add(children.get(k).getName());
                }
            }
            citys.add(cityNames);
        }

        AntFortuneLikeProvider provider = new AntFortuneLikeProvider(provinces, citys);
        linkageWheelLayout.setData(provider);
        //4左侧圆角 5右侧圆角
        linkageWheelLayout.getFirstWheelView().setCurtainCorner(4);
        linkageWheelLayout.getSecondWheelView().setCurtainCorner(5);

        // Closing only dismisses; no callback is fired for it.
        ivDialogcityselectClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置点击事件
     */
    public void setOnDialogClickListener(MyDialogClickListener listener) {
        // With a null listener the ok button gets no handler at all.
        if (listener == null) {
            return;
        }
        tvDialogcityselectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择的位置
                int provincePosition = linkageWheelLayout.getFirstWheelView().getCurrentPosition();
                int cityPosition = linkageWheelLayout.getSecondWheelView().getCurrentPosition();
                // provincePosition indexes data directly and relies on that alignment. Changing data
                // after onCreate would break it.
                ProviceBean proviceBean = data.get(provincePosition);
                String proId = proviceBean.getId();
                String proName = proviceBean.getName();
                ArrayList<CityBean> children = proviceBean.getChildren();
                String cityId = "", cityName = "";
                // With no cities, cityId and cityName stay empty strings. Otherwise cityPosition
                // indexes children, which the second wheel was built from.
                if (children != null && children.size() > 0) {
                    CityBean cityBean = children.get(cityPosition);
                    cityId = cityBean.getId();
                    cityName = cityBean.getName();
                }
                // The chosen ids and names are written to the log at error level.
                Logger.e("选择==" + proId + ":" + proName + "==" + cityId + ":" + cityName);
                // The listener receives the selection before the dialog is dismissed.
                listener.onOkClick(proId, proName, cityId, cityName);
                dismiss();
            }
        });
    }

    /**
     * The ids and names are passed exactly as the beans' getters return them.
     */
    public interface MyDialogClickListener {
        void onOkClick(String proId, String proName, String cityId, String cityName);

    }
}
