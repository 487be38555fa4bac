/*
 * Turns throttled progress callbacks into byte counts: the task's downloaded length while it runs,
 * and the file's total length on finish, so the last value matches the total.
 */
package eason.linyuzai.download.listeners;

import eason.linyuzai.download.task.DownloadTask;

import io.reactivex.Emitter;

public abstract class ByteCountListener extends ThrottledListener<Long> {

    public ByteCountListener() {
        super();
    }

    /**
     * interval is the minimum gap in milliseconds between emissions, as checked by
     * ThrottledListener.onStart.
     */
    public ByteCountListener(long interval) {
        super(interval);
    }

    /**
     * Ignores `length`: emits the total length on finish and the downloaded length otherwise.
     */
    @Override
    public void emitValue(Emitter<Long> emitter, DownloadTask task,
                          long length, boolean finish) {
        if (finish) {
            emitter.onNext(task.getFileInfo().getTotalLength());
        } else {
            emitter.onNext(task.getDownloadedLength());
        }
    }

}
