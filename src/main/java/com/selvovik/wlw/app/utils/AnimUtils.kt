/*
 * Starts two image animations on ImageViews from static companion helpers. The first sets a
 * frame-by-frame drawable as the view's background and starts it at once. The second loads a view
 * animation from resources, gives it a linear interpolator and attaches it to the view.
 */
package com.selvovik.wlw.app.utils

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.orhanobut.logger.Logger
import com.selvovik.wlw.R

class AnimUtils {

    companion object {

        //加载波浪线动效
        fun setBillowAnim(context: Context, ivBillow: ImageView) {
            Logger.e("开始动画--波浪线")
            // The cast throws ClassCastException if the resource is not an animation-list
            // drawable.
            val animationDrawable = context.resources.getDrawable(R.drawable.frame_anim_billow) as AnimationDrawable
            ivBillow.background = animationDrawable
            // Setting the background alone shows only the first frame; start() makes the frames
            // play.
            animationDrawable.start()
        }

        //加载齿轮动效
        fun setGearAnim(context: Context, ivGear: ImageView) {
            Logger.e("开始动画--齿轮")
            val rotationAnim = AnimationUtils.loadAnimation(context, R.anim.frame_anim_gear)
            // A linear interpolator keeps the rate constant, with no easing at either end.
            rotationAnim.interpolator = LinearInterpolator()
            // Assigning the animation property does not invalidate the view, so the animation
            // starts when the view is next drawn rather than immediately as startAnimation would.
            ivGear.animation = rotationAnim
        }
    }
}
