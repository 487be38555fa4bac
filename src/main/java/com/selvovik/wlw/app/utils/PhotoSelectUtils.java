/*
 * Static helpers that open the PictureSelector gallery in one of three setups: several images, one
 * cropped image for an avatar, or several videos. Each call only launches the picker and returns.
 * The selection comes back to the activity's onActivityResult under a request code:
 * PictureConfig.CHOOSE_REQUEST for images, the caller's requestCode for the avatar, and the fixed
 * value 166 for videos. Items already chosen are passed in so the picker opens with them marked; a
 * null list becomes an empty one, so the picker then starts with nothing selected.
 */
package com.selvovik.wlw.app.utils;

import android.app.Activity;

import com.selvovik.wlw.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择图片工具类|头像
 * <p>
 * 选择图片
 */
public class PhotoSelectUtils {

    /**
     * 图片选择
     *
     * @param selectList   已选择数据
     * @param maxSelectNum 可选择最大数
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> selectList, int maxSelectNum) {
        // Only the local reference is replaced, so a caller that passed null still holds null
        // afterwards.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Needs at least one and at most maxSelectNum images, four per row, with no camera entry
        // and no cropping. Compression runs asynchronously and skips images under 100 KB.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)//主题样式
                .isWeChatStyle(true)//微信样式
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum)  // 最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)//同步false或异步true 压缩
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)//已选择数据
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /*
     * 头像相关
     * */

    /**
     * 单独选择头像
     *
     * @param selectList 已选择数据
     */
    public static void selectSinglePhotoEnableCrop(Activity activity, List<LocalMedia> selectList, int requestCode) {
        // Null becomes an empty list so the selector gets a non-null preselection.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Single-choice mode with cropping on and synchronous compression (synOrAsy false).
        // Results arrive under the caller's requestCode, so avatar picks can be told apart from
        // other picks.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)  // 最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .synOrAsy(false)//同步false或异步true 压缩
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionData(selectList)//已选择数据
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }


    /**
     * 选择视频
     *
     * @param selectList 已选数据
     */
    public static void selectVideo(Activity activity, List<LocalMedia> selectList, int maxNum) {
        // Null becomes an empty list so the selector gets a non-null preselection.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Opens a video-only gallery and sets both the video limits and the general limits to
        // maxNum with a minimum of one. The result always arrives under request code 166, which
        // the caller must match.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_WeChat_style)//主题样式
                .isWeChatStyle(true)//微信样式
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxVideoSelectNum(maxNum)
                .minVideoSelectNum(1)
                .maxSelectNum(maxNum)  // 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)//同步false或异步true 压缩
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)//已选择数据
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(166);
    }

}
