/*
 * A LinearLayout that inflates view_param_value into itself and keeps its root container in
 * llRoot. Only the attribute constructor, used for XML inflation, sets context and llRoot.
 */
package com.selvovik.wlw.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvovik.wlw.R;

public class ParamValueView extends LinearLayout {

    private Context context;
    private LinearLayout llRoot;

    public ParamValueView(Context context) {
        super(context);
    }

    public ParamValueView(Context context, AttributeSet attrs) {
        super(context,attrs);

        this.context = context;

        View parentView = LayoutInflater.from(context)
                .inflate(R.layout.view_param_value,this);

        llRoot = parentView.findViewById(R.id.ll_paramvalue_root);
    }
}
