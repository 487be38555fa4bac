/*
 * Shows a model as a turntable of numbered PNG frames, 1.png up to maxNum.png, read from one
 * folder into an ImageView. The constructor shows frame 1. setOnTouchModeling installs a touch
 * listener in which each horizontal move event steps one frame forward or back. It also plays the
 * whole sequence once as an AnimationDrawable after 300 ms. Both step methods share the frame
 * counter scrNum, which wraps at both ends. While a finger is on the image, the AppBarLayout is
 * asked not to intercept touches, so a drag turns the model instead of scrolling the bar.
 */
package com.selvovik.wlw.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;

/**
实现3D模型View
 *
 * */

public class ModelingImageUtil{

    private AppBarLayout appBar;
    private ImageView imageView;
    /**
     * Frame count; files run from 1.png to maxNum.png. The field is static, so constructing
     * another instance changes the count seen by every instance.
     */
    private static int maxNum;
    private File localFolderFile;
    private static Bitmap bitmap;
    /**
     * X position of the last handled touch event. It is replaced after every move, so the
     * direction comes from the previous move event rather than from the press point.
     */
    private int startX;

    private int currentX;
    /**
     * Next frame to show. It starts at 1; a left step shows it and then adds one, and a right step
     * shows it and then subtracts one.
     */
    private int scrNum=1;

    public ModelingImageUtil(AppBarLayout appBar,int maxNum,File localFolderFile, ImageView imageView){
        this.maxNum=maxNum;
        this.appBar=appBar;
        this.imageView=imageView;
        this.localFolderFile=localFolderFile;

        //加载模型第一帧
        String imagePath = localFolderFile.getPath() + "/"+1+".png";
        bitmap = BitmapFactory.decodeFile(imagePath);
        imageView.setImageBitmap(bitmap);

    }


    // 滑动式修改资源 - 向左滑动
    private void modifySrcL(){
        // After a left step shows frame maxNum, scrNum is maxNum+1 and wraps back to 1. For
        // example, with 36 frames: 36, then 1, 2, and so on. After right steps down to frame 1,
        // scrNum is 0 and the next left step starts again at frame 1.
        if(scrNum>maxNum||scrNum<=0){
            scrNum=1;
        }
        if(scrNum>0){
            String imagePath = localFolderFile.getPath() + "/" + scrNum + ".png";
            bitmap = BitmapFactory.decodeFile(imagePath);
            Logger.e("向左滑动修改资源==" + scrNum+"=="+imagePath);
            imageView.setImageBitmap(bitmap);
            scrNum++;
        }
    }

    // 滑动式修改资源 - 向右滑动
    private void modifySrcR(){
        // This mirrors the left wrap: once scrNum has counted down to 0, the next right step shows
        // frame maxNum, and so does a right step after left steps past frame maxNum.
        if(scrNum<=0||scrNum>maxNum){
            scrNum=maxNum;
        }
        if(scrNum<=maxNum){
            String imagePath = localFolderFile.getPath() + "/" + scrNum + ".png";
            bitmap = BitmapFactory.decodeFile(imagePath);
            Logger.e("向右滑动修改资源==" + scrNum+"=="+imagePath);
            imageView.setImageBitmap(bitmap);
            scrNum--;
        }
    }


    // 使用自动动画控制
    private void startAutoAnimation() {
        AnimationDrawable frameAnimation = new AnimationDrawable();
        // Runs maxNum+1 times; the last pass wraps to frame 1, so the animation ends where it
        // began. For example, with 36 frames it shows 1..36 and then 1.
        for (int i=1;i<=maxNum+1;i++){
            int showNum=i;
            if(showNum>maxNum){
                showNum=showNum-maxNum;
            }

            Bitmap bit = BitmapFactory.decodeFile(localFolderFile.getPath() + "/" + (showNum) + ".png");
            BitmapDrawable bitmapDrawable = new BitmapDrawable(null,bit);
            // Each frame lasts 40 ms, so 36 frames plus the closing frame take 37 × 40 = 1480 ms,
            // not counting fades.
            frameAnimation.addFrame(bitmapDrawable,40);
            frameAnimation.setOneShot(true);
            frameAnimation.setEnterFadeDuration(100);
            frameAnimation.setExitFadeDuration(100);
            imageView.setImageDrawable(frameAnimation);
            frameAnimation.start();
        }
    }

    public void setOnTouchModeling() {

        //根据触摸位置更改图片
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        appBar.requestDisallowInterceptTouchEvent(true);
                        startX = (int) event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        appBar.requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        appBar.requestDisallowInterceptTouchEvent(true);
                        currentX = (int) event.getX();
                        // Moving the finger right (x grows) calls modifySrcR, which counts frames
                        // down; moving left counts up. A move with no horizontal change does
                        // nothing.
                        if(currentX-startX>0){
                            modifySrcR();
                        }else if(currentX-startX<0){
                            modifySrcL();
                        }
                        startX = (int) event.getX();
                        break;
                }
                // Returning true consumes the event, so this view keeps receiving the MOVE and UP
                // events of the gesture.
                return true;
            }
        });


        //自启动开始播放
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAutoAnimation();
            }
        },300);

    }
}
