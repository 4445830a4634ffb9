/*
 * Each request built here starts with the service's interface token and a command number and is
 * sent with invokeex; the reply opens with an int status, 0 meaning success. Adding, updating and
 * conflict checks write the task with writeTask, while every list or single lookup goes through
 * readTasks, which rebuilds LocalBookTask objects with readTask. writeTask and readTask must keep
 * the same field order and encodings. The methods that build their own parcels recycle both once
 * the reply is read; delete and clear go through excuteCommand instead.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.book.LocalBookTask;
import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.EnNetworkType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Booked tasks kept by the DTV service. A task travels as one record in a fixed order: id,
 * channel id, event id, type and cycle (ordinals), duration, enable and adjust-by-event (1/0), the
 * start as six ints (year, month 1-12, day, hour, minute, second), name, LCN, programme name and
 * signal type. Lists come back as a count followed by the records.
 */
public class BookCommandExecutor extends CommandExecutor {
    /**
     * Each command is an offset from CMD_BOOK_BASE, so the eight book commands take the
     * consecutive numbers 0x01 to 0x08 after it.
     */
    private static final int CMD_BOOK_ADD_TASK = CMD_BOOK_BASE + 0x01;
    private static final int CMD_BOOK_DELETE_TASK = CMD_BOOK_BASE + 0x02;
    private static final int CMD_BOOK_UPDATE_TASK = CMD_BOOK_BASE + 0x03;
    private static final int CMD_BOOK_CLEAR_ALL_TASKS = CMD_BOOK_BASE + 0x04;
    private static final int CMD_BOOK_GET_ALL_TASKS = CMD_BOOK_BASE + 0x05;
    private static final int CMD_BOOK_GET_TASK_BY_ID = CMD_BOOK_BASE + 0x06;
    private static final int CMD_BOOK_GET_COMING_TASK = CMD_BOOK_BASE + 0x07;
    private static final int CMD_BOOK_FIND_CONFLICT_TASKS = CMD_BOOK_BASE + 0x08;

    /** Adds the task; on success the service's id for it is stored in the task. */
    public int bookAddTask(BookTask task) {
        Parcel request = obtainRequest(CMD_BOOK_ADD_TASK);
        writeTask(request, task);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            // The id is read only when the status is 0, so on failure the task keeps the id it
            // had, and the log line shows that old id.
            task.setId(reply.readInt());
        }
        Log.d("HiDtvMediaPlayer", "bookAddTask ret = " + ret + ", id = " + task.getId());
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int bookDeleteTask(BookTask task) {
        // Only the id is sent; the other fields of the task play no part in the delete.
        return excuteCommand(CMD_BOOK_DELETE_TASK, task.getId());
    }

    public int bookUpdateTask(BookTask task) {
        // The full record, current id included, is sent; unlike add, only the status is read back,
        // so the task object is left unchanged.
        Parcel request = obtainRequest(CMD_BOOK_UPDATE_TASK);
        writeTask(request, task);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int bookClearAllTasks() {
        return excuteCommand(CMD_BOOK_CLEAR_ALL_TASKS);
    }

    public List<BookTask> bookGetAllTasks() {
        // The parcel from obtainRequest is handed to readTasks, which sends it and recycles it.
        return readTasks(obtainRequest(CMD_BOOK_GET_ALL_TASKS));
    }

    public BookTask bookGetTaskById(int id) {
        Parcel request = obtainRequest(CMD_BOOK_GET_TASK_BY_ID);
        request.writeInt(id);
        // The list reply is reused for a single lookup: a failed call or an empty list both give
        // null, and any record after the first is dropped.
        return firstTask(readTasks(request));
    }

    public BookTask bookGetComingTask() {
        return firstTask(readTasks(obtainRequest(CMD_BOOK_GET_COMING_TASK)));
    }

    public List<BookTask> bookFindConflictTasks(BookTask task) {
        Parcel request = obtainRequest(CMD_BOOK_FIND_CONFLICT_TASKS);
        writeTask(request, task);
        // The task is written in full, as for add, and the tasks listed in the reply are returned;
        // null when the status is not 0.
        return readTasks(request);
    }

    private static Parcel obtainRequest(int cmd) {
        Parcel request = Parcel.obtain();
        // In every request built here the token comes before the command number, and the payload
        // follows both.
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(cmd);
        return request;
    }

    private static BookTask firstTask(List<BookTask> tasks) {
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0);
    }

    /** Sends the request and reads the listed tasks; null when the service fails. */
    private List<BookTask> readTasks(Parcel request) {
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        List<BookTask> tasks = null;
        // On a non-zero status no count is read and null is returned; a status of 0 with a count
        // of 0 gives an empty list instead.
        int ret = reply.readInt();
        if (ret == 0) {
            tasks = new ArrayList<BookTask>();
            int count = reply.readInt();
            for (int i = 0; i < count; i++) {
                tasks.add(readTask(reply));
            }
        }
        Log.d("HiDtvMediaPlayer", "book tasks ret = " + ret + ", count = " + (tasks == null ? 0 : tasks.size()));
        request.recycle();
        reply.recycle();
        return tasks;
    }

    /** The start is taken from the calendar when the task has one, else from the date. */
    private static void writeTask(Parcel request, BookTask task) {
        request.writeInt(task.getId());
        request.writeInt(task.getChannelId());
        request.writeInt(task.getEventId());
        request.writeInt(task.getType().ordinal());
        request.writeInt(task.getCycle().ordinal());
        request.writeInt(task.getDuration());
        request.writeInt(task.isEnable() ? 1 : 0);
        request.writeInt(task.isAdjustByEvent() ? 1 : 0);
        // The calendar wins when present; otherwise the date is broken down with
        // Calendar.getInstance, i.e. in the default time zone.
        Calendar start = task.getStartDateCalendar();
        if (start == null) {
            start = Calendar.getInstance();
            start.setTime(task.getStartDate());
        }
        request.writeInt(start.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added: a calendar month of 11 is sent as 12.
        request.writeInt(start.get(Calendar.MONTH) + 1);
        request.writeInt(start.get(Calendar.DAY_OF_MONTH));
        request.writeInt(start.get(Calendar.HOUR_OF_DAY));
        request.writeInt(start.get(Calendar.MINUTE));
        request.writeInt(start.get(Calendar.SECOND));
        request.writeString(task.getName());
        request.writeInt(task.getLcn());
        request.writeString(task.getProgName());
        // The signal type travels as getValue, not its ordinal, matching EnNetworkType.valueOf on
        // the read side.
        request.writeInt(task.getSignalType().getValue());
    }

    private static BookTask readTask(Parcel reply) {
        LocalBookTask task = new LocalBookTask();
        task.setId(reply.readInt());
        task.setChannelId(reply.readInt());
        task.setEventId(reply.readInt());
        // Type and cycle travel as ordinals, so both ends rely on the same enum order; an int
        // outside values() throws ArrayIndexOutOfBoundsException.
        task.setType(EnTaskType.values()[reply.readInt()]);
        task.setCycle(EnTaskCycle.values()[reply.readInt()]);
        task.setDuration(reply.readInt());
        // Only the value 1 reads as true; any other value, not just 0, reads as false.
        task.setEnable(reply.readInt() == 1);
        task.adjustByEvent(reply.readInt() == 1);
        // Arguments are evaluated left to right, so the six ints are read as year, month, day,
        // hour, minute, second; the Date constructor takes the year minus 1900 and a 0-based
        // month, so month 12 becomes 11, and the result is in local time.
        task.setStartDate(new Date(reply.readInt() - 1900, reply.readInt() - 1, reply.readInt(), reply.readInt(),
                reply.readInt(), reply.readInt()));
        task.setName(reply.readString());
        task.setLcn(reply.readInt());
        task.setProgName(reply.readString());
        task.setSignalType(EnNetworkType.valueOf(reply.readInt()));
        return task;
    }
}
