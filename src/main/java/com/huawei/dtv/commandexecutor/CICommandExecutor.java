/*
 * Sends numbered requests to a remote DTV service and turns its replies into Java values: card
 * status, menu titles and choices, the current MMI type, enquiry text, length and blind mode, plus
 * calls that move through menus, send an answer or set a pass mode. Every method follows one
 * pattern. It obtains a request and a reply Parcel, writes the interface token, the command code
 * and any arguments, and calls the inherited invokeex. It then reads the reply fields in the order
 * the service wrote them and recycles both parcels. No state is kept between calls.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.ci.EnCICardStatus;
import com.selnelor.dtv.ci.EnCIMMIType;

public class CICommandExecutor extends CommandExecutor
{
	/**
	 * Each public method writes exactly one of these codes as the first int after the interface
	 * token. The values must match the codes the service dispatches on. They run as one contiguous
	 * range from 0x0A01 to 0x0A12.
	 */
	private static final int CMD_CI_GET_CARD_STATUS    = 0x0A01;
	private static final int CMD_CI_ENTER_MAIN_MENU    = 0x0A02;
	private static final int CMD_CI_ENTER_SUB_MENU     = 0x0A03;
	private static final int CMD_CI_IS_MENU_SHOW       = 0x0A04;
	
	private static final int CMD_CI_GET_MENU_TITLE     = 0x0A05;
	private static final int CMD_CI_GET_MENU_SUBTITLE  = 0x0A06;
	private static final int CMD_CI_GET_MENU_BOTTOM_TITLE = 0x0A07;
	
	private static final int CMD_CI_GET_MENU_CHOICE_NUM = 0x0A08;
	private static final int CMD_CI_GET_MENU_CHOICE_INFO = 0x0A09;
	
	private static final int CMD_CI_GET_CUR_MMI_TYPE = 0x0A0a;
	
	private static final int CMD_CI_BACK_TO_PRE_MENU = 0x0A0b;
	private static final int CMD_CI_CLOSE_MAIN_MENU = 0x0A0c;
	
	private static final int CMD_CI_GET_ENQ_CONTENT   = 0x0A0d;  
	private static final int CMD_CI_GET_ENQ_LENGTH = 0x0A0e;    
	private static final int CMD_CI_GET_ENQ_BLIND_MODE = 0x0A0f;
	
	private static final int CMD_CI_SET_ENQ_ANSWER   = 0x0A10;
	
	private static final int CMD_CI_IS_MENU_HAVE_DATE   = 0x0A11;
	
	private static final int CMD_CI_SET_PASS_MODE   = 0x0A12;

	/**
	 * The reply holds a result code followed by a status int, and both are always read. A non-zero
	 * result overrides the status before conversion. For example, ret = -1 with status 0 yields
	 * EnCICardStatus.valueOf(3).
	 */
	public EnCICardStatus ciGetCardStatus()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		// The same token is written first by every method, ahead of the command code, so the
		// receiving side can check which interface the request is for.
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_CARD_STATUS);

		invokeex(request, reply);

		int ret = reply.readInt();
		int status = reply.readInt();
		Log.d("HiDtvMediaPlayer", "ci log:ciGetCardStatus ret= "+ret+ " status= "+status);

		// fixed fallback status when the call fails
		if(ret != 0)
			status = 3;

		// The status has already been copied into a local, so both parcels can be returned to the
		// pool before the enum conversion.
		request.recycle();
		reply.recycle();

		return EnCICardStatus.valueOf(status);
	}

	/**
	 * Returns the service's result code unchanged. Elsewhere in this class a value of 0 is treated
	 * as success.
	 */
	public int ciEnterMainMenu()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_ENTER_MAIN_MENU);

		invokeex(request, reply);

		int ret = reply.readInt();
		
		request.recycle();
		reply.recycle();

		return ret;
	}

	public int ciEnterSubMenu(int index)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_ENTER_SUB_MENU);
		// The menu index must follow the command code, because the service reads the request
		// fields in write order.
		request.writeInt(index);

		invokeex(request, reply);

		int ret = reply.readInt();

		request.recycle();
		reply.recycle();

		return ret;
	}

	/**
	 * Only one int is read and there is no separate result code. A 1 gives true and any other
	 * value gives false.
	 */
	public boolean ciIsMenuShow()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_IS_MENU_SHOW);

		invokeex(request, reply);

		boolean bShow;

		if(reply.readInt() == 1)
			bShow = true;
		else
			bShow = false;

		request.recycle();
		reply.recycle();

		return bShow;
	}

	/**
	 * The reply layout is a result code, a length, then the string. The string is read only when
	 * ret is 0 and the length is positive. With ret 0 and length 0, the string field is never read
	 * and "" is returned.
	 */
	public String ciGetMenuTitle()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_MENU_TITLE);

		invokeex(request, reply);
		
		String title = "";
		int ret = reply.readInt();
		if(ret == 0){
			int nLen = reply.readInt();
			if (nLen > 0){
			title = reply.readString();
		        Log.d("HiDtvMediaPlayer", "ci log:ciGetMenuTitle= "+title);
			}
		}

		request.recycle();
		reply.recycle();

		return title;
	}

	/**
	 * Uses the same result, length, string layout as the main title and also falls back to "".
	 */
	public String ciGetMenuSubTitle()
	{

		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_MENU_SUBTITLE);

		invokeex(request, reply);

		String title = "";
		int ret = reply.readInt();
		if(ret == 0){
			int nLen = reply.readInt();
			if(nLen > 0){
			title = reply.readString();
			Log.d("HiDtvMediaPlayer", "ci log:ciGetMenuSubTitle= "+title);
			}
		}
		request.recycle();
		reply.recycle();

		return title;
	}

	/**
	 * Returns 0 both when the call fails and when the service reports no choices, so callers see
	 * the same value in both cases.
	 */
	public int ciGetMenuChoiceNum() 
	{
		int num = 0;

		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_MENU_CHOICE_NUM);

		invokeex(request, reply);

		int ret = reply.readInt();
		if(ret == 0){
			num = reply.readInt();
			Log.d("HiDtvMediaPlayer", "ci log:ciGetMenuChoiceNum= "+num);
			}

		request.recycle();
		reply.recycle();

		return num;
	}

	/**
	 * Unlike the title getters, this reply has no length field, and the string follows the result
	 * code directly. The index is sent after the command code.
	 */
	public String ciGetMenuChoiceText(int index)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_MENU_CHOICE_INFO);
		request.writeInt(index);

		invokeex(request, reply);

		String title = "";
		int ret = reply.readInt();
		if(ret == 0){
			title = reply.readString();
			}

		request.recycle();
		reply.recycle();

		return title;
	}

	/**
	 * Uses the same result, length, string layout as the other title getters and falls back to "".
	 */
	public String ciGetMenuBottomTitle()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_MENU_BOTTOM_TITLE);

		invokeex(request, reply);

		String title = "";
		int ret = reply.readInt();
		if(ret == 0){
			int nLen = reply.readInt();
			if (nLen > 0){
			title = reply.readString();
			Log.d("HiDtvMediaPlayer", "ci log:ciGetMenuChoiceText= "+title);
			}
		}

		request.recycle();
		reply.recycle();

		return title;
	}

	/**
	 * Mirrors ciGetCardStatus: both ints are read, and a non-zero result replaces the type with a
	 * fixed value before the enum conversion.
	 */
	public EnCIMMIType ciGetCurMMIType()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_CUR_MMI_TYPE);

		invokeex(request, reply);

		int ret = reply.readInt();
		int enType = reply.readInt();

		// fixed fallback type when the call fails
		if(ret != 0)
			enType = 5;

		request.recycle();
		reply.recycle();

		return EnCIMMIType.valueOf(enType);

	}

	/**
	 * Returns the service's result code as is, with no further reply fields read.
	 */
	public int ciBackToPreMenu()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_BACK_TO_PRE_MENU);

		invokeex(request, reply);

		int ret = reply.readInt();

		request.recycle();
		reply.recycle();

		return ret;
	}

	/**
	 * Sends the close-menu command and returns the result code unchanged.
	 */
	public int ciCloseMenu()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_CLOSE_MAIN_MENU);

		invokeex(request, reply);

		int ret = reply.readInt();

		request.recycle();
		reply.recycle();

		return ret;
	}
	
	/**
	 * The enquiry text comes right after the result code with no length field. The method returns
	 * "" when ret is not 0.
	 */
	public String ciGetEnqContent()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_ENQ_CONTENT);

		invokeex(request, reply);

		String title = "";
		int ret = reply.readInt();
		if(ret == 0){
			title = reply.readString();
			Log.d("HiDtvMediaPlayer", "ci log:ciGetEnqContent= "+title);
			}

		request.recycle();
		reply.recycle();
		
		return title;
	}

	/**
	 * Returns 0 when the call fails, the same value as a genuine zero length.
	 */
	public int ciGetEnqLength()
	{
		int num = 0;
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_ENQ_LENGTH);

		invokeex(request, reply);

		int ret = reply.readInt();
		if(ret == 0)
			num = reply.readInt();

		request.recycle();
		reply.recycle();

		return num;
	}

	/**
	 * The second int is read only when ret is 0. The method returns true only if it equals 1, and
	 * false on failure or any other value.
	 */
	public boolean ciGetEnqBlindMode()
	{
		boolean bBlindMode = false;
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_GET_ENQ_BLIND_MODE);

		invokeex(request, reply);

		int ret = reply.readInt();
		if(ret == 0)
		{
			if(reply.readInt() == 1)
				bBlindMode = true;
			else
				bBlindMode = false;
		}
		request.recycle();
		reply.recycle();
		
		return bBlindMode;
	}

	public int ciSetEnqAnswer(String enqAnswer)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_SET_ENQ_ANSWER);
		// The answer string goes after the command code, matching the order in which the service
		// reads it.
		request.writeString(enqAnswer);
		invokeex(request, reply);

		int ret = reply.readInt();

		request.recycle();
		reply.recycle();
		
		return ret;
	}
	
	/**
	 * Uses the same decoding as ciGetEnqBlindMode: true only when ret is 0 and the following int
	 * is 1.
	 */
	public boolean ciIsMenuHaveDate()
	{
		boolean bHaveMenu = false;
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_IS_MENU_HAVE_DATE);

		invokeex(request, reply);

		int ret = reply.readInt();
		if(ret == 0)
		{
			if(reply.readInt() == 1)
				bHaveMenu = true;
			else
				bHaveMenu = false;
		}
		
		request.recycle();
		reply.recycle();
		
		return bHaveMenu;
	}
	
	public int ciSetTsPassbyMode(boolean bPassby)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_CI_SET_PASS_MODE);
		// The flag is sent as an int, 1 for true and 0 for false, because the request carries it
		// as a plain int field.
		if(bPassby)
			request.writeInt(1);
		else
			request.writeInt(0);
			
		invokeex(request, reply);

		int ret = reply.readInt();

		request.recycle();
		reply.recycle();
		
		return ret;
	}
}
