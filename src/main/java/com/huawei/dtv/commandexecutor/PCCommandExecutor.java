/*
 * Turns parental-control requests into Parcel commands for the DTV service and decodes the
 * replies. Every method writes the interface token and a CMD_PC_* code, then its arguments, sends
 * the request through the inherited invokeex, and reads the reply in order. Most replies start
 * with a status int, and the payload after it is read only when that status is 0. Otherwise a
 * default is returned: 0, an empty string, PARENTAL_CONTENT_BUTT or false. USTV sub-ratings are
 * converted to service codes by getSvrTypeByEnSchemeType, and boolean replies share
 * executeRequestReturnBool, which also recycles the request it is given.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.pc.ChannelRate;
import com.selnelor.dtv.pc.ParentalControlManager.EnCaenType;
import com.selnelor.dtv.pc.ParentalControlManager.EnCafrType;
import com.selnelor.dtv.pc.ParentalControlManager.EnMpaaType;
import com.selnelor.dtv.pc.ParentalControlManager.EnParentalContent;
import com.selnelor.dtv.pc.ParentalControlManager.EnRrtRegion;
import com.selnelor.dtv.pc.ParentalControlManager.EnSchemeType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvAllType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvDType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvFvType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvLType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvSType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvVType;
import com.huawei.dtv.pc.LocalChannelRate;

public class PCCommandExecutor extends CommandExecutor {

	private static final String TAG = "HiDtvMediaPlayer";
	private static final int CMD_PC_SET_RATE = 0x1001;
	private static final int CMD_PC_GET_RATE = 0x1002;
	private static final int CMD_PC_GET_CHN_RATE = 0x1003;
	private static final int CMD_PC_RESET_RRT = 0x1004;
	private static final int CMD_PC_RRT_GET_DIMENSIONS_NUM = 0x1005;
	private static final int CMD_PC_RRT_GET_DIMENSIONS_NAME = 0x1006;
	private static final int CMD_PC_RRT_GET_DIMENSIONS_TYPE_NUM = 0x1007;
	private static final int CMD_PC_RRT_GET_DIMENSIONS_TYPE_NAME = 0x1008;
	private static final int CMD_PC_SET_RATE_RRT = 0x1009;
	private static final int CMD_PC_GET_RATE_RRT = 0x100a;
	private static final int CMD_PC_GET_CHN_RATE_RRT = 0x100b;
	private static final int CMD_PC_GET_AGE = 0x100c;
	private static final int CMD_PC_GET_CONTENT = 0x100d;
	private static final int CMD_PC_GET_PARENT_LOCK = 0x100e;
	private static final int CMD_PC_SET_PARENT_LOCK_AGE = 0x100f;
	private static final int CMD_PC_GET_PARENT_LOCK_AGE = 0x1010;

	/**
	 * Sets the lock flag for one rating in a scheme. The scheme ordinal is sent unchanged, while
	 * the rating index is first converted by getSvrTypeByEnSchemeType; for example, SCHEME_USTV_L
	 * with the USTV_MA ordinal reaches the service as 6. bLock is sent as 1 or 0, and a nonzero
	 * status is only logged.
	 */
	public int pcSetParentalRate(EnSchemeType enSchemeType, int dimensions,
			boolean bLock) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_SET_RATE);
		request.writeInt(enSchemeType.ordinal());
		// The conversion runs after the scheme ordinal is written, so only the second int changes.
		// An index with no mapping passes through unchanged.
		dimensions = getSvrTypeByEnSchemeType(enSchemeType,dimensions);		
        request.writeInt(dimensions);
		int tmpFlag;
		if (bLock) {
			tmpFlag = 1;
		} else {
			tmpFlag = 0;
		}
		request.writeInt(tmpFlag);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();
		if (ret != 0) {
			Log.e(TAG,"pcSetParentalRate fail, ret = " + ret);
		}
		request.recycle();
		reply.recycle();
		return 0;
	}
	/**
	 * RRT variant: the region ordinal, dimension and rating index are sent raw with no conversion,
	 * followed by the lock flag as 1 or 0.
	 */
	public int pcSetParentalRate(EnRrtRegion enRegion, int dimension, int ratingIndex,  boolean bLock) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_SET_RATE_RRT);
		request.writeInt(enRegion.ordinal());
		request.writeInt(dimension);
		request.writeInt(ratingIndex);
		int tmpFlag;
		if (bLock) {
			tmpFlag = 1;
		} else {
			tmpFlag = 0;
		}
		request.writeInt(tmpFlag);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();
		if (ret != 0) {
			Log.e(TAG,"pcSetParentalRate fail, ret = " + ret);
		}
		request.recycle();
		reply.recycle();
		return 0;
	}
	/**
	 * Asks whether one scheme rating is locked. The rating index is converted exactly as in the
	 * setter, so both calls address the same entry, and the result is false when the status is
	 * nonzero.
	 */
	public boolean pcGetParentalRate(EnSchemeType enSchemeType,
			int dimensions) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_GET_RATE);
		request.writeInt(enSchemeType.ordinal());		
		dimensions = getSvrTypeByEnSchemeType(enSchemeType,dimensions);
        request.writeInt(dimensions);
		return executeRequestReturnBool(request);
	}
	/**
	 * RRT counterpart of the lookup above; region, dimension and rating index are sent
	 * unconverted.
	 */
	public boolean pcGetParentalRate(EnRrtRegion enRegion, int dimension, int ratingIndex) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_GET_RATE_RRT);
		request.writeInt(enRegion.ordinal());
		request.writeInt(dimension);
		request.writeInt(ratingIndex);
		return executeRequestReturnBool(request);
	}
	/**
	 * Fetches a channel's full rating set, or returns null for a null channel. This reply has no
	 * leading status. It holds nine ints in fixed order: MPAA, the overall USTV level, the FV
	 * flag, the L, S, V and D flags, then CAEN and CAFR. Every int is read whether or not the
	 * branches below use it, so the last two are taken from the right place.
	 */
	public ChannelRate pcGetChannelParental(Channel chn) {
		if( null == chn)
			return null;
		
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_GET_CHN_RATE);
		request.writeInt(chn.getChannelID());		
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int mpaaType = reply.readInt();
		// Each reply int is used directly as an enum ordinal, so a value outside the enum's range
		// throws ArrayIndexOutOfBoundsException.
		EnMpaaType enMpaa = EnMpaaType.values()[mpaaType];
		int ustvAllType = reply.readInt();
		EnUstvAllType enUstvAll = EnUstvAllType.values()[ustvAllType];
		int ustvType = reply.readInt();
		int ustvLType = reply.readInt();
		int ustvSType = reply.readInt();
		int ustvVType = reply.readInt();
		int ustvDType = reply.readInt();
		// All sub-ratings start as USTV_NONE and are raised only by the branch that matches the
		// overall level. A flag that the level does not cover stays NONE even when the service
		// sent 1.
		EnUstvFvType enUstvFv = EnUstvFvType.USTV_NONE;	
		EnUstvVType enUstvV = EnUstvVType.USTV_NONE;
		EnUstvSType enUstvS = EnUstvSType.USTV_NONE;
		EnUstvLType enUstvL = EnUstvLType.USTV_NONE;
		EnUstvDType enUstvD = EnUstvDType.USTV_NONE;
		// The FV flag counts only at level USTV_Y7, where a flag of 1 gives EnUstvFvType.USTV_Y7.
		if(enUstvAll == EnUstvAllType.USTV_Y7) {
			if(ustvType == 1) {
				enUstvFv = EnUstvFvType.USTV_Y7;
			} else {
				enUstvFv = EnUstvFvType.USTV_NONE;
			}
		}
		// At PG and 14, each of V, S, L and D takes the level's own value when its flag is 1. For
		// example, level USTV_14 with ustvSType 1 gives EnUstvSType.USTV_14.
		if(enUstvAll == EnUstvAllType.USTV_PG) {
			enUstvV = (ustvVType == 1) ? 
				EnUstvVType.USTV_PG : EnUstvVType.USTV_NONE;
			enUstvS = (ustvSType == 1) ? 
				EnUstvSType.USTV_PG : EnUstvSType.USTV_NONE;
			enUstvL = (ustvLType == 1) ? 
				EnUstvLType.USTV_PG : EnUstvLType.USTV_NONE;
			if(ustvDType == 1) {
				enUstvD =  EnUstvDType.USTV_PG;
			} else {
				enUstvD = EnUstvDType.USTV_NONE;
			}
		} else if(enUstvAll == EnUstvAllType.USTV_14) {   
			enUstvV = (ustvVType == 1) ? 
				EnUstvVType.USTV_14 : EnUstvVType.USTV_NONE;
			enUstvS = (ustvSType == 1) ? 
				EnUstvSType.USTV_14 : EnUstvSType.USTV_NONE;
			enUstvL = (ustvLType == 1) ? 
				EnUstvLType.USTV_14 : EnUstvLType.USTV_NONE;
			if(ustvDType == 1) {
				enUstvD =  EnUstvDType.USTV_14;
			} else {
				enUstvD = EnUstvDType.USTV_NONE;
			}

		} else if(enUstvAll == EnUstvAllType.USTV_MA) {
			if(ustvVType == 1) {
			    enUstvV = EnUstvVType.USTV_MA;
			} else {
				enUstvV = EnUstvVType.USTV_NONE;
			}
			if(ustvSType == 1) {
				enUstvS = EnUstvSType.USTV_MA;
			} else {
				enUstvS = EnUstvSType.USTV_NONE;
			}
			if(ustvLType == 1) {
			    enUstvL = EnUstvLType.USTV_MA;
			} else {
			    enUstvL = EnUstvLType.USTV_NONE;
			
			}
		} else {
		    Log.e(TAG,"unknow UstvDAllType");
		}
		// CAEN and CAFR come after all the USTV fields in the reply and are decoded by ordinal,
		// like MPAA.
		int caenType = reply.readInt();
		EnCaenType enCaen = EnCaenType.values()[caenType];
		int cfrType = reply.readInt();
		EnCafrType enCafr = EnCafrType.values()[cfrType];
		request.recycle();
		reply.recycle();

		LocalChannelRate retChnRate = new LocalChannelRate(enUstvAll, enUstvFv, enUstvV, enUstvS,
				enUstvL, enUstvD, enMpaa, enCaen, enCafr);
		Log.v(TAG,"  MPAA rate = " + retChnRate.mEnMpaa +
				 "  mEnUstvAll rate = " + retChnRate.mEnUstvAll +
				 "  mEnUstvFv rate = " + retChnRate.mEnUstvFv +
				 "  mEnUstvV rate = " + retChnRate.mEnUstvV +
				 "  mEnUstvS rate = " + retChnRate.mEnUstvS + 
				 "  mEnUstvL rate = " + retChnRate.mEnUstvL +
				 "  mEnUstvD rate = " + retChnRate.mEnUstvD);

		return retChnRate;
	}

	/**
	 * RRT lookup for one channel and dimension. The first reply int is returned directly, with no
	 * status check. When chn or enRegion is null it returns -1 without contacting the service.
	 */
	public int pcGetChannelParental(Channel chn, EnRrtRegion enRegion, int dimension) {
		if( (chn == null) || (enRegion == null)) {
			return -1;
		}
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_GET_CHN_RATE_RRT);
		request.writeInt(chn.getChannelID());		
		request.writeInt(enRegion.ordinal());
		request.writeInt(dimension);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();
		request.recycle();
		reply.recycle();
		return ret;
	}
	/**
	 * Returns the channel's parental age from CMD_PC_GET_AGE, or 0 when the status is nonzero.
	 */
	public int pcGetChannelParental(int chnId){		
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_GET_AGE);
		request.writeInt(chnId);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();
		int paramAge = 0;
		if (ret == 0) {
			paramAge = reply.readInt();
		}	
		request.recycle();
		reply.recycle();
		return paramAge;
	}
	/**
     *reset rrt rating
     */
	public int pcResetRRT() {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_RESET_RRT);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();	
		request.recycle();
		reply.recycle();
		return ret;
	}
	/**
     *get rrt dimension num
     */
    public int pcGetRRTDimensionsNum(EnRrtRegion enRegion) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_RRT_GET_DIMENSIONS_NUM);
		request.writeInt(enRegion.ordinal());
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();	
		int dimensionsNum = 0;
		if (ret == 0) {
			dimensionsNum = reply.readInt();
		}
		request.recycle();
		reply.recycle();
		return dimensionsNum;
	}
	/**
     *get rrt dimensions name
     */
    public String pcGetRRTDimensionsName(EnRrtRegion enRegion, int index) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_RRT_GET_DIMENSIONS_NAME);
		request.writeInt(enRegion.ordinal());
		request.writeInt(index);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();	
		String dimensionsName = "";
		if (ret == 0) {
			dimensionsName = reply.readString();
		}
		request.recycle();
		reply.recycle();
		return dimensionsName;
	}
	/**
     *get rrt dimension  type num
     */
    public int pcGetRRTDimensionsTypeNum(EnRrtRegion enRegion, int dimensions) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_RRT_GET_DIMENSIONS_TYPE_NUM);
		request.writeInt(enRegion.ordinal());
		request.writeInt(dimensions);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();	
		int dimensionsTypeNum = 0;
		if (ret == 0) {
			dimensionsTypeNum = reply.readInt();
		}
		request.recycle();
		reply.recycle();
		return dimensionsTypeNum;
	}
	/**
	 * Name of one value within a dimension. The empty default is set before the status is read,
	 * giving the same result as the dimension-name query.
	 */
	public String pcGetRRTDimensionsValueName(EnRrtRegion enRegion, int dimension, int valueIndex) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_RRT_GET_DIMENSIONS_TYPE_NAME);
		request.writeInt(enRegion.ordinal());		
		request.writeInt(dimension);
		request.writeInt(valueIndex);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		String valueName = "";
		int ret = reply.readInt();	
		if (ret == 0) {
			valueName = reply.readString();
		}
		request.recycle();
		reply.recycle();
		return valueName;
	}
	/**
	 * Decodes a content code from 0 to 7 into EnParentalContent. The codes combine like bit flags
	 * (1 drugs, 2 violence, 4 sex), so 6 maps to PARENTAL_CONTENT_SEX_VIOL and 7 to all three. A
	 * nonzero status or any other code leaves PARENTAL_CONTENT_BUTT.
	 */
	public EnParentalContent pcGetChannelParentalContent(int chnId){
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_GET_CONTENT);
		request.writeInt(chnId);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();
		EnParentalContent enContent = EnParentalContent.PARENTAL_CONTENT_BUTT;
		if (ret == 0) {
			int content = reply.readInt();
			if (content == 0) {
				enContent = EnParentalContent.PARENTAL_CONTENT_NONE;
			} else if (content == 1) {
				enContent = EnParentalContent.PARENTAL_CONTENT_DRUGS;
			} else if (content == 2){
				enContent = EnParentalContent.PARENTAL_CONTENT_VIOLENCE;
			} else if (content == 3){
				enContent = EnParentalContent.PARENTAL_CONTENT_VIOL_DRUG;
			} else if (content == 4){
				enContent = EnParentalContent.PARENTAL_CONTENT_SEX;
			} else if (content == 5){
				enContent = EnParentalContent.PARENTAL_CONTENT_SEX_DRUG;
			} else if (content == 6){
				enContent = EnParentalContent.PARENTAL_CONTENT_SEX_VIOL;
			} else if (content == 7){
				enContent = EnParentalContent.PARENTAL_CONTENT_SEX_VIOL_DRUG;
			} else {
				Log.e(TAG,"unknow content");
			}
		}
		request.recycle();
		reply.recycle();
		return enContent;
	}
	/**
	 * True only when the status is 0 and the lock value after it is nonzero;
	 * executeRequestReturnBool recycles the request.
	 */
	public boolean pcGetChannelParentalLockStatus(int chnId) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_GET_PARENT_LOCK);
		request.writeInt(chnId);
		return executeRequestReturnBool(request);
	}
	/**
     *set parenallock Age level
     *@param lockAge
     */
	public int pcSetParentLockAge(int lockAge) {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_SET_PARENT_LOCK_AGE);
		request.writeInt(lockAge);
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();	
		if (ret != 0) {
			Log.d(TAG,"pcSetParentLockAge fail, ret = " + ret);
		}
		request.recycle();
		reply.recycle();
		return ret;
	}
	/**
     *get parentlock Age level
     *@return current age level
     */
	public int pcGetParentLockAge() {
		int lockAge = 0;
        Parcel request = Parcel.obtain();
		request.writeInterfaceToken("hisi.dtv.IDTVService");
		request.writeInt(CMD_PC_GET_PARENT_LOCK_AGE);			
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();	
        if (ret == 0) {
            lockAge = reply.readInt();
        }
		request.recycle();
		reply.recycle();
		Log.d(TAG, "pcGetParentLockAge,lockAge = "+lockAge);
		return lockAge;
	}
	
	/**
	 * Maps a USTV sub-rating ordinal to the service's code for that scheme. For L, S, V and D, PG
	 * gives 4, 14 gives 5 and MA gives 6; FV accepts only USTV_Y7, which gives 2. Any scheme or
	 * ordinal without a mapping is logged and returned unchanged. For example, SCHEME_USTV_D with
	 * the MA ordinal passes through as is, since D has no MA entry.
	 */
	private int getSvrTypeByEnSchemeType(EnSchemeType enSchemeType, int dimensions) {
		int svrType = dimensions;
		if(enSchemeType == EnSchemeType.SCHEME_USTV_FV) {
			if(dimensions == EnUstvFvType.USTV_Y7.ordinal()) {
				svrType = 2;
			} else {
			    Log.e(TAG,"unknow UstvDType");
			}
		} else if(enSchemeType == EnSchemeType.SCHEME_USTV_L) {
			if(dimensions == EnUstvLType.USTV_PG.ordinal()) {
				svrType = 4;
			} else if(dimensions == EnUstvLType.USTV_14.ordinal()) {
				svrType =5;
			} else if(dimensions == EnUstvLType.USTV_MA.ordinal()) {
				svrType = 6;
			} else {
			    Log.e(TAG,"unknow UstvDType");
			}
		} else if(enSchemeType == EnSchemeType.SCHEME_USTV_S) {
			if(dimensions == EnUstvSType.USTV_PG.ordinal()) {
				svrType = 4;
			} else if(dimensions == EnUstvSType.USTV_14.ordinal()) {
				svrType =5;
			} else if(dimensions == EnUstvSType.USTV_MA.ordinal()) {
				svrType = 6;
			} else {
			    Log.e(TAG,"unknow UstvDType");
			}
		} else if(enSchemeType == EnSchemeType.SCHEME_USTV_V) {
			if(dimensions == EnUstvVType.USTV_PG.ordinal()) {
				svrType = 4;
			} else if(dimensions == EnUstvVType.USTV_14.ordinal()) {
				svrType =5;
			} else if(dimensions == EnUstvVType.USTV_MA.ordinal()) {
				svrType = 6;
			} else {
			    Log.e(TAG,"unknow UstvDType");
			}
		} else if(enSchemeType == EnSchemeType.SCHEME_USTV_D) {
			if(dimensions == EnUstvDType.USTV_PG.ordinal()) {
				svrType = 4;
			} else if(dimensions == EnUstvDType.USTV_14.ordinal()) {
				svrType =5;
			} else {
			    Log.e(TAG,"unknow UstvDType");
			}
		} else {
		    Log.e(TAG,"unknow Scheme type");
		}
		return svrType;
	}
	/**
	 * Sends the request and returns true only when the status is 0 and the int after it is
	 * nonzero. It takes ownership of request and recycles it together with the reply, so callers
	 * must not reuse it afterwards. The result is boxed to Boolean here and unboxed again by the
	 * boolean-returning callers.
	 */
	private Boolean executeRequestReturnBool(Parcel request) {
		Parcel reply = Parcel.obtain();
		invokeex(request, reply);
		int ret = reply.readInt();
		boolean retBool = false;
		if (ret == 0) {
			int retValue = reply.readInt();
			retBool = (retValue != 0 ? true : false);
		}	
		request.recycle();
		reply.recycle();
		return retBool;
	}
}
