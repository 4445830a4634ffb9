/*
 * Reads and writes device configuration (country, language, area code, typed key/value items and a
 * blue-screen flag) through the DTV service. Most methods build the request by hand: interface
 * token, command constant, arguments, then invokeex, reading a status int and, on 0, a payload.
 * The restore and blue-screen methods use the inherited excuteCommand and excuteCommandGetII
 * helpers instead, so their parcel layout is decided in CommandExecutor. The country, language and
 * area-code setters log a non-zero status as an error under the HiDtvMediaPlayer tag.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

/**
 * Stateless: each method is one self-contained request, so calls need no particular order.
 */
public class CfgCommandExecutor extends CommandExecutor {

    /**
     * Command identifiers written after the interface token; each must match the value the service
     * dispatches on.
     */
    private static final int CMD_CFG_GET_COUNTRY_CODE = 0x0801;
    private static final int CMD_CFG_SET_COUNTRY_CODE = 0x0802;
    private static final int CMD_CFG_GET_AREA_CODE = 0x0803;
    private static final int CMD_CFG_SET_AREA_CODE = 0x0804;

    private static final int CMD_CFG_GET_STRING_VALUE = 0x0805;
    private static final int CMD_CFG_SET_STRING_VALUE = 0x0806;
    private static final int CMD_CFG_GET_INT_VALUE = 0x0807;
    private static final int CMD_CFG_SET_INT_VALUE = 0x0808;
    private static final int CMD_CFG_SET_LANG = 0x0809;
    private static final int CMD_CFG_GET_LANG = 0x080a;
    private static final int CMD_CFG_SET_SCREENBLUE_ENABLE = 0x080b;
    private static final int CMD_CFG_GET_SCREENBLUE_ENABLE = 0x080c;



    private static final int CMD_CFG_GET_CONFIG_FILE_INT_VALUE = 0x010802;
    /**
     * This command lives in a separate numeric block from the 0x08xx commands and is sent through
     * excuteCommand rather than a hand-built parcel.
     */
    private static final int CMD_CFG_RESTORE_DEFAULT_CONFIG = 0x010801;

    public int cfgSetCountry(String country){
        Log.d("HiDtvMediaPlayer", "setCountry : " + country);
        int ret;
        Parcel data = Parcel.obtain();

        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_SET_COUNTRY_CODE);
        // The country string is sent exactly as given; any format check happens on the service
        // side.
        data.writeString(country);

        Parcel reply = Parcel.obtain();

        invokeex(data, reply);
        // The status is both logged on failure and returned, so callers still decide how to react.
        ret = reply.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setCountry fail, ret = " + ret);
        }
        data.recycle();
        reply.recycle();

        return ret;
    }

    public String cfgGetCountry(){
        // Stays empty if the status is non-zero, so an empty result can mean either failure or an
        // unset country.
        String country = "";

        Parcel data = Parcel.obtain();

        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_GET_COUNTRY_CODE);

        Parcel reply = Parcel.obtain();

        invokeex(data, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            country = reply.readString();
        }
        data.recycle();
        reply.recycle();

        Log.d("HiDtvMediaPlayer", "getCountry = " + country);
        return country;
    }

    public String cfgGetLang(){
        // Empty on failure, the same fallback rule as cfgGetCountry.
        String language = "";

        Parcel data = Parcel.obtain();

        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_GET_LANG);
        Parcel reply = Parcel.obtain();
        invokeex(data, reply);
        int ret = reply.readInt();

        if (ret == 0) {
            language = reply.readString();
        }
        data.recycle();
        reply.recycle();

        Log.d("HiDtvMediaPlayer", "cfgGetLang = " + language);
        return language;
    }

    public int cfgSetLang(String language){
        Log.d("HiDtvMediaPlayer", "Language : " + language);

        int ret;

        Parcel data = Parcel.obtain();

        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_SET_LANG);
        // The language string is sent unchanged, the same as cfgSetCountry.
        data.writeString(language);

        Parcel reply = Parcel.obtain();

        invokeex(data, reply);
        ret = reply.readInt();

        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "SetLang fail, ret = " + ret);
        }
        data.recycle();
        reply.recycle();

        return ret;
    }

    public int cfgSetAreaCode(int areaCode){
        Log.d("HiDtvMediaPlayer", "setAreaCode : " + areaCode);
        int ret;
        Parcel data = Parcel.obtain();

        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_SET_AREA_CODE);
        data.writeInt(areaCode);

        Parcel reply = Parcel.obtain();

        invokeex(data, reply);
        ret = reply.readInt();

        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setAreaCode fail, ret = " + ret);
        }
        data.recycle();
        reply.recycle();

        return ret;
    }

    public int cfgGetAreaCode(){
        // The second int of the reply is the area code; a non-zero status gives
        // CMD_RETURN_VALUE_FAILURE.
        int areaCode = CMD_RETURN_VALUE_FAILURE;
        Parcel data = Parcel.obtain();

        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_GET_AREA_CODE);

        Parcel reply = Parcel.obtain();

        invokeex(data, reply);
        if (reply.readInt() == 0) {
            areaCode = reply.readInt();
        }

        data.recycle();
        reply.recycle();

        Log.d("HiDtvMediaPlayer", "getAreaCode = " + areaCode);
        return areaCode;
    }

    /**
     * Sets the string value of the specify config item.
     *
     * @param key
     *            the config item name.
     * @param value
     *            the string value of the config item.
     * @return int 0:success other:fail
     */
    public int cfgSetString(String key, String value) {
        Log.d("HiDtvMediaPlayer", "set string value");
        int ret;
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_SET_STRING_VALUE);
        // The key is written before the value; the service reads them in that order, and this
        // setter does not log a failed status.
        data.writeString(key);
        data.writeString(value);

        Parcel reply = Parcel.obtain();
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();
        return ret;

    }

    /**
     * Sets the int value of the specify config item.
     *
     * @param key
     *            the config item name.
     * @param value
     *            the int value of the config item.
     * @return int 0:success other:fail
     */
    public int cfgSetInt(String key, int value) {
        Log.d("HiDtvMediaPlayer", "set int value key:" + key + "value:" + value);
        int ret;
        Parcel data = Parcel.obtain();

        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_SET_INT_VALUE);
        data.writeString(key);
        // The key is a string and the value an int, so the request layout differs from
        // cfgSetString only in the last field.
        data.writeInt(value);

        Parcel reply = Parcel.obtain();
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Gets the string value of the config item, if
     * get failed, the defaultString will be returned.
     *
     * @param key
     *            the config item to read
     * @param defaultString
     *            the default string value to be returned if read fail.
     * @return String
     */
    public String cfgGetString(String key, String defaultString) {
        Log.d("HiDtvMediaPlayer", "get string value key = " + key);
        // The caller's default is returned locally when the status is non-zero; it is also sent in
        // the request, so the service has it too.
        String strRet = defaultString;
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_GET_STRING_VALUE);
        data.writeString(key);
        data.writeString(defaultString);

        Parcel reply = Parcel.obtain();
        invokeex(data, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            strRet = reply.readString();
        }
        data.recycle();
        reply.recycle();
        return strRet;

    }

    /**
     * Gets the int value of the config item, if get
     * failed, the error code will be returned.
     *
     * @param key
     *            the config item to read.
     * @param defaultValue
     *            the default int value sent along with the request.
     * @return Integer
     */
    public int cfgGetInt(String key, int defaultValue) {
        Log.d("HiDtvMediaPlayer", "get int value");
        int ret;
        Parcel data = Parcel.obtain();

        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CFG_GET_INT_VALUE);
        data.writeString(key);
        // The default travels with the request; on a failed status it is not used locally, unlike
        // in cfgGetString.
        data.writeInt(defaultValue);

        Parcel reply = Parcel.obtain();
        invokeex(data, reply);
        ret = reply.readInt();

        Log.d("HiDtvMediaPlayer", "get int value = " + ret);
        // One variable carries both outcomes: a reply of (0, 42) returns 42, while a reply whose
        // status is -1 returns -1, so callers cannot tell a stored value from an error code by the
        // number alone.
        if (ret == 0) {
            ret = reply.readInt();
        }
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Gets an int value from the config file; always returns 1.
     *
     * @param section
     *            section.
     * @param key
     *            key of one section
     * @param defaultValue
     *            the default int value of the config item.
     * @return int always 1
     */
    public int cfgGetConfigFileInt(String section, String key, int defaultValue) {
        return 1;
    }

    /**
     * restore config from the default config file.
     *
     * @return int 0:success other:fail
     */
    public int cfgRestoreDefaultConfig() {
        Log.d("HiDtvMediaPlayer", "restoreDefaultConfig");
        // Sends the restore command with no arguments and returns the helper's result unchanged.
        return excuteCommand(CMD_CFG_RESTORE_DEFAULT_CONFIG);
    }

    /**
     * set screen blue enable .
     *
     * @param screenBlueEnable
     *            whether the blue screen is enabled
     * @return int 0:success other:fail
     */
    public int cfgSetScreenBlueEnable(boolean screenBlueEnable){

        Log.d("HiDtvMediaPlayer", "screenBlueEnable : "+screenBlueEnable);
        int ret;

        // The flag is encoded as 1 or 0 before it is passed to excuteCommand.
        ret = excuteCommand(CMD_CFG_SET_SCREENBLUE_ENABLE, screenBlueEnable ? 1 : 0);

        return ret;
    }

    /**
     * get screen blue enable  status.
     *
     * @return true if the blue screen is enabled
     */
    public boolean cfgGetScreenBlueEnable() {
        boolean flag;

        Log.d("HiDtvMediaPlayer", "cfgGetScreenBlueEnable");

        int ret = excuteCommandGetII(CMD_CFG_GET_SCREENBLUE_ENABLE);
        // Only a result of exactly 1 counts as enabled; 0, any other value and any error code all
        // give false.
        flag = (1 == ret) ? true : false;

        return flag;
    }

}
