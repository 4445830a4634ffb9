/*
 * Holds the fields of one scheduled task behind plain getters and setters;
 * LocalBookManager.createTask returns this type. The id, channel id, event id and duration start
 * at -1, and the cycle and type at UNKNOW, so a new task fails the manager's checks until they are
 * set. The constructor seeds the start date from the DTV clock through TimeCommandExecutor and
 * leaves the start Calendar null. Only setName and setProgName change their input; every other
 * setter stores the value as given, including null.
 */
package com.huawei.dtv.book;

import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.commandexecutor.TimeCommandExecutor;

import java.util.Calendar;
import java.util.Date;

public class LocalBookTask extends BookTask {

    /**
     * Cap applied by setName; longer names are cut to this many characters.
     */
    private static final int BOOKTASK_NAME_MAXLEN = 64;

    /**
     * -1 marks a task with no stored id yet; LocalBookManager rejects negative ids on update and
     * delete.
     */
    private int mId = -1;

    /**
     * The -1 defaults for channel, event and duration are all rejected by the manager's
     * non-negative checks until a setter supplies a value.
     */
    private int mChannelId = -1;

    private int mEventId = -1;

    private int mDuration = -1;

    private Date mStartDate = null;

    /**
     * Left null by the constructor. When set, the manager's past-time check compares it in place
     * of mStartDate.
     */
    private Calendar mStartDateCalendar = null;

    private String mName = "";

    private EnTaskType mType = EnTaskType.UNKNOW;

    private EnTaskCycle mCycle = EnTaskCycle.UNKNOW;

    private boolean isEnabled = false;

    private boolean isAdjustByEvent = false;

    private TimeManager mTimeManager = null;

    private int mlcn = 0;

    /**
     * Never null, because setProgName ignores null and empty input and keeps the last non-empty
     * name or this empty default.
     */
    private String mprogName = "";

    private EnNetworkType mNetworkType = EnNetworkType.NONE;

    public LocalBookTask() {
        TimeCommandExecutor tcm = new TimeCommandExecutor();
        // The DTV clock is read once, at construction. If it gives no date, the system time from
        // new Date() is used instead, so a new task always has a non-null start date.
        mStartDate = tcm.timeGetDtvDate();
        if (mStartDate == null) {
            mStartDate = new Date();
        }
    }

    /**
     * 获取频道ID.
     *
     * @return 频道ID
     */
    @Override
    public int getChannelId() {
        return mChannelId;
    }

    /**
     * 获取预约循环模式.
     *
     * @return 预约循环模式
     */
    @Override
    public EnTaskCycle getCycle() {
        return mCycle;
    }

    /**
     * 获取预约事件的播放时长.
     *
     * @return 预约事件的播放时长
     */
    @Override
    public int getDuration() {
        return mDuration;
    }

    /**
     * 获取EventId.
     *
     * @return EventId
     */
    @Override
    public int getEventId() {
        return mEventId;
    }

    /**
     * 获取定时ID.
     *
     * @return 定时ID
     */
    @Override
    public int getId() {
        return mId;
    }

    /**
     * 获取预约名称.
     *
     * @return 预约名称
     */
    @Override
    public String getName() {
        return mName;
    }

    /**
     * 获取预约开始时间.
     *
     * @return 预约开始时间
     */
    @Override
    public Date getStartDate() {
        return mStartDate;
    }

    /**
     * 获取预约任务类型.
     *
     * @return 预约任务类型
     */
    @Override
    public EnTaskType getType() {
        return mType;
    }

    /**
     * 是否有效.
     *
     * @return true有效，false无效
     */
    @Override
    public boolean isEnable() {
        return isEnabled;
    }

    /**
     * 设置预约id.
     *
     * @param id
     *            预约id
     */
    @Override
    public void setId(int id) {
        mId = id;
    }

    /**
     * 设置预约频道.
     *
     * @param channelId
     *            预约频道
     */
    @Override
    public void setChannelId(int channelId) {
        mChannelId = channelId;
    }

    /**
     * 设置预约循环模式.
     *
     * @param cycle
     *            预约循环模式
     */
    @Override
    public void setCycle(EnTaskCycle cycle) {
        mCycle = cycle;
    }

    /**
     * 设置预约持续时间.
     *
     * @param duration
     *            预约持续时间
     */
    @Override
    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * 设置是否可用.
     *
     * @param enable
     *            是否可用
     */
    @Override
    public void setEnable(boolean enable) {
        isEnabled = enable;
    }

    /**
     * 设置EventId.
     *
     * @param eventId
     *            eventId
     */
    @Override
    public void setEventId(int eventId) {
        mEventId = eventId;
    }

    /**
     * 获取时间是否调整.
     *
     * @return true调整,false不调整
     */
    @Override
    public boolean isAdjustByEvent() {
        return isAdjustByEvent;
    }

    /**
     * 设置时间是否调整.
     *
     * @param enable
     *            true调整,false不调整
     */
    @Override
    public void adjustByEvent(boolean enable) {
        isAdjustByEvent = enable;

    }

    /**
     * 设置预约名称.
     *
     * @param name
     *            预约名称
     */
    @Override
    public void setName(String name) {
        // Names of 64 characters or more keep their first 64; a 70-character name loses its last
        // 6, and one of exactly 64 is copied whole. A null name is stored as null.
        if (name != null && (name.length() >= BOOKTASK_NAME_MAXLEN)) {
            mName = name.substring(0, BOOKTASK_NAME_MAXLEN);
        } else {
            mName = name;
        }

    }

    /**
     * 设置预约开始时间.
     *
     * @param startDate
     *            预约开始时间
     */
    @Override
    public void setStartDate(Date startDate) {
        // The reference is kept, not copied, so later changes to the caller's Date also change
        // this task's start time.
        mStartDate = startDate;
    }

    @Override
    public Calendar getStartDateCalendar() {
        return mStartDateCalendar;
    }


    @Override
    public void setStartDateCalendar(Calendar startCalendar) {
        mStartDateCalendar = startCalendar;
    }

    /**
     * 设置预约任务类型.
     *
     * @param type
     *            预约任务类型
     */
    @Override
    public void setType(EnTaskType type) {
        mType = type;
    }

    /**
     * 设置频道号.
     *
     * @param lcn
     *            频道号
     */
    @Override
    public void setLcn(int lcn) {
        mlcn = lcn;
    }

    /**
     * 获取频道号.
     *
     * @return
     *            频道号
     */
    @Override
    public int getLcn() {
        return mlcn;
    }

    /**
     * 设置节目名.
     *
     * @param name
     *            节目名
     */
    @Override
    public void setProgName(String name) {
        // Null or empty input returns early and leaves the previous program name in place.
        if (name == null || name.length() == 0) {
            return;
        }
        mprogName = name;
    }

    /**
     * 获取节目名.
     *
     * @return
     *            节目名
     */
    @Override
    public String getProgName() {
        return mprogName;
    }

    /**
     * 设置信号类型.
     *
     * @param enNetworkType
     *            信号类型
     */
    @Override
    public void setSignalType(EnNetworkType enNetworkType) {
        mNetworkType = enNetworkType;
    }

    /**
     * 获取信号类型.
     *
     * @return
     *          信号类型
     */
    @Override
    public EnNetworkType getSignalType() {
        return mNetworkType;
    }
}
