/*
 * Keeps the previous length so that each emission is the difference between two consecutive
 * values.
 */
package eason.linyuzai.download.listeners;

import eason.linyuzai.download.task.DownloadTask;

import io.reactivex.Emitter;

/**
 * Emits how much the reported value has grown since the previous call.
 */
public abstract class ProgressDeltaListener extends ThrottledListener<Long> {

    private long last;

    public ProgressDeltaListener() {
        super();
    }

    public ProgressDeltaListener(long interval) {
        super(interval);
    }

    @Override
    public void emitValue(Emitter<Long> emitter, DownloadTask task, long length, boolean finish) {
        // last starts at 0, so the first delta is the whole length: lengths 100 then 250 emit 100
        // and 150. A drop gives a negative delta, which is skipped, but last still moves to the
        // new length.
        long delta = length - last;
        if (delta >= 0) {
            emitter.onNext(delta);
        }
        last = length;
    }

}
