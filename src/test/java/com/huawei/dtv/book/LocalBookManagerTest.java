/*
 * Drives LocalBookManager against ShadowHiDtvMediaPlayer, with the DTV clock answered through the
 * time executor. The tests check which tasks are refused before any request is sent, which values
 * go out in the add, update and delete requests, and how task records in the answers become
 * BookTask objects. One test feeds the parcel that addTask wrote back in as the reply to
 * getTaskByID, so every field must survive the round trip.
 */
package com.huawei.dtv.book;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.huawei.dtv.commandexecutor.BookCommandExecutor;
import com.huawei.dtv.commandexecutor.TimeCommandExecutor;
import com.selnelor.dtv.book.BookManager;
import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalBookManagerTest {
    private static final Class<?> BOOK = BookCommandExecutor.class;
    private static final Class<?> TM = TimeCommandExecutor.class;
    private BookManager mBooks;

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
        // The clock is answered as year, month, day, hour, minute and second, with zero time zone
        // and no daylight saving. The answers are registered before the manager is built.
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_DATE_TIME"), 2026, 12, 18, 20, 0, 0);
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_TIME_ZONE"), 0);
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_DAYLIGHT_SAVING"), 0);
        mBooks = new LocalBookManager();
    }

    /**
     * Builds a task that passes every check in addTask. Its start date lies after the answered
     * clock, and each rejection test below breaks just one field of it.
     */
    private BookTask validTask() {
        BookTask task = mBooks.createTask();
        task.setName("Tatort");
        task.setProgName("Das Erste");
        task.setChannelId(7);
        task.setEventId(501);
        task.setDuration(5400);
        task.setLcn(1);
        task.setEnable(true);
        task.adjustByEvent(true);
        task.setType(EnTaskType.RECORD);
        task.setCycle(EnTaskCycle.DAILY);
        task.setSignalType(EnNetworkType.CABLE);
        // The deprecated Date constructor counts years from 1900 and months from zero.
        task.setStartDate(new Date(127, 0, 2, 20, 15, 0));
        return task;
    }

    /** The record the service got, given back as it would list it, under the id it assigned. */
    private static Object[] asListed(Parcel sent, int id) {
        // The record starts with a 1, the same slot where a list reply puts its task count.
        List<Object> record = new ArrayList<>();
        record.add(1);
        // The add request writes the task id first, as the update test shows by reading 42 there.
        // For a new task that id is not assigned yet, so it is skipped and the service's id takes
        // its place.
        sent.readInt();
        record.add(id);
        // The 13 ints, then string, int, string, int, follow the same layout as each task in the
        // getAllTasks reply.
        for (int i = 0; i < 13; i++) {
            record.add(sent.readInt());
        }
        record.add(sent.readString());
        record.add(sent.readInt());
        record.add(sent.readString());
        record.add(sent.readInt());
        return record.toArray();
    }

    @Test
    public void newTaskStartsAtTheDtvClock() {
        BookTask task = mBooks.createTask();
        // Built with the same from-1900, from-zero counting, this date equals the clock answered
        // in setUp. A new task also has no id (-1) and no type.
        assertEquals(new Date(126, 11, 18, 20, 0, 0), task.getStartDate());
        assertEquals(-1, task.getId());
        assertEquals(EnTaskType.UNKNOW, task.getType());
    }

    @Test
    public void taskAddedAndReadBackKeepsEveryField() {
        BookTask task = validTask();
        ShadowHiDtvMediaPlayer.answer(cmd(BOOK, "CMD_BOOK_ADD_TASK"), 42);
        // The id answered by the add command is written back into the task object.
        assertEquals(0, mBooks.addTask(task));
        assertEquals(42, task.getId());

        // The parcel the service received is read back here as the reply to the by-id request.
        Parcel sent = ShadowHiDtvMediaPlayer.lastRequest(cmd(BOOK, "CMD_BOOK_ADD_TASK")).data();
        ShadowHiDtvMediaPlayer.answer(cmd(BOOK, "CMD_BOOK_GET_TASK_BY_ID"), asListed(sent, 42));
        BookTask read = mBooks.getTaskByID(42);
        assertArrayEquals(new int[] {42}, sent(BOOK, "CMD_BOOK_GET_TASK_BY_ID"));
        assertEquals(42, read.getId());
        assertEquals("Tatort", read.getName());
        assertEquals("Das Erste", read.getProgName());
        assertEquals(7, read.getChannelId());
        assertEquals(501, read.getEventId());
        assertEquals(5400, read.getDuration());
        assertEquals(1, read.getLcn());
        assertTrue(read.isEnable());
        assertTrue(read.isAdjustByEvent());
        assertEquals(EnTaskType.RECORD, read.getType());
        assertEquals(EnTaskCycle.DAILY, read.getCycle());
        assertEquals(EnNetworkType.CABLE, read.getSignalType());
        assertEquals(task.getStartDate(), read.getStartDate());
        // An id of -1 gives null.
        assertNull(mBooks.getTaskByID(-1));
    }

    @Test
    public void addRejectsInvalidTasksBeforeTheService() {
        // Each case below must return -2 with no request sent. The cases are an UNKNOW type, a
        // null cycle, a negative duration, a negative channel id, a start one hour before the
        // answered clock, a start in a past year, and a null task.
        BookTask task = validTask();
        task.setType(EnTaskType.UNKNOW);
        assertEquals(-2, mBooks.addTask(task));
        task = validTask();
        task.setCycle(null);
        assertEquals(-2, mBooks.addTask(task));
        task = validTask();
        task.setDuration(-1);
        assertEquals(-2, mBooks.addTask(task));
        task = validTask();
        task.setChannelId(-1);
        assertEquals(-2, mBooks.addTask(task));
        task = validTask();
        task.setStartDate(new Date(126, 11, 18, 19, 0, 0));
        assertEquals(-2, mBooks.addTask(task));
        task = validTask();
        Calendar past = Calendar.getInstance();
        past.set(2020, Calendar.JANUARY, 1);
        task.setStartDateCalendar(past);
        assertEquals(-2, mBooks.addTask(task));
        assertEquals(-2, mBooks.addTask(null));
        // None of the refused tasks reached the service.
        assertNull(ShadowHiDtvMediaPlayer.lastRequest(cmd(BOOK, "CMD_BOOK_ADD_TASK")));

        task = validTask();
        // setName cuts a 70-character name down to 64 characters.
        task.setName("x".repeat(70));
        assertEquals(64, task.getName().length());
    }

    @Test
    public void tasksAreUpdatedDeletedListedAndCleared() {
        BookTask task = validTask();
        // A task that was never added still has id -1, so update refuses it with -2.
        assertEquals(-2, mBooks.updateTask(task));
        task.setId(42);
        assertEquals(0, mBooks.updateTask(task));
        // The update parcel starts with the task id.
        assertEquals(42, ShadowHiDtvMediaPlayer.lastRequest(cmd(BOOK, "CMD_BOOK_UPDATE_TASK")).data().readInt());
        assertEquals(0, mBooks.deleteTask(task));
        assertArrayEquals(new int[] {42}, sent(BOOK, "CMD_BOOK_DELETE_TASK"));

        // A task count, then two task records of 19 values each, in the layout asListed rebuilds.
        ShadowHiDtvMediaPlayer.answer(cmd(BOOK, "CMD_BOOK_GET_ALL_TASKS"), 2,
                42, 7, 501, 0, 0, 5400, 1, 0, 2027, 1, 2, 20, 15, 0, "Tatort", 1, "Das Erste", 1,
                43, 8, 502, 0, 0, 1800, 1, 0, 2027, 1, 3, 21, 0, 0, "Krimi", 2, "ZDF", 1);
        List<BookTask> all = mBooks.getAllTasks();
        assertEquals(2, all.size());
        assertEquals("Krimi", all.get(1).getName());
        // A failed list request gives null, not an empty list.
        ShadowHiDtvMediaPlayer.fail(cmd(BOOK, "CMD_BOOK_GET_ALL_TASKS"), -1);
        assertNull(mBooks.getAllTasks());

        // A count of 0 for the coming task gives null.
        ShadowHiDtvMediaPlayer.answer(cmd(BOOK, "CMD_BOOK_GET_COMING_TASK"), 0);
        assertNull(mBooks.getComingTask());
        // A reply of one record, whose task id 43 is what findConflictTasks reports.
        ShadowHiDtvMediaPlayer.answer(cmd(BOOK, "CMD_BOOK_FIND_CONFLICT_TASKS"), 1,
                43, 8, 502, 0, 0, 1800, 1, 0, 2027, 1, 2, 20, 30, 0, "Krimi", 2, "ZDF", 1);
        assertEquals(43, mBooks.findConflictTasks(validTask()).get(0).getId());

        assertEquals(0, mBooks.clearAllTasks());
        assertTrue(ShadowHiDtvMediaPlayer.lastRequest(cmd(BOOK, "CMD_BOOK_CLEAR_ALL_TASKS")) != null);
    }
}
