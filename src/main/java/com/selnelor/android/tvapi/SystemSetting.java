/*
 * Declares the TV's system-level settings as abstract methods for an implementation to supply;
 * nothing here holds state or calls another member. Every setter, and each action such as
 * shutdown, suspend, resume or the restore calls, returns an int result. Many settings are read
 * back through a getter that takes the same key, such as setLockEnable and getLockEnable with a
 * lock type, or setSrcWakeupEnable and getSrcWakeupEnable with a source.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.Wakeup;

import java.util.ArrayList;
import java.util.Calendar;

/** System settings of the TV: power, wake-up, locks, region, EEPROM and the RTC clock. */
public abstract class SystemSetting {
    public abstract int restoreDefault();

    public abstract boolean isScreenBlueEnable();

    public abstract int enableScreenBlue(boolean onoff);

    public abstract int shutdown();

    public abstract int suspend();

    /**
     * resume takes a power type as an int, while suspend and shutdown take no argument.
     */
    public abstract int resume(int powerType);

    public abstract boolean isLSADCKeyEnable();

    public abstract int enableLSADCKey(boolean onoff);

    public abstract String getBootVersion();

    public abstract int setDispFixOutRate(int fixFrmRate);

    public abstract int setResumeTimer(int second);

    public abstract int enableAPStandby(boolean onoff);

    public abstract boolean isAPStandbyEnable();

    public abstract int setHdmirxEdidType(int edidType);

    public abstract int getHdmirxEdidType();

    public abstract int getHdmirxEdidCap();

    public abstract int setCountry(int country);

    public abstract int getCountry();

    public abstract int setTvSystem(int tvSystem);

    public abstract int getTvSystem();

    public abstract boolean isPowerOnPanelEnable();

    public abstract int enablePowerOnPanel(boolean onoff);

    public abstract boolean getSrcWakeupEnable(int source);

    public abstract int setSrcWakeupEnable(int source, boolean onoff);

    public abstract int setNoSignalSuspend(int timeout);

    public abstract Wakeup getWakeup();

    /**
     * Despite the is prefix, it returns a list of Integer values rather than a boolean.
     */
    public abstract ArrayList<Integer> isCurrentLocked();

    public abstract int setLockEnable(int locktype, boolean isLock);

    public abstract boolean getLockEnable(int locktype);

    public abstract int setPwdStatus(int type, boolean onoff);

    public abstract boolean getPwdStatus(int type);

    public abstract int setSrcLockEnable(int enumSrc, boolean isLock);

    public abstract boolean getSrcLockEnable(int enumSrc);

    /**
     * Writes a whole list for one lock type, and getParentLock reads a list back for the same lock
     * type.
     */
    public abstract int setParentLock(int locktype, ArrayList<Integer> list);

    public abstract int setDtvLockEnable(int locktype, boolean onoff);

    /**
     * Takes no lock type, unlike setDtvLockEnable, which takes one along with the flag.
     */
    public abstract boolean getDTVLockEnable();

    public abstract int setDTVLockDefaultStatus(int lockStatus);

    public abstract int setCIShowEnable(boolean enable);

    public abstract ArrayList<Integer> getParentLock(int locktype);

    public abstract int setParentUnRating(boolean onoff);

    public abstract boolean getParentUnRating();

    public abstract int restorePic();

    public abstract int restoreAud();

    public abstract int restoreSys();

    /**
     * EEPROM access is one int per address: getEepromData reads the value at addr, and
     * setEepromData writes value there.
     */
    public abstract int getEepromData(int addr);

    public abstract int setEepromData(int addr, int value);

    public abstract boolean isCapabilitySupport(int capability);

    public abstract int setPowerSaveMode(int powerSaveMode);

    public abstract int getPowerSaveMode();

    public abstract int setEPGEnable(boolean enable);

    public abstract boolean getEPGEnable();

    public abstract int setAutoUpdateProgEnable(boolean enable);

    public abstract boolean getAutoUpdateProgEnable();

    public abstract int setPVRLedEnable(boolean enable);

    public abstract int SetWakeupTimeOutBG(boolean enable);

    public abstract int setWakeupTimeOutVolume(int volume);

    public abstract int getWakeupTimeOutVolume();

    public abstract int setShutdownRecoveryEnable(boolean enable);

    public abstract int UpdateBootLogo(String file);

    /**
     * The RTC clock is set and read as a java.util.Calendar, while the alarm below takes separate
     * int fields.
     */
    public abstract int setRtcTime(Calendar calendar);

    public abstract Calendar getRtcTime();

    /**
     * enable is an int here, unlike the boolean onoff and enable parameters elsewhere in this
     * class.
     */
    public abstract int setRtcAlarmTime(int week, int date, int hour, int minute, int enable);
}
