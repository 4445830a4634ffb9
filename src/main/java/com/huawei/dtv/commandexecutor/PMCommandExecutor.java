/*
 * Turns channel-database, transponder, delivery-system, antenna, group, LCN, BISS and DSMCC
 * operations into Android Parcel requests, sends them through the inherited invokeex, and unpacks
 * the replies into the program's channel, network and antenna objects. Nearly every request starts
 * with the interface token and a numeric command code, and nearly every reply starts with an int
 * status where 0 means success and the payload follows. Parcel reads are positional, so each
 * reader must consume fields in the server's exact order, including fields it throws away, or
 * every later field shifts. Channel details arrive in two passes: a base record read by
 * pmGetChannelNodeByReply, then an extended record read by pmGetChannelNodeExternByReply and
 * requested with the language held in mLang. Group types are split into a server type and an index
 * by conv2ServerType and conv2ServerPos before list, count, position, move and swap requests.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelRegion;
import com.selnelor.dtv.channel.ChannelTsInfo;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.channel.ChannelNode;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.channel.LocalChannelManager;
import com.huawei.dtv.channel.LocalChannelRegion;
import com.huawei.dtv.channel.LocalFilter;
import com.huawei.dtv.hal.HiAtvInterface;
import com.huawei.dtv.hardware.LocalAntenna;
import com.huawei.dtv.network.ATSCC;
import com.huawei.dtv.network.ATSCT;
import com.huawei.dtv.network.Cable;
import com.huawei.dtv.network.DTMB;
import com.huawei.dtv.network.DVBCChannelDotImpl;
import com.huawei.dtv.network.DVBTChannelDotImpl;
import com.huawei.dtv.network.ISDBT;
import com.huawei.dtv.network.LocalATSCCChannelDot;
import com.huawei.dtv.network.LocalATSCTChannelDot;
import com.huawei.dtv.network.LocalDTMBChannelDot;
import com.huawei.dtv.network.LocalDVBCChannelDot;
import com.huawei.dtv.network.LocalDVBSTransponder;
import com.huawei.dtv.network.LocalDVBTChannelDot;
import com.huawei.dtv.network.LocalISDBTChannelDot;
import com.huawei.dtv.network.RF;
import com.huawei.dtv.network.Satellite;
import com.huawei.dtv.network.Terrestrial;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds on CommandExecutor, which supplies invokeex, excuteCommand, excuteCommandGetII and
 * DTV_INTERFACE_NAME; every public method here opens its own request and reply parcels and
 * recycles them before returning, so no parcel outlives a call.
 */
public class PMCommandExecutor extends CommandExecutor {
    /**
     * DSMCC file and stream-event command codes, written as the first int after the interface
     * token by the four DSMCC methods at the end of the class.
     */
    private static final int CMD_DSMCC_REQUEST_FILE             = 5123;
    private static final int CMD_DSMCC_RELEASE_FILE             = 5124;
    private static final int CMD_DSMCC_REGISTER_EVENT           = 5125;
    private static final int CMD_DSMCC_UNREGISTER_EVENT         = 5126;
    /**
     * Program-manager command codes; each value is written as the first int of a request and must
     * match the number the server dispatches on. The values are not in declaration order, for
     * example GET_SATELLITE (1604) is declared after GET_SATELLITE_LIST (1606), so look a code up
     * by name rather than by position.
     */
    private static final int CMD_PM_SET_CHANNEL                 = 1552;
    private static final int CMD_PM_DEL_CHANNEL_BY_DI           = 1553;
    private static final int CMD_PM_DEL_ALL_CHANNEL             = 1554;
    private static final int CMD_PM_CLEAR_ALL_CHANNELS_IN_ALL_ANTENNA           = 1555;
    private static final int CMD_PM_LOCK_CHANNEL                = 1556;
    private static final int CMD_PM_IS_CHANNEL_LOCKED           = 1557;
    private static final int CMD_PM_SKIP_CHANNEL                = 1558;
    private static final int CMD_PM_IS_CHANNEL_SKIPPED          = 1559;
    private static final int CMD_PM_CHANNEL_RENAME              = 1560;
    private static final int CMD_PM_CHANNEL_MOVE_TO             = 1561;
    private static final int CMD_PM_CHANNEL_SWAP                = 1562;
    private static final int CMD_PM_CHANNEL_SORT                = 1563;
    private static final int CMD_PM_SET_CHANNEL_LCN             = 1564;
    private static final int CMD_PM_RESTORE_CHANNEL_BY_ID       = 1565;
    private static final int CMD_PM_SELECT_CHANNEL_LCN          = 1566;
    private static final int CMD_PM_GET_LAST_CHANNEL_ID         = 1537;
    private static final int CMD_PM_GET_CHANNEL_UP_ID           = 1539;
    private static final int CMD_PM_GET_CHANNEL_DOWN_ID         = 1540;
    private static final int CMD_PM_GET_CHANNEL_BY_ID           = 1541;
    private static final int CMD_PM_GET_CHANNEL_BY_LCN          = 1542;
    private static final int CMD_PM_GET_REPLACE_CHANNEL_ID      = 1543;
    private static final int CMD_PM_GET_CHANNEL_BY_OTSID        = 1544;
    private static final int CMD_PM_GET_TSINFO_BY_CHANNEL_ID    = 1545;
    private static final int CMD_PM_GET_CHANNEL_NUM             = 1572;
    private static final int CMD_PM_GET_CHANNEL_LIST            = 1573;
    private static final int CMD_PM_GET_CHANNEL_INDEX_IN_LIST   = 1574;
    private static final int CMD_PM_GET_LCN_LIST                = 1575;
    private static final int CMD_PM_SELECT_LCN_LIST             = 1576;
    private static final int CMD_PM_GET_CONFLICT_LCN_NUM        = 1577;
    private static final int CMD_PM_GET_CONFLICT_LCN_PROG       = 1578;
    private static final int CMD_PM_SAVE_TO_FLASH               = 1584;
    private static final int CMD_PM_RECOVER_FROM_FLASH          = 1585;
    private static final int CMD_PM_GET_PRESET_FREQUENCY_NUM    = 1586;
    private static final int CMD_PM_GET_PRESET_FREQUENCY        = 1587;
    private static final int CMD_PM_RE_GENERATE_CHANNELS        = 1588;
    private static final int CMD_PM_GET_SATELLITE_NUM           = 1605;
    private static final int CMD_PM_GET_SATELLITE_LIST          = 1606;
    private static final int CMD_PM_GET_SATELLITE               = 1604;
    private static final int CMD_PM_GET_SATELLITE_TP_NUM        = 1611;
    private static final int CMD_PM_GET_SATELLITE_TP_BY_ID        = 1613;
    private static final int CMD_PM_GET_SATELLITE_ANTENNA_INFO    = 1607;
    private static final int CMD_PM_GET_SATELLITE_TP_LIST       = 1612;
    private static final int CMD_PM_SATELLITE_RENAME            = 1603;
    private static final int CMD_PM_ADD_SATELLITE               = 1600;
    private static final int CMD_PM_DEL_SATELLITE               = 1601;
    private static final int CMD_PM_DEL_ALL_SATELLITE           = 1602;
    private static final int CMD_PM_DEL_SATELLITE_TP            = 1615;
    private static final int CMD_PM_SATELLITE_ADD_TP            = 1610;
    private static final int CMD_PM_SET_SATELLITE_ANTENNA_INFO  = 1608;
    private static final int CMD_PM_SET_SATELLITE_LONGITUDE     = 1609;
    private static final int CMD_PM_DEL_SATELLITE_ALL_TP        = 1616;
    private static final int CMD_PM_SET_SATELLITE_TP            = 1614;
    private static final int CMD_PM_GET_FREQINFO_BY_CHANNEL     = 1617;
    private static final int CMD_PM_GET_NETWORK_NAME            = 1618;
    private static final int CMD_PM_GET_NETWORK_NAME_NUM        = 1619;
    private static final int CMD_PM_GET_NETWORK_NAME_LIST       = 1620;
    private static final int CMD_PM_ADD_CHANNEL_TO_FAV_LIST     = 1568;
    private static final int CMD_PM_REMOVE_CHANNEL_FROM_FAV_LIST = 1569;
    private static final int CMD_PM_SET_FAV_NETWORK_NAME        = 1621;
    private static final int CMD_PM_SET_SERVICE_MODE            = 1570;
    private static final int CMD_PM_GET_SERVICE_MODE            = 1571;
    private static final int CMD_PM_SET_BISS_KEY                = 1622;
    private static final int CMD_PM_GET_BISS_TYPE               = 1623;
    private static final int CMD_PM_SET_BISS_KEY_ENABLE         = 1624;
    private static final int CMD_PM_GET_BISS_KEY_ENABLE         = 1625;
    private static final int CMD_PM_GET_REGION_LIST             = 1626;
    private static final int CMD_PM_SET_REGION_INFO             = 1627;
    private static final int CMD_PM_GET_BISS_KEY                = 1628;
    private static final int CMD_PM_RE_ASSIGN_LCN               = 1629;
    private static final int CMD_PM_GET_OP_ROWID                = 1630;
    private static final int CMD_PM_SET_AIT_REPORT_ENABLE       = 1631;

    /**
     * Extended command codes in a separate numeric range, used for the second-pass channel record,
     * group handling, table save and restore, database import and export, delivery systems and
     * TPs.
     */
    private static final int CMD_PM_CHANNEL_SORT_EXTERN = 67078; // channel sort
    private static final int CMD_PM_CREATE_CHANNEL = 67073; // create channel
    private static final int CMD_PM_SET_DEFAULT_OPEN_CHANNEL = 67074;
    private static final int CMD_PM_GET_CHANNEL_NO = 67076;

    private static final int CMD_PM_GET_CHANNEL_EXTERN_BY_ID = 67077; // get program by ID

    private static final int CMD_PM_CLEAR_TABLE = 67107; // clear table
    private static final int CMD_PM_EXPORT_DB_TO_FILE = 67104;
    private static final int CMD_PM_IMPORT_DB_FROM_FILE = 67105;
    private static final int CMD_PM_IMPORT_DB_FROM_INI_FILE = 67106;
    private static final int CMD_PM_SAVE_TABLE = 67108; // save table
    private static final int CMD_PM_RESTORE_TABLE = 67109; // restore table
    private static final int CMD_PM_EXPORT_PROG_TO_FILE = 67110;
    private static final int CMD_PM_GET_CHANNEL_GROUP_NAME = 67088;
    private static final int CMD_PM_SET_CHANNEL_GROUP_NAME = 67089;
    private static final int CMD_PM_REBUILD_GROUP = 67090;
    private static final int CMD_PM_GET_GROUP_FILTER = 67091;
    private static final int CMD_PM_REBUILD_ALL_GROUP = 67092;
    private static final int CMD_PM_GET_DEFAULT_OPEN_GROUP_TYPE = 67093;
    private static final int CMD_PM_GET_CHANNEL_GROUP = 67094;
    private static final int CMD_PM_GET_USE_GROUPS = 67095;
    private static final int CMD_PM_GET_CHANNEL_LIST_EXTERN = 67096;

    private static final int CMD_PM_SET_CHANNEL_EXTERN = 67083; // set program
    private static final int CMD_PM_GET_TP_ID_BY_CHANNEL_ID = 67125; // get
                                                                     // TPID by
                                                                     // channel
                                                                     // id
    private static final int CMD_PM_GET_DELIVERY_ID_BY_TP_ID = 67120; // get
                                                                      // delivery
                                                                      // ID by
                                                                      // TP id
    private static final int CMD_PM_GET_DELIVERY_BY_ID = 67121; // get delivery
                                                                // by its id
    private static final int CMD_PM_GET_DELIVER_SYSTEM_COUNT = 67122;
    private static final int CMD_PM_GET_DELIVER_SYSTEM_LIST = 67123;

    private static final int CMD_PM_GET_TP_BY_ID = 67124; // get TP info by its
                                                          // id
    private static final int CMD_PM_DEL_CHANNEL_BY_TAG = 67079; // delete
                                                                // program by
                                                                // tag
    private static final int CMD_PM_SET_DELIVERY_EXTERN = 67126; // set delivery
                                                                 // system
    private static final int CMD_PM_SET_TP = 67127; // set TP
    private static final int CMD_PM_GET_TP_NAME = 67128; // get TP name
    private static final int CMD_PM_DEL_CHANNEL_BY_NETWORK_ID = 67080;
    private static final int CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE = 67081;
    private static final int CMD_PM_DEL_CHANNEL_BY_TP_ID = 67082;

    /**
     * Language code sent with extended channel requests. getChannelByID, getChannelListExtern and
     * editChannel overwrite it from the configuration before use; createChannel sends whatever
     * value was last stored, which may be this default, a value from setChannelNameLang, or the
     * last configured language.
     */
    private String mLang = "eng";
    /**
     * Created once in the constructor and used only to read the current language through
     * cfgGetLang.
     */
    private CfgCommandExecutor mCfgCommandExecutor = null;

    public PMCommandExecutor() {
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    /**
     * @param channelNameLang
     */
    public int setChannelNameLang(String channelNameLang) {
        // Stores the language locally and sends nothing, so it always returns 0; the stored value
        // lasts only until a call that refreshes mLang from the configuration replaces it.
        Log.d("HiDtvMediaPlayer", "setChannelNameLang");
        this.mLang = channelNameLang;
        return 0;
    }

    public int setFavNetworkName(String strName) {
        Log.d("HiDtvMediaPlayer", "setFavNetworkName = " + strName);
        Parcel request = Parcel.obtain();
        // Layout of this request is token, command code, then the name string; the server reads
        // them in that order.
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_FAV_NETWORK_NAME);
        request.writeString(strName);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        // Status is the only field read from the reply; a non-zero value is logged and passed back
        // unchanged to the caller.
        int nRet = reply.readInt();
        if (nRet != 0) {
            Log.e("HiDtvMediaPlayer", "setFavNetworkName fail, ret = " + nRet);
        }

        request.recycle();
        reply.recycle();

        return nRet;
    }

    public int getReplaceChannelID() {
        Log.d("HiDtvMediaPlayer", "getReplaceChannelID");
        // Delegates to the inherited helper with no arguments, so the returned int is whatever
        // that helper yields for this command.
        return excuteCommandGetII(CMD_PM_GET_REPLACE_CHANNEL_ID);
    }

    public int setMotorType(int nDeliverID, int motorType) {
        Log.d("HiDtvMediaPlayer", "setMotorType:nDeliverID(" + nDeliverID + ")nMotorType(" + motorType + ")");
        // Sends a literal command code that has no named constant in this class, followed by the
        // delivery-system id and the motor type in that order.
        return excuteCommand(1536, nDeliverID, motorType);
    }

    public int pmRecover() {
        Log.d("HiDtvMediaPlayer", "recover");
        // The recover command is sent with a single 0 argument after the command code.
        return excuteCommand(CMD_PM_RECOVER_FROM_FLASH, 0);
    }

    /**
     * Reads one base channel record from a reply whose status int the caller has already consumed,
     * and leaves the parcel positioned just after the record so a caller can read the next record
     * in a list. The read order is fixed and mirrors the layout that setChannelExtern writes back
     * and that editChannel skips through; changing one read shifts every later field.
     */
    private void pmGetChannelNodeByReply( ChannelNode chNode, Parcel reply) {
        Log.d("HiDtvMediaPlayer", "pmGetChannelNodeByReply");
        // The first field is the network type as an int; editChannel reads the same position and
        // keeps it as antennaType.
        int enNetworkType = reply.readInt();
        chNode.setNetworkType(enNetworkType);
        chNode.channelID = reply.readInt(); // channel id
        chNode.orignalServiceName = reply.readString();
        chNode.TSID = reply.readInt();
        chNode.bCAMode = reply.readInt();
        chNode.LCN = reply.readInt(); // logical channel number
        int lock = reply.readInt();
        int skip = reply.readInt();
        int delete = reply.readInt();
        int move_allow = reply.readInt();
        // Packs four 0/1 flags into one int: lock in bit 0, skip in bit 1, delete in bit 2,
        // move-allow in bit 3. For example lock=1, skip=0, delete=1, move_allow=1 gives 1|0|4|8 =
        // 13. setChannelExtern unpacks only bits 0 to 2.
        chNode.editTag = lock | (skip << 1) | (delete << 2) | (move_allow << 3);
        chNode.tempFlag = reply.readInt();
        // These two positions and the one after puChannelStatus are not kept on the node, but must
        // still be read to stay aligned; editChannel reads them as usrModifyFlag, hdFlag and
        // userLcnModifyFlag and sends them back through setChannelExtern.
        reply.readInt(); // unused field
        reply.readInt(); // unused field
        chNode.puChannelStatus = reply.readInt();
        reply.readInt(); // unused field
        chNode.favorTag = reply.readInt();
        chNode.sortTag = reply.readInt();
        chNode.origNetworkID = reply.readInt();
        chNode.serviceID = reply.readInt();
        chNode.serviceType = reply.readInt();
        chNode.hasScheduleEPG = reply.readInt();
        chNode.hasPFEPG = reply.readInt();
        chNode.AudPid = reply.readInt();
        chNode.VidPid = reply.readInt();
        chNode.PmtPid = reply.readInt();
        chNode.PcrPID = reply.readInt();
        chNode.VidType = reply.readInt();
        chNode.AudType = reply.readInt();
        chNode.runningStatus = reply.readInt();
        // Logs the name as read from the base record; pmGetChannelNodeExternByReply later
        // overwrites orignalServiceName with the extended record's name.
        Log.d("HiDtvMediaPlayer", "pmGetChannelNodeByReply" + "  ChannelNode name :" + chNode.orignalServiceName + " fav :" + chNode.favorTag
                + " servicetype:" + chNode.serviceType);

        return;
    }

    private void   pmGetChannelCabTsInfoByReply(ChannelTsInfo tsInfo, Parcel reply) {
    	// Reads tsInfoNum cable descriptors in sequence and stores descriptor i in slot i, so the
    	// node's cabDeliveryDescriptor array must have at least tsInfoNum slots; each descriptor
    	// is ten ints, the first two of which are consumed and dropped.
    	for (int i = 0; i < tsInfo.tsInfoNum; i++) {
    		ChannelTsInfo.CabDeliveryDescriptor cabDeliveryDescriptor = new ChannelTsInfo.CabDeliveryDescriptor();
    		reply.readInt(); // fre.type
    		reply.readInt(); // fre.value
    		cabDeliveryDescriptor.freq = reply.readInt();
    		cabDeliveryDescriptor.modulation = reply.readInt();
    		cabDeliveryDescriptor.symbolRate = reply.readInt();
    		cabDeliveryDescriptor.fecOuter = reply.readInt();
    		cabDeliveryDescriptor.fecInner = reply.readInt();
    		cabDeliveryDescriptor.descriptorTag = reply.readInt();
    		cabDeliveryDescriptor.descriptorLength = reply.readInt();
    		cabDeliveryDescriptor.reservedFutureUse = reply.readInt();

    		tsInfo.cabDeliveryDescriptor[i] = cabDeliveryDescriptor;
    	}
    }

    private void pmGetChannelTerTsInfoByReply(ChannelTsInfo tsInfo, Parcel reply) {
        // Same loop shape as the cable reader but eighteen ints per descriptor, two dropped at the
        // start; the order must match the server's terrestrial descriptor layout exactly.
        for (int i = 0; i < tsInfo.tsInfoNum; i++) {
            ChannelTsInfo.TerDeliveryDescriptor terDeliveryDescriptor = new ChannelTsInfo.TerDeliveryDescriptor();
            reply.readInt(); // fre.type
            reply.readInt(); // fre.value
            terDeliveryDescriptor.centreFreq = reply.readInt();
            terDeliveryDescriptor.bandWidth = reply.readInt();
            terDeliveryDescriptor.constellation = reply.readInt();
            terDeliveryDescriptor.hierarchyInfor = reply.readInt();
            terDeliveryDescriptor.codeRateHPStream = reply.readInt();
            terDeliveryDescriptor.codeRateLPStream = reply.readInt();
            terDeliveryDescriptor.guardInterval = reply.readInt();
            terDeliveryDescriptor.transMode = reply.readInt();
            terDeliveryDescriptor.otherFreqFlag = reply.readInt();
            terDeliveryDescriptor.descriptorTag = reply.readInt();
            terDeliveryDescriptor.descriptorLength = reply.readInt();
            terDeliveryDescriptor.priority = reply.readInt();
            terDeliveryDescriptor.timeSlicingIndicator = reply.readInt();
            terDeliveryDescriptor.mpeFecIndicator = reply.readInt();
            terDeliveryDescriptor.reservedFutureUse1 = reply.readInt();
            terDeliveryDescriptor.reservedFutureUse2 = reply.readInt();

            tsInfo.terDeliveryDescriptor[i] = terDeliveryDescriptor;
        }
    }

    private void pmGetChannelSatTsInfoByReply(ChannelTsInfo tsInfo, Parcel reply) {
        // Eleven ints per satellite descriptor, two dropped at the start, stored by index into
        // satDeliveryDescriptor.
        for (int i = 0; i < tsInfo.tsInfoNum; i++) {
            ChannelTsInfo.SatDeliveryDescriptor satDeliveryDescriptor = new ChannelTsInfo.SatDeliveryDescriptor();
            reply.readInt(); // fre.type
            reply.readInt(); // fre.value
            satDeliveryDescriptor.freq = reply.readInt();
            satDeliveryDescriptor.modulation = reply.readInt();
            satDeliveryDescriptor.symbolRate = reply.readInt();
            satDeliveryDescriptor.westEastFlag = reply.readInt();
            satDeliveryDescriptor.fecInner = reply.readInt();
            satDeliveryDescriptor.polarization = reply.readInt();
            satDeliveryDescriptor.orbitalPosition = reply.readInt();
            satDeliveryDescriptor.descriptorTag = reply.readInt();
            satDeliveryDescriptor.descriptorLength = reply.readInt();

            tsInfo.satDeliveryDescriptor[i] = satDeliveryDescriptor;
        }
    }

    /**
     * Reads the TS-info payload that follows a successful status: a descriptor count, a fixed
     * block of centre frequencies, then count descriptors whose layout depends on the network type
     * the caller supplies, since the reply does not carry it.
     */
    private void pmGetChannelTsInfoByReply(EnNetworkType enNetworkType, ChannelTsInfo tsInfo, Parcel reply) {
        Log.d("HiDtvMediaPlayer", "pmGetChannelTsInfoByReply");

        tsInfo.tsInfoNum = reply.readInt();

        // Exactly five centre frequencies are always read, whatever tsInfoNum is, so the
        // descriptor readers start at the right offset.
        for (int i = 0; i < 5; i++) {
            tsInfo.centerFreqList[i] = reply.readInt();
        }

        Log.e("HiDtvMediaPlayer", "tsInfo: enNetworkType :" + enNetworkType + ", tsInfoNum :" + tsInfo.tsInfoNum);

        // Only cable, terrestrial and satellite layouts are understood; for any other type the
        // descriptors stay unread and the descriptor arrays stay unfilled, and the caller recycles
        // the reply right after.
        if (enNetworkType == EnNetworkType.CABLE) {
        	pmGetChannelCabTsInfoByReply(tsInfo, reply);
        } else if (enNetworkType == EnNetworkType.TERRESTRIAL) {
            pmGetChannelTerTsInfoByReply(tsInfo, reply);
        } else if (enNetworkType == EnNetworkType.SATELLITE) {
            pmGetChannelSatTsInfoByReply(tsInfo, reply);
        } else {
            Log.e("HiDtvMediaPlayer", "Unsupported enNetworkType: " + enNetworkType);
        }
    }

    /**
     * Makes up to two round trips. The first fetches the base record; only if it succeeds is the
     * language refreshed and a second request sent for the extended record. Returns null when the
     * first request fails, and a node with only base fields when the second one fails.
     */
    public ChannelNode getChannelByID(int ChannelID) {
        Log.d("HiDtvMediaPlayer", "getChannelByID " + ChannelID);

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_GET_CHANNEL_BY_ID);
        request.writeInt(ChannelID);
        invokeex(request, reply);

        ChannelNode chNode = null;
        int ret = reply.readInt();

        Log.d("HiDtvMediaPlayer", "getChannelByID ret = " + ret);

        if (ret == 0) {
            chNode = new ChannelNode();
            // Reading stops after the base record, so any trailing data in this reply is ignored
            // before the parcel is recycled.
            pmGetChannelNodeByReply(chNode, reply);
        }
        request.recycle();
        reply.recycle();

        // Guarded by the first status, so chNode is known to be non-null inside this block.
        if (ret == 0) {
            Parcel requestEx = Parcel.obtain();
            // Refreshing mLang here also changes the language later used by createChannel and
            // setChannelExtern.
            mLang = mCfgCommandExecutor.cfgGetLang();
            Log.d("HiDtvMediaPlayer", "getChannelByID " + " mLang :" + mLang);
            requestEx.writeInterfaceToken(DTV_INTERFACE_NAME);
            requestEx.writeInt(CMD_PM_GET_CHANNEL_EXTERN_BY_ID);
            requestEx.writeInt(ChannelID);
            requestEx.writeString(mLang);
            Parcel replyEx = Parcel.obtain();
            invokeex(requestEx, replyEx);

            ret = replyEx.readInt();
            Log.d("HiDtvMediaPlayer", "CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = " + ret);
            if (ret == 0) {
                pmGetChannelNodeExternByReply(chNode, replyEx);
            }

            requestEx.recycle();
            replyEx.recycle();
        }

        return chNode;
    }

    /**
     * The TS-info reply does not say which network type its descriptors use, so on success this
     * calls getChannelByID, costing up to two more round trips, to learn the type before reading
     * the descriptors. The reply parcel is kept open during those calls and read afterwards.
     */
    public ChannelTsInfo getChannelTsInfoByID(int ChannelID) {
        Log.d("HiDtvMediaPlayer", "getChannelTsInfoByID " + ChannelID);

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_GET_TSINFO_BY_CHANNEL_ID);
        request.writeInt(ChannelID);

        invokeex(request, reply);

        ChannelTsInfo tsInfo = null;
        int ret = reply.readInt();

        Log.d("HiDtvMediaPlayer", "getChannelTsInfoByID ret = " + ret);

        if (ret == 0) {
            // If the channel lookup fails, null is returned even though the TS-info request itself
            // succeeded, and the descriptors are never read.
            ChannelNode chNode = getChannelByID(ChannelID);
            if (chNode != null) {
                tsInfo = new ChannelTsInfo();
                pmGetChannelTsInfoByReply(chNode.enNetworkType, tsInfo, reply);
            }
        }

        request.recycle();
        reply.recycle();

        return tsInfo;
    }

    /**
     * Second pass of getChannelList: asks for the extended records of the same window and pours
     * record i into the i-th node already in the list, so both replies must list channels in the
     * same order. groupType is sent as given here, while the base request sends the converted
     * server type and index.
     */
    private void getChannelListExtern(List<ChannelNode> channelList, int groupType, int pos, int num) {
        if (null == channelList) {
            // Nothing to fill when there is no list; the method returns without any request.
            return;
        }

        mLang = mCfgCommandExecutor.cfgGetLang();
        Log.d("HiDtvMediaPlayer", "getChannelList " + " mLang " + mLang);

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_GET_CHANNEL_LIST_EXTERN);
        request.writeInt(groupType);
        request.writeInt(pos);
        request.writeInt(num);
        request.writeString(mLang);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int ret = reply.readInt();
        if (ret == 0) {
            int retNum = reply.readInt();
            // retNum comes from this reply, and each iteration reads one full extended record; the
            // record layout is variable-length, so all reads must happen in order.
            for (int i = 0; i < retNum; i++) {
                ChannelNode chNodeTmp = channelList.get(i);
                Log.d("HiDtvMediaPlayer", "CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = " + ret);
                if (ret == 0) {
                    pmGetChannelNodeExternByReply(chNodeTmp, reply);
                }
            }
        }

        request.recycle();
        reply.recycle();
    }

    /**
     * Returns a list that is never null: empty when the window is rejected or the base request
     * fails, otherwise one node per returned record, each filled by both the base and the extended
     * pass.
     */
    public List<ChannelNode> getChannelList(int groupType, int pos, int num) {
        Log.d("HiDtvMediaPlayer", "getChannelList groupType: " + groupType + "pos: " + pos + "num: " + num);

        List<ChannelNode> channelList = new ArrayList<ChannelNode>();

        // Window rule: pos must be 0 or more and num from 1 to 100. For example num 0 or num 101
        // returns an empty list with no request sent.
        if ((pos < 0) || (num <= 0) || (num > 100)) {
            return channelList;
        }

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_GET_CHANNEL_LIST);
        // The group type is split into server type and index; for example group 40 becomes server
        // type 2 with index 4.
        request.writeInt(conv2ServerType(groupType));
        request.writeInt(conv2ServerPos(groupType));
        request.writeInt(pos);
        request.writeInt(num);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int ret = reply.readInt();
        if (ret == 0) {
            int retNum = reply.readInt();
            Log.d("HiDtvMediaPlayer", "Channel Num =" + retNum);
            int i = 0;
            for (i = 0; i < retNum; i++) {
                ChannelNode chNode = new ChannelNode();
                pmGetChannelNodeByReply(chNode, reply);
                channelList.add(chNode);
            }
            Log.d("HiDtvMediaPlayer", "getChannelList end");
        }

        request.recycle();
        reply.recycle();

        // Runs even when the base request failed; in that case the list is empty and the extended
        // reply is only consulted for its count.
        getChannelListExtern(channelList, groupType, pos, num);

        return channelList;
    }

    /**
     * Returns the count in the converted group, or -1 when the status is non-zero.
     */
    public int getChannelNumInGroup(int groupType) {
        Log.d("HiDtvMediaPlayer", "getChannelNumInGroup groupType:" + groupType);

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_CHANNEL_NUM);
        request.writeInt(conv2ServerType(groupType));
        request.writeInt(conv2ServerPos(groupType));
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        int num = -1;
        if (ret == 0) {
            num = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getChannelNumInGroup groupType:" + groupType + ", num:" + num);
        }
        request.recycle();
        reply.recycle();
        return num;
    }

    /**
     * Asks the server which group type matches a filter. The filter must be non-null, as must its
     * enTVRadioFilter, since both are dereferenced before any request. Fields are written in a
     * fixed order that rebuildGroup shares up to networkID; this method then sends the
     * service-name flag as 1 or 0. Returns the group type or -1.
     */
    public int getChannelGroup(LocalFilter channelFilter) {
        Log.d("HiDtvMediaPlayer", "getChannelGroup " + "GroupType:" + channelFilter.baseGroupType + " signalType:"
                + channelFilter.signalType);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_CHANNEL_GROUP);

        request.writeInt(channelFilter.baseGroupType);
        request.writeInt(channelFilter.enTVRadioFilter.getValue());
        request.writeInt(channelFilter.editTagFilter);
        request.writeInt(channelFilter.CAFilter);
        request.writeInt(channelFilter.favFilter);
        request.writeString(channelFilter.firstChar);
        request.writeString(channelFilter.firstNumber);
        request.writeString(channelFilter.otherFirstChar);
        request.writeString(channelFilter.serviceName);
        Log.d("HiDtvMediaPlayer", "serviceName = " + channelFilter.serviceName);
        request.writeInt(channelFilter.signalType);
        request.writeInt(channelFilter.deliverySystemRowID);
        request.writeInt(channelFilter.TunerID);
        request.writeInt(channelFilter.mtpRowID);
        request.writeInt(channelFilter.networkID);
        if (channelFilter.bServiceNameFilter) {
            request.writeInt(1);
        } else {
            request.writeInt(0);
        }
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        int groupType = -1;
        if (nRet == 0) {
            groupType = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getChannelGroup groupType = " + groupType);
        }

        request.recycle();
        reply.recycle();
        return groupType;
    }

    /**
     * Reads a page of multiplexes for a delivery system using the satellite TP-list command for
     * every network type. Each record carries its own type after the TP id, and that per-record
     * type, not the networkType argument, chooses how many further fields to read. Returns null
     * for a null network or a failed status, otherwise a list that may be empty.
     */
    public List<Multiplex> getTPList(EnNetworkType networkType, Network tarNetwork, int nPos, int nNum) {
        if (tarNetwork == null) {
            return null;
        }
        Log.d("HiDtvMediaPlayer", "getTPList networktype: " + networkType + "delivery ID = " + tarNetwork.getID());
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_GET_SATELLITE_TP_LIST);
        request.writeInt(tarNetwork.getID());
        request.writeInt(nPos);
        request.writeInt(nNum);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        List<Multiplex> lstRet = null;

        if (nRet == 0) {
            lstRet = new ArrayList<Multiplex>();
            int nCount = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getTPList nCount=" + nCount);
            int nIndex = 0;
            for (nIndex = 0; nIndex < nCount; nIndex++) {
                int nTPID = reply.readInt();
                int nType = reply.readInt();
                int nFreq = reply.readInt();

                // Satellite records read rate, polarity and a dropped FEC value; their version is
                // always Version_1. tarNetwork must then be a DVBSNetwork, or the cast throws.
                if (nType == EnNetworkType.SATELLITE.getValue()) {
                    int nRate = reply.readInt();
                    int nPolar = reply.readInt();
                    DVBSTransponder.EnPolarity polar = DVBSTransponder.EnPolarity.valueOf(nPolar);
                    reply.readInt(); // FEC
                    Multiplex.EnVersionType  version = Multiplex.EnVersionType.Version_1;
                    LocalDVBSTransponder tp = new LocalDVBSTransponder((DVBSNetwork)tarNetwork, nTPID, nFreq, nRate, polar, version);
                    lstRet.add(tp);
                } else if (nType == EnNetworkType.TERRESTRIAL.getValue()) {
                    int nBandWidth = reply.readInt();
                    EnModulation enMod = EnModulation.valueOf(reply.readInt());
                    Multiplex.EnVersionType  version = Multiplex.EnVersionType.valueOf(reply.readInt());
                    LocalDVBTChannelDot  tp = new LocalDVBTChannelDot((DVBTNetwork)tarNetwork, nTPID, nFreq, nBandWidth, enMod, version);
                    lstRet.add(tp);
                } else if (nType == EnNetworkType.DTMB.getValue()) {
                    int nBandWidth = reply.readInt();
                    EnModulation enMod = EnModulation.valueOf(reply.readInt());
                    Multiplex.EnVersionType  version = Multiplex.EnVersionType.valueOf(reply.readInt());
                    LocalDTMBChannelDot tp = new LocalDTMBChannelDot((DVBTNetwork)tarNetwork, nTPID, nFreq, nBandWidth, enMod, version);
                    lstRet.add(tp);
                } else if (nType == EnNetworkType.ISDB_TER.getValue()) {
                    int nBandWidth = reply.readInt();
                    EnModulation enMod = EnModulation.valueOf(reply.readInt());
                    Multiplex.EnVersionType  version = Multiplex.EnVersionType.valueOf(reply.readInt());
                    LocalISDBTChannelDot tp = new LocalISDBTChannelDot((DVBTNetwork)tarNetwork, nTPID, nFreq, nBandWidth, enMod, version);
                    lstRet.add(tp);
                }else {
                    // Every other type reads rate and modulation; the fields are consumed for all
                    // such records to keep the parcel aligned, but a TP is added only when the
                    // network is a DVBCNetwork.
                    int nRate = reply.readInt();
                    EnModulation enMod = EnModulation.valueOf(reply.readInt());
                    Multiplex.EnVersionType  version = Multiplex.EnVersionType.Version_1;//CABLE / CABLE_MCNS
                    if(tarNetwork instanceof DVBCNetwork) {
                        LocalDVBCChannelDot tp = new LocalDVBCChannelDot((DVBCNetwork)tarNetwork, nTPID, nFreq, nRate, enMod, version);
                        lstRet.add(tp);
                    }
                }
            }
        }

        Log.d("HiDtvMediaPlayer", "getTPList read");
        request.recycle();
        reply.recycle();
        return lstRet;
    }

    /**
     * Returns an empty string for a null type or a failed status, otherwise the name the server
     * gives for that type and frequency.
     */
    public String getTpName(EnNetworkType enNetworkType, int freq) {
        Log.d("HiDtvMediaPlayer", "getTpName:" + freq);

        if (enNetworkType == null) {
            return "";
        }

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_TP_NAME);
        request.writeInt(enNetworkType.getValue());
        request.writeInt(freq);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        Log.d("HiDtvMediaPlayer", "hytpname ret:" + ret);
        String tpname = "";
        if (0 == ret) {
            tpname = reply.readString();
            Log.d("HiDtvMediaPlayer", "tpname:" + tpname);
        }
        request.recycle();
        reply.recycle();
        return tpname;
    }

    /**
     * A null type returns -1 without a request; otherwise the count comes from the inherited
     * helper.
     */
    public int getPresetTPCount(EnNetworkType networkType) {
        if (networkType == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "getPresetTPCount deliverID=" + networkType.getValue());
        return excuteCommandGetII(CMD_PM_GET_PRESET_FREQUENCY_NUM, networkType.getValue());
    }

    /**
     * Reads preset frequencies, which are not stored TPs, so every returned multiplex has id 0.
     * Unlike getTPList, the networkType argument, not a per-record type, picks the record layout,
     * and the first int of each record is consumed and dropped. Returns null for a null type or a
     * failed status.
     */
    public List<Multiplex> getPresetTPList(EnNetworkType networkType, Network tarNetwork, int nPos, int nNum) {
        Log.d("HiDtvMediaPlayer", "getPresetTPList");
        if (networkType == null) {
            return null;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_PRESET_FREQUENCY);
        request.writeInt(networkType.getValue());
        request.writeInt(nPos);
        request.writeInt(nNum);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        List<Multiplex> lstRet = null;
        if (nRet == 0) {
            lstRet = new ArrayList<Multiplex>();
            int nCount = reply.readInt();
            Log.d("HiDtvMediaPlayer", "getPresetTPList nCount=" + nCount);
            int nFreq = 0;
            int nRate = 0;
            int nIndex = 0;
            int nTPID = 0;
            // Defaults for fields some layouts do not carry; because networkType is fixed for the
            // whole call, satellite and cable records always keep Version_1.
            EnModulation enMod = EnModulation.QAM64;
            Multiplex.EnVersionType  version = Multiplex.EnVersionType.Version_1;
            for (nIndex = 0; nIndex < nCount; nIndex++) {
                nTPID = 0;
                reply.readInt();
                if (networkType == EnNetworkType.SATELLITE) {
                    nFreq = reply.readInt();
                    nRate = reply.readInt();
                    int nPolar = reply.readInt();
                    DVBSTransponder.EnPolarity polar = DVBSTransponder.EnPolarity.valueOf(nPolar);
                    // The satellite record's last int is consumed to keep alignment and not used.
                    reply.readInt();
                    LocalDVBSTransponder tp = new LocalDVBSTransponder((DVBSNetwork)tarNetwork, nTPID, nFreq, nRate, polar, version);
                    lstRet.add(tp);

                } else if (networkType == EnNetworkType.TERRESTRIAL) {
                    nFreq = reply.readInt();
                    int nBandWidth = reply.readInt();
                    enMod = EnModulation.valueOf(reply.readInt());
                    version = Multiplex.EnVersionType.valueOf(reply.readInt());
                    LocalDVBTChannelDot tp = new LocalDVBTChannelDot((DVBTNetwork)tarNetwork, nTPID, nFreq, nBandWidth, enMod, version);
                    lstRet.add(tp);
                } else if (networkType == EnNetworkType.DTMB) {
                    nFreq = reply.readInt();
                    int nBandWidth = reply.readInt();
                    enMod = EnModulation.valueOf(reply.readInt());
                    version = Multiplex.EnVersionType.valueOf(reply.readInt());
                    LocalDTMBChannelDot  tp = new LocalDTMBChannelDot((DVBTNetwork)tarNetwork, nTPID, nFreq, nBandWidth, enMod, version);
                    lstRet.add(tp);
                } else if (networkType == EnNetworkType.ISDB_TER) {
                    nFreq = reply.readInt();
                    int nBandWidth = reply.readInt();
                    enMod = EnModulation.valueOf(reply.readInt());
                    version = Multiplex.EnVersionType.valueOf(reply.readInt());
                    LocalISDBTChannelDot  tp = new LocalISDBTChannelDot((DVBTNetwork)tarNetwork, nTPID, nFreq, nBandWidth, enMod, version);
                    lstRet.add(tp);
                } else {
                    // The fallback layout is frequency, rate, modulation, and tarNetwork is cast
                    // to DVBCNetwork without a type check, so a network of another kind throws
                    // here.
                    nFreq = reply.readInt();
                    nRate = reply.readInt();
                    enMod = EnModulation.valueOf(reply.readInt());
                    LocalDVBCChannelDot tp = new LocalDVBCChannelDot((DVBCNetwork)tarNetwork, nTPID, nFreq, nRate, enMod, version);
                    lstRet.add(tp);
                }
            }
        }
        Log.d("HiDtvMediaPlayer", "getPresetTPList ead");
        request.recycle();
        reply.recycle();

        return lstRet;
    }

    /**
     * Adds a multiplex to a delivery system and, on success, stores the server-assigned id back
     * into the same object. Enum fields are sent as ordinal(), so their declaration order must
     * match the server's numbering, while the network type is sent through getValue().
     */
    public int addTP(EnNetworkType networkType, int nDeliverID, Multiplex tp) {
        Log.d("HiDtvMediaPlayer", "addTP");
        if (networkType == null || tp == null) {
            return -1;
        }

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SATELLITE_ADD_TP);
        request.writeInt(nDeliverID);
        request.writeInt(networkType.getValue());
        // Terrestrial-like types, ATSC terrestrial included, send frequency, bandwidth, modulation
        // and version; tp must be a DVBTChannelDot or the cast throws.
        if (networkType == EnNetworkType.TERRESTRIAL
        		|| networkType == EnNetworkType.DTMB
        		|| networkType == EnNetworkType.ISDB_TER
        		|| networkType == EnNetworkType.ATSC_T) {
            DVBTChannelDot tempTP = (DVBTChannelDot)tp;
            request.writeInt(tempTP.getFrequency());
            request.writeInt(tempTP.getBandWidth());
            request.writeInt(tempTP.getModulation().ordinal());
            request.writeInt(tempTP.getVersion().ordinal());
        } else if (networkType == EnNetworkType.SATELLITE) {
            LocalDVBSTransponder tempTP = (LocalDVBSTransponder)tp;
            request.writeInt(tempTP.getFrequency());
            request.writeInt(tempTP.getSymbolRate());
            request.writeInt(tempTP.getPolarity().ordinal());
            // Satellite sends frequency, symbol rate, polarity and a constant 0 in the FEC slot.
            request.writeInt(0);//FEC
        } else {
        	//CABLE || CABLE_MCNS || ATSC_CAB
        	if (tp instanceof LocalDVBCChannelDot || tp instanceof LocalATSCCChannelDot) {
        		DVBCChannelDot tempTP = (DVBCChannelDot) tp;
        		request.writeInt(tempTP.getFrequency());
                request.writeInt(tempTP.getSymbolRate());
                request.writeInt(tempTP.getModulation().ordinal());
                request.writeInt(0);
        	}
        }
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        // On success the reply's next int is the new id; the cast must match the concrete class,
        // so a terrestrial-like tp must be a DVBTChannelDotImpl and any non-satellite,
        // non-terrestrial tp a DVBCChannelDotImpl.
        if (nRet == 0) {
            if (networkType == EnNetworkType.SATELLITE) {
                LocalDVBSTransponder tempTP = (LocalDVBSTransponder)tp;
                tempTP.setID(reply.readInt());
            } else {
            	if (networkType == EnNetworkType.TERRESTRIAL
            			|| networkType == EnNetworkType.DTMB
            			|| networkType == EnNetworkType.ISDB_TER
            			|| networkType == EnNetworkType.ATSC_T) {
                    DVBTChannelDotImpl tempTP = (DVBTChannelDotImpl)tp;
                    tempTP.setID(reply.readInt());
                } else {
                	DVBCChannelDotImpl tempTP = (DVBCChannelDotImpl)tp;
                    tempTP.setID(reply.readInt());
                }
            }
        }
        request.recycle();
        reply.recycle();
        return nRet;
    }

    public int removeTPByID(int tpID) {
        Log.d("HiDtvMediaPlayer", "removeTPByID");
        // Uses the satellite TP delete command for a TP id of any network type.
        return excuteCommand(CMD_PM_DEL_SATELLITE_TP, tpID);
    }

    /**
     * Sends the TP id, the satellite network type, frequency, rate, polarity and a constant 0 as
     * the last field; tpinfo must be non-null.
     */
    public int editSatelliteTP(SatelliteTpInfo tpinfo) {
        Log.d("HiDtvMediaPlayer", "editSatelliteTP");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_SATELLITE_TP);
        request.writeInt(tpinfo.nTPID);
        request.writeInt(EnNetworkType.SATELLITE.getValue());
        request.writeInt(tpinfo.nFreq);
        request.writeInt(tpinfo.nRate);
        request.writeInt(tpinfo.nPol);
        request.writeInt(0);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    public int editTerrestrialTP(DVBTTpInfo tpinfo) {
        Log.d("HiDtvMediaPlayer", "editTerrestrialTP");

        // Terrestrial, DTMB and ISDB-T edits share editDVBTTP and differ only in the network type
        // written into the request.
        return editDVBTTP(tpinfo, EnNetworkType.TERRESTRIAL);
    }

    public int editDTMBTP(DVBTTpInfo tpinfo) {
        Log.d("HiDtvMediaPlayer", "editDTMBTP");
        return editDVBTTP(tpinfo, EnNetworkType.DTMB);
    }

    public int editISDBTTP(DVBTTpInfo tpinfo) {
        Log.d("HiDtvMediaPlayer", "editISDBTTP");
        return editDVBTTP(tpinfo, EnNetworkType.ISDB_TER);
    }

    /**
     * Reuses the satellite TP-set command with the cable network type; the layout matches
     * editSatelliteTP except that modulation and version fill the last two slots.
     */
    public int editCableTP(DVBCTpInfo tpinfo) {
        Log.d("HiDtvMediaPlayer", "editCableTP");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_SATELLITE_TP);
        request.writeInt(tpinfo.nTPID);
        request.writeInt(EnNetworkType.CABLE.getValue());
        request.writeInt(tpinfo.nFreq);
        request.writeInt(tpinfo.nRate);
        request.writeInt(tpinfo.nMod);
        request.writeInt(tpinfo.nVersion);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    public List<Network> getDeliverSystemList(EnNetworkType networkType, int nPos, int nNum) {
        // A null name means no name filtering in the four-argument overload.
        return getDeliverSystemList( networkType, nPos, nNum, null);
    }

    /**
     * Returns delivery systems of one type as typed Network objects, optionally only those whose
     * name equals networkName ignoring case. RF is answered locally. Returns null for a null type,
     * a failed status, or an RF request at a position other than 0.
     */
    public List<Network> getDeliverSystemList(EnNetworkType networkType, int nPos, int nNum, String networkName) {
        if (networkType == null) {
            return null;
        }
        Log.d("HiDtvMediaPlayer", "getDeliverSystemList networkType= " + networkType.getValue() + " nPos=" + nPos + ",nNum=" + nNum);

        List<Network> lstRet = null;

        // RF has a single built-in entry with id 0 named RF; no request is sent. Position 0 yields
        // a one-element list and any other position yields null.
        if (networkType == EnNetworkType.RF) {
            if (nPos == 0) {
                lstRet = new ArrayList<Network>();
                Network rfNetwork = new RF(0,"RF",false);
                lstRet.add(rfNetwork);
            }
            return lstRet;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_DELIVER_SYSTEM_LIST);
        request.writeInt(networkType.getValue());
        request.writeInt(nPos);
        request.writeInt(nNum);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int nRet = reply.readInt();
        if (nRet == 0) {
            lstRet = new ArrayList<Network>();
            int nCount = reply.readInt();
            int nIndex = 0;
            // Each record is id, tuner id, selected flag and name, plus the longitude for
            // satellites; a selected flag of 1 becomes true and any other value false.
            for (nIndex = 0; nIndex < nCount; nIndex++) {
                int nID = reply.readInt();
                int ntunerID = reply.readInt();
                int nSelect = reply.readInt();
                String strName = reply.readString();
                // Satellite records carry a longitude; it is read for every record, kept or not.
                int nlongitude = networkType == EnNetworkType.SATELLITE ? reply.readInt() : 0;
                // Records rejected by the name filter have already been fully read, so the parcel
                // stays aligned for the next record.
                if (networkName == null || networkName.equalsIgnoreCase(strName)) {
                	if (networkType == EnNetworkType.SATELLITE) {
	                    Satellite satellite;
	                    satellite = new Satellite(nID, ntunerID, nlongitude, strName, (1 == nSelect) ? true : false);
	                    lstRet.add(satellite);
	                } else if (networkType == EnNetworkType.TERRESTRIAL) {
	                    Terrestrial terrestrial = new Terrestrial(nID, ntunerID, strName, (1 == nSelect) ? true : false);
	                    lstRet.add(terrestrial);
	                } else if (networkType == EnNetworkType.DTMB) {
	                    DTMB terrestrial = new DTMB(nID, ntunerID, strName, (1 == nSelect) ? true : false);
	                    lstRet.add(terrestrial);
	                } else if (networkType == EnNetworkType.ISDB_TER) {
	                    ISDBT terrestrial = new ISDBT(nID, ntunerID, strName, (1 == nSelect) ? true : false);
	                    lstRet.add(terrestrial);
	                } else if (networkType == EnNetworkType.ATSC_T) {
	                    ATSCT terrestrial = new ATSCT(nID, ntunerID, strName, (1 == nSelect) ? true : false);
	                    lstRet.add(terrestrial);
	                } else if (networkType == EnNetworkType.ATSC_CAB) {
	                    ATSCC terrestrial = new ATSCC(nID, ntunerID, strName, (1 == nSelect) ? true : false);
	                    lstRet.add(terrestrial);
	                } else {
	                	Cable cableRet = new Cable(nID, ntunerID, strName, (1 == nSelect) ? true : false);
	                	lstRet.add(cableRet);
	                }
                }
            }
        }
        request.recycle();
        reply.recycle();
        return lstRet;
    }

    /**
     * Adds a satellite and writes the server-assigned id back into the argument. The request is a
     * fixed run of slots in which only the name and the longitude come from the satellite; the
     * constant values fill the remaining slots and their count and order must stay as they are for
     * the server to read the record correctly. Returns -1 for a null satellite.
     */
    public int addSatellite(Satellite satellite) {
        // add satellite
        Log.d("HiDtvMediaPlayer", "addSatellite");
        if (satellite == null) {
            return -1;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_ADD_SATELLITE);
        request.writeInt(0);
        request.writeString(satellite.getName());
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(1);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(0);
        request.writeInt(satellite.getLongitude());
        request.writeInt(0);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        if (nRet == 0) {
            // The new id follows the status only on success; on failure the satellite keeps its
            // previous id.
            satellite.setID(reply.readInt());
        }
        request.recycle();
        reply.recycle();
        return nRet;

    }

    public int removeDeliverSystem(int nDeliverID) {
        Log.d("HiDtvMediaPlayer", "removeDeliverSystem");
        // Uses the satellite delete command for a delivery system of any type.
        return excuteCommand(CMD_PM_DEL_SATELLITE, nDeliverID);
    }

    public int removeAllSatellite() {
        Log.d("HiDtvMediaPlayer", "removeAllSatellite");
        return excuteCommand(CMD_PM_DEL_ALL_SATELLITE);
    }

    public int removeSatAllTP(int satID) {
        Log.d("HiDtvMediaPlayer", "removeSatAllTP satID: " + satID);
        return excuteCommand(CMD_PM_DEL_SATELLITE_ALL_TP, satID);
    }

    /**
     * Sends the extended delivery-set command: satellite type, id, longitude, selected as 1 or 0,
     * then the name's length and the name itself. strName must be non-null because its length is
     * taken first; the length is the Java char count.
     */
    public int editSatellite(int nID, int nLongitude, boolean isSelected, String strName) {
        Log.d("HiDtvMediaPlayer", "editSatellite " + nID + "isSelected= " + isSelected);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_DELIVERY_EXTERN);
        request.writeInt(EnNetworkType.SATELLITE.getValue());
        request.writeInt(nID);
        request.writeInt(nLongitude);
        request.writeInt(isSelected ? 1 : 0);
        request.writeInt(strName.length());
        request.writeString(strName);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Fills an existing antenna with the stored settings for its satellite. The reply gives LNB
     * data in seven fields, then voltage, 22k, tone burst, DiSEqC type, both DiSEqC ports, motor
     * type, longitude and motor position, the same order that editAntenna writes. Returns -1 for a
     * null antenna, else the status; the antenna is changed only on success.
     */
    public int getAntennaData(LocalAntenna antenna) {
        Log.d("HiDtvMediaPlayer", "getAntennaData");
        if (antenna == null) {
            return -1;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_SATELLITE_ANTENNA_INFO);
        request.writeInt(antenna.getSatelliteID()); // SATELLITE ID
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();

        if (nRet == 0) {
            LNBData lnbData = new LNBData();

            lnbData.setLNBTYPE(LNBData.EnLNBType.valueOf(reply.readInt()));
            lnbData.setLowLO(reply.readInt());
            lnbData.setHighLO(reply.readInt());
            lnbData.setLNBBAND(LNBData.EnLNBBand.valueOf(reply.readInt()));
            lnbData.setUNISCRNO(LNBData.EnUNISCRNO.valueOf(reply.readInt()));
            lnbData.setUNISCRFREQ(reply.readInt());
            lnbData.setUNISATID(LNBData.EnUNISatID.valueOf(reply.readInt()));

            Antenna.EnLNBVoltageSwitch lnbVoltage = Antenna.EnLNBVoltageSwitch.valueOf(reply.readInt());
            Antenna.EnSwitchType sw22k = Antenna.EnSwitchType.valueOf(reply.readInt());
            Antenna.EnToneBurstSwitchType swTone = Antenna.EnToneBurstSwitchType.valueOf(reply.readInt());
            // These three settings do not come from the reply: the 12V switch is always NONE, LNB
            // power always ON and filter polarity always H.
            Antenna.EnSwitchType sw12V = Antenna.EnSwitchType.NONE;
            Antenna.EnDiSEqCType dscType = Antenna.EnDiSEqCType.valueOf(reply.readInt());
            Antenna.EnDiSEqC10Port dsc10Port = Antenna.EnDiSEqC10Port.valueOf(reply.readInt());
            Antenna.EnDiSEqC11Port dsc11Port = Antenna.EnDiSEqC11Port.valueOf(reply.readInt());
            Motor.EnMotorType nMotorType = Motor.EnMotorType.valueOf(reply.readInt());
            int longitude = reply.readInt();
            int nPosIndex = reply.readInt();
            // setData takes its arguments in a different order from the reply, so keep the reads
            // in reply order and map them here by name.
            antenna.setData(sw22k, swTone, sw12V,
                    Antenna.EnLNBPowerSwitch.ON, lnbData, dscType, dsc10Port,
                    Antenna.EnFilterPolarity.H, dsc11Port,
                    nMotorType, nPosIndex,
                    longitude, lnbVoltage);
            printAntennaInfo(antenna);
        }
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Returns a new antenna for the satellite id filled by getAntennaData, or null when that call
     * reports a non-zero status.
     */
    public Antenna getAntenna(int nSatelliteID) {
        Log.d("HiDtvMediaPlayer", "getAntenna");
        LocalAntenna antenna = new LocalAntenna(nSatelliteID);
        if (getAntennaData(antenna) == 0
                && antenna instanceof Antenna) {
            return antenna;
        }

        return null;
    }

    /**
     * Writes the antenna's settings in the same order getAntennaData reads them, with every enum
     * sent as its ordinal. The antenna's LNB data must be non-null. Polarity is only logged, not
     * sent. Returns -1 for a null antenna, else the server status.
     */
    public int editAntenna(LocalAntenna antenna) {
        Log.d("HiDtvMediaPlayer", "editAntenna " + 22);
        if (antenna == null) {
            return -1;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_SATELLITE_ANTENNA_INFO);
        request.writeInt(antenna.getSatelliteID());
        LNBData lnbData = antenna.getLNBData();
        request.writeInt(lnbData.getLNBTYPE().ordinal());
        request.writeInt(lnbData.getLowLO());
        request.writeInt(lnbData.getHighLO());
        request.writeInt(lnbData.getLNBBAND().ordinal());

        request.writeInt(lnbData.getUNISCRNO().ordinal());
        request.writeInt(lnbData.getUNISCRFREQ());
        request.writeInt(lnbData.getUNISATID().ordinal());

        request.writeInt(antenna.getLNBVoltage().ordinal());
        request.writeInt(antenna.get22KSwitch().ordinal());
        request.writeInt(antenna.getToneBurstSwtich().ordinal());
        request.writeInt(antenna.getDiSEqCType().ordinal());

        request.writeInt(antenna.getDiSEqC10Port().ordinal());
        request.writeInt(antenna.getDiSEqC11Port().ordinal());
        request.writeInt(antenna.getMotorType().ordinal());
        request.writeInt(antenna.getLongitude());
        request.writeInt(antenna.getMotorPositionID());

        Log.e("HiDtvMediaPlayer", "getPolarity=" + antenna.getPolarity());
        Log.e("HiDtvMediaPlayer", "getDiSEqC10Port=" + antenna.getDiSEqC10Port());
        Log.e("HiDtvMediaPlayer", "getMotorType=" + antenna.getMotorType());

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Asks the server to create a channel on a multiplex, reads its base record, then sends a
     * second request for the extended record using the stored mLang, which is not refreshed first.
     * Returns null when the multiplex is null or creation fails; a failed second request still
     * returns the node with base fields only.
     */
    public ChannelNode createChannel(Multiplex multiplex) {
        if (multiplex == null) {
            return null;
        }
        Log.d("HiDtvMediaPlayer", "createChannel:" + multiplex.getID());
        Parcel request1 = Parcel.obtain();
        Parcel reply1 = Parcel.obtain();

        request1.writeInterfaceToken(DTV_INTERFACE_NAME);
        request1.writeInt(CMD_PM_CREATE_CHANNEL);
        request1.writeInt(multiplex.getID());
        invokeex(request1, reply1);
        int ret = reply1.readInt();
        ChannelNode chNode = null;
        if (ret == 0) {
            chNode = new ChannelNode();
            pmGetChannelNodeByReply(chNode, reply1);
            // The first parcels are recycled here on the success path so that the separate recycle
            // after this block runs only when creation failed.
            request1.recycle();
            reply1.recycle();
        	Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            request.writeInterfaceToken(DTV_INTERFACE_NAME);

            request.writeInt(CMD_PM_GET_CHANNEL_EXTERN_BY_ID);
            request.writeInt(chNode.channelID);
            request.writeString(mLang);
            invokeex(request, reply);

            ret = reply.readInt();
            Log.d("HiDtvMediaPlayer", "CMD_PM_GET_CHANNEL_EXTERN_BY_ID ret = " + ret);
            if (ret == 0) {
                pmGetChannelNodeExternByReply(chNode, reply);
            }

            request.recycle();
            reply.recycle();
            return chNode;
        }

        request1.recycle();
        reply1.recycle();
        return chNode;
    }

    public int saveTable(EnTableType tableType) {
        Log.d("HiDtvMediaPlayer", "saveTable:" + tableType.ordinal());

        // Table type is sent by ordinal; this overload always passes 0 as the timeout.
        return excuteCommand(CMD_PM_SAVE_TABLE, tableType.ordinal(), 0);
    }

    public int saveTable(EnTableType tableType, int timeout) {
        Log.d("HiDtvMediaPlayer", "saveTable:" + tableType.ordinal());

        return excuteCommand(CMD_PM_SAVE_TABLE, tableType.ordinal(), timeout);
    }

    public int clearTable(EnTableType tableType) {
        Log.d("HiDtvMediaPlayer", "clearTable : " + tableType.ordinal());

        // Clearing and restoring send only the table type's ordinal after the command code.
        return excuteCommand(CMD_PM_CLEAR_TABLE, tableType.ordinal());
    }

    public int restoreTable(EnTableType tableType) {
        Log.d("HiDtvMediaPlayer", "restoreTable :" + tableType.ordinal());

        return excuteCommand(CMD_PM_RESTORE_TABLE, tableType.ordinal());
    }

    /**
     * groupType is sent as given, not converted; returns an empty string when the status is
     * non-zero.
     */
    public String getChannelGroupName(int groupType) {
        Log.d("HiDtvMediaPlayer", "getChannelGroupName groupType = " + groupType);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_CHANNEL_GROUP_NAME);
        request.writeInt(groupType);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        String groupName = "";

        if (nRet == 0) {
            groupName = reply.readString();
        }

        request.recycle();
        reply.recycle();
        return groupName;
    }

    public int setChannelGroupName(int groupType, String name) {
        Log.d("HiDtvMediaPlayer", "setChannelGroupName groupType = " + groupType + "name = " + name);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_CHANNEL_GROUP_NAME);
        request.writeInt(groupType);
        request.writeString(name);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * The channel is identified by id and the destination by index within the converted group.
     */
    public int moveChannel(int groupType, int channelid, int destIndex) {
        Log.d("HiDtvMediaPlayer", "moveChannel groupType = " + groupType + "channelid = " + channelid + "destIndex = " + destIndex);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_CHANNEL_MOVE_TO);
        request.writeInt(conv2ServerType(groupType));
        request.writeInt(conv2ServerPos(groupType));
        request.writeInt(channelid);
        request.writeInt(destIndex);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Both positions are indexes within the converted group, not channel ids.
     */
    public int swapChannel(int groupType, int srcIndex, int destIndex) {
        Log.d("HiDtvMediaPlayer", "swapChannel groupType = " + groupType + "srcIndex = " + srcIndex + "destIndex = " + destIndex);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_CHANNEL_SWAP);
        request.writeInt(conv2ServerType(groupType));
        request.writeInt(conv2ServerPos(groupType));
        request.writeInt(srcIndex);
        request.writeInt(destIndex);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Returns -1 for a null channel; otherwise sends the channel id and the group type as given.
     */
    public int setDefaultOpenChannel(Channel channel, int groupType) {
        Log.d("HiDtvMediaPlayer", "setDefaultOpenChannel groupType = " + groupType);
        if (channel == null) {
            return -1;
        }
        return excuteCommand(CMD_PM_SET_DEFAULT_OPEN_CHANNEL, channel.getChannelID(), groupType);
    }

    public int getDefaultOpenChannel() {
        // The default open channel is read with the last-channel-id command.
        return excuteCommandGetII(CMD_PM_GET_LAST_CHANNEL_ID);
    }

    public int getDefaultOpenGroupType() {
        int ret = excuteCommandGetII(CMD_PM_GET_DEFAULT_OPEN_GROUP_TYPE);
        Log.d("HiDtvMediaPlayer", "getDefaultOpenGroupType ret = " + ret);
        // A -1 result becomes group type 1; any other value, including other negatives, is
        // returned unchanged.
        if (ret == -1) {
            return 1;
        } else {
            return ret;
        }
    }

    /**
     * Maps the caller's sort type to the server's sort code, picks the basic or extended sort
     * command by that code, and sends the code with ascending as 1 or 0. A sortType outside 0 to 8
     * keeps code 0, the same code sortType 4 produces.
     */
    public int sort(int sortType, boolean bAscend) {
        Log.d("HiDtvMediaPlayer", "sort channel :" + sortType);

        int serviceSortType = 0;
        if (sortType == 0) {
            serviceSortType = 5;// SERVICE_SORT_BY_CHARACTERS
        } else if (sortType == 1) {
            serviceSortType = 1;// SERVICE_SORT_BY_FREQUENCY
        } else if (sortType == 2) {
            serviceSortType = 6;// SERVICE_SORT_BY_LCN
        } else if (sortType == 3) {
            serviceSortType = 8;// SERVICE_SORT_BY_HD_FTA
        } else if (sortType == 4) {
            serviceSortType = 0;// SERVICE_SORT_BY_SH_THEN_ORIGINALID
        } else if (sortType == 5) {
            serviceSortType = 3;// SERVICE_SORT_BY_ORIGINALID
        }else if (sortType == 6) {
            serviceSortType = 7;// SERVICE_SORT_BY_CA
        }else if (sortType == 7) {
            serviceSortType = 9;// SERVICE_SORT_BY_FAV
        }else if (sortType == 8) {
            serviceSortType = 10;// SERVICE_SORT_BY_LCN2
        }

        // sort types 0..4 use the basic sort command, the rest the extended one
        int cmd = CMD_PM_CHANNEL_SORT_EXTERN;
        // The range test is on the mapped code, so sortType 4 (code 0), 1 (code 1) and 5 (code 3)
        // use the basic command, while sortType 0 (code 5) and 2 (code 6) use the extended one.
        if (serviceSortType >= 0 && serviceSortType <= (6 - 2)) {
            cmd = CMD_PM_CHANNEL_SORT;
        }

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(cmd);
        request.writeInt(serviceSortType);
        int tmp;
        if (bAscend) {
            tmp = 1;
        } else {
            tmp = 0;
        }
        request.writeInt(tmp);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int sortProgramView(int GroupType, int sortType, boolean bAscend) {
        // Delegates to sort with the same sort type and direction.
        return sort(sortType, bAscend);
    }

    /**
     * Sends the use-group type by ordinal and returns the group types the server lists; the list
     * is empty when the status is non-zero.
     */
    public List<Integer> getUseGroups(LocalChannelManager.EnUseGroupType useGroupType) {
        Log.d("HiDtvMediaPlayer", "useGroupType = " + useGroupType);

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_USE_GROUPS);
        request.writeInt(useGroupType.ordinal());

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        Log.d("HiDtvMediaPlayer", "CMD_PM_GET_USE_GROUPS = "
                + CMD_PM_GET_USE_GROUPS);

        List<Integer> groupTypes = new ArrayList<Integer>();

        if (ret == 0) {
            int groupCount = reply.readInt();
            Log.d("HiDtvMediaPlayer", "groupCount = " + groupCount);

            for (int i = 0; i < groupCount; ++i) {
                int type = reply.readInt();
                groupTypes.add(type);
            }
        }

        request.recycle();
        reply.recycle();

        return groupTypes;
    }

    /**
     * Writes a whole channel record back through the extended set command: language and channel id
     * first, then antennaType followed by the fields in the same order pmGetChannelNodeByReply
     * reads them, with the three caller-supplied flags placed in the slots that reader skips.
     */
    private int setChannelExtern(ChannelNode channelNode, int usrModifyFlag, int hdFlag, int userLcnModifyFlag,
            int antennaType) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_SET_CHANNEL_EXTERN);

        request.writeString(mLang);
        // The channel id appears twice, once after the language and again at the start of the
        // record body.
        request.writeInt(channelNode.channelID);
        request.writeInt(antennaType);
        request.writeInt(channelNode.channelID);
        request.writeString(channelNode.orignalServiceName);
        request.writeInt(channelNode.TSID);
        request.writeInt(channelNode.bCAMode);
        request.writeInt(channelNode.LCN);
        // Unpacks bits 0 to 2 of editTag. For example editTag 13 gives lock 1, skip 0, delete 1;
        // the move-allow bit (8) is not sent, and a constant 0 takes its slot.
        int lock = ((channelNode.editTag & 0x00000001) > 0) ? 1 : 0;
        int skip = ((channelNode.editTag & 0x00000002) > 0) ? 1 : 0;
        int delete = ((channelNode.editTag & 0x00000004) > 0) ? 1 : 0;
        request.writeInt(lock);
        request.writeInt(skip);
        request.writeInt(delete);
        request.writeInt(0);
        request.writeInt(channelNode.tempFlag);

        request.writeInt(usrModifyFlag);
        request.writeInt(hdFlag);
        request.writeInt(channelNode.puChannelStatus);

        request.writeInt(userLcnModifyFlag);
        request.writeInt(channelNode.favorTag);
        request.writeInt(channelNode.sortTag);
        request.writeInt(channelNode.origNetworkID);
        request.writeInt(channelNode.serviceID);
        request.writeInt(channelNode.serviceType);
        request.writeInt(channelNode.hasScheduleEPG);
        request.writeInt(channelNode.hasPFEPG);
        request.writeInt(channelNode.AudPid);
        request.writeInt(channelNode.VidPid);
        request.writeInt(channelNode.PmtPid);
        request.writeInt(channelNode.PcrPID);
        request.writeInt(channelNode.VidType);
        request.writeInt(channelNode.AudType);
        request.writeInt(channelNode.runningStatus);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();

        request.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "editChannel ret = " + ret);

        return ret;
    }

    /**
     * Saves an edited channel without losing server-side values the node does not hold: it first
     * reads the stored base record to recover antennaType and three flags, then passes them with
     * the node to setChannelExtern. channelNode must be non-null. mLang is refreshed first so the
     * save carries the configured language.
     */
    public int editChannel(ChannelNode channelNode) {
        Log.d("HiDtvMediaPlayer", "editChannel : " + channelNode.orignalServiceName);
    	mLang = mCfgCommandExecutor.cfgGetLang();
    	Parcel request1 = Parcel.obtain();

        request1.writeInterfaceToken(DTV_INTERFACE_NAME);
        request1.writeInt(CMD_PM_GET_CHANNEL_BY_ID);
        Log.d("HiDtvMediaPlayer", "channelID : " + channelNode.channelID);
        request1.writeInt(channelNode.channelID);
        Parcel reply1 = Parcel.obtain();
        invokeex(request1, reply1);

        int ret = reply1.readInt();
        Log.d("HiDtvMediaPlayer", "getChannelByID ret = " + ret );

        int usrModifyFlag = 0;
        int hdFlag = 0;
        int antennaType = 0;
        int userLcnModifyFlag = 0;
        // When the read fails, all four recovered values stay 0 and the save is still sent.
        if (ret == 0) {
            // keep the stored flags that the channel node does not carry
            antennaType = reply1.readInt();
            // Skipped in order: channel id, name, and eight ints matching TSID through tempFlag in
            // pmGetChannelNodeByReply's layout.
            reply1.readInt();
            reply1.readString();
            reply1.readInt();
            reply1.readInt();
            reply1.readInt();
            reply1.readInt();
            reply1.readInt();
            reply1.readInt();
            reply1.readInt();
            reply1.readInt();
            usrModifyFlag = reply1.readInt();
            hdFlag = reply1.readInt();
            reply1.readInt();
            // Reading stops after this flag; the rest of the stored record is left unread because
            // the node supplies those fields.
            userLcnModifyFlag = reply1.readInt();
        }
        request1.recycle();
        reply1.recycle();
    	
        return setChannelExtern(channelNode, usrModifyFlag, hdFlag, userLcnModifyFlag, antennaType);
    }

    /**
     * Rebuilds one group from a filter. The layout matches getChannelGroup up to networkID, then
     * sends ciType and ciOpRowId instead of the service-name flag. channelFilter and its
     * enTVRadioFilter must be non-null.
     */
    public int rebuildGroup(int groupType, LocalFilter channelFilter) {
        Log.d("HiDtvMediaPlayer", "rebuildGroup: groupType = " + groupType);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_REBUILD_GROUP);
        request.writeInt(groupType);
        request.writeInt(channelFilter.baseGroupType);
        request.writeInt(channelFilter.enTVRadioFilter.getValue());
        request.writeInt(channelFilter.editTagFilter);
        request.writeInt(channelFilter.CAFilter);
        request.writeInt(channelFilter.favFilter);
        request.writeString(channelFilter.firstChar);
        request.writeString(channelFilter.firstNumber);
        request.writeString(channelFilter.otherFirstChar);
        request.writeString(channelFilter.serviceName);
        Log.d("HiDtvMediaPlayer", "serviceName = " + channelFilter.serviceName);
        request.writeInt(channelFilter.signalType);
        request.writeInt(channelFilter.deliverySystemRowID);
        request.writeInt(channelFilter.TunerID);
        request.writeInt(channelFilter.mtpRowID);
        request.writeInt(channelFilter.networkID);
        request.writeInt(channelFilter.ciType);
        request.writeInt(channelFilter.ciOpRowId);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();

        return nRet;
    }

    public int rebuildAllGroup() {
        Log.v("HiDtvMediaPlayer", "rebuildAllGroup");

        return excuteCommand(CMD_PM_REBUILD_ALL_GROUP);
    }

    public int getTPIDByChannelID(int ChannelID) {
        Log.v("HiDtvMediaPlayer", "getTPIDByChannelID");

        // Returns the TP id of the channel, from the inherited helper.
        return excuteCommandGetII(CMD_PM_GET_TP_ID_BY_CHANNEL_ID, ChannelID);
    }

    /**
     * The reply uses one layout for every network type: signal type, TP id, delivery id,
     * frequency, rate, polarity, version, bandwidth and modulation, all read before the type is
     * looked at. The multiplex kind is then chosen by the signal type together with the class of
     * the delivery system; returns null on a failed status or when no branch matches.
     */
    public Multiplex getTPByID(int tpID) {
        Log.d("HiDtvMediaPlayer", "getTPByID: tpID = " + tpID);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_TP_BY_ID);
        request.writeInt(tpID);

        Multiplex tp = null;
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        if (nRet == 0) {
            int nSignalType = reply.readInt();
            int nTPID = reply.readInt();
            int nSID = reply.readInt();// DELIVERY ID
            int nFreq = reply.readInt();
            int nRate = reply.readInt();
            int nPolar = reply.readInt();
            DVBSTransponder.EnPolarity polar  = DVBSTransponder.EnPolarity.valueOf(nPolar);

            Multiplex.EnVersionType  version = Multiplex.EnVersionType.valueOf(reply.readInt());
            int nBandWidth = reply.readInt();
            EnModulation enQAMValue = EnModulation.valueOf(reply.readInt());
            // Each branch test and each cast calls getDeliverSystemByID again, so resolving one TP
            // can take several round trips, one per tested branch plus one for the cast.
            if (EnNetworkType.SATELLITE == EnNetworkType.valueOf(nSignalType) && getDeliverSystemByID(nSID) instanceof Satellite) {
                Satellite satellite = (Satellite) getDeliverSystemByID(nSID);
                tp = new LocalDVBSTransponder(satellite, nTPID, nFreq, nRate, polar, version);
            } else if (EnNetworkType.TERRESTRIAL == EnNetworkType.valueOf(nSignalType) && getDeliverSystemByID(nSID) instanceof Terrestrial) {
                Terrestrial terObj = (Terrestrial)getDeliverSystemByID(nSID);
                tp = new LocalDVBTChannelDot(terObj, nTPID, nFreq, nBandWidth, enQAMValue, version);
            }else if (EnNetworkType.DTMB == EnNetworkType.valueOf(nSignalType) && getDeliverSystemByID(nSID) instanceof DTMB) {
                DTMB terObj = (DTMB)getDeliverSystemByID(nSID);
                tp = new LocalDTMBChannelDot(terObj, nTPID, nFreq, nBandWidth, enQAMValue, version);
            }else if (EnNetworkType.ISDB_TER == EnNetworkType.valueOf(nSignalType) && getDeliverSystemByID(nSID) instanceof ISDBT) {
                ISDBT terObj = (ISDBT)getDeliverSystemByID(nSID);
                tp = new LocalISDBTChannelDot(terObj, nTPID, nFreq, nBandWidth, enQAMValue, version);
            }else if (EnNetworkType.ATSC_T == EnNetworkType.valueOf(nSignalType) && getDeliverSystemByID(nSID) instanceof ATSCT) {
                ATSCT terObj = (ATSCT)getDeliverSystemByID(nSID);
                tp = new LocalATSCTChannelDot(terObj, nTPID, nFreq, nBandWidth, enQAMValue, version);
            }else if (EnNetworkType.ATSC_CAB == EnNetworkType.valueOf(nSignalType) && getDeliverSystemByID(nSID) instanceof ATSCC) {
                ATSCC terObj = (ATSCC)getDeliverSystemByID(nSID);
                tp = new LocalATSCCChannelDot(terObj, nTPID, nFreq, nRate, enQAMValue, version);
            } else if (getDeliverSystemByID(nSID) instanceof Cable) {
                Cable cableObj  =  (Cable)getDeliverSystemByID(nSID);
                tp = new LocalDVBCChannelDot(cableObj, nTPID, nFreq, nRate, enQAMValue, version);
            }
        } else {
            Log.e("HiDtvMediaPlayer", "getTPByID fail nRet = " + nRet);
        }
        request.recycle();
        reply.recycle();
        return tp;
    }

    /**
     * get the delivery system with the given id
     *
     * @param deliverID
     */
    public Network getDeliverSystemByID(int deliverID) {
        // Reply layout is signal type, id, selected flag, name, and the longitude only for
        // satellites; no tuner id is sent, so the shorter constructors are used. Types not matched
        // below become Cable, and a failed status returns null.
        Log.d("HiDtvMediaPlayer", "getDeliverSystemByID: deliverID = " + deliverID);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_DELIVERY_BY_ID);
        request.writeInt(deliverID);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int nRet = reply.readInt();
        Network tarNetwork = null;
        if (nRet == 0) {
            int signalType = reply.readInt();
            int nID = reply.readInt();
            int nSelect = reply.readInt();
            String strName = reply.readString();
            if(EnNetworkType.SATELLITE == EnNetworkType.valueOf(signalType)) {
                int nlongitude = reply.readInt();
                tarNetwork = new Satellite(nID,nlongitude,strName,(1 == nSelect) ? true : false);
            }else if(EnNetworkType.TERRESTRIAL == EnNetworkType.valueOf(signalType)) {
                tarNetwork = new Terrestrial(nID,strName,(1 == nSelect) ? true : false);
            }else if(EnNetworkType.DTMB == EnNetworkType.valueOf(signalType)) {
                tarNetwork = new DTMB(nID,strName,(1 == nSelect) ? true : false);
            }else if(EnNetworkType.ISDB_TER == EnNetworkType.valueOf(signalType)) {
                tarNetwork = new ISDBT(nID,strName,(1 == nSelect) ? true : false);
            }else if(EnNetworkType.ATSC_T == EnNetworkType.valueOf(signalType)) {
                tarNetwork = new ATSCT(nID,strName,(1 == nSelect) ? true : false);
            }else if(EnNetworkType.ATSC_CAB == EnNetworkType.valueOf(signalType)) {
                tarNetwork = new ATSCC(nID,strName,(1 == nSelect) ? true : false);
            }else {
                tarNetwork = new Cable(nID,strName,(1 == nSelect) ? true : false);
            }
        } else {
            Log.e("HiDtvMediaPlayer", "getDeliverSystemByID fail ret = " + nRet);
        }
        request.recycle();
        reply.recycle();
        return tarNetwork;
    }

    public int delChannelByID(int channelID) {
        Log.d("HiDtvMediaPlayer", "delChannelByID");
        // Deletes a channel by id.
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_DI, channelID);
    }

    public int setChannelLcn(int channelID, int channelLcn) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_SET_CHANNEL_LCN");
        // The channel id and the LCN are sent in that order for both setting and selecting.
        return excuteCommand(CMD_PM_SET_CHANNEL_LCN, channelID, channelLcn);
    }

    public int selectChannelLcn(int channelID, int channelLcn) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_SELECT_CHANNEL_LCN");
        return excuteCommand(CMD_PM_SELECT_CHANNEL_LCN, channelID, channelLcn);
    }

    /**
     * Returns the LCN list names for a frequency index, or an empty list when the status is
     * non-zero.
     */
    public List<String> getLcnList(int freqIndex) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GET_LCN_LIST");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_LCN_LIST);
        request.writeInt(freqIndex);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        List<String> lcnListNameList = new ArrayList<String>();
        if (nRet == 0) {
            int lcnListNameListLen = reply.readInt();
            int i = 0;
            for (i = 0; i < lcnListNameListLen; i++) {
                lcnListNameList.add(reply.readString());
            }
        }

        request.recycle();
        reply.recycle();
        return lcnListNameList;

    }

    public int selectLcnList(int freqIndex, int listNameIndex) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_SELECT_LCN_LIST");
        // Selects one of the names returned by getLcnList by its index for the same frequency
        // index.
        return excuteCommand(CMD_PM_SELECT_LCN_LIST, freqIndex, listNameIndex);
    }

    public int getConflictLcnGroupNum() {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GET_CONFLICT_LCN_NUM");
        return excuteCommandGetII(CMD_PM_GET_CONFLICT_LCN_NUM);
    }

    /**
     * Returns the channel ids in one conflicting-LCN group, indexed from the count given by
     * getConflictLcnGroupNum; the list is empty when the status is non-zero.
     */
    public List<Integer> getConflictLcnChannelId(int groupIndex) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GET_CONFLICT_LCN_PROG");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_CONFLICT_LCN_PROG);
        request.writeInt(groupIndex);
        invokeex(request, reply);
        List<Integer> channelId = new ArrayList<Integer>();
        int nRet = reply.readInt();
        if (nRet == 0) {
            int num = reply.readInt();
            Log.d("HiDtvMediaPlayer", " prog num = " + num);
            int i = 0;
            for (i = 0; i < num; i++) {
                channelId.add(reply.readInt());
            }
        }
        request.recycle();
        reply.recycle();
        return channelId;
    }

    /**
     * Each region record is name, country code, depth and three ints in that order; the list is
     * empty when the status is non-zero. pmSetRegionInfo sends the same fields without the name.
     */
    public ArrayList<ChannelRegion> pmGetRegionList() {
        Log.d("HiDtvMediaPlayer", "pmGetRegionList Enter");

        ArrayList<ChannelRegion> res = new ArrayList<ChannelRegion>();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_GET_REGION_LIST);
        invokeex(request, reply);

        int ret = reply.readInt();
        if (ret == 0) {
            int regionNum = reply.readInt();
            for (int i = 0; i < regionNum; ++i) {
                LocalChannelRegion region = new LocalChannelRegion();
                String regionName = reply.readString();
                region.setName(regionName);
                String countryCode = reply.readString();
                region.setCountryCode(countryCode);
                int regionDepth = reply.readInt();
                region.setRegionDepth(regionDepth);
                int prc = reply.readInt();
                region.setPrc(prc);
                int src = reply.readInt();
                region.setSrc(src);
                int trc = reply.readInt();
                region.setTrc(trc);

                res.add(region);
                Log.v("HiDtvMediaPlayer", "index:" + i + " regionName:"
                        + regionName + " countryCode:" + countryCode
                        + " regionDepth:" + regionDepth + " prc:" + prc
                        + " src:" + src + " trc:" + trc);
            }
        }

        request.recycle();
        reply.recycle();

        return res;
    }

    public int pmSetRegionInfo(String countryCode, int regionDepth, int prc, int src, int trc) {
        Log.d("HiDtvMediaPlayer", "pmSetRegionInfo: countrycode=" + countryCode + " regionDepth=" + regionDepth
                + " prc=" + prc + " src=" + src + " trc=" + trc);

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_REGION_INFO);

        request.writeString(countryCode);
        request.writeInt(regionDepth);
        request.writeInt(prc);
        request.writeInt(src);
        request.writeInt(trc);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    public int restoreChannelByID(int channelID) {
        Log.d("HiDtvMediaPlayer", "restoreChannelByID ");
        // Restoring and tag deletion each send one int after the command code.
        return excuteCommand(CMD_PM_RESTORE_CHANNEL_BY_ID, channelID);
    }

    public int delChannelByTag(int progTag) {
        Log.d("HiDtvMediaPlayer", "delChannelByTag " + progTag);
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_TAG, progTag);
    }

    public int getChannelNO(int channelID) {
        Log.d("HiDtvMediaPlayer", "getChannelNO");
        // Returns the channel number for a channel id, from the inherited helper.
        return excuteCommandGetII(CMD_PM_GET_CHANNEL_NO, channelID);
    }

    /**
     * Reads a group's filter back. The reply puts all ints first and the four strings last, a
     * different order from the one getChannelGroup and rebuildGroup write, so the reads must
     * follow the reply and not the request. Returns null when the status is non-zero; the
     * service-name flag is not part of the reply.
     */
    public LocalFilter getGroupFilter(int groupType) {
        Log.d("HiDtvMediaPlayer", "getGroupFilter: groupType = " + groupType);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_GET_GROUP_FILTER);
        request.writeInt(groupType);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int ret = reply.readInt();

        LocalFilter channelFilter = null;
        if (ret == 0) {
            channelFilter = new LocalFilter();

            channelFilter.baseGroupType = reply.readInt();
            channelFilter.enTVRadioFilter = EnTVRadioFilter.valueOf(reply.readInt());
            channelFilter.editTagFilter = reply.readInt();
            channelFilter.CAFilter = reply.readInt();
            channelFilter.favFilter = reply.readInt();

            channelFilter.signalType = reply.readInt();
            channelFilter.deliverySystemRowID = reply.readInt();
            channelFilter.TunerID = reply.readInt();
            channelFilter.mtpRowID = reply.readInt();
            channelFilter.networkID = reply.readInt();
            channelFilter.ciType = reply.readInt();
            channelFilter.ciOpRowId = reply.readInt();

            channelFilter.firstChar = reply.readString();
            channelFilter.firstNumber = reply.readString();
            channelFilter.otherFirstChar = reply.readString();
            channelFilter.serviceName = reply.readString();

        }

        request.recycle();
        reply.recycle();

        return channelFilter;
    }

    public int getTPCountByDeliverID(int deliverID) {
        Log.d("HiDtvMediaPlayer", "getTPCountByDeliverID deliverID=" + deliverID);
        // Returns how many TPs the delivery system has, using the satellite TP-count command for
        // any type.
        return excuteCommandGetII(CMD_PM_GET_SATELLITE_TP_NUM, deliverID);
    }

    public int getDeliverSystemCount(EnNetworkType networkType) {
        if (networkType == null) {
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "getDeliverSystemCount networkType = " + networkType);
        // RF counts come from HiAtvInterface; every other type goes through the command path. A
        // null type returns -1.
        if (networkType != EnNetworkType.RF) {
            return excuteCommandGetII(CMD_PM_GET_DELIVER_SYSTEM_COUNT, networkType.getValue());
        } else {
            return HiAtvInterface.getAtvDeliveryCount();
        }
    }

    public int setServiceMode(int mode) {
        Log.d("HiDtvMediaPlayer", "setServiceMode = " + mode);
        // Service mode is sent and read as a plain int.
        return excuteCommand(CMD_PM_SET_SERVICE_MODE, mode);
    }

    public int getServiceMode() {
        Log.d("HiDtvMediaPlayer", "getServiceMode");
        return excuteCommandGetII(CMD_PM_GET_SERVICE_MODE);
    }

    /**
     * Returns the channel's index within the converted group, or -1 when the status is non-zero.
     */
    public int getPosByID(int groupType, int id) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GetPosByID");
        Parcel request = Parcel.obtain();

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_CHANNEL_INDEX_IN_LIST);
        request.writeInt(conv2ServerType(groupType));
        request.writeInt(conv2ServerPos(groupType));
        request.writeInt(id);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int nRet = reply.readInt();
        int pos = -1;
        if (nRet == 0) {
            pos = reply.readInt();
        }
        request.recycle();
        reply.recycle();

        return pos;
    }

    /**
     * Resolves an LCN to a channel id by reading a whole base record and keeping only its channel
     * id; returns -1 on failure, so -1 cannot be told apart from a stored id of -1.
     */
    public int getChanIdByLcn(int lcn) {
        Log.d("HiDtvMediaPlayer", "GetChanIdByLcn");

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken(DTV_INTERFACE_NAME);

        request.writeInt(CMD_PM_GET_CHANNEL_BY_LCN);
        request.writeInt(lcn);
        invokeex(request, reply);

        ChannelNode chNode = null;
        int ret = reply.readInt();

        Log.d("HiDtvMediaPlayer", "getChannelByID ret = " + ret);

        if (ret == 0) {
            chNode = new ChannelNode();
            pmGetChannelNodeByReply(chNode, reply);
        }
        request.recycle();
        reply.recycle();
        if (null == chNode) {
            return -1;
        } else {
            return chNode.channelID;
        }
    }

    /**
     * Builds the position request up to the group fields, resolves the LCN with getChanIdByLcn
     * using its own parcels, then appends the id and sends. If resolution fails both parcels are
     * recycled and -1 is returned. A non-zero status from the position request is returned as is,
     * unlike getPosByID, which turns it into -1.
     */
    public int getPosByLcn(int groupType, int lcn) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_GetPosByLcn");
        Log.d("HiDtvMediaPlayer", "Get Pos By Lcn need channelId first.");

        int channelID = 0;
        Parcel request = Parcel.obtain();

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_CHANNEL_INDEX_IN_LIST);
        request.writeInt(conv2ServerType(groupType));
        request.writeInt(conv2ServerPos(groupType));
        Parcel reply = Parcel.obtain();

        channelID = getChanIdByLcn(lcn);
        if (channelID == -1) {
            request.recycle();
            reply.recycle();
            return -1;
        }
        request.writeInt(channelID);
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            ret = reply.readInt();
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int delChannelByNetWorkID(int nNetworkType, int id) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_DEL_CHANNEL_BY_NETWORK_ID id = " + id);
        // Only the id is sent after the command code.
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_NETWORK_ID, id);
    }

    public int delChannelByNetworkType(int nNetworkType) {
        Log.d("HiDtvMediaPlayer", "CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE type = " + nNetworkType);
        // Deletes by the network type's int value, and the next method by TP id; each sends one
        // int.
        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE, nNetworkType);
    }

    public int delChannelByTPID(int id) {

        return excuteCommand(CMD_PM_DEL_CHANNEL_BY_TP_ID, id);
    }

    /**
     * Same request as editSatellite without the longitude: type value, id, selected flag, name
     * length, name. Returns -1 for a null type; strName must be non-null.
     */
    public int editDeliverSystem(EnNetworkType enNetType, int nID, boolean isSelected, String strName) {
        Log.d("HiDtvMediaPlayer", "editDVBTDeliver");
        if (enNetType == null) {
            return  -1;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_DELIVERY_EXTERN);
        request.writeInt(enNetType.getValue());
        request.writeInt(nID);
        request.writeInt(isSelected ? 1 : 0);
        request.writeInt(strName.length());
        request.writeString(strName);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Sends the network type value and the file path; returns -1 for a null type. exportProgToFile
     * uses the same layout.
     */
    public int importDBFromIniFile(EnNetworkType enType, String fileNamePath) {
        Log.d("HiDtvMediaPlayer", "importDBFromIniFile:" + fileNamePath);
        if (enType == null) {
            return -1;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_IMPORT_DB_FROM_INI_FILE);
        request.writeInt(enType.getValue());
        request.writeString(fileNamePath);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    public int exportProgToFile(EnNetworkType enType, String fileNamePath) {
        Log.d("HiDtvMediaPlayer", "exportProgToFile:" + fileNamePath);
        if (enType == null) {
            return -1;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_EXPORT_PROG_TO_FILE);
        request.writeInt(enType.getValue());
        request.writeString(fileNamePath);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Sends the path with no length prefix, while exportDBToFile writes the path's char count
     * before the path; each command has its own layout.
     */
    public int importDBFromFile(String fileNamePath) {
        Log.d("HiDtvMediaPlayer", "importDBFromFile:" + fileNamePath);

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_IMPORT_DB_FROM_FILE);
        request.writeString(fileNamePath);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * fileNamePath must be non-null because its length is taken before the request is sent.
     */
    public int exportDBToFile(String fileNamePath) {
        Log.d("HiDtvMediaPlayer", "exportDBToFile:" + fileNamePath);

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_EXPORT_DB_TO_FILE);
        request.writeInt(fileNamePath.length());
        request.writeString(fileNamePath);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    public int pmRegenerate() {
        Log.d("HiDtvMediaPlayer", "pmRegenerate");

        // Sends the regenerate command with no arguments.
        return excuteCommand(CMD_PM_RE_GENERATE_CHANNELS);
    }

    /**
     * Returns the network name for a channel, or an empty string when the status is non-zero.
     */
    public String pmGetNetworkName(int ChannelID) {
        Log.d("HiDtvMediaPlayer", "pmGetNetworkName Enter");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_NETWORK_NAME);
        request.writeInt(ChannelID);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();
        String strNetworkName = "";
        if (nRet == 0) {
            strNetworkName = reply.readString();
        }

        request.recycle();
        reply.recycle();

        return strNetworkName;
    }

    /**
     * Two round trips: the first asks how many network names exist, the second asks for the list
     * of a given original network id and passes that count along. A failed first request sends a
     * count of 0 but the second request still goes out; the result size comes from the second
     * reply's own count and is empty on failure.
     */
    public ArrayList<String> pmGetNetworkNameList(int nOnID) {
        Log.d("HiDtvMediaPlayer", "pmGetNetworkNameList Enter");
        Parcel request1 = Parcel.obtain();
        Parcel reply1 = Parcel.obtain();
        request1.writeInterfaceToken(DTV_INTERFACE_NAME);
        request1.writeInt(CMD_PM_GET_NETWORK_NAME_NUM);
        invokeex(request1, reply1);
        int ret1 = reply1.readInt();
        int networkNum = 0;
        if (ret1 == 0) {
            networkNum = reply1.readInt();
        }

        request1.recycle();
        reply1.recycle();

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_NETWORK_NAME_LIST);
        request.writeInt(nOnID);
        request.writeInt(networkNum);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        ArrayList<String> res = new ArrayList<String>();
        if (ret == 0) {
            int networkNameCount = reply.readInt();
            for (int i = 0; i < networkNameCount; ++i) {
                String acNetworkName = reply.readString();
                res.add(acNetworkName);
            }
        }

        request.recycle();
        reply.recycle();

        return res;
    }

    // maps a local group type to the server's group type
    private int conv2ServerType(int groupType) {
        // Group ranges and their server types: 0 to 6, 1 to 0, 2 to 4, 3 to 5, 19..35 to 1,
        // 36..335 to 2, 336..367 to 3, 368..375 to 7. Anything else, such as 10 or 400, falls back
        // to 0, the same as group 1. For example group 300 gives type 2.
        if (groupType == 0) {
            return 6;
        } else if (groupType == 1) {
            return 0;
        } else if (groupType == 2) {
            return 4;
        } else if (groupType == 3) {
            return 5;
        } else if ((groupType >= 19)
                && (groupType <= 35)) {
            return 1;
        } else if ((groupType >= 36)
                && (groupType <= 335)) {
            return 2;
        } else if ((groupType >= 336)
                && (groupType <= 367)) {
            return 3;
        } else if ((groupType >= 368)
                && (groupType <= 375)) {
            return 7;
        }
        return 0;
    }

    // maps a local group type to its index within the server's group type
    private int conv2ServerPos(int groupType) {
        // Uses the same ranges as conv2ServerType and returns the offset from each range's start;
        // groups 0 to 3 and any unmatched value give 0. For example group 300 gives 300 - 36 = 264
        // and group 370 gives 2.
        if ((groupType == 0)
                || (groupType == 1)
                || (groupType == 2)
                || (groupType == 3)) {
            return 0;
        } else if ((groupType >= 19)
                && (groupType <= 35)) {
            return groupType - 19;
        } else if ((groupType >= 36)
                && (groupType <= 335)) {
            return groupType - 36;
        } else if ((groupType >= 336)
                && (groupType <= 367)) {
            return groupType - 336;
        } else if ((groupType >= 368)
                && (groupType <= 375)) {
            return groupType - 368;
        }
        return 0;
    }

    /**
     * Reads an extended channel record from a reply whose status was already consumed, leaving the
     * parcel at the next record so getChannelListExtern can loop. The name read here replaces the
     * base name. The audio, subtitle and teletext counts each drive a loop over preallocated
     * arrays on the node, which must hold at least that many elements.
     */
    private void pmGetChannelNodeExternByReply(ChannelNode chNode, Parcel reply) {
        Log.d("HiDtvMediaPlayer", "pmGetChannelNodeExternByReply");
        chNode.deliveryID = reply.readInt();

        chNode.TPID = reply.readInt();//transponder id
        chNode.orignalServiceName = reply.readString();
        chNode.volTrack.volume = reply.readInt();
        chNode.volTrack.audioChannel = reply.readInt();
        chNode.volTrack.audioIndex = reply.readInt();
        chNode.esidVideoStream.Type = reply.readInt();
        chNode.esidVideoStream.Pid = reply.readInt();
        chNode.esidVideoStream.componentTag = reply.readInt();
        chNode.esidVideoStream.AudioType = reply.readInt();
        chNode.esidVideoStream.trackMode = reply.readInt();
        chNode.esidVideoStream.szLangCode = reply.readString();
        chNode.AudioNum = reply.readInt();
        for (int i = 0; i < chNode.AudioNum; i++) {
        	chNode.esidAudioStream[i].Type = reply.readInt();
        	
            int m_audio_pid = reply.readInt();
            chNode.esidAudioStream[i].Pid = m_audio_pid;
            chNode.esidAudioStream[i].componentTag = reply.readInt();
            chNode.esidAudioStream[i].AudioType = reply.readInt();
            chNode.esidAudioStream[i].trackMode = reply.readInt();
            // Two incoming track-mode values are remapped before storage: 5 becomes 2 and 6
            // becomes 3; other values are kept.
            if (chNode.esidAudioStream[i].trackMode == 5) {
            	chNode.esidAudioStream[i].trackMode = 2;
            }
            if(chNode.esidAudioStream[i].trackMode == 6) {
            	chNode.esidAudioStream[i].trackMode = 3;
            }
            chNode.esidAudioStream[i].szLangCode = reply.readString();
        }
        chNode.SubtNum = reply.readInt();
        for (int i = 0; i < chNode.SubtNum; i++) {
        	chNode.esidSubtitleInfo[i].Type = reply.readInt();
            int m_subt_pid = reply.readInt();

            chNode.esidSubtitleInfo[i].Pid = m_subt_pid;
            chNode.esidSubtitleInfo[i].szLangCode = reply.readString();
        }

        chNode.TTX_SubtNum = reply.readInt();
        for (int i = 0; i < chNode.TTX_SubtNum; i++) {
        	chNode.esidTeletext[i].Type = reply.readInt();
            int m_ttx_pid = reply.readInt();
            chNode.esidTeletext[i].Pid = m_ttx_pid;
            chNode.esidTeletext[i].szLangCode = reply.readString();
        }

        Log.d("HiDtvMediaPlayer",
                "pmGetChannelNodeExternByReply" + " ChannelNode name :" + chNode.orignalServiceName + " fav :" + chNode.favorTag
                        + " servicetype:" + chNode.serviceType);
        return;
    }

    /**
     * Shared by the terrestrial, DTMB and ISDB-T edit methods; sends TP id, the given network type
     * value, frequency, bandwidth, modulation and version, and returns the server status.
     */
    private int editDVBTTP(DVBTTpInfo tpinfo, EnNetworkType type) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_TP);
        request.writeInt(tpinfo.nTPID);
        request.writeInt(type.getValue());
        request.writeInt(tpinfo.nFreq);
        request.writeInt(tpinfo.nBandWidth);
        request.writeInt(tpinfo.nMod);
        request.writeInt(tpinfo.nVer);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Logs the satellite, LNB and switch settings after getAntennaData fills an antenna; it sends
     * nothing.
     */
    private void printAntennaInfo(LocalAntenna antenna) {
        Log.d("HiDtvMediaPlayer", "PrintAntennaInfo " + "SatID:" + antenna.getSatelliteID() + " Longitude:" + antenna.getLongitude()
                + " Polarity:" + antenna.getPolarity());

        LNBData lnbData = antenna.getLNBData();

        Log.d("HiDtvMediaPlayer", "LNBTpye:" + lnbData.getLNBTYPE() + " Band:" + lnbData.getLNBBAND()
                + " LowLo:" + lnbData.getLowLO() + " HighLo:" + lnbData.getHighLO()
                + " UniScrNo:" + lnbData.getUNISCRNO() + " UinScrFreq:" + lnbData.getUNISCRFREQ()
                + " UniScrSatId:" + lnbData.getUNISATID());

        Log.d("HiDtvMediaPlayer", "LnbVoltage:" + antenna.getLNBVoltage() + " 22k:" + antenna.get22KSwitch()
                + " ToneBurst:" + antenna.getToneBurstSwtich() + " DiseqcTpye:" + antenna.getDiSEqCType()
                + " 4Port:" + antenna.getDiSEqC10Port() + " 16port:" + antenna.getDiSEqC11Port()
                + " motorTpe:" + antenna.getMotorType() + " motorPos:" + antenna.getMotorPositionID());
    }

    public int getBissType(int channelID) {
        Log.d("HiDtvMediaPlayer", "getBissType " + channelID);
        // Sent through excuteCommand, not the GetII helper, so the result is whatever that helper
        // returns for this command.
        return excuteCommand(CMD_PM_GET_BISS_TYPE, channelID);
    }

    /**
     * Sends the channel id and the key string and returns the server status.
     */
    public int setBissKey(int channelID, String key) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_SET_BISS_KEY);
        request.writeInt(channelID);
        request.writeString(key);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int nRet = reply.readInt();
        request.recycle();
        reply.recycle();
        return nRet;
    }

    public String getBissKey(int channelID) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_PM_GET_BISS_KEY);
        request.writeInt(channelID);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        // The leading status int is skipped and the string after it is returned.
        reply.readInt();
        String bisskey = reply.readString();
        request.recycle();
        reply.recycle();
        return bisskey;

    }

    public int setBissKeyEnable(int channelID, boolean enable) {
        Log.d("HiDtvMediaPlayer", "setBissKeyEnable channelId:" + channelID);
        // The enable flag is sent as 1 or 0 after the channel id.
        int tmp = (enable == true) ? 1 : 0;
        return excuteCommand(CMD_PM_SET_BISS_KEY_ENABLE, channelID, tmp);
    }

    public boolean isBissKeyEnable(int channelID) {
        Log.d("HiDtvMediaPlayer", "isBissKeyEnable channelId:" + channelID);
        int ret = excuteCommand(CMD_PM_GET_BISS_KEY_ENABLE, channelID);
        // Only a result of exactly 1 counts as enabled; 0, errors and any other value give false.
        if (ret == 1) {
            return true;
        } else {
            return false;
        }
    }

    public int setAitReportEnable(boolean enable) {
        Log.d("HiDtvMediaPlayer", "setAitReportEnable " + enable);
        // Sent as 1 or 0.
        int aitReportEnable = enable ? 1 : 0;
        return excuteCommand(CMD_PM_SET_AIT_REPORT_ENABLE, aitReportEnable);
    }

    public int reAssignLcn() {
        Log.d("HiDtvMediaPlayer", "reAssignLcn ");
        return excuteCommand(CMD_PM_RE_ASSIGN_LCN);
    }

    public int getOpRowId(int channelID) {

        // Returns the operator row id for a channel, from the inherited helper.
        return excuteCommandGetII(CMD_PM_GET_OP_ROWID, channelID);
    }

    /**
     * Sends the URL and a 64-bit context value written with writeLong; the server reads them in
     * that order and the method returns its status.
     */
    public int requestDSMCCFile(String requestUrl, long context) {
        Log.d("HiDtvMediaPlayer", "requestDSMCCFile requestUrl = " + requestUrl + ", context = " + context);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_DSMCC_REQUEST_FILE);
        request.writeString(requestUrl);
        request.writeLong(context);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Releases a file by the same URL string used in requestDSMCCFile.
     */
    public int releaseDSMCCFile(String requestUrl) {
        Log.d("HiDtvMediaPlayer", "releaseDSMCCFile requestUrl = " + requestUrl);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_DSMCC_RELEASE_FILE);
        request.writeString(requestUrl);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Registers for a named stream event on a URL with a 64-bit context; releaseDSMCCStreamEvent
     * unregisters by the same URL and event name.
     */
    public int requestDSMCCStreamEvent(String requestUrl, String eventName, long context) {
        Log.d("HiDtvMediaPlayer", "requestDSMCCStreamEvent requestUrl = " + requestUrl + ", eventName = " + eventName + ", context = " + context);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_DSMCC_REGISTER_EVENT);
        request.writeString(requestUrl);
        request.writeString(eventName);
        request.writeLong(context);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    public int releaseDSMCCStreamEvent(String requestUrl, String eventName) {
        Log.d("HiDtvMediaPlayer", "releaseDSMCCStreamEvent requestUrl = " + requestUrl + ", eventName = " + eventName);
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_DSMCC_UNREGISTER_EVENT);
        request.writeString(requestUrl);
        request.writeString(eventName);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int nRet = reply.readInt();

        request.recycle();
        reply.recycle();
        return nRet;
    }

    /**
     * Input for editCableTP, which reads nTPID, nFreq, nRate, nMod and nVersion; the fields are
     * private but the enclosing class can read them directly because this class is nested in it.
     */
    public static class DVBCTpInfo {
        private int nDeliverID;

        private int nTPID;

        private int nFreq;

        private int nRate; // /< 符号率：baud/s

        private int nMod; // /< 调制方式

        private int nVersion;

        public DVBCTpInfo(int nDeliverID, int nTPID, int nFreq, int nRate, int nMod, int nVersion) {
            this.nDeliverID = nDeliverID;
            this.nTPID = nTPID;
            this.nFreq = nFreq;
            this.nRate = nRate;
            this.nMod = nMod;
            this.nVersion = nVersion;
        }
    }

    /**
     * Input for editDVBTTP, which sends nTPID, nFreq, nBandWidth, nMod and nVer in that order.
     */
    public static class DVBTTpInfo {
        private int nDeliverID;

        private int nTPID;

        private int nFreq;

        private int nBandWidth; // /< 带宽

        private int nMod; // /< 调制方式

        private int nVer;

        public DVBTTpInfo(int nDeliverID, int nTPID, int nFreq, int nBandWidth, int nMod, int nVer) {
            this.nDeliverID = nDeliverID;
            this.nTPID = nTPID;
            this.nFreq = nFreq;
            this.nBandWidth = nBandWidth;
            this.nMod = nMod;
            this.nVer = nVer;
        }
    }

    /**
     * Input for editSatelliteTP, which sends nTPID, nFreq, nRate and nPol; the slot after polarity
     * is always sent as 0.
     */
    public static class SatelliteTpInfo {
        private int nDeliverID;

        private int nTPID;

        private int nFreq;

        private int nRate;

        private int nPol;

        private int nVer;

        public SatelliteTpInfo(int nDeliverID, int nTPID, int nFreq, int nRate, int nPol, int nVer) {
            this.nDeliverID = nDeliverID;
            this.nTPID = nTPID;
            this.nFreq = nFreq;
            this.nRate = nRate;
            this.nPol = nPol;
            this.nVer = nVer;
        }
    }
}
