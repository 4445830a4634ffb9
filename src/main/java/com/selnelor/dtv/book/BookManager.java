/*
 * Abstract list of booked tasks.
 */
package com.selnelor.dtv.book;

import java.util.List;

/**
 * Every operation takes or returns BookTask objects; addTask, clearAllTasks, deleteTask and
 * updateTask return an int result, and findConflictTasks returns a list for a given task.
 */
public abstract class BookManager {
    public abstract int addTask(BookTask task);

    public abstract int clearAllTasks();

    public abstract BookTask createTask();

    public abstract int deleteTask(BookTask task);

    public abstract List<BookTask> findConflictTasks(BookTask task);

    public abstract List<BookTask> getAllTasks();

    public abstract BookTask getComingTask();

    public abstract BookTask getTaskByID(int id);

    public abstract int updateTask(BookTask task);
}
