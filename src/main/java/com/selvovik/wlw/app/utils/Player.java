/*
 * Wraps one MediaPlayer that streams from a URL and reports playback progress from 0 to 100 to a
 * ProgressUpdate listener. start() builds a fresh player and playUrl prepares it asynchronously.
 * onPrepared starts playback and schedules MyTimerTask once a second on mTimer. The task runs on
 * the timer thread and only posts an empty message; the handler reads position and duration on its
 * own thread and computes the percent. playStatus is 0 when stopped, 1 when playing and 2 when
 * paused. Completion and stop() both release the player, cancel the task and report 100.
 */
package com.selvovik.wlw.app.utils;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * MediaPlayer的封装类
 */
public class Player implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public MediaPlayer mediaPlayer;
    private ProgressUpdate progressUpdate;
    /**
     * One timer thread serves the object's whole life; only individual tasks are cancelled, so new
     * ones can be scheduled on later tracks.
     */
    private Timer mTimer = new Timer();
    private MyTimerTask myTimerTask;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        public void handleMessage(Message msg) { // handle message
            // A tick queued before stop() or completion may arrive after the player is gone.
            if (mediaPlayer == null) {
                return;
            }
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            Log.e("progress","duration="+duration+"|position"+position);
            // A duration of zero or less, as when it is unknown, sends no update and avoids
            // dividing by zero.
            if (duration > 0) {
                // The product is computed in int. For example, 30000 of 120000 ms
                // gives 25.
                int pos = position * 100 / duration;

                if (progressUpdate != null) {
                    Log.e("progress","setmProgress="+pos);
                    progressUpdate.progressUpdate(pos);
                }
            }
        }
    };

    public int getPlayStatus() {
        return playStatus;
    }


    private int playStatus;

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {


    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Log.e("mediaPlayer", "onCompletion");
        // Native resources are released and the field is cleared; the null field makes any pending
        // handler message and the timer task stop.
        player.stop();
        player.release();
        mediaPlayer = null;
        playStatus=0;
        if(myTimerTask!=null){
            myTimerTask.cancel();
        }

        if (progressUpdate != null) {
            // Reports 100 so a progress bar ends full even when the last one-second tick came
            // before the end.
            progressUpdate.progressUpdate(100);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        playStatus=1;
        // The task of an earlier track is cancelled, so only one reports progress.
        if(myTimerTask!=null){
            myTimerTask.cancel();
        }
        myTimerTask = new MyTimerTask();
        mTimer.schedule(myTimerTask, 0, 1000);
        Log.e("mediaPlayer", "onPrepared");
    }

    public void pause() {
        // Requires a player made by start() and not yet released by completion or stop().
        mediaPlayer.pause();
        playStatus=2;
    }

    public void play() {
        mediaPlayer.start();
        playStatus=1;
    }

    public void playUrl(String videoUrl) {
        try {


            // reset() returns the player to Idle, which setDataSource requires. A failure is printed
            // and the status becomes stopped, as no onPrepared ever follows.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            playStatus=0;
        }
    }

    public void setProgressUpdate(ProgressUpdate progressUpdate) {
        this.progressUpdate = progressUpdate;
    }

    /**
     * Any previous player is stopped and released first, so only one exists at a time. The
     * listeners are set before preparing so the onPrepared and onCompletion callbacks reach this
     * object.
     */
    public void start(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            playUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(myTimerTask!=null){
            myTimerTask.cancel();
        }

        if (progressUpdate != null) {
            progressUpdate.progressUpdate(100);
        }
        playStatus=0;
    }


    class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            Log.e("progress", "playStatus="+playStatus);

            // The task cancels itself once playback has stopped, so it does not keep running on
            // the timer.
            if(mediaPlayer == null||playStatus==0){
                cancel();
                return;
            }


            // This runs on the timer thread while the player may be released on another thread, so
            // an IllegalStateException from isPlaying is caught and printed.
            try {
                if (playStatus != 0&&mediaPlayer.isPlaying()) {
                    handler.sendEmptyMessage(0);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();

            }
        }
    }
    /**
     * Receives a whole percent from 0 to 100.
     */
    public interface ProgressUpdate {
        void progressUpdate(int progress);
    }

}
