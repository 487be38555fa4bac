/*
 * Extracts one still frame from a local video file or a network stream as a Bitmap. It returns
 * null when the source cannot be opened or decoded, because every failure is only logged.
 */
package com.selvovik.wlw.app.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Hashtable;
import java.util.Map;

public class ImageViewUtil {

    /**
     * 获取视频第一帧画面
     * @param videoPath 视频路径
     * @param kind 未使用
     * @return Bitmap
     */
    public static Bitmap createVideoThumbnail(String videoPath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // http, https and widevine URIs use the overload that takes headers, here an empty
            // map. Any other string is treated as a local path.
            if (videoPath.startsWith("http://")
                    || videoPath.startsWith("https://")
                    || videoPath.startsWith("widevine://")) {
                Map<String, String> headers = new Hashtable<>();
                retriever.setDataSource(videoPath, headers);

            } else {
                retriever.setDataSource(videoPath);

            }
            // Takes the sync frame nearest to time 0 µs.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path, including failures, so the retriever is always released; an
            // error while releasing is only logged.
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

}
