/*
 * Re-runs registered tasks every three seconds on the handler of the thread that built it, until a
 * run count derived from the timeout is exceeded. addTask sets that count and stores a task, and
 * execute starts the chain. Each tick reruns every pending task and then calls execute again.
 * removeTask drops a task once it is acknowledged. After the last allowed tick, clear resets the
 * counter, cancels posted callbacks and empties the set, and then the listener is told.
 */
package com.dorsavik.ukaka.net.im;

import android.os.Handler;
import android.os.Looper;

import com.dorsavik.ukaka.service.LogService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RestartGameRunner {

    private Set<Runnable> pendingTask = new HashSet<>();// 待做的任务
    /**
     * Bound to the creating thread's looper, so the runner must be built on a thread that has one.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    private AtomicInteger mCount = new AtomicInteger();// 计数
    private TaskListener mTaskListener;// 任务执行完毕时的回调
    private long restartCount = 0;

    @Inject
    public RestartGameRunner() {

    }

    public void addTask(Runnable task, long timeOut) {

             /*每隔3s,共需要执行timeout/3次,超过后清除任务*/
        this.restartCount = timeOut / 3;
        // Integer division: a timeout of 10 gives 3 runs, while a timeout of 0 to 2 gives 0 and is
        // raised to 1.
        this.restartCount = this.restartCount <= 0 ? 1 : this.restartCount;

        // All tasks share one count, so a later addTask replaces the count set by an earlier one;
        // adding a task already in the set has no effect.
        pendingTask.add(task);

        LogService.writeLogx("重发: 添加游戏重发任务," + "共需要执行" + this.restartCount + "次");
    }

    public void clear() {
        /*执行重发任务完毕,清除所有的任务*/
        mCount.set(0);
        // Passing null removes every callback posted on this handler, which stops any tick chain
        // that execute started.
        mHandler.removeCallbacksAndMessages(null);
        pendingTask.clear();

        LogService.writeLogx("重发: 执行完毕,清除游戏重发任务");
    }

    public void execute() {
        // restartCount is 0 only before any addTask, since addTask never leaves it below 1.
        if (this.restartCount == 0) {
            clear();
            return;
        }

        // Each call to execute starts another delayed chain sharing mCount, so calling it more
        // than once makes ticks come faster.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int count = mCount.incrementAndGet();
                // With restartCount 3, ticks 1 to 3 run the tasks and tick 4 clears and notifies,
                // about 12 s after execute.
                if (count > RestartGameRunner.this.restartCount) {
                    clear();
                    if (null != mTaskListener)
                        mTaskListener.taskFinished();
                } else {
                    // If removeTask emptied the set, ticks keep coming until the count is
                    // exceeded, running nothing.
                    for (Runnable runnable : pendingTask) {
                        runnable.run();

                        LogService.writeLogx("重发: 执行游戏重发第" + count + "次");
                    }
                    execute();
                }
            }
        }, 3000);
    }

    public void removeTask(Runnable task) {
        // Returns without logging when nothing is pending.
        if (pendingTask.isEmpty()) return;
        pendingTask.remove(task);
        
        LogService.writeLogx("重发: 开始游戏有回执,清除游戏重发任务");
    }

    public void setTaskListener(TaskListener taskListener) {
        mTaskListener = taskListener;
    }

    public interface TaskListener {
        void taskFinished();
    }

}
