/*
 * Holds commands for the bound watch in a list guarded by the object's lock and sends them one at
 * a time. add queues a task; when nothing is outstanding, next polls it and posts execute to the
 * main thread. execute picks the SDK branch by the stored SDK type and calls the matching SDK
 * method. The SDK then reports back through setNext, which frees the queue and sends the following
 * task, while types a branch does not handle call setNext themselves so the queue moves on.
 */
package com.lw.commonsdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.sdk.CoolHotSdk;
import com.lw.commonsdk.sdk.UTESdk;
import com.lw.commonsdk.sdk.ZhSdk;
import com.yc.pedometer.update.Updates;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * 描述 蓝牙指令队列: the watch answers one command at a time, so commands wait here and are sent
 * one after the other. The SDK class of the bound watch (ZH, CoolHot or UTE, by the stored SDK
 * type) sends the current one and calls {@link #setNext(boolean)} when the watch has answered.
 * A task added with {@code first} true is sent before the waiting ones.
 */
public class BleMessageQueue {

    private final Context mContext;
    /**
     * Main-thread handler: every SDK call runs on the main looper, outside the queue's lock.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds waiting tasks only; the task being sent has already been polled out.
     */
    private final LinkedList<Task> mTasks = new LinkedList<>();
    /** True while no task waits for the watch's answer. */
    private boolean mIdle = true;

    public BleMessageQueue(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Each addTask overload fills only the Task fields it takes; the rest stay 0, false or null,
     * and execute reads only the fields that the task's type needs.
     */
    public void addTask(int type, String describe, boolean first) {
        add(new Task(type, describe), first);
    }

    public void addTask(int type, String describe, int index, boolean first) {
        Task task = new Task(type, describe);
        task.index = index;
        add(task, first);
    }

    public void addTask(int type, String describe, List<Integer> list, boolean first) {
        Task task = new Task(type, describe);
        task.list = list;
        add(task, first);
    }

    public void addTask(int type, String describe, int index, String text, String text2, boolean first) {
        Task task = new Task(type, describe);
        task.index = index;
        task.text = text;
        task.text2 = text2;
        add(task, first);
    }

    public void addTask(int type, String describe, String text, int value, int value2, boolean first) {
        Task task = new Task(type, describe);
        task.text = text;
        task.value = value;
        task.value2 = value2;
        add(task, first);
    }

    /**
     * The path goes into text, which the dial and upgrade branches read.
     */
    public void addTask(int type, String describe, String path, DialCustomEntity entity, boolean flag, boolean first) {
        Task task = new Task(type, describe);
        task.text = path;
        task.dialCustomEntity = entity;
        task.flag = flag;
        add(task, first);
    }

    public void addTask(int type, String describe, String path, boolean flag, boolean first) {
        Task task = new Task(type, describe);
        task.text = path;
        task.flag = flag;
        add(task, first);
    }

    public void addTask(int type, String describe, boolean flag, String text, int value, boolean first) {
        Task task = new Task(type, describe);
        task.flag = flag;
        task.text = text;
        task.value = value;
        add(task, first);
    }

    /**
     * start, end and value are what types 11, 13 and 33 read; the Calendar objects are kept by
     * reference, so later changes by the caller reach the task.
     */
    public void addTask(int type, String describe, String text, Calendar start, Calendar end, int value, boolean first) {
        Task task = new Task(type, describe);
        task.text = text;
        task.start = start;
        task.end = end;
        task.value = value;
        add(task, first);
    }

    /**
     * The weather branch (type 17) passes text, the four ints and forecast on in this order.
     */
    public void addTask(int type, String describe, String text, int value, int value2, int value3, int value4,
                        List<WeatherEntity.ForecastBean> forecast, boolean first) {
        Task task = new Task(type, describe);
        task.text = text;
        task.value = value;
        task.value2 = value2;
        task.value3 = value3;
        task.value4 = value4;
        task.forecast = forecast;
        add(task, first);
    }

    /**
     * Called when the watch answered the current task (or gave up on it): with {@code next} the
     * next waiting task is sent.
     */
    public synchronized void setNext(boolean next) {
        // Cleared before next(), so with next false the queue is only marked free, and the
        // following add sends its task at once.
        mIdle = true;
        if (next) {
            next();
        }
    }

    /** Sends the next waiting task, if any. */
    public synchronized void next() {
        // poll returns null on an empty list instead of throwing.
        Task task = mTasks.poll();
        if (task == null) {
            mIdle = true;
            return;
        }
        // Set under the lock before the post, so an add that arrives before execute runs only
        // queues its task.
        mIdle = false;
        // Posting instead of calling execute directly keeps SDK calls on the main thread and out
        // of the lock; it also keeps a chain of skipped tasks, each calling setNext from execute,
        // from growing the stack.
        mHandler.post(() -> execute(task));
    }

    public synchronized int getSize() {
        return mTasks.size();
    }

    /** Drops every waiting task (e.g. on a disconnect). */
    public synchronized void clear() {
        mTasks.clear();
        // Also marks the queue free, so the next added task is sent at once without waiting for
        // setNext.
        mIdle = true;
    }

    private synchronized void add(Task task, boolean first) {
        // Tasks added with first go to the head, so several of them run newest first: adding A and
        // then B, both with first, gives B, A, then the older waiting tasks.
        if (first) {
            mTasks.addFirst(task);
        } else {
            mTasks.addLast(task);
        }
        // Only an idle queue starts sending; otherwise the task waits for setNext.
        if (mIdle) {
            next();
        }
    }

    private void execute(Task task) {
        LogUtils.d("clx", "执行指令：" + task.type + " " + task.describe);
        // 3 selects the ZH branch, 4 CoolHot and 5 UTE; any other SDK type skips the task through
        // setNext(true).
        switch (SharedPreferencesUtil.getInstance().getSdkType()) {
            case 3:
                executeZh(task);
                break;
            case 4:
                executeCoolHot(task);
                break;
            case 5:
                executeUte(task);
                break;
            default:
                setNext(true);
                break;
        }
    }

    private void executeZh(Task task) {
        // The ZH branch sends only type 28, the data sync; every other type is skipped at once.
        if (task.type == 28) {
            ZhSdk.getInstance().syncData();
        } else {
            setNext(true);
        }
    }

    private void executeCoolHot(Task task) {
        CoolHotSdk sdk = CoolHotSdk.getInstance();
        switch (task.type) {
            case 3:
                sdk.syncAllStepData(task.index);
                break;
            case 4:
                sdk.syncAllSportData();
                break;
            case 5:
                sdk.syncHeartRateData(task.index);
                break;
            case 6:
                sdk.syncAllSleepData(task.index);
                break;
            case 19:
                // Type 19 starts a dial with no custom entity and with the flag forced to true.
                sdk.startCreateDial(mContext, task.text, null, true);
                break;
            case 22:
                sdk.startCreateDial(mContext, task.text, task.dialCustomEntity, task.flag);
                break;
            case 23:
                // text names the firmware file.
                sdk.startDfu(new File(task.text));
                break;
            // Types with no SDK call must call setNext here, because no answer from the watch
            // would ever free the queue.
            default:
                setNext(true);
                break;
        }
    }

    private void executeUte(Task task) {
        UTESdk sdk = UTESdk.getInstance();
        switch (task.type) {
            case 0:
                sdk.requestBattery();
                break;
            case 1:
                sdk.firmwareInfo();
                break;
            case 2:
            case 26:
                // The screen-on time goes to the watch with the user info.
                sdk.setUserInfo();
                break;
            case 3:
                sdk.syncAllStepData();
                break;
            case 4:
                sdk.syncAllSportData();
                break;
            case 5:
                sdk.syncHeartRateData();
                break;
            case 6:
                sdk.syncAllSleepData();
                break;
            case 9:
                sdk.openTakePicture();
                break;
            case 10:
                sdk.closeTakePicture();
                break;
            case 11:
                sdk.sitRemind(task.text, task.start, task.end, task.value);
                break;
            case 13:
                sdk.healthMonitor(task.start, task.end, task.value);
                break;
            case 14:
                sdk.updateAlarm(task.index);
                break;
            case 15:
                sdk.findDevice();
                break;
            case 17:
                sdk.setWeather(task.text, task.value, task.value2, task.value3, task.value4, task.forecast);
                break;
            case 18:
                sdk.sendNotification(mContext, task.index, task.text, task.text2);
                break;
            case 19:
                // On UTE, type 19 is a firmware upgrade rather than a dial as on CoolHot; the flag
                // is passed on.
                sdk.startDfu(Updates.getInstance(mContext), mContext, task.text, task.flag);
                break;
            case 21:
                sdk.reminderNum(task.index);
                break;
            case 22:
                sdk.startCreateDial(mContext, task.text, task.dialCustomEntity, task.flag);
                break;
            case 24:
                sdk.settingUnit(mContext);
                break;
            case 25:
            case 32:
                // Call rejection and the other switches are read and set through the watch's
                // quick-switch list.
                sdk.quickSwitch();
                break;
            case 27:
                sdk.sendStopVibrationCommand();
                break;
            case 31:
                sdk.readyDial();
                break;
            case 33:
                sdk.drinkWaterRemind(task.start, task.end, task.value);
                break;
            case 34:
                sdk.queryBandCurrentDisplaySports();
                break;
            case 35:
                // list is set only by the List overload of addTask.
                sdk.syncSports(task.list);
                break;
            case 36:
                sdk.syncVolume(task.value, task.flag);
                break;
            case 37:
                sdk.syncMusic(task.flag, task.value, task.text);
                break;
            case 38:
                sdk.syncMenstrual(task.text, task.value, task.value2);
                break;
            case 39:
                sdk.stepTarget();
                break;
            case 40:
                sdk.calTarget();
                break;
            case 41:
                sdk.distanceTarget();
                break;
            case 42:
                sdk.unFirmwareInfo();
                break;
            case 43:
                sdk.syncTime();
                break;
            case 45:
                sdk.queryDeviceBt3State();
                break;
            case 46:
                sdk.openDeviceBt3();
                break;
            // Type 28 also falls here, so on UTE it is skipped.
            default:
                setNext(true);
                break;
        }
    }

    /** One command for the watch with the arguments it was added with. */
    private static class Task {
        /**
         * type chooses the SDK call in the execute branches; describe is only logged.
         */
        final int type;
        final String describe;
        /**
         * The remaining fields are argument slots whose meaning depends on type; for example, text
         * holds a file path for types 22 and 23 but is passed as a plain argument for types 17 and
         * 37.
         */
        int index;
        int value;
        int value2;
        int value3;
        int value4;
        boolean flag;
        String text;
        String text2;
        Calendar start;
        Calendar end;
        List<Integer> list;
        List<WeatherEntity.ForecastBean> forecast;
        DialCustomEntity dialCustomEntity;

        Task(int type, String describe) {
            this.type = type;
            this.describe = describe;
        }
    }
}
