/*
 * Implements the book manager by checking each task locally and forwarding the call to a
 * BookCommandExecutor, whose result is returned unchanged. Tasks are created as LocalBookTask
 * instances. Add, update and conflict lookup run the full check in isParameterValid: field rules
 * first, then a comparison of the start time with the current time from a LocalTimeManager. Delete
 * and lookup by id only require a non-negative id. Rejected input returns -2 for int results, or
 * null for lists and tasks.
 */
package com.huawei.dtv.book;

import android.util.Log;

import com.selnelor.dtv.book.BookManager;
import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.commandexecutor.BookCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocalBookManager extends BookManager {

    private static final String TAG = "LocalBookManager";
    /**
     * Returned by addTask, deleteTask and updateTask when the local checks reject the task, before
     * the executor is called.
     */
    private static int INVALID_PARAMETER_VALUE = -2;
    /**
     * Source of the current time used by isParameterValid to reject start times in the past.
     */
    private TimeManager mTimeManager = null;
    private BookCommandExecutor mBookCommandExecutor = null;

    public LocalBookManager() {
        Log.v(TAG, "LocalBookManager()");
        mTimeManager = new LocalTimeManager();
        mBookCommandExecutor = new BookCommandExecutor();
    }

    /**
     * 增加预约事件.
     *
     * @param task
     *            预约事件信息
     * @return 0成功,或错误码
     */
    @Override
    public int addTask(BookTask task) {

        // Starts as the rejection code, so a failed check returns -2 without reaching the
        // executor. Unlike updateTask, no id is checked, so a new task with the default id -1 can
        // be added.
        int ret = INVALID_PARAMETER_VALUE;
        if (isParameterValid(task)) {
            logTask("addTask", task);
            ret = mBookCommandExecutor.bookAddTask(task);
        }

        Log.v(TAG, "addTask:ret = " + ret);

        return ret;
    }

    /**
     * 清除所有的预约事件.
     *
     * @return 0成功,或错误码
     */
    @Override
    public int clearAllTasks() {

        int ret = mBookCommandExecutor.bookClearAllTasks();

        Log.v(TAG, "clearAllTasks:ret = " + ret);

        return ret;
    }

    /**
     * 创建预约事件.
     *
     * @return 预约事件
     */
    @Override
    public BookTask createTask() {
        Log.v(TAG, "createTask()");

        return new LocalBookTask();
    }

    /**
     * 删除预约事件.
     *
     * @param task
     *            预约事件
     * @return 0成功,或错误码
     */
    @Override
    public int deleteTask(BookTask task) {

        // Delete skips the field and time checks; only a null task or a negative id, such as the
        // -1 of a task never stored, is rejected.
        int ret = INVALID_PARAMETER_VALUE;
        if (task != null) {
            if (task.getId() >= 0) {
                logTask("deleteTask", task);
                ret = mBookCommandExecutor.bookDeleteTask(task);
            }
        }

        Log.v(TAG, "deleteTask:ret = " + ret);
        return ret;
    }

    /**
     * 查找冲突的预约.
     *
     * @param task
     *            预约事件
     * @return 冲突的预约事件列表或者null
     */
    @Override
    public List<BookTask> findConflictTasks(BookTask task) {
        // Stays null when validation fails, so a rejected task looks the same to callers as an
        // executor that returns null.
        List<BookTask> conflictTaskList = null;
        if (isParameterValid(task)) {
            logTask("findConflictTasks", task);
            conflictTaskList = mBookCommandExecutor.bookFindConflictTasks(task);
        }

        return conflictTaskList;
    }

    /**
     * 获取所有的预约事件.
     *
     * @return 预约事件列表（可能为空）或null
     */
    @Override
    public List<BookTask> getAllTasks() {

        Log.v(TAG, "getAllTasks()");
        return mBookCommandExecutor.bookGetAllTasks();
    }

    /**
     * 获取即将到达的预约事件.
     *
     * @return 预约事件,或null
     */
    @Override
    public BookTask getComingTask() {
        Log.v(TAG, "getComingTask()");
        return mBookCommandExecutor.bookGetComingTask();
    }

    /**
     * 通过预约id获取预约任务.
     *
     * @param id
     *            预约id
     * @return 预约任务，或者为null
     */
    @Override
    public BookTask getTaskByID(int id) {

        Log.v(TAG, "getTaskByID(id = " + id + ")");

        BookTask task = null;

        if (id >= 0) {
            task = mBookCommandExecutor.bookGetTaskById(id);
        }

        return task;
    }

    /**
     * 更新预约事件.
     *
     * @param task
     *            预约事件
     * @return 0成功,或错误码
     */
    @Override
    public int updateTask(BookTask task) {
        int ret = INVALID_PARAMETER_VALUE;
        if (isParameterValid(task)) {
            // An update needs a valid task and an id of at least 0.
            if (task.getId() >= 0) {
                logTask("updateTask", task);
                ret = mBookCommandExecutor.bookUpdateTask(task);
            }
        }

        Log.v(TAG, "updateCycleTask:ret = " + ret);

        return ret;
    }

    private void logTask(String function, BookTask task) {
        Log.v(TAG, function + "(task:ID = " + task.getId() + ",name = " + task.getName()
            + "channelID = " + task.getChannelId() + ",eventID = " + task.getEventId() +")");
    }

    /*
     * Parameter check.
     */
    private boolean unvalidParameter(BookTask task) {
        // Returns true at the first failed rule, after logging it. A duration, event id or channel
        // id of 0 passes; only negative values fail.
        if (task == null) {
            Log.e(TAG, "Task is null.");
            return true;
        }

        if (task.getDuration() < 0) {
            Log.e(TAG, "Task duration < 0. duration = " + task.getDuration());
            return true;
        }

        if (task.getEventId() < 0) {
            Log.e(TAG, "Task getEventId < 0. getEventId = " + task.getEventId());
            return true;
        }

        if (task.getChannelId() < 0) {
            Log.e(TAG, "Task getChannelId < 0. getChannelId = " + task.getChannelId());
            return true;
        }

        if (task.getCycle() == null || task.getCycle() == EnTaskCycle.UNKNOW) {
            Log.e(TAG, "Task getCycle type error");
            return true;
        }

        if (task.getType() == null || task.getType() == EnTaskType.UNKNOW) {
            Log.e(TAG, "Task getType type error");
            return true;
        }

        // One start time is enough; isParameterValid uses the Calendar when both are set.
        if (task.getStartDate() == null && task.getStartDateCalendar() == null) {
            Log.e(TAG, "getStartDate and getStartDateCalendar cannot be null in the same time.");
            return true;
        }

        return false;
    }

    /**
     * The field rules run first, so the time check below may dereference the task. If the time
     * manager gives no current Calendar, the start time is not checked at all.
     */
    private boolean isParameterValid(BookTask task) {
        if (unvalidParameter(task)) {
            return false;
        }

        Calendar currentCal = mTimeManager.getCalendarTime();
        if (currentCal != null) {
            // An equal time (compareTo of 0) is accepted; only earlier start times fail.
            if (task.getStartDateCalendar() != null) {
                if (task.getStartDateCalendar().compareTo(currentCal) < 0) {
                    Log.e(TAG, String.format(Locale.ROOT, "Current time : %d-%d-%d %02d:%02d:%02d",
                        currentCal.get(Calendar.YEAR),
                        currentCal.get(Calendar.MONTH) + 1,
                        currentCal.get(Calendar.DAY_OF_MONTH),
                        currentCal.get(Calendar.HOUR_OF_DAY),
                        currentCal.get(Calendar.MINUTE),
                        currentCal.get(Calendar.SECOND)));
                    Log.e(TAG, String.format(Locale.ROOT, "To book time : %d-%d-%d %02d:%02d:%02d",
                        task.getStartDateCalendar().get(Calendar.YEAR),
                        task.getStartDateCalendar().get(Calendar.MONTH) + 1,
                        task.getStartDateCalendar().get(Calendar.DAY_OF_MONTH),
                        task.getStartDateCalendar().get(Calendar.HOUR_OF_DAY),
                        task.getStartDateCalendar().get(Calendar.MINUTE),
                        task.getStartDateCalendar().get(Calendar.SECOND)));
                    Log.e(TAG, "Book time invalid.");
                    return false;
                }
            } else {

                // Reached only when the Calendar is null, so unvalidParameter guarantees
                // getStartDate is non-null here.
                Date currentDate = mTimeManager.getTime();
                if (currentDate != null) {
                    // getTimeZone is scaled by 1000 and subtracted, so it is treated as seconds.
                    // For 3600, the current time moves back 3,600,000 ms before the comparison,
                    // and the shifted value is also the one logged.
                    long millsecond = (currentDate.getTime() - (mTimeManager.getTimeZone() * 1000L));
                    currentDate.setTime(millsecond);
                    if (task.getStartDate().before(currentDate)) {
                        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Log.e(TAG, "Current time ." + time.format(currentDate));
                        Log.e(TAG, "To book time ." + time.format(task.getStartDate()));
                        Log.e(TAG, "Book time invalid.");
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
