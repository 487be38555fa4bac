// Stand-in for the ELoad download core (eason.linyuzai.download), which is not served anywhere.
// Written from the app's calls: the type codes are those the switch statements of the in-tree
// EventDispatchListener (0-2) and StateDispatchListener (3-11) read.
package eason.linyuzai.download.task;

import eason.linyuzai.download.info.TransferInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * One callback of a task, carried to the main thread by the dispatch listeners.
 */
public class TaskEvent {

    private final int type;

    private final DownloadTask task;

    private long startValue;

    private long progressValue;

    private Observable<ResponseBody> response;

    private TransferInfo transferInfo;

    private Throwable error;

    private TaskEvent(int type, DownloadTask task) {
        this.type = type;
        this.task = task;
    }

    public static TaskEvent ofStart(DownloadTask task, long value) {
        TaskEvent event = new TaskEvent(0, task);
        event.startValue = value;
        return event;
    }

    public static TaskEvent ofProgress(DownloadTask task, long value) {
        TaskEvent event = new TaskEvent(1, task);
        event.progressValue = value;
        return event;
    }

    public static TaskEvent ofFinish(DownloadTask task) {
        return new TaskEvent(2, task);
    }

    public static TaskEvent ofResponse(DownloadTask task, Observable<ResponseBody> response) {
        TaskEvent event = new TaskEvent(3, task);
        event.response = response;
        return event;
    }

    public static TaskEvent ofPrepare(DownloadTask task) {
        return new TaskEvent(4, task);
    }

    public static TaskEvent ofStateStart(DownloadTask task) {
        return new TaskEvent(5, task);
    }

    public static TaskEvent ofPause(DownloadTask task) {
        return new TaskEvent(6, task);
    }

    public static TaskEvent ofError(DownloadTask task, Throwable error) {
        TaskEvent event = new TaskEvent(7, task);
        event.error = error;
        return event;
    }

    public static TaskEvent ofCancel(DownloadTask task) {
        return new TaskEvent(8, task);
    }

    public static TaskEvent ofStateFinish(DownloadTask task) {
        return new TaskEvent(9, task);
    }

    public static TaskEvent ofResume(DownloadTask task) {
        return new TaskEvent(10, task);
    }

    public static TaskEvent ofTransfer(DownloadTask task, TransferInfo info) {
        TaskEvent event = new TaskEvent(11, task);
        event.transferInfo = info;
        return event;
    }

    public int getType() {
        return type;
    }

    public DownloadTask getTask() {
        return task;
    }

    public long getStartValue() {
        return startValue;
    }

    public long getProgressValue() {
        return progressValue;
    }

    public Observable<ResponseBody> getResponse() {
        return response;
    }

    public TransferInfo getTransferInfo() {
        return transferInfo;
    }

    public Throwable getError() {
        return error;
    }
}
