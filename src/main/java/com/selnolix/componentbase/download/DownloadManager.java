/*
 * Manages one okdownload DownloadTask for a url, built once in the constructor and saved under the
 * app's cache directory. Callers can check whether the file is already complete, ask whether the
 * same task is queued or running, or enqueue it. The speed listener's callbacks are reduced to
 * start, progress and end calls on a DownLoadListener. The total length arrives in infoReady and
 * is kept in the listener, so progress can report it with each offset.
 */
package com.selnolix.componentbase.download;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    /**
     * Stays null when the url is empty, and the status and download methods then throw a
     * RuntimeException.
     */
    private DownloadTask task;

    /**
     * For a file that is already complete, taskStart and taskEnd are called back to back with no
     * progress call between them.
     */
    public interface DownLoadListener {

        void taskEnd();

        void taskStart();

        void progress(long currentOffset, long totalLength);
    }

    /**
     * @param fileName 文件名称 如果为空 默认url的后缀 如果后缀为空 使用当前时间戳
     */
    public DownloadManager(Context context, String url, String fileName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = null;
        if (TextUtils.isEmpty("")) {
            file = getParentFile(context);
        } else {
            file = new File("");
        }
        // Without a file name, the url tail after the last "/" is used, e.g. "a.apk" for
        // ".../a.apk".
        if (TextUtils.isEmpty(fileName)) {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        // A url ending in "/", such as ".../dl/", leaves an empty tail and falls back to "<current
        // millis>.apk".
        if (TextUtils.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + ".apk";
        }
        // Progress callbacks are spaced at least 16 ms apart. The library does not skip an already
        // completed task, so downloadFile makes that check itself. Any network type is allowed.
        task = new DownloadTask.Builder(url, file)
                .setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .setWifiRequired(false)
                .build();
    }

    private static File getParentFile(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable; internal cache is
        // used then.
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        return file;
    }

    /**
     * 检查文件是否已经下载成功
     *
     * @return true 已经下载 false 未下载
     */
    public boolean checkDownLoad() {
        if (task == null) {
            throw new RuntimeException("task is null");
        }
        // okdownload finds the status by this task's url, directory and file name, not by this
        // object.
        return StatusUtil.getStatus(task) == StatusUtil.Status.COMPLETED;
    }

    public void downloadFile(DownLoadListener listener) {
        if (task == null) {
            throw new RuntimeException("task is null");
        }

        // Short-circuits so a completed file is reported without enqueueing a new download.
        if (StatusUtil.getStatus(task) == StatusUtil.Status.COMPLETED) {
            //已经下载 返回完成状态
            if (listener != null) {
                listener.taskStart();
                listener.taskEnd();
            }
            return;
        }

        task.enqueue(new DownloadListener4WithSpeed() {

            // Zero until infoReady runs, so any progress reported before that gives a total of 0.
            private long totalLength;

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                this.totalLength = info.getTotalLength();
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator info) {
                if (listener != null) {
                    listener.progress(currentOffset, totalLength);
                }
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockInfo) {
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockInfo) {
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator model) {
                if (listener != null) {
                    listener.taskEnd();
                }
            }

            @Override
            public void taskStart(DownloadTask task) {
                if (listener != null) {
                    listener.taskStart();
                }
            }
        });
    }

    /** 是否有线程正在下载或者被调度 **/
    public boolean isSameTaskPendingOrRunning() {
        if (task == null) {
            throw new RuntimeException("task is null");
        }
        // True while any task with the same url and target file is pending or running in
        // okdownload, including one enqueued by another DownloadManager.
        return StatusUtil.isSameTaskPendingOrRunning(task);
    }

    /** 获取文件绝对路径(全路径) **/
    public String getFilePath() {
        // The path is the parent directory chosen in the constructor joined with the resolved file
        // name.
        return task.getFile().getPath();
    }

}
