/*
 * Turns tuner front-end operations into requests for the DTV service: tuning and unlocking, signal
 * and lock queries, LNB, DiSEqC and motor control, and cable, terrestrial, ATSC, DTMB, ISDB-T and
 * satellite channel scans. Each method either hands an int command code and int arguments to the
 * inherited excuteCommand or excuteCommandGetII helpers, or builds an android.os.Parcel itself
 * (interface token, command code, then fields in a fixed order), passes it to invokeex and returns
 * the first int of the reply. The class holds no mutable state, so the order that matters lives
 * inside each method. Most scans send the antenna type first, then the scan attributes through
 * setScanType, then the scan command. Single-frequency scans also lock the tuner through
 * feTunerLock before the scan command.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.network.ATSCC;
import com.huawei.dtv.network.ATSCT;
import com.huawei.dtv.network.Cable;
import com.huawei.dtv.network.DTMB;
import com.huawei.dtv.network.DVBTChannelDotImpl;
import com.huawei.dtv.network.DVBTNetworkImpl;
import com.huawei.dtv.network.ISDBT;
import com.huawei.dtv.network.LocalATSCCChannelDot;
import com.huawei.dtv.network.LocalATSCTChannelDot;
import com.huawei.dtv.network.LocalDTMBChannelDot;
import com.huawei.dtv.network.LocalDVBCChannelDot;
import com.huawei.dtv.network.LocalDVBSTransponder;
import com.huawei.dtv.network.LocalDVBTChannelDot;
import com.huawei.dtv.network.LocalISDBTChannelDot;
import com.huawei.dtv.network.LocalScanStatus;
import com.huawei.dtv.network.Satellite;
import com.huawei.dtv.network.Terrestrial;

import java.util.ArrayList;
import java.util.List;

/**
 * A result of -1 from these methods marks a null argument and -2 a multiplex list of the wrong
 * size or content; both are decided locally, and most of them before any request is sent.
 */
public class FECommandExecutor extends CommandExecutor {
    /**
     * Trailing field of the DiSEqC 1.0 and 1.1 requests; the DiSEqC 2.0 request writes a literal 1
     * in the same slot instead.
     */
    private static final int CMD_TYPE_SINGLE = 0;
    /**
     * Input values of the 22K switch as fe22KSwitchToLnb22k reads them; only SWITCH_ON is tested,
     * so SWITCH_OFF and any other value are handled alike.
     */
    private static final int DTV_SAT_22K_SWITCH_OFF = 1;
    private static final int DTV_SAT_22K_SWITCH_ON = 2;
    /**
     * Values that fe22KSwitchToLnb22k produces for the 22K field of the DiSEqC 1.0 request.
     */
    private static final int DTV_SAT_LNB_22K_OFF = 0;
    private static final int DTV_SAT_LNB_22K_ON = 1;
    private static final int DTV_SAT_DISEQC_MOVE_DIR_EAST = 0;
    private static final int DTV_SAT_DISEQC_MOVE_DIR_WEST = 1;

    /**
     * Request codes: every Parcel built here and every excuteCommand call starts with one of
     * these, so each value must match what the service expects for that operation.
     */
    private static final int CMD_AV_CLOSE = 0x0202;
    private static final int CMD_FE_SET_ANTENNA_TYPE = 0x0501;
    private static final int CMD_FE_GET_ANTENNA_TYPE = 0x0502;
    private static final int CMD_FE_SET_ANTENNA_POWER = 0x0503;
    private static final int CMD_FE_GET_ANTENNA_POWER = 0x0504;
    private static final int CMD_FE_SET_CONNECT_PARAM = 0x0505;
    private static final int CMD_FE_DISCONNECT = 0x0506;
    private static final int CMD_FE_SET_FREQUENCY = 0x0507;
    private static final int CMD_FE_GET_FREQUENCY = 0x0508;
    private static final int CMD_FE_SET_BANDWIDTH = 0x0509;
    private static final int CMD_FE_GET_BANDWIDTH = 0x050A;
    private static final int CMD_FE_SET_SYMBOL_RATE = 0x050B;
    private static final int CMD_FE_GET_SYMBOL_RATE = 0x050C;
    private static final int CMD_FE_SET_MODULATION = 0x050D;
    private static final int CMD_FE_GET_MODULATION = 0x050E;
    private static final int CMD_FE_GET_LOCK_STATUS = 0x050F;
    private static final int CMD_FE_GET_SIGNAL_QUALITY = 0x0510;
    private static final int CMD_FE_GET_SIGNAL_STRENGTH = 0x0511;
    private static final int CMD_FE_GET_SIGNAL_SNR = 0x0512;
    private static final int CMD_FE_GET_SIGNAL_BER = 0x0513;
    private static final int CMD_FE_SET_TER_ANTENNA_POWER = 0x0515;
    private static final int CMD_FE_GET_TER_ANTENNA_POWER = 0x0514;
    private static final int CMD_FE_GET_CODE_RATE = 0x0516;
    private static final int CMD_FE_GET_SIGNAL_VERSION = 0x0517;

    private static final int CMD_FE_SET_SAT = 0x0520;
    private static final int CMD_FE_SET_SAT_ANTENNA = 0x0522;
    private static final int CMD_FE_SET_LOCAL_COORDINATE = 0x0523;
    private static final int CMD_FE_SET_SAT_LNB_PARAMETER = 0x0524;
    private static final int CMD_FE_SET_SAT_22K_SWITCH = 0x0525;
    private static final int CMD_FE_SET_DISEQC10 = 0x0526;
    private static final int CMD_FE_SET_DISEQC11 = 0x0527;
    private static final int CMD_FE_SET_MOTOR_LIMIT_POSITION = 0x0528;
    private static final int CMD_FE_MOVE_MOTOR = 0x0529;
    private static final int CMD_FE_STOP_MOTOR = 0x052a;
    private static final int CMD_FE_RESET_MOTOR = 0x052b;
    private static final int CMD_FE_SET_MOTOR_AUTO_ROTATION = 0x052c;
    private static final int CMD_FE_STORE_SAT_POSITION = 0x052d;
    private static final int CMD_FE_GOTO_SAT_POSITION = 0x052e;
    private static final int CMD_FE_CAL_USA_LS_ANGLE = 0x052f;
    private static final int CMD_FE_GOTO_USA_LS_ANGLE = 0x0530;
    private static final int CMD_FE_SET_DISEQC20 = 0x0531;
    private static final int CMD_FE_SET_TONER_BURST_SWITCH = 0x0532;

    private static final int CMD_FE_GET_FREQUENCY_TABLE = 0X0541;
    private static final int CMD_FE_SET_FREQUENCY_TABLE = 0X0540;
    private static final int CMD_FE_SET_SCAN_TYPE = 0X0542;
    private static final int CMD_FE_GET_SCAN_TYPE = 0X0543;
    private static final int CMD_FE_AOTO_SCAN = 0X0544;
    private static final int CMD_FE_STEP_SCAN = 0X0545;
    private static final int CMD_FE_MANUAL_SCAN = 0X0546;
    private static final int CMD_FE_NIT_SCAN = 0X0547;
    private static final int CMD_FE_SATELLITE_MANUAL_SCAN = 0X0548;
    private static final int CMD_FE_SATELLITE_BLIND_SCAN = 0X0549;
    private static final int CMD_FE_ABORT_SCAN = 0X054A;
    private static final int CMD_FE_ATV_FINE_TUNE = 0X054B;
    private static final int CMD_FE_SET_SCAN_ATTR = 0X054C;
    private static final int CMD_FE_GET_SCAN_ATTR = 0X054D;
    private static final int CMD_FE_MULTI_FREQUENCY_SCAN = 0X054E;
    private static final int CMD_FE_SDT_SCAN = 0X054F;
    private static final int CMD_FE_AUTO_SCAN_FIRST = 0X0550;

    /**
     * These codes lie above the 16-bit range used by the others, but they go through the same
     * helpers and invokeex as the rest.
     */
    private static final int CMD_FE_GET_CONNECT_PARAM = 0X10501;
    private static final int CMD_FE_PAUSE_SEARCH = 0X10502;
    private static final int CMD_FE_RESUME_SEARCH = 0X10503;
    private static final int CMD_FE_GET_SCAN_PROGRESS = 0X10504;

    private static final int CMD_FE_GET_SCAN_INFO = 0X10505;

    /**
     * Sends three commands in sequence: close AV, abort any running scan, then disconnect. None of
     * their results is checked, and 0 is returned whatever they report, so a caller cannot learn
     * from the return value whether any of the three succeeded.
     */
    public int commOnStandby() {
        Log.d("HiDtvMediaPlayer", "dtv commOnStandby");
        excuteCommand(CMD_AV_CLOSE);
        excuteCommand(CMD_FE_ABORT_SCAN);
        excuteCommand(CMD_FE_DISCONNECT);
        return 0;
    }

    /**
     * Punction: tune to target TP to lock
     *
     * @param nTunerID        tuner id
     * @param multiplexe      multiplex
     * @param nSaltelliteID   satellite id
     * @param nConnectTimeout not used
     * @param bMotorParamUsed not used
     * @Return: 0--OK, other:--Error code
     */
    public int feTunerLock(int nTunerID, Multiplex multiplexe, int nSaltelliteID, int nConnectTimeout,
            boolean bMotorParamUsed) {

        // Checked first because the log line and every field read below dereference the multiplex;
        // when -1 is returned, nothing has been sent to the service.
        if (multiplexe == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "tunerLock:tunerID(" + nTunerID + ")" + "signalType(" + multiplexe.getNetworkType()
                + ")" + "freq(" + multiplexe.getFrequency() + ")" + "version(" + multiplexe.getVersion() + ")");
        // The antenna type is the numeric value of the multiplex's network type. It is sent twice:
        // once as a separate set-antenna-type command whose result is ignored, and again as a
        // header field of the connect request.
        int antennaType = multiplexe.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);

        // Request layout: interface token, command, tuner ID, satellite ID, antenna type, then
        // four fields chosen by network type below. Only the reply of this connect request decides
        // the returned result.
        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_SET_CONNECT_PARAM);
        _reqP.writeInt(nTunerID);
        _reqP.writeInt(nSaltelliteID);
        _reqP.writeInt(antennaType);

        // Cable and ATSC cable send frequency, symbol rate, modulation value and version ordinal.
        // For these types the multiplex must implement DVBCChannelDot, or the cast throws
        // ClassCastException.
        if ((multiplexe.getNetworkType() == EnNetworkType.CABLE)
                || (multiplexe.getNetworkType() == EnNetworkType.ATSC_CAB))
        {
            DVBCChannelDot multC = (DVBCChannelDot) multiplexe;
            _reqP.writeInt(multC.getFrequency());
            _reqP.writeInt(multC.getSymbolRate());
            _reqP.writeInt(multC.getModulation().getValue());
            _reqP.writeInt(multC.getVersion().ordinal());
        } else if ((multiplexe.getNetworkType() == EnNetworkType.TERRESTRIAL)
                || (multiplexe.getNetworkType() == EnNetworkType.DTMB)
                || (multiplexe.getNetworkType() == EnNetworkType.ISDB_TER)
                || (multiplexe.getNetworkType() == EnNetworkType.ATSC_T))
        {
            // Terrestrial, DTMB, ISDB-T and ATSC terrestrial share one layout: frequency,
            // bandwidth, modulation value and version ordinal. Bandwidth takes the slot that
            // symbol rate has in the cable layout. The cast requires a DVBTChannelDot.
            DVBTChannelDot multT = (DVBTChannelDot) multiplexe;
            Log.d("HiDtvMediaPlayer",
                    "Frequency(" + multT.getFrequency() + ")" +
                            "BandWidth(" + multT.getBandWidth() + ")" +
                            "Version(" + multT.getVersion().ordinal() + ")");
            _reqP.writeInt(multT.getFrequency());
            _reqP.writeInt(multT.getBandWidth());
            _reqP.writeInt(multT.getModulation().getValue());
            _reqP.writeInt(multT.getVersion().ordinal());
        } else if (multiplexe.getNetworkType() == EnNetworkType.SATELLITE)
        {
            // Satellite sends frequency, symbol rate, polarity ordinal and version ordinal. A
            // satellite multiplex that is not a DVBSTransponder adds no fields, and the request
            // goes out with the header alone.
            if (multiplexe instanceof DVBSTransponder) {
                DVBSTransponder tp =
                        (DVBSTransponder) multiplexe;

                _reqP.writeInt(tp.getFrequency());
                _reqP.writeInt(tp.getSymbolRate());
                _reqP.writeInt(tp.getPolarity().ordinal());
                _reqP.writeInt(tp.getVersion().ordinal());
            }
        } else {
            // For any other network type the request is still sent, with only the header fields;
            // this log line is the only local trace of that case.
            Log.e("HiDtvMediaPlayer", "unknown network type");
        }

        // The first int of the reply is read before both parcels are recycled, because a recycled
        // Parcel must not be read again.
        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Punction: unlock nTunerID to lock
     *
     * @param nTunerID tuner id
     * @Return: 0--OK, other:--Error code
     */
    public int feTunerUnlock(int nTunerID) {
        // The disconnect command carries the tuner ID here, while commOnStandby sends the same
        // command with no argument.
        Log.d("HiDtvMediaPlayer", "tunerUnlock nTunerID(" + nTunerID + ")");
        return excuteCommand(CMD_FE_DISCONNECT, nTunerID);
    }

    /**
     * Punction: to get tuner status,such as locked or unlocked
     *
     * @param nTunerID tuner ID
     * @return tuner lock status
     */
    public int feGetTunerStatus(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getTunerStatus: tunerID (" + nTunerID + ")");
        // excuteCommandGetII serves queries whose answer is a single int, and its value is passed
        // straight through. What the number means (lock state, quality, strength, SNR) is up to
        // the service.
        return excuteCommandGetII(CMD_FE_GET_LOCK_STATUS, nTunerID);
    }

    /**
     * Punction: to get signal Quality
     *
     * @param nTunerID tuner ID
     * @return signal quality
     */
    public int feGetSignalQuality(int nTunerID) {
        return excuteCommandGetII(CMD_FE_GET_SIGNAL_QUALITY, nTunerID);
    }

    /**
     * Punction: to get signal strength
     *
     * @param nTunerID tuner ID
     * @return signal strength
     */
    public int feGetSignalStrength(int nTunerID) {
        return excuteCommandGetII(CMD_FE_GET_SIGNAL_STRENGTH, nTunerID);
    }

    public int feGetSignalSNR(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getSignalSNR: tunerID (" + nTunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_SIGNAL_SNR, nTunerID);
    }

    /**
     * Punction: to get signal BER
     *
     * @param nTunerID tuner ID
     * @return the three BER values read from the service, empty on error
     */
    public ArrayList<Integer> feGetSignalBER(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getSignalSNR: tunerID (" + nTunerID + ")");

        // Only the command code is written. With a zero result the reply holds three more ints,
        // which are read into the list in reply order. On any other result the list stays empty,
        // so callers must check its size before indexing: get(2) on an empty list throws
        // IndexOutOfBoundsException.
        Parcel _reqP = Parcel.obtain();
        Parcel _respP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_GET_SIGNAL_BER);
        this.invokeex(_reqP, _respP);
        int nResult = _respP.readInt();
        ArrayList<Integer> res = new ArrayList<Integer>();
        if(nResult == 0)
        {
            res.add(_respP.readInt());
            res.add(_respP.readInt());
            res.add(_respP.readInt());
        }
        _reqP.recycle();
        _respP.recycle();
        return res;
    }

    public int feGetTunerModulation(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getTunerModulation: tunerID (" + nTunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_MODULATION);
    }

    /**
     * Punction: to get tuner signal type
     *
     * @param nTunerID tuner ID
     * @return network type value
     */
    public int feGetTunerLockSignalType(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getTunerLockSignalType: tunerID (" + nTunerID + ")");
        // The lock signal type comes from the antenna-type query, so it reports the same numeric
        // network-type value that feTunerLock sends with its set-antenna-type command.
        return excuteCommandGetII(CMD_FE_GET_ANTENNA_TYPE, nTunerID);
    }

    /**
     * Punction: to get tuner lock multiplex
     *
     * @param nTunerID tuner ID
     * @return Multiplex info, null if the request fails or the signal type is unknown
     */
    public Multiplex feGetTunerLockMultiplexInfo(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getTunerLockMultiplexInfo:tunerID(" + nTunerID + ")");

        // Reply layout: result code, then on success the network type and three parameters whose
        // meaning depends on that type.
        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_GET_CONNECT_PARAM);

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        Multiplex retTP = null;

        if (ret == 0) {
            int nType = _respP.readInt();
            int nParam1 = _respP.readInt();
            int nParam2 = _respP.readInt();
            int nParam3 = _respP.readInt();

            // Satellite reads param1 as frequency and param2 as symbol rate, and passes param3 to
            // EnPolarity.valueOf. For example, a reply of 0, the satellite value, 11000, 27500 and
            // a polarity code yields a LocalDVBSTransponder with frequency 11000 and symbol rate
            // 27500.
            if (nType == EnNetworkType.SATELLITE.getValue()) {
                DVBSTransponder.EnPolarity enPolor = DVBSTransponder.EnPolarity.valueOf(nParam3);
                LocalDVBSTransponder tp = new LocalDVBSTransponder(
                        null,
                        16,
                        nParam1,//freq
                        nParam2,//sym
                        enPolor,
                        null);
                retTP = tp;
            } else if (nType == EnNetworkType.CABLE.getValue()) {
                EnModulation enMod = EnModulation.valueOf(nParam3);
                LocalDVBCChannelDot tp = new LocalDVBCChannelDot(
                        null,
                        16,
                        nParam1,
                        nParam2,
                        enMod,
                        null);
                retTP = tp;
            } else if (nType == EnNetworkType.TERRESTRIAL.getValue()) {
                EnModulation enMod = EnModulation.valueOf(nParam3);
                LocalDVBTChannelDot tp = new LocalDVBTChannelDot(
                        null,
                        16,
                        nParam1,
                        nParam2,
                        enMod,
                        null);
                retTP = tp;
            } else if (nType == EnNetworkType.DTMB.getValue()) {
                EnModulation enMod = EnModulation.valueOf(nParam3);
                LocalDTMBChannelDot tp = new LocalDTMBChannelDot(
                        null,
                        16,
                        nParam1,
                        nParam2,
                        enMod,
                        null);
                retTP = tp;
            } else if (nType == EnNetworkType.ISDB_TER.getValue()) {
                EnModulation enMod = EnModulation.valueOf(nParam3);
                LocalISDBTChannelDot tp = new LocalISDBTChannelDot(
                        null,
                        16,
                        nParam1,
                        nParam2,
                        enMod,
                        null);
                retTP = tp;
            } else {
                Log.e("HiDtvMediaPlayer", "get signal type error ,nType=" + nType);
            }
        }

        _reqP.recycle();
        _respP.recycle();

        return retTP;
    }

    /**
     * Punction: Get antenna status of terrestrial
     *
     * @return result of the command
     */
    public int feGetTerAntennaPower() {
        Log.d("HiDtvMediaPlayer", "GET antennaStatus ");
        return excuteCommand(CMD_FE_GET_TER_ANTENNA_POWER);
    }


    /**
     * Punction: set Terrrestrial Antenna power
     *
     * @param choice antenna power choice
     * @return 0--OK, other--Error:
     */
    public int feSetTerAntennaPower(int choice) {
        Log.d("HiDtvMediaPlayer", "antennaChoice is" + choice);
        return excuteCommand(CMD_FE_SET_TER_ANTENNA_POWER, choice);
    }

    /**
     * Punction: set the antenna power status
     *
     * @param nDeliverID delivery id
     * @param nTuerID    tuner id
     * @param nSwitch    power switch
     * @Return: 0 is OK,other--Fail,Error Code
     */
    public int feSetLNBPower(int nDeliverID, int nTuerID, int nSwitch) {
        Log.d("HiDtvMediaPlayer", "setLNBPower:tunerID(" + nTuerID + ")" + "powerSt(" + nSwitch + ")");
        return excuteCommand(CMD_FE_SET_ANTENNA_POWER, nTuerID, nSwitch);
    }

    public int feSetLNBVoltage(int nDeliverID, int nTuerID, int nVoltage) {
        Log.d("HiDtvMediaPlayer", "feSetLNBVoltage:tunerID(" + nTuerID + ")" + "Voltage(" + nVoltage + ")");
        // Uses the same antenna-power command and argument layout as feSetLNBPower, with the
        // voltage in the slot where that method puts the switch value; as there, nDeliverID is not
        // written.
        return excuteCommand(CMD_FE_SET_ANTENNA_POWER, nTuerID, nVoltage);
    }

    public int feSetLocalCoordinate(int nTuerID, int nLong, int nLat) {
        Log.d("HiDtvMediaPlayer",
                "setLocalCoordinate:tunerID(" + nTuerID + ")" + "longitude(" + nLong + ")" + "latitude(" + nLat + ")");

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_SET_LOCAL_COORDINATE);
        // Longitude comes first and latitude second, and the service reads them in that order.
        _reqP.writeInt(nLong);
        _reqP.writeInt(nLat);
        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Punction: set LNB parameters
     *
     * @param nDeliverID delivery id
     * @param nTuerID    tuner id
     * @param lnbData    LNB data
     * @return 0--OK, other--Error
     */
    public int feSetLNBParameter(int nDeliverID, int nTuerID, LNBData lnbData) {
        Log.d("HiDtvMediaPlayer", "setLNBParameter:tunerID(" + nTuerID + ")");

        // Checked before any Parcel is obtained, so an early -1 leaves nothing to recycle.
        if(lnbData == null) {
            return -1;
        }

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");

        // Field order: tuner, LNB type ordinal, low and high LO, band ordinal, then the UNISCRNO
        // ordinal, UNISCRFREQ and the UNISATID ordinal. Enum values travel as ordinals, so
        // reordering the constants of those enums changes what the service receives.
        _reqP.writeInt(CMD_FE_SET_SAT_LNB_PARAMETER);
        _reqP.writeInt(nTuerID);
        _reqP.writeInt(lnbData.getLNBTYPE().ordinal());
        _reqP.writeInt(lnbData.getLowLO());
        _reqP.writeInt(lnbData.getHighLO());
        _reqP.writeInt(lnbData.getLNBBAND().ordinal());
        _reqP.writeInt(lnbData.getUNISCRNO().ordinal());
        _reqP.writeInt(lnbData.getUNISCRFREQ());
        _reqP.writeInt(lnbData.getUNISATID().ordinal());


        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Punction: set 22K parameter
     *
     * @param nTuerID    tuner id
     * @param nSwitch    22K switch
     * @Return 0 is OK,other--Fail,Error Code
     */
    public int feSet22KSwitch(int nTuerID, int nSwitch) {
        Log.d("HiDtvMediaPlayer", "set22KSwitch:tunerID(" + nTuerID + ")" + "switch(" + nSwitch + ")");
        // The switch value is sent as given; only the DiSEqC 1.0 request converts its 22K value
        // through fe22KSwitchToLnb22k.
        return excuteCommand(CMD_FE_SET_SAT_22K_SWITCH, nTuerID, nSwitch);
    }

    public int feSet12VSwitch(int nTuerID, int nSwitch) {
        return -1;
    }

    /**
     * Punction: set 4 port
     *
     * @param nTuerID    tuner id
     * @param nPort      port
     * @param n22KSwitch 22K switch
     * @param nPolarity  polarity
     * @return 0--OK, other--Error
     */
    public int feSetDiSEqC10PortInfo(int nTuerID, int nPort, int n22KSwitch, int nPolarity) {
        Log.d("HiDtvMediaPlayer", "setPort4Information:tunerID(" + nTuerID + ")" + "cmdType(" + CMD_TYPE_SINGLE + ")"
                + "port(" + nPort + ")" + "polar" + nPolarity + ")" + "switch(" + n22KSwitch + ")");

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");

        // Layout: tuner, port, polarity, converted 22K value, CMD_TYPE_SINGLE. Polarity comes
        // before the 22K value, the reverse of the parameter order. Conversion example: 2
        // (DTV_SAT_22K_SWITCH_ON) becomes 1, while 1 or any other value becomes 0.
        _reqP.writeInt(CMD_FE_SET_DISEQC10);
        _reqP.writeInt(nTuerID);
        _reqP.writeInt(nPort);
        _reqP.writeInt(nPolarity);
        _reqP.writeInt(fe22KSwitchToLnb22k(n22KSwitch));
        _reqP.writeInt(CMD_TYPE_SINGLE);

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    public int feSetDiSEqC11PortInfo(int nTuerID, int nPort) {
        Log.d("HiDtvMediaPlayer",
                "setDiSEqC11PortInfo:tunerID(" + nTuerID + ")" + "cmdType(" + CMD_TYPE_SINGLE + ")" + "port(" + nPort
                        + ")");
        // Three arguments follow the command: tuner, port and CMD_TYPE_SINGLE. The 1.1 request
        // carries no 22K or polarity data.
        return excuteCommand(CMD_FE_SET_DISEQC11, nTuerID, nPort, CMD_TYPE_SINGLE);
    }

    /**
     * Punction: set 4 port,V2 standard
     *
     * @param nTuerID    tuner id
     * @param nPort      port
     * @param n22KSwitch 22K switch
     * @param nPolarity  polarity
     * @return 0--OK, other--Error
     */
    public int feSetDiSEqC20PortInfo(int nTuerID, int nPort, int n22KSwitch, int nPolarity) {
        Log.d("HiDtvMediaPlayer", "setPort4Information:tunerID(" + nTuerID + ")" + "cmdType(" + CMD_TYPE_SINGLE + ")"
                + "port(" + nPort + ")" + "polar" + nPolarity + ")" + "switch(" + n22KSwitch + ")");

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");

        // Same field order as the 1.0 request, but the 22K switch is sent unconverted, and the
        // last field is 1 rather than CMD_TYPE_SINGLE (0).
        _reqP.writeInt(CMD_FE_SET_DISEQC20);
        _reqP.writeInt(nTuerID);
        _reqP.writeInt(nPort);
        _reqP.writeInt(nPolarity);
        _reqP.writeInt(n22KSwitch);
        _reqP.writeInt(1);

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Punction: set tone burst switch
     *
     * @param nTuerID tuner id
     * @param nSwitch tone burst switch
     * @return 0--OK, other--Error
     */
    public int feSetToneBurstSwitch(int nTuerID, int nSwitch) {
        Log.d("HiDtvMediaPlayer", "setToneBurstSwitch:tunerID(" + nTuerID + ")" + "switch(" + nSwitch + ")");
        return excuteCommand(CMD_FE_SET_TONER_BURST_SWITCH, nTuerID, nSwitch);
    }

    public int feSetLimitPosition(int nTuerID, int nLimitType) {
        Log.d("HiDtvMediaPlayer", "setLimitPosition:tunerID(" + nTuerID + ")," + "nLimitType(" + nLimitType + ")");
        return excuteCommand(CMD_FE_SET_MOTOR_LIMIT_POSITION, nTuerID, nLimitType);
    }

    /**
     * Both feMoveMotor overloads use the move-motor command and the same layout: tuner, direction,
     * then a fourth int. Direction is 1 for west and 0 for east, the same values as
     * DTV_SAT_DISEQC_MOVE_DIR_WEST and _EAST. This overload puts the move type's getValue() in the
     * fourth slot, where the int overload puts a raw step count.
     */
    public int feMoveMotor(int nTunerId, Motor.EnMotorMoveType type, boolean isMoveWest) {
        // A null type returns -1 before anything is logged or sent.
        if (type == null) {
            return -1;
        }

        Log.d("HiDtvMediaPlayer",
                "moveMotor:tunerID(" + nTunerId + ")" + "type(" + type + ")" + "isMoveWest(" + isMoveWest + ")");

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_MOVE_MOTOR);
        _reqP.writeInt(nTunerId);
        _reqP.writeInt(isMoveWest ? 1 : 0);
        _reqP.writeInt(type.getValue());

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    public int feMoveMotor(int nTunerId, int step, boolean isMoveWest) {
        Log.d("HiDtvMediaPlayer",
                "moveMotor:tunerID(" + nTunerId + ")" + "step(" + step + ")" + "isMoveWest(" + isMoveWest + ")");

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_MOVE_MOTOR);
        _reqP.writeInt(nTunerId);
        _reqP.writeInt(isMoveWest ? 1 : 0);
        // The step is written unchanged; for example, step 5 moving west sends tuner, 1, 5.
        _reqP.writeInt(step);

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    public int feStopMoveMotor(int nTunerId) {
        Log.d("HiDtvMediaPlayer", "stopMoveMotor:tunerID(" + nTunerId + ")");
        return excuteCommand(CMD_FE_STOP_MOTOR, nTunerId);
    }

    public int feResetMotor(int nTunerId) {
        Log.d("HiDtvMediaPlayer", "ResetMotor(" + nTunerId + ")");
        return excuteCommand(CMD_FE_RESET_MOTOR, nTunerId);
    }

    public int feSetMotorAutoRotationSwitch(int nTunerId, boolean isAutoRolation) {
        Log.d("HiDtvMediaPlayer", "setMotorAutoRotationSwitch:tunerID(" + nTunerId + ")" + "isAutoRolation("
                + isAutoRolation + ")");

        int autoRoation = isAutoRolation ? 1 : 0;

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_SET_MOTOR_AUTO_ROTATION);
        _reqP.writeInt(nTunerId);
        _reqP.writeInt(autoRoation);
        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    public int feStoreMotorPosition(int nTuerID, int nPosition) {
        Log.d("HiDtvMediaPlayer", "storeMotorPosition(" + nTuerID + "),nPosition(" + nPosition + ")");

        return excuteCommand(CMD_FE_STORE_SAT_POSITION, nTuerID, nPosition);
    }

    public int feGotoMotorPosition(int nTunerId, int nPosistion) {
        Log.d("HiDtvMediaPlayer",
                "gotoSatellitePosition:tunerID(" + nTunerId + ")" + "isVersion2(" + 0 + ")" + "pose(" + nPosistion
                        + ")");

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_GOTO_SAT_POSITION);
        _reqP.writeInt(nTunerId);
        _reqP.writeInt(nPosistion);
        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    public int feMotorRecalculate(int nTunerId, int nLongitude, int nLatitude, int nValue) {
        Log.d("HiDtvMediaPlayer",
                "recalculateSatellitePosition:tunerID(" + nTunerId + ")" + "nLongitude(" + nLongitude + ")");
        return -1;
    }

    public int feCalcSatelliteAngle(int nTunerId, int nLongitude) {
        Log.d("HiDtvMediaPlayer", "calcSatelliteAngle(" + nTunerId + ")" + "longitude(" + nLongitude + ")");

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_CAL_USA_LS_ANGLE);
        _reqP.writeInt(nTunerId);
        _reqP.writeInt(nLongitude);

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        // On success the reply carries the computed angle after the result code, and that angle
        // becomes the return value. Any nonzero result is turned into -1, so the service's own
        // error code is not passed on.
        if (ret == 0) {
            ret = _respP.readInt();
        } else {
            ret = -1;
        }
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    public int feGotoUSALSAngle(int nTunerId, int nAngle) {
        Log.d("HiDtvMediaPlayer", "gotoUSALSAngle:tunerID(" + nTunerId + ")" + "angle(" + nAngle + ")");

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_GOTO_USA_LS_ANGLE);
        _reqP.writeInt(nTunerId);
        _reqP.writeInt(nAngle);

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Sends the FTA-filter and TV/radio-filter ordinals as scan attributes, using 0 for a null
     * ScanType or for a null filter. Example: a type whose FTA filter has ordinal 1 and whose
     * TV/radio filter is null sends 1, 0. The command result is discarded, so callers cannot see
     * whether the attributes were accepted.
     */
    public void setScanType(ScanType type) {
        int ftaType;
        int srhType;

        ftaType = 0;
        srhType = 0;

        if (type == null) {
            ftaType = 0;
            srhType = 0;
        } else {
            if (type.getFTAFilter() == null) {
                ftaType = 0;
            } else {
                ftaType = type.getFTAFilter().ordinal();
            }

            if (type.getTVRadioFilter() == null) {
                srhType = 0;
            } else {
                srhType = type.getTVRadioFilter().ordinal();
            }
        }

        excuteCommand(CMD_FE_SET_SCAN_ATTR, ftaType, srhType);
    }

    /**
     * Punction: Single frequency scan
     *
     * @param cabObj: cable object
     * @param type       :ScanType
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDvbcSingleFreqScan(Cable cabObj, ScanType type) {
        // Both arguments are required; -1 is returned before anything is sent.
        if ((cabObj == null) || (type == null)) {
            return -1;
        }

        List<Multiplex> lstTPs = cabObj.getScanMultiplexes();
        Log.d("HiDtvMediaPlayer", "DvbcSingleFreqScan isEnableNit = " + type.isEnableNit());

        // Exactly one multiplex must be queued. An empty list or a list of two or more returns -2.
        if ((lstTPs == null) || (lstTPs.size() != 1)) {
            return -2;
        }

        int antennaType = cabObj.getNetworkType().getValue();

        // Order: antenna type, scan attributes, tuner lock, then the scan command. The lock result
        // is ignored, so the scan command is sent even if locking failed. feTunerLock sends the
        // antenna type again, taken from the channel dot's own network type.
        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);
        setScanType(type);
        // The single entry must be a LocalDVBCChannelDot, or the cast throws ClassCastException.
        LocalDVBCChannelDot tp = (LocalDVBCChannelDot) lstTPs.get(0);
        feTunerLock(cabObj.getTunerID(), tp, 0, 0, false);
        int ret = 0;
        // NIT takes priority over SDT: with both enabled only the NIT scan is sent, and with
        // neither enabled a plain manual scan is sent.
        if (type.isEnableNit()) {
            ret = excuteCommand(CMD_FE_NIT_SCAN);
        } else if (type.isEnableSdt()) {
            ret = excuteCommand(CMD_FE_SDT_SCAN);
        } else {
            ret = excuteCommand(CMD_FE_MANUAL_SCAN);
        }

        return ret;
    }

    /**
     * Punction: Single frequency scan
     *
     * @param atscObj: ATSCT object
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feAtscFreqScan(ATSCT atscObj) {

        if (atscObj == null) {
            return -1;
        }

        List<Multiplex> lstTPs = atscObj.getScanMultiplexes();

        if ((lstTPs == null) || (lstTPs.size() != 1)) {
            return -2;
        }

        // Unlike the cable variant, no explicit antenna type or scan attributes are sent; the
        // antenna type reaches the service only through feTunerLock. The entry must be a
        // LocalATSCTChannelDot.
        LocalATSCTChannelDot tp = (LocalATSCTChannelDot) lstTPs.get(0);
        feTunerLock(atscObj.getTunerID(), tp, 0, 0, false);
        return excuteCommand(CMD_FE_MANUAL_SCAN);
    }

    /**
     * Punction: Single frequency scan
     *
     * @param atscObj: ATSCC object
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feAtscCFreqScan(ATSCC atscObj) {

        if (atscObj == null) {
            return -1;
        }

        List<Multiplex> lstTPs = atscObj.getScanMultiplexes();

        if ((lstTPs == null) || (lstTPs.size() != 1)) {
            return -2;
        }

        // Same flow as feAtscFreqScan, except that the single entry must be a
        // LocalATSCCChannelDot.
        LocalATSCCChannelDot tp = (LocalATSCCChannelDot) lstTPs.get(0);
        feTunerLock(atscObj.getTunerID(), tp, 0, 0, false);
        return excuteCommand(CMD_FE_MANUAL_SCAN);
    }

    /**
     * Punction: Multi frequency scan
     *
     * @param cabObj: cable object
     * @param type       :scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDvbcMultilFreqScan(Cable cabObj, ScanType type) {
        if ((cabObj == null) || (type == null)) {
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "feDvbcMultilFreqScan(:ScanType(" + type);
        List<Multiplex> lstTPs = cabObj.getScanMultiplexes();

        // At least two multiplexes are required. A one-entry list returns -2; the single-frequency
        // method accepts exactly one.
        if ((lstTPs == null) || (lstTPs.size() < 2)) {
            return -2;
        }


        int antennaType = cabObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);


        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        // Uses the CMD_FE_SATELLITE_MANUAL_SCAN code with a cable payload. setScanType is not
        // called and the filters are written inline, so getFTAFilter() and getTVRadioFilter() must
        // both be non-null, or the ordinal() call throws NullPointerException.
        _reqP.writeInt(CMD_FE_SATELLITE_MANUAL_SCAN);
        _reqP.writeInt(cabObj.getTunerID());
        _reqP.writeInt(cabObj.getID());
        int nTmp = (type.isEnableNit() ? 1 : 0);
        _reqP.writeInt(nTmp);
        _reqP.writeInt(type.getFTAFilter().ordinal());
        _reqP.writeInt(type.getTVRadioFilter().ordinal());
        _reqP.writeInt(cabObj.getNetworkType().getValue());
        // A count follows, then five ints per entry: ID, frequency, symbol rate, modulation and
        // version. With three entries the request holds 8 header ints plus 15 entry ints, 23 in
        // all after the token.
        _reqP.writeInt(lstTPs.size());
        for (int i = 0; i < lstTPs.size(); i++) {
            // Each entry must be a LocalDVBCChannelDot, or the cast throws ClassCastException.
            LocalDVBCChannelDot tp = (LocalDVBCChannelDot) lstTPs.get(i);
            _reqP.writeInt(tp.getID());
            _reqP.writeInt(tp.getFrequency());
            _reqP.writeInt(tp.getSymbolRate());
            _reqP.writeInt(tp.getModulation().getValue());
            _reqP.writeInt(tp.getVersion().ordinal());
        }
        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Punction: Stepping scan
     *
     * @param cabObj: cable object
     * @param type       :scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDvbcSteppingScan(Cable cabObj, ScanType type) {
        Log.d("HiDtvMediaPlayer", "feDvbcSteppingScan(:ScanType(" + type);
        if ((cabObj == null) || (type == null)) {
            return -1;
        }

        List<Multiplex> lstTPs = cabObj.getScanMultiplexes();

        // The list must hold exactly two entries, the start channel and the end channel of the
        // range.
        if ((lstTPs == null) || (lstTPs.size() != 2)) {
            return -2;
        }

        Object tmp0 = lstTPs.get(0);
        Object tmp1 = lstTPs.get(1);

        // start and end multiplex must both be cable channel dots
        if ((!(tmp0 instanceof LocalDVBCChannelDot))
                || (!(tmp1 instanceof LocalDVBCChannelDot))) {
            return -2;
        }

        LocalDVBCChannelDot tpStart = (LocalDVBCChannelDot) tmp0;
        LocalDVBCChannelDot tpEnd = (LocalDVBCChannelDot) tmp1;
        int startFreq = tpStart.getFrequency();
        int endFreq = tpEnd.getFrequency();

        // A zero step or a start frequency above the end returns -2; equal start and end
        // frequencies pass this check.
        if (type.getFrequencyStep() == 0 || (startFreq > endFreq)) {
            return -2;
        }
        Log.e("HiDtvMediaPlayer", "error parameters,the scan tiplist param errror,startFreq ="
                + startFreq +
                " end =" + endFreq + " " + type.getFrequencyStep());
        Log.e("HiDtvMediaPlayer", "getNetworkType =" + cabObj.getNetworkType().getValue());
        int antennaType = cabObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);
        setScanType(type);

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_STEP_SCAN);
        // Only the start channel supplies symbol rate, modulation and version; the end channel
        // contributes nothing but its frequency.
        _reqP.writeInt(cabObj.getNetworkType().getValue());
        _reqP.writeInt(tpStart.getFrequency());
        _reqP.writeInt(tpStart.getSymbolRate());
        _reqP.writeInt(tpStart.getModulation().getValue());
        _reqP.writeInt(tpStart.getVersion().ordinal());
        _reqP.writeInt(tpEnd.getFrequency());

        // The step is divided by 1000 with integer division before it is sent: a step of 8000
        // sends 8, and 1500 sends 1, dropping the remainder.
        _reqP.writeInt(type.getFrequencyStep() / 1000);
        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Punction: auto scan
     *
     * @param cabObj: cable object
     * @param type       : scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDvbcAutoScan(Cable cabObj, ScanType type) {
        Log.d("HiDtvMediaPlayer", "feDvbcAutoScan");
        if ((cabObj == null) || (type == null)) {
            return -1;
        }

        // Order: antenna type, scan attributes, then auto scan. No multiplex list is read, so
        // whatever getScanMultiplexes holds plays no part.
        int antennaType = cabObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);
        setScanType(type);
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    /**
     * Punction: auto scan first frequency
     *
     * @param cabObj: cable object
     * @param type       : scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDvbcAutoScanFirstFreq(Cable cabObj, ScanType type) {
        Log.d("HiDtvMediaPlayer", "feDvbcAutoScanFirstFreq");

        if ((cabObj == null) || (type == null)) {
            return -1;
        }

        int antennaType = cabObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);
        setScanType(type);
        // Unlike feDvbcAutoScan, the NIT and SDT flags go along as arguments, each as 1 or 0; for
        // example, NIT on and SDT off sends 1, 0.
        int enableNit = type.isEnableNit() ? 1 : 0;
        int enableSdt = type.isEnableSdt() ? 1 : 0;
        return excuteCommand(CMD_FE_AUTO_SCAN_FIRST, enableNit, enableSdt);
    }

    /**
     * Punction: Single frequency scan
     *
     * @param terObj: ter object
     * @param type       :ScanType
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDvbtSingleFreqScan(Terrestrial terObj, ScanType type) {
        if ((terObj == null) || (type == null)) {
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "feDvbtSingleFreqScan(:ScanType(" + type);
        List<Multiplex> lstTPs = terObj.getScanMultiplexes();

        if ((lstTPs == null) || (lstTPs.size() != 1)) {
            return -2;
        }

        int antennaType = terObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);
        setScanType(type);

        LocalDVBTChannelDot tp = (LocalDVBTChannelDot) lstTPs.get(0);
        feTunerLock(terObj.getTunerID(), tp, 0, 0, false);

        // Same order as the cable single-frequency scan, but only NIT or a plain manual scan is
        // chosen, with no SDT branch. The entry must be a LocalDVBTChannelDot.
        int ret = 0;
        if (type.isEnableNit()) {
            ret = excuteCommand(CMD_FE_NIT_SCAN);
        } else {
            ret = excuteCommand(CMD_FE_MANUAL_SCAN);
        }

        return ret;
    }

    /**
     * Punction: Multi frequency scan
     *
     * @param terObj: ter object
     * @param type       :scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDvbtMultiFreqScan(Terrestrial terObj, ScanType type) {
        Log.d("HiDtvMediaPlayer", "feDvbtMultiFreqScan(:ScanType(" + type);
        // Only terObj is checked. type is never read, so a null ScanType is accepted and no scan
        // attributes are sent.
        if (terObj == null) {
            return -1;
        }

        List<Multiplex> lstTPs = terObj.getScanMultiplexes();

        // Any non-empty list is accepted, including one with a single entry.
        if ((lstTPs == null) || (lstTPs.size() == 0)) {
            return -2;
        }

        int antennaType = terObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_MULTI_FREQUENCY_SCAN);
        // A count follows, then three ints per entry: the channel dot's own network-type value,
        // its frequency and its bandwidth. Entries must be LocalDVBTChannelDot. Two entries make 1
        // + 1 + 6 = 8 ints after the token.
        _reqP.writeInt(lstTPs.size());
        for (int i = 0; i < lstTPs.size(); i++) {
            LocalDVBTChannelDot tp = (LocalDVBTChannelDot) lstTPs.get(i);
            _reqP.writeInt(tp.getNetworkType().getValue());
            _reqP.writeInt(tp.getFrequency());
            _reqP.writeInt(tp.getBandWidth());
        }
        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Punction: DVBT auto scan
     *
     * @param terObj: ter object
     * @param type       :scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDvbtAutoScan(Terrestrial terObj, ScanType type) {

        if ((terObj == null) || (type == null)) {
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "feDvbtAutoScan(:ScanType(" + type);
        int antennaType = terObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);
        // Same antenna-type, attributes, auto-scan order as the cable auto scan; no multiplex list
        // is read.
        setScanType(type);
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    /**
     * Punction: feDtmbSingleFreqScan
     *
     * @param terObj: ter object
     * @param type       :scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDtmbSingleFreqScan(DTMB terObj, ScanType type) {

        if ((terObj == null) || (type == null)) {
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "feDtmbSingleFreqScan(:ScanType(" + type);

        /* set scan type */
        setScanType(type);

        // The scan-attribute command has already gone out at this point, so a -2 return here comes
        // after a request has been sent.
        List<Multiplex> lstTPs = terObj.getScanMultiplexes();

        if ((lstTPs == null) || (lstTPs.size() != 1)) {
            return -2;
        }

        int antennaType = terObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);

        LocalDTMBChannelDot tp = (LocalDTMBChannelDot) lstTPs.get(0);

        feTunerLock(terObj.getTunerID(), tp, 0, 0, false);

        int ret = 0;
        if (type.isEnableNit()) {
            ret = excuteCommand(CMD_FE_NIT_SCAN);
        } else {
            ret = excuteCommand(CMD_FE_MANUAL_SCAN);
        }

        return ret;
    }

    /**
     * Punction: feDtmbMultiFreqScan
     *
     * @param terObj: ter object
     * @param type       :scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDtmbMultiFreqScan(DTMB terObj, ScanType type) {
        /* set scan type */
        setScanType(type);

        // Scan attributes are sent first; feMultiFreqScan then writes the filter ordinals inline
        // in its own request.
        return feMultiFreqScan(terObj, type);
    }


    /**
     * Punction: feDtmbAutoScan
     *
     * @param terObj: ter object
     * @param type       :scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feDtmbAutoScan(DTMB terObj, ScanType type) {
        // type may be null here: setScanType then sends 0, 0 as attributes, and nothing else in
        // this method reads type.
        if (terObj == null) {
            return -1;
        }

        /* set scan type */
        setScanType(type);

        int antennaType = terObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    public int feATSCAutoScan() {
        // Sends only the auto-scan command, with no antenna type or scan attributes before it,
        // unlike the other auto-scan methods.
        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    public int feATSCSetFreqTable(ScanType.EnFrequencyTable gType) {
        int freqTable;
        // Table values sent: ATSC_STD 1, ATSC_HRC 2, ATSC_IRC 3, and 4 for ATSC_AUTO, null or any
        // other value.
        if (gType == ScanType.EnFrequencyTable.ATSC_AUTO) {
            freqTable = 0x04;
        } else if (gType == ScanType.EnFrequencyTable.ATSC_STD) {
            freqTable = 0x01;
        } else if (gType == ScanType.EnFrequencyTable.ATSC_HRC) {
            freqTable = 0x02;
        } else if (gType == ScanType.EnFrequencyTable.ATSC_IRC) {
            freqTable = 0x03;
        } else {
            freqTable = 0x04;
        }

        return excuteCommand(CMD_FE_SET_FREQUENCY_TABLE, freqTable);
    }

    public int feIsdbtSingleFreqScan(ISDBT terObj, ScanType type) {
        if (terObj == null) {
            return -1;
        }

        List<Multiplex> lstTPs = terObj.getScanMultiplexes();

        if ((lstTPs == null) || (lstTPs.size() != 1)) {
            return -2;
        }

        int antennaType = terObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);

        // The lock is sent only when the entry is a LocalISDBTChannelDot. Otherwise no lock is
        // attempted, yet the manual scan still follows. type is never read here.
        if (lstTPs.get(0) instanceof LocalISDBTChannelDot) {
            LocalISDBTChannelDot tp =
                    (LocalISDBTChannelDot) lstTPs.get(0);

            feTunerLock(terObj.getTunerID(), tp, 0, 0, false);
        }

        return excuteCommand(CMD_FE_MANUAL_SCAN);
    }

    public int feIsdbtMultiFreqScan(ISDBT terObj, ScanType type) {
        return feMultiFreqScan(terObj, type);
    }

    /**
     * Shared by the DTMB and ISDB-T multi-frequency scans. At least two multiplexes are required,
     * the antenna type is sent, then a single CMD_FE_SATELLITE_MANUAL_SCAN request is built.
     * terObj and type must be non-null, and so must both filters, because ordinal() is called on
     * them directly.
     */
    private int feMultiFreqScan(DVBTNetworkImpl terObj, ScanType type) {
        List<Multiplex> lstTPs = terObj.getScanMultiplexes();


        if ((lstTPs == null) || (lstTPs.size() < 2)) {
            return -2;
        }

        int antennaType = terObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_SATELLITE_MANUAL_SCAN);
        _reqP.writeInt(terObj.getTunerID());
        _reqP.writeInt(terObj.getID());
        int nTmp = (type.isEnableNit() ? 1 : 0);
        _reqP.writeInt(nTmp);
        _reqP.writeInt(type.getFTAFilter().ordinal());
        _reqP.writeInt(type.getTVRadioFilter().ordinal());
        _reqP.writeInt(terObj.getNetworkType().getValue());
        // ISDB-T requests carry one extra field, the transmission-type filter value, between the
        // network type and the count, so the header layout depends on the network.
        if (terObj instanceof ISDBT) {
            _reqP.writeInt(type.getTransmissionTypeFilter().getValue());
        }
        _reqP.writeInt(lstTPs.size());
        for (int i = 0; i < lstTPs.size(); i++) {
            // An entry is written only when the network is DTMB or ISDB-T and the channel is a
            // DVBTChannelDotImpl, as five ints: ID, frequency, bandwidth, modulation and version.
            // Any other entry is only logged.
            if (((terObj instanceof ISDBT) || (terObj instanceof DTMB))
                    && (lstTPs.get(i) instanceof DVBTChannelDotImpl)) {
                DVBTChannelDotImpl tp =
                        (DVBTChannelDotImpl) lstTPs.get(i);

                _reqP.writeInt(tp.getID());
                _reqP.writeInt(tp.getFrequency());
                _reqP.writeInt(tp.getBandWidth());
                _reqP.writeInt(tp.getModulation().getValue());
                _reqP.writeInt(tp.getVersion().ordinal());
            } else {
                Log.e("HiDtvMediaPlayer", "unknow network type");
            }
        }

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();

        return ret;
    }


    /**
     * Punction: feIsdbtAutoScan
     *
     * @param terObj: ter object
     * @param type       :scan type
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feIsdbtAutoScan(ISDBT terObj, ScanType type) {
        if (terObj == null) {
            return -1;
        }

        /* set scan type */
        setScanType(type);

        int antennaType = terObj.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);

        return excuteCommand(CMD_FE_AOTO_SCAN);
    }

    /**
     * Punction: Single satellite blind scan
     *
     * @param satellite: satellite object
     * @param type    :ScanType
     * @return 0 is OK, other--Fail, Error Code,
     */
    public int feSingleSatBlindScan(Satellite satellite, ScanType type) {
        if ((satellite == null) || (type == null)) {
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "feSingleSatBlindScan(" + satellite.getID() + ")");

        int antennaType = satellite.getNetworkType().getValue();

        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);

        // No multiplex list is sent: the request names the tuner and satellite, then the NIT flag
        // and both filter ordinals. Both filters must be non-null, or ordinal() throws
        // NullPointerException.
        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_SATELLITE_BLIND_SCAN);
        _reqP.writeInt(satellite.getTunerID());
        _reqP.writeInt(satellite.getID());
        int nIsNit = (type.isEnableNit() ? 1 : 0);
        _reqP.writeInt(nIsNit);
        _reqP.writeInt(type.getFTAFilter().ordinal());
        _reqP.writeInt(type.getTVRadioFilter().ordinal());
        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        Log.d("HiDtvMediaPlayer", "feSingleSatBlindScan = " + ret);
        return ret;
    }

    /**
     * Punction: Multi frequency scan
     *
     * @param satellite: satellite object
     * @param type    :scan type
     * @return 0 is OK, other--Fail, Error Code,
     */
    public int feSatelliteTPScan(Satellite satellite, ScanType type) {
        if ((satellite == null) || (type == null)) {
            return -1;
        }

        List<Multiplex> lstTPs = satellite.getScanMultiplexes();

        if ((lstTPs == null) || (lstTPs.size() == 0)) {
            return -2;
        }

        int antennaType = satellite.getNetworkType().getValue();


        excuteCommand(CMD_FE_SET_ANTENNA_TYPE, antennaType);
        // The satellite ID is sent in a separate set-satellite command before the scan request,
        // and again inside it.
        excuteCommand(CMD_FE_SET_SAT, satellite.getID());

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_SATELLITE_MANUAL_SCAN);
        _reqP.writeInt(satellite.getTunerID());
        _reqP.writeInt(satellite.getID());
        int nIsNit = (type.isEnableNit() ? 1 : 0);
        _reqP.writeInt(nIsNit);
        _reqP.writeInt(type.getFTAFilter().ordinal());
        _reqP.writeInt(type.getTVRadioFilter().ordinal());
        _reqP.writeInt(satellite.getNetworkType().getValue());
        Log.i("HiDtvMediaPlayer", "=== " + satellite.getNetworkType() + ",index="
                + satellite.getNetworkType().getValue());
        Log.i("HiDtvMediaPlayer", "=== size=" + lstTPs.size());
        _reqP.writeInt(lstTPs.size());
        // Six ints per LocalDVBSTransponder: ID, the satellite's network-type value, frequency,
        // symbol rate, polarity ordinal and a constant 0. Entries of other types are skipped. Two
        // transponders give 8 header ints plus 12 entry ints.
        for (int i = 0; i < lstTPs.size(); i++) {
            if (lstTPs.get(i) instanceof LocalDVBSTransponder) {
                LocalDVBSTransponder tp =
                        (LocalDVBSTransponder) lstTPs.get(i);
                _reqP.writeInt(tp.getID());
                _reqP.writeInt(satellite.getNetworkType().getValue());
                _reqP.writeInt(tp.getFrequency());
                _reqP.writeInt(tp.getSymbolRate());
                _reqP.writeInt(tp.getPolarity().ordinal());
                _reqP.writeInt(0);
                Log.i("HiDtvMediaPlayer", "=== f=" + tp.getFrequency() + ",r="
                        + tp.getSymbolRate() + ",p" + tp.getPolarity());
            }
        }

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();
        _reqP.recycle();
        _respP.recycle();
        return ret;
    }

    /**
     * Punction: Stop search
     *
     * @param bSync:    sync flag
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feStopSearch(boolean bSync) {

        Log.d("HiDtvMediaPlayer", "feStopSearch:syncFlag(" + bSync + ")");
        // The sync flag becomes 1 or 0 as the abort command's argument; commOnStandby sends the
        // same command with no argument.
        return excuteCommand(CMD_FE_ABORT_SCAN, bSync ? 1 : 0);

    }

    /**
     * Punction: Pause searching program channel
     *
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int fePauseSearch() {
        Log.d("HiDtvMediaPlayer", "pauseSearch");
        // Pause and resume take no arguments and return the service result unchanged.
        return excuteCommand(CMD_FE_PAUSE_SEARCH);
    }

    /**
     * Punction: Continue searching program channel
     *
     * @Return 0 is OK, other--Fail, Error Code,
     */
    public int feResumeSearch() {
        Log.d("HiDtvMediaPlayer", "feResumeSearch");
        return excuteCommand(CMD_FE_RESUME_SEARCH);
    }

    /**
     * Punction: Get searching progress
     *
     * @param nTunerID tuner id
     * @return searching progress
     */
    public int feGetSearchProgress(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "getSearchProgress nTunerID=" + nTunerID);
        // The progress value comes from the single-int query helper, and its scale is set by the
        // service.
        return excuteCommandGetII(CMD_FE_GET_SCAN_PROGRESS);
    }

    public int feGetScanStatus(int nTunerID, LocalScanStatus scanStatus) {
        Log.d("HiDtvMediaPlayer", "getScanStatus nTunerID=" + nTunerID);
        // A null scanStatus returns -1 before any request is made.
        if (scanStatus == null) {
            return -1;
        }

        Parcel _reqP = Parcel.obtain();
        _reqP.writeInterfaceToken("hisi.dtv.IDTVService");
        _reqP.writeInt(CMD_FE_GET_SCAN_INFO);

        Parcel _respP = Parcel.obtain();
        this.invokeex(_reqP, _respP);
        int ret = _respP.readInt();

        // On success, five ints follow the result code and are handed to setData in reply order.
        // Java evaluates the arguments left to right, so the first int read becomes the first
        // argument. On failure scanStatus is left untouched and the error code is returned.
        if (ret == 0) {
            scanStatus.setData(_respP.readInt(),
                    _respP.readInt(),
                    _respP.readInt(),
                    _respP.readInt(),
                    _respP.readInt());
        }

        _reqP.recycle();
        _respP.recycle();

        return ret;
    }

    /**
     * Punction: get code rate
     *
     * @param nTunerID tuner id
     * @return code rate
     */
    public int feGetCodeRate(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "feGetCodeRate: tunerID (" + nTunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_CODE_RATE);
    }

    /**
     * Punction: get signal version,for satellite usage
     *
     * @param nTunerID tuner id
     * @return signal version
     */
    public int feGetSignalVersion(int nTunerID) {
        Log.d("HiDtvMediaPlayer", "feGetSignalVersion: tunerID (" + nTunerID + ")");
        return excuteCommandGetII(CMD_FE_GET_SIGNAL_VERSION);
    }

    // maps the 22K switch value (DTV_SAT_22K_SWITCH_*) to the LNB 22K value (DTV_SAT_LNB_22K_*)
    private int fe22KSwitchToLnb22k(int n22KSwitch) {
        // Only DTV_SAT_22K_SWITCH_ON (2) maps to on (1); DTV_SAT_22K_SWITCH_OFF (1), 0 and any
        // other value map to off (0).
        if (n22KSwitch == DTV_SAT_22K_SWITCH_ON) {
            return DTV_SAT_LNB_22K_ON;
        }
        return DTV_SAT_LNB_22K_OFF;
    }
}
