package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SystemSetting;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.Wakeup;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Each setting maps to a fixed numeric command sent through HitvManager. Set calls return the
 * native status code, where 0 means success. Boolean getters treat only the value 1 as true.
 */
public class SystemSettingImpl extends SystemSetting {
    private static final String TAG = "HiMW_SystemSettingImpl";
    /**
     * volatile is required for the double-checked locking in getInstance: without it another
     * thread could see a non-null reference before the constructor has finished.
     */
    private static volatile SystemSettingImpl systemSettingImplinstance = null;
    private long mNativeContext = 0;

    public static SystemSettingImpl getInstance() {
        if (systemSettingImplinstance == null) {
            synchronized (SystemSettingImpl.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (systemSettingImplinstance == null) {
                    systemSettingImplinstance = new SystemSettingImpl();
                }
            }
        }
        return systemSettingImplinstance;
    }

    /**
     * Only 0 is reported as success; any other value, positive or negative, is logged as failed.
     * The text is used only for logging.
     */
    private String retStatu(int ret) {
        String ok = "successed";
        String no = "failed";
        return ", execute " + (0 == ret ? ok : no) + "   ret = " + ret;
    }

    private SystemSettingImpl() {
        // The native context is fetched once, when the singleton is created, and is not refreshed
        // afterwards.
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * This is static and does not log, so it can be called without creating the singleton through
     * this class, although it still goes through HitvManager.
     */
    public static int getPrintLevel() {
       return HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETPRINTLEVEL);
    }
    /**
     *
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int restoreDefault() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTOREDEFAULT);
        HiMwLogTool.info(TAG, "" + retStatu(ret));
        return ret;
    }

    /**
     *
     * @return  true:turn on screen blue mode success
     *               false:turn on screen blue mode fail
     */
    @Override
    public boolean isScreenBlueEnable() {
        // Only an exact 1 counts as enabled, so a negative error code from the get reads as false
        // and cannot be told apart from "disabled". The other boolean getters in this class behave
        // the same way.
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETSCREENBLUE);
        HiMwLogTool.info(TAG, "enable:" + (1 == enable));
        return 1 == enable;
    }

    /**
     *
     * @param onoff true:turn on screen blue mode
     *                  false:turn off screen blue mode
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int enableScreenBlue(boolean onoff) {
        // The boolean is sent as 1 for true and 0 for false, the same encoding the boolean getters
        // test against.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETSCREENBLUE, (true == onoff ? 1 : 0));
        HiMwLogTool.info(TAG, "enable:" + onoff + retStatu(ret));
        return ret;
    }

   /**
    *
    * @return ret tv_errno_define.h RETURN_SUCCESS = 0
    */
    @Override
    public  int shutdown() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SHUTDOWN);
        HiMwLogTool.info(TAG, "" + retStatu(ret));
        return ret;
    }

    /**
     *
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
     @Override
     public int suspend() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SUSPEND);
        HiMwLogTool.info(TAG, "" + retStatu(ret));
        return ret;
     }
    /**
     *
     * @param powerType 0 => power off, 1=> power cold on, 2=> power hot on
     * @return ret onoff tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int resume(int powerType) {
        // powerType is forwarded unchanged; per the doc above, 0, 1 and 2 are the meaningful
        // values.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESUME, powerType);
        HiMwLogTool.info(TAG, "powerType:" + powerType + retStatu(ret));
        return ret;
    }
    /**
     *
     * @return  true: get lsadc keydown event success
     *               false: get lsadc keydown event fail
     */
    @Override
    public boolean isLSADCKeyEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLSADCKEY);
        HiMwLogTool.info(TAG, "enable:" + (1 == enable));
        return 1 == enable;
    }

    /**
     *
     * @param onoff true: report keydown event
     *        false: don't report keydown event
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int enableLSADCKey(boolean onoff) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLSADCKEY, (true == onoff ? 1 : 0));
        HiMwLogTool.info(TAG, "enable:" + onoff + retStatu(ret));
        return ret;
    }

    /**
     *
     * @return boot version
     */
     @Override
     public String getBootVersion() {
        String version = HitvManager.getInstance().excuteCommandGetStr(EnumSystemCmd.CMD_SYSTEM_GETBOOTVERSION);
        HiMwLogTool.info(TAG, "version:" + version);
        return version;
     }

    /**
     *
     * @param fixFrmRate fix frame rate to 50Hz / 60Hz/-1 disable
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int setDispFixOutRate(int fixFrmRate) {
        // The rate is forwarded unchanged, so -1 reaches the native side as-is and, per the doc
        // above, turns the fixed rate off.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETPANELFIXOUTRATE, fixFrmRate);
        HiMwLogTool.info(TAG, "fixFrmRate:" + fixFrmRate + retStatu(ret));
        return ret;
    }

    /**
     *
     * @param second total wakeup time after suspend
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
     @Override
     public int setResumeTimer(int second) {
         int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETRESUMETIMER, second);
         HiMwLogTool.info(TAG, "second:" + second + retStatu(ret));
         return ret;
     }

    /**
     *
     * @param onoff the current standby state, true:standby
     *                 false: running
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     *
     */
    @Override
    public  int enableAPStandby(boolean onoff) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETAPSTANDBY, (true == onoff ? 1 : 0));
        HiMwLogTool.info(TAG, "enable:" + onoff + retStatu(ret));
        return ret;
    }

    /**
     * @return true if AP standby is enabled
     */
    @Override
    public  boolean isAPStandbyEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETAPSTANDBY);
        HiMwLogTool.info(TAG, "enable:" + (1 == enable));
        return 1 == enable;
    }

    /**
     *
     * @param edidType Please refer to the HiDefs.HITV_PARAM.HDMIRX_EDID_PORT1_1.7V refx Edid
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setHdmirxEdidType(int edidType) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETHDMIEDIDTYPE, edidType);
        HiMwLogTool.info(TAG, "edidType:" + edidType + retStatu(ret));
        return ret;
    }

    /**
     *
     * @return ret Please refer to the HiDefs.HITV_PARAM.HDMIRX_EDID_PORT1_1.7V refx Edid
     */
    @Override
    public  int getHdmirxEdidType() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETHDMIEDIDTYPE);
        HiMwLogTool.info(TAG, "edidType:" + ret);
        return ret;
    }

    /**
     * Get hdmirx edid capability
     */
    @Override
    public int getHdmirxEdidCap() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETHDMIEDIDCAP);
        HiMwLogTool.info(TAG, "edidCap:" + ret);
        return ret;
    }

    /**
     *
     * @param country Please refer to the EN_COUNTRY_T, 0:china 1:europe 2:other
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setCountry(int country) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETCOUNTRY, country);
        HiMwLogTool.info(TAG, "country:" + country + retStatu(ret));
        return ret;
    }

    /**
     * @return ret  country Please refer to the EN_COUNTRY_T, 0:china 1:europe 2:other
     */
    @Override
    public  int getCountry() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETCOUNTRY);
        HiMwLogTool.info(TAG, "country:" + ret);
        return ret;
    }

    /**
     *
     * @param tvSystem 1:DVB system 2:ISDB system 3:ATSC system
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setTvSystem(int tvSystem) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETTVSYSTEM, tvSystem);
        HiMwLogTool.info(TAG, "tvSystem:" + tvSystem + retStatu(ret));
        return ret;
    }
    /**
     *
     * @return ret  1:DVB system 2:ISDB system 3:ATSC system
     */
    @Override
    public  int getTvSystem() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETTVSYSTEM);
        HiMwLogTool.info(TAG, "tvSystem:" + ret);
        return ret;
    }

    /**
     *
     * @return true:enable power on panel
     *           false:disable power on panel
     */
    @Override
    public  boolean isPowerOnPanelEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETPOWERONPANEL);
        HiMwLogTool.info(TAG, "enable:" + (1 == enable));
        return 1 == enable;
    }

    /**
     *
     * @param onoff true:enable power on panel
     *                 false:disable power on panel
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int enablePowerOnPanel(boolean onoff) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETPOWERONPANEL, (true == onoff ? 1 : 0));
        HiMwLogTool.info(TAG, "enable:" + onoff + retStatu(ret));
        return ret;
    }

    /**
     *
     * @param source .0:dtv 1:atv 3:av 5:comp 6:src vga 7:hdmi1 8:hdmi2 9:hdmi3
     * @return true : The source can wake up system
     *          fasle: The source can't wake up system
     */
    @Override
    public boolean getSrcWakeupEnable(int source) {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETWAKEUPENABLE, source);
        HiMwLogTool.info(TAG, "source:" + source + ", enable:" + (1 == ret));
        return 1 == ret;
    }

    /**
     *
     * @param onoff true:the source can wake up system
     *                 false:the source can't wake up system
     * @param source .0:dtv 1:atv 3:av 5:comp 6:src vga 7:hdmi1 8:hdmi2 9:hdmi3
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setSrcWakeupEnable(int source, boolean onoff) {
        // Both arguments are sent in a single command, source first and flag second, so the order
        // matters to the receiver.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETWAKEUPENABLE, source, (true == onoff ? 1 : 0));
        HiMwLogTool.info(TAG, "source:" + source + ", enable:" + onoff + retStatu(ret));
        return ret;
    }

    /**
     *
     * @param timeout nosignal time to standby
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setNoSignalSuspend(int timeout) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETNOSIGNALSUSPEND, timeout);
        HiMwLogTool.info(TAG, "source:" + timeout + retStatu(ret));
        return ret;
    }

    /**
     * @return Resuming system Source
     */
    @Override
    public  Wakeup getWakeup() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_SYSTEM_GETWAKEUP);
        int ret = HitvManager.getInstance().invoke(request, reply);
        Wakeup wakeup = new Wakeup();
        // The reply is read as three ints in the order mode, source, value, and this happens even
        // when ret is non-zero, so on failure the Wakeup holds whatever the reply contained.
        wakeup.SetWakeupMode(reply.readInt());
        wakeup.SetWakeupSource(reply.readInt());
        wakeup.SetWakeupValue(reply.readInt());
        HiMwLogTool.info(TAG, wakeup.toString() + retStatu(ret));
        // Recycling clears the parcels, so it must come after every read from reply.
        request.recycle();
        reply.recycle();
        return wakeup;
    }

    /**
     *
     * @return ArrayList<Integer>
     */
    @Override
    public  ArrayList<Integer> isCurrentLocked() {
        ArrayList<Integer> SrcLock = new ArrayList<Integer>();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_SYSTEM_GETCURRENTLOCK);
        int ret = HitvManager.getInstance().invoke(request, reply);
        // On failure an empty list is returned; on success it always holds exactly three entries:
        // source lock, channel lock, parental lock.
        if (0 == ret) {
            SrcLock.add(reply.readInt());
            SrcLock.add(reply.readInt());
            SrcLock.add(reply.readInt());
            HiMwLogTool.info(TAG, "SrcLock:" + SrcLock.get(0) + ", ChannelLock:" + SrcLock.get(1)
                    + "ParentLock" + SrcLock.get(2));
        }
        request.recycle();
        reply.recycle();
        return SrcLock;
    }


    /**
     * @param locktype see hi_tvplay_lockmode_e  0: source :lock 1: channel : lock
     * 2: maturity unlimited :lock 3: 4: parent lock
     * @param isLock true :to lock, false :to unlock
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setLockEnable(int locktype, boolean isLock) {
        // locktype comes before the 1/0 flag in the command arguments.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLOCKENABLE, locktype, (true == isLock ? 1 : 0));
        HiMwLogTool.info(TAG, "lockType:" + locktype + ", enable:" + isLock + retStatu(ret));
        return ret;
    }

    /**
     * @param locktype see hi_tvplay_lockmode_e  0: source :lock 1: channel : lock
     * 2: maturity unlimited :lock 3: 4: parent lock
     * @return true :locked, false :unlocked
     */
    @Override
    public  boolean getLockEnable(int locktype) {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLOCKENABLE, locktype);
        HiMwLogTool.info(TAG, "lockType:" + locktype + ", enable:" + (1 == ret));
        return 1 == ret;
    }

    /**
     *
     * @param type  0:set pin 1.set master pin 2:set upg pin
     * @param onoff true:contine input pin , false:stop input pin
     */
    @Override
    public  int  setPwdStatus(int type, boolean onoff) {
       int enable = onoff ? 1 : 0;
       int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLOCKPWD, type, enable);
       HiMwLogTool.info(TAG, "lockMode:" + type + ", enable:" + onoff + retStatu(ret));
       return ret;
    }

    /**
     * @return true :continue input pin, false :finished input pin
     */
    @Override
    public  boolean getPwdStatus(int type) {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLOCKPWD, type);
        HiMwLogTool.info(TAG, "lockMode:" + type + ", enable:" + (1 == ret));
        return 1 == ret;

    }

    /**
     *
     * @param enumSrc HI_TVAPI_SRC_XXX lock/unlock
     * @param isLock  lock src if true; unlock src if false;
     * @return RETURN_SUCCESS if set src lock successfully
     */
    @Override
    public  int setSrcLockEnable(int enumSrc, boolean isLock) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLOCKSRCENABLE, enumSrc, (true == isLock ? 1 : 0));
        HiMwLogTool.info(TAG, "source:" + enumSrc + ", enable:" + isLock + retStatu(ret));
        return ret;
    }

/**
 *
 * @param enumSrc  HI_TVAPI_SRC_XXX
 * @return true if source be locked
 */
    @Override
    public  boolean getSrcLockEnable(int enumSrc) {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLOCKSRCENABLE, enumSrc);
        HiMwLogTool.info(TAG, "source:" + enumSrc + ", enable:" + (1 == ret));
        return 1 == ret;
    }

    /**
     *
     * @param locktype see hi_tvplay_lockmode_e   2: maturity unlimited :lock 3: 4: parent lock
     * @param list provider and content level
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setParentLock(int locktype, ArrayList <Integer> list) {
        // A null list returns -1 without contacting the native side.
        if (list == null) {
            HiMwLogTool.error(TAG, "list is null! ");
            return -1;
        } else {
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Request layout is the command, then locktype, then every list element in order. No
            // element count is written, so the receiver has to know how many values to expect for
            // this lock type. An empty list sends only the command and locktype.
            request.writeInt(EnumSystemCmd.CMD_SYSTEM_SETLOCKPARENT);
            request.writeInt(locktype);
            int length = list.size();
            for (int i = 0; i < length; i++) {
                // Each Integer is unboxed here, so a null element throws NullPointerException
                // before anything is sent.
                request.writeInt(list.get(i));
                HiMwLogTool.info(TAG, "list[" + i + "]:" + list.get(i));
            }
            int ret = HitvManager.getInstance().invoke(request, reply);
            HiMwLogTool.info(TAG, ""  + retStatu(ret));
            request.recycle();
            reply.recycle();
            return ret;
        }
    }

    /**
     *
     * @param locktype see hi_tvplay_lockmode_e
     * @param onoff true: set dtv default lock enable  false:set dtv default lock disable
     * @return int  ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setDtvLockEnable(int locktype, boolean onoff) {
       int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETDTVLOCKENABLE, locktype, (onoff == true) ? 1 : 0);
       HiMwLogTool.info(TAG, "lockType:" + locktype + ",enable:" + onoff + ",setDtvLockEnable" + retStatu(ret));
       return ret;
    }

    @Override
    public  boolean getDTVLockEnable() {
        // Unlike the other getters, this one reads the value without logging it.
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETDTVLOCKENABLE);
        return 1 == enable;
    }

    /**
     * @param lockStatus see hi_lock_dtv_applystatus_e 0:UNLOCK_AFTER_UPGRADE(after upgrade need input pin to unlock) 1:LOCK_BY_PIN_LOCK(dtv program has lock after upgrade)
     * 2:LOCK_BY_MATURITY_LOCK(dtv program has lock after upgrade)
     * @return int  ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int setDTVLockDefaultStatus(int lockStatus) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETDTVLOCKDEFAULTSTATUS, lockStatus);
        HiMwLogTool.info(TAG, "lockStatus:" + lockStatus + ",setDtvLockDefaultStatus" + retStatu(ret));
        return ret;
    }
    /**
     *@param enable whether the default channel shows the CI menu
     * @return int  ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int setCIShowEnable(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETCISHOWENABLE, enable == true ? 1 : 0);
        HiMwLogTool.info(TAG, "enable:" + enable + ",setCIShowEnable" + retStatu(ret));
        return ret;
    }


    /**
     *
     * @param locktype  see hi_tvplay_lockmode_e   2: maturity unlimited :lock 3: 4: parent lock
     * @return ArrayList<Integer>
     */
    @Override
    public  ArrayList<Integer> getParentLock(int locktype) {
        ArrayList<Integer> ParentLock = new ArrayList<Integer>();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_SYSTEM_GETLOCKPARENT);
        request.writeInt(locktype);
        int ret = HitvManager.getInstance().invoke(request, reply);
        int i = 0;
        // Ints are read for as long as bytes remain in the reply, so the list length comes from
        // the reply size rather than from a count field. An empty reply gives an empty list. The
        // reply is read whether or not ret is 0.
        while  (reply.dataAvail() != 0) {
            // i always equals the current size, so this inserts at the end, the same as a plain
            // add.
            ParentLock.add(i, reply.readInt());
            HiMwLogTool.info(TAG, "parentLock[" + i + "]:" + ParentLock.get(i));
            i++;
        }
        request.recycle();
        reply.recycle();
        // The status is logged only after the loop, so it shows whatever the invoke returned even
        // when entries were collected.
        HiMwLogTool.info(TAG, "" + retStatu(ret));
        return ParentLock;
    }

    /**
     *
     * @param onoff false : no limit, true:limit
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setParentUnRating(boolean onoff) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLOCKPARENTUNRATING, (true == onoff ? 1 : 0));
        HiMwLogTool.info(TAG, "Limit:" + onoff + retStatu(ret));
        return ret;
    }
    /**
     *
     * @return true: limit, false: no limit
     */
    @Override
    public  boolean getParentUnRating() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLOCKPARENTUNRATING);
        HiMwLogTool.info(TAG, "enable:" + (1 == enable));
        return 1 == enable;
    }

    /**
     *
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int restorePic() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTOREPIC);
        HiMwLogTool.info(TAG, "" + retStatu(ret));
        return ret;
    }

    /**
     *
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int restoreAud() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTOREAUD);
        HiMwLogTool.info(TAG, ""  + retStatu(ret));
        return ret;
    }

    /**
     *
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int restoreSys() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTORESYS);
        HiMwLogTool.info(TAG, "" + retStatu(ret));
        return ret;
    }

    /**
     *
     * @param addr Address to be read, begining from 0x0000
     * @return ret <0:the return value of read data, if fail else Data to be read
     */
    @Override
    public  int getEepromData(int addr) {
        // One value carries both results: negative means the read failed, and anything else is the
        // data at addr. The caller has to check the sign before using it as data.
        int value = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETEEPROMDATA, addr);
        HiMwLogTool.info(TAG, "addr:" + addr + ", data:" + value);
        return value;
    }
    /**
     *
     * @param addr Address to be written, begining from 0x0000
     * @param value  Data to be written
     * @return ret <0:the return value of write data, if fail else RETURN_SUCCESS(0)
     */
    @Override
    public  int setEepromData(int addr, int value) {
        // Unlike the read, this returns only a status code, with 0 on success.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETEEPROMDATA, addr, value);
        HiMwLogTool.info(TAG, "addr:" + addr + ", data:" + value + retStatu(ret));
        return ret;
    }
    /**
     *
     * @param capability RTC is 1, APStandby(with DDRSelfRefresh, WFI) is 2
     * @return bool TRUE:support, FALSE:not support
     */
    @Override
    public  boolean isCapabilitySupport(int capability) {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETCHIPCAP, capability);
        HiMwLogTool.info(TAG, "capability:" + capability + ", enable:" + (1 == enable));
        return 1 == enable;
    }
    /**
     *
     * @param powerSaveMode 1: close, 0: open
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setPowerSaveMode(int powerSaveMode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETPOWERSAVEMODE, powerSaveMode);
        HiMwLogTool.info(TAG, "powerSaveMode:" + powerSaveMode + retStatu(ret));
        return ret;
    }
    /**
     *
     * @return mode  1: close, 0: open
     */
    @Override
    public  int getPowerSaveMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETPOWERSAVEMODE);
        HiMwLogTool.info(TAG, "powerSaveMode:" + ret);
        return ret;
    }
    /**
     *
     * @param enable true:set epg switch enable , false:set epg switch disable
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setEPGEnable(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETEPGENABLE, (true == enable ? 1 : 0));
        HiMwLogTool.info(TAG, "setEPGEnable, enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * get epg switch status
     * @return true:set epg switch enable , false:set epg switch disable
     */
    @Override
    public  boolean getEPGEnable() {
       int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETEPGENABLE);
       HiMwLogTool.info(TAG, "getEPGEnable:" + enable);
       return enable == 1;
    }

    /**
     * set automatic update program switch enable
     * @param enable true:set program switch enable , false:set program switch disable
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setAutoUpdateProgEnable(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETAUTOUPDATEPROGENABLE, (true == enable ? 1 : 0));
        HiMwLogTool.info(TAG, "setAutoUpdateProgEnable, enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * get automatic update program switch status
     * @return true:set program switch enable , false:set program switch disable
     */
    @Override
    public  boolean getAutoUpdateProgEnable() {
       int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETAUTOUPDATEPROGENABLE);
       HiMwLogTool.info(TAG, "getAutoUpdateProgEnable:" + enable);
       return enable == 1;
    }

    /**
     *
     * @param enable true:set pvr red LED, false:set pvr green LED
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int setPVRLedEnable(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETPVRLEDENABLE, (true == enable ? 1 : 0));
        HiMwLogTool.info(TAG, "setPVRLedEnable, enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * set Wakeup TimeOut BG show enable
     * @param enable true:enable, false:disable
     * @return int  ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public  int SetWakeupTimeOutBG(boolean enable) {
       int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETWAKEUPTIMEOUTBG, (true == enable ? 1 : 0));
       HiMwLogTool.info(TAG, "SetWakeupTimeOutBG, enable:" + enable + retStatu(ret));
       return ret;
    }

    /**
     * set Wakeup TimeOut set volume
     * @param volume init set volume
     * @return int  ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int setWakeupTimeOutVolume(int volume) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETWAKEUPTIMEOUTVOLUME, volume);
        HiMwLogTool.info(TAG, "setWakeupTimeOutVolume, volume:" + volume + retStatu(ret));
        return ret;
    }

    /**
     * get Wakeup TimeOut volume
     * @return int   volume
     */
    @Override
    public int getWakeupTimeOutVolume() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETWAKEUPTIMEOUTVOLUME);
        HiMwLogTool.info(TAG, "getWakeupTimeOutVolume, volume:" + ret);
        return ret;
    }
    /**
     * set shutdown recovery enable
     * @param enable true:set shutdown recovery enable, false: set shutdown recovery disable
     * @return int  ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int setShutdownRecoveryEnable(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETSHUTDOWNRECOVERYENABLE, (true == enable ? 1 : 0));
        HiMwLogTool.info(TAG, "setShutdownRecoveryEnable, enable:" + enable + retStatu(ret));
        return ret;
    }
    /**
     * set update boot logo
     * @param file boot logo path
     * @return int  ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int  UpdateBootLogo(String file) {
        // The path is passed through as-is and is not checked here; only the status is logged, not
        // the path.
        int ret = HitvManager.getInstance().excuteCommandSetStr(EnumSystemCmd.CMD_SYSTEM_UPDATEBOOTLOGO, file);
        HiMwLogTool.info(TAG, "UpdateBootLogo" + retStatu(ret));
        return ret;
    }

    /*
     * required<br>
     * { int year&nbsp;&nbsp;
     * int monthOfYear&nbsp;&nbsp;
     * int dayOfMonth&nbsp;&nbsp;
     * int dayOfWeek&nbsp;&nbsp;
     * int hourOfDay&nbsp;&nbsp;
     * int minute&nbsp;&nbsp;
     * int second }
     * @param Calendar calendar
     * @return ret tv_errno_define.h RETURN_SUCCESS = 0
     */
    @Override
    public int setRtcTime(Calendar calendar) {
        if (calendar != null) {
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // The fields must be written in this exact order (year, month, date, weekday, hour,
            // minute, second) because the receiver reads them by position, not by name.
            request.writeInt(EnumSystemCmd.CMD_SYSTEM_CUSTOMER_SETRTCTIME);
            // The native side counts years from 1970, so a calendar year of 1970 is sent as 0 and
            // each later year as its distance from 1970; getRtcTime adds the same 1970 back.
            request.writeInt(calendar.get(Calendar.YEAR) - 1970);
            // Calendar.MONTH counts January as 0, so one is added and the native side receives
            // January as 1 and December as 12.
            request.writeInt(calendar.get(Calendar.MONTH) + 1);
            request.writeInt(calendar.get(Calendar.DATE));
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so after subtracting
            // one the native side receives 0 to 6, with Sunday as 0.
            request.writeInt(calendar.get(Calendar.DAY_OF_WEEK) -1);
            request.writeInt(calendar.get(Calendar.HOUR_OF_DAY));
            request.writeInt(calendar.get(Calendar.MINUTE));
            request.writeInt(calendar.get(Calendar.SECOND));
            HiMwLogTool.debug(TAG, "[setRtcTime] >>> year=" + (calendar.get(Calendar.YEAR) - 1970)
                                + ",month=" + (calendar.get(Calendar.MONTH) + 1)
                                + ",date=" + calendar.get(Calendar.DATE)
                                + ",week=" + (calendar.get(Calendar.DAY_OF_WEEK) -1)
                                + ",hour=" + calendar.get(Calendar.HOUR_OF_DAY)
                                + ",minute=" + calendar.get(Calendar.MINUTE)
                                + ",second=" + calendar.get(Calendar.SECOND));
            int ret = HitvManager.getInstance().invoke(request, reply);
            HiMwLogTool.info(TAG, "setRtcTime:" + retStatu(ret));
            request.recycle();
            reply.recycle();
            return ret;
        } else {
            HiMwLogTool.error(TAG, "calendar is null");
            return -1;
        }
    }

    @Override
    public Calendar getRtcTime() {
       Parcel request = Parcel.obtain();
       Parcel reply = Parcel.obtain();
       Calendar calendar = Calendar.getInstance();
       request.writeInt(EnumSystemCmd.CMD_SYSTEM_CUSTOMER_GETRTCTIME);
       int ret = HitvManager.getInstance().invoke(request, reply);
       if (ret == 0) {
           // These reads have to follow the same field order that setRtcTime writes, since the
           // reply holds bare ints with no tags.
           int year = reply.readInt();
           int month = reply.readInt();
           int date = reply.readInt();
           int day =  reply.readInt();
           int hour = reply.readInt();
           int minute = reply.readInt();
           int second = reply.readInt();
           // Only year, month, date, hour, minute and second are applied, so the weekday read
           // above does not reach the result and Calendar works out DAY_OF_WEEK from the date
           // itself. The month goes back from 1..12 to Calendar's 0..11. The instance starts at
           // the current time, so MILLISECOND keeps whatever value it had when getInstance was
           // called.
           calendar.set(year + 1970, month - 1, date, hour, minute, second);
           HiMwLogTool.debug(TAG, "[getRtcTime] <<< year=" + calendar.get(Calendar.YEAR)
                   + ",month=" + calendar.get(Calendar.MONTH)
                   + ",date=" + calendar.get(Calendar.DATE)
                   + ",week=" + calendar.get(Calendar.DAY_OF_WEEK)
                   + ",hour=" + calendar.get(Calendar.HOUR_OF_DAY)
                   + ",minute=" + calendar.get(Calendar.MINUTE)
                   + ",second=" + calendar.get(Calendar.SECOND)
                   + retStatu(ret));
       } else {
           HiMwLogTool.error(TAG, "invoke execute fail, ret:" + ret);
           // On failure the caller gets null rather than a calendar with the current time, so
           // callers must check for null before use.
           calendar = null;
       }
       request.recycle();
       reply.recycle();
       return calendar;
    }

    /*
     * required<br>
     * { int week
     * int date
     * int hour
     * int minute
     * int enable }
     */
    @Override
    public int setRtcAlarmTime(int week, int date, int hour, int minute, int enable) {
       Parcel request = Parcel.obtain();
       Parcel reply = Parcel.obtain();
       request.writeInt(EnumSystemCmd.CMD_SYSTEM_CUSTOMER_SETRTCALARMTIME);
       // Weekday is taken in Calendar's 1-based form (Sunday = 1) and sent 0-based, the same shift
       // that setRtcTime applies, so Sunday goes out as 0.
       request.writeInt(week - 1);
       request.writeInt(date);
       request.writeInt(hour);
       request.writeInt(minute);
       request.writeInt(enable);
       HiMwLogTool.debug(TAG, "[setRtcAlarmTime]: >>> week=" + (week -1 )
                           + ",date=" + date
                           + ",hour=" + hour
                           + ",minute= " + minute
                           + ",enable= " + enable);
       // Nothing is read from the reply; only the return code tells the caller whether the alarm
       // was accepted.
       int ret = HitvManager.getInstance().invoke(request, reply);
       request.recycle();
       reply.recycle();
       return ret;
    }
}
