@file:JvmName("a_2")

package com.chad.library.adapter.base.n

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    // Passing this parent with attachToRoot false builds the layout params from it without adding
    // the view.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
