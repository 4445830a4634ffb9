/*
 * Sends software-update (SSU) commands to the DTV service through the inherited mHiDtvMediaPlayer.
 * The two start methods build a request Parcel holding the interface token, the command code and
 * their own arguments, send it with invokeex and return the first int of the reply. The two stop
 * methods pass only a command code to excuteCommand and return its result. Each Parcel is obtained
 * and recycled within a single call, so nothing is kept between calls.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

public class OTACommandExecutor extends CommandExecutor {
	private static final String TAG = "HiDtvMediaPlayer";
	private static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";
	private static final int CMD_SSU_START_OTA_MONITOR = 0xb01;
	private static final int CMD_SSU_STOP_OTA_MONITOR = 0xb02;
	private static final int CMD_SSU_START_DOWNLOAD_OTA_FILE = 0xb03;
	private static final int CMD_SSU_STOP_DOWNLOAD_OTA_FILE = 0xb04;
	public OTACommandExecutor () {
		
	}
	/**
    *  start OTA monitor
    *  @param oui : company OUI code (typically the IEEE OUI code)
    *  @param hwModel : Target Hardware description: model
    *  @param hwVersion : Target Hardware description:version
    *  @param swModel : SwModel in the SSU CRC section
    *  @param swVersion : Version in the SSU CRC section
    */	
	public int ssuStartOta(int oui, int hwModel, int hwVersion, int swModel, int swVersion) {
		Log.d(TAG, "startOta cmd : " + CMD_SSU_START_OTA_MONITOR );
        Parcel data = Parcel.obtain();
		// The interface token goes first and the command code second, then the five ints. Parcel
		// fields are read back by position, so reordering these writes changes what each value
		// means on the receiving side.
		data.writeInterfaceToken(DTV_INTERFACE_NAME);
		data.writeInt(CMD_SSU_START_OTA_MONITOR);
		data.writeInt(oui);
		data.writeInt(hwModel);
		data.writeInt(hwVersion);
		data.writeInt(swModel);
		data.writeInt(swVersion);
		Parcel reply = Parcel.obtain();
		mHiDtvMediaPlayer.invokeex(data, reply);
		// The first reply int is returned as is. Both Parcels are recycled only after it has been
		// read.
		int ret = reply.readInt();
		data.recycle();
		reply.recycle();
		return ret;
	}
	/**
     *  stop OTA monitor
     */	
	public int ssuStopOta() {
		return mHiDtvMediaPlayer.excuteCommand(CMD_SSU_STOP_OTA_MONITOR);
	}
	public int ssuStartDownloadOtaFile(String downloadPath) {
		Log.d(TAG, "ssuStartDownloadOtaFile cmd : " + downloadPath);
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		data.writeInterfaceToken(DTV_INTERFACE_NAME);
		data.writeInt(CMD_SSU_START_DOWNLOAD_OTA_FILE);
		data.writeString(downloadPath);
		mHiDtvMediaPlayer.invokeex(data, reply);
		int ret = reply.readInt();
		data.recycle();
		reply.recycle();
		return ret;
	}
	public int ssuStopDownloadOtaFile() {
		return mHiDtvMediaPlayer.excuteCommand(CMD_SSU_STOP_DOWNLOAD_OTA_FILE);
	}
}
