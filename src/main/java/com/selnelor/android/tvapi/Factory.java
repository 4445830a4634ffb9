/*
 * Declares an abstract contract of hardware and picture settings, grouped by block, that a
 * concrete subclass must implement in full before any instance can exist. Most entries come in
 * pairs: a setter or enableX call that returns an int, and a matching getter or isX query for the
 * same setting. Pairs keyed by mode, index, output or mask take that key as the first parameter on
 * both sides. No state, defaults or meaning of the int results is fixed here; all of that lives in
 * the implementing class.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ADCGainOffsetScope;
import com.selnelor.android.tvapi.vo.AcmGainInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DciGainInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.SharpGainInfo;

/** Factory abstracts */
public abstract class Factory {

    /**
     * Takes no argument and has no matching query, so within this contract the returned int is the
     * caller's only feedback.
     */
    public abstract int autoCalibration();

    //PANEL
    public abstract int setPanelIndex(int index);

    /**
     * Returns the descriptions as an array, while setPanelIndex takes one int and getPanelIndex
     * returns an int array; how these three relate is decided by the implementation, not by this
     * declaration.
     */
    public abstract String[] getPanelDescription();

    public abstract int[] getPanelIndex();

    public abstract int setPanelFlipMirror(int flipMirror);

    public abstract int getPanelFlipMirror();

    public abstract int setPanelComVoltage(int voltage);

    public abstract int getPanelComVoltage();

    public abstract int setPanelDrvCurrent(int current);

    public abstract int getPanelDrvCurrent();

    public abstract int setPanelEmphasis(int emphasis);

    public abstract int getPanelEmphasis();

    public abstract int setPanelSpreadFreq(int freq);

    public abstract int getPanelSpreadFreq();

    public abstract int setPanelSpreadRatio(int ratio);

    public abstract int getPanelSpreadRatio();

    /**
     * These range queries start with a capital G, unlike the lowercase getters above, so overrides
     * and callers must use the names exactly as declared; the layout of each returned int array is
     * not fixed by this contract.
     */
    public abstract int[] GetPanelDrvCurrentRange();

    public abstract int[] GetPanelComVoltageRange();

    public abstract int[] GetPanelEmphasisRange();

    public abstract int[] GetPanelSpreadFreqRange();

    public abstract int[] GetPanelSpreadRatioRange();

    /**
     * Has no setter in this contract, so this value can only be read through Factory.
     */
    public abstract int GetPanelIntfType();

    public abstract int enablePanelSpread(boolean enable);

    public abstract boolean isPanelSpreadEnable();
    //LVDS
    public abstract int enableLvds(boolean enable);

    public abstract boolean isLvdsEnable();

    public abstract int enableLvdsSpread(boolean enable);

    public abstract boolean isLvdsSpreadEnable();

    public abstract int setLvdsSpreadFreq(int freq);

    public abstract int getLvdsSpreadFreq();

    public abstract int setLvdsSpreadRatio(int ratio);

    public abstract int getLvdsSpreadRatio();

    public abstract int setLvdsDrvCurrent(int current);

    public abstract int getLvdsDrvCurrent();

    public abstract int setLvdsComVoltage(int voltage);

    public abstract int getLvdsComVoltage();
    //DDR
    public abstract int setDdrSpreadFreq(int freq);

    public abstract int getDdrSpreadFreq();

    public abstract int setDdrSpreadRatio(int ratio);

    public abstract int getDdrSpreadRatio();

    public abstract int enableDdrSpread(boolean enable);

    public abstract boolean isDdrSpreadEnable();
    //EMMC
    public abstract int setEmmcSpreadFreq(int freq);

    public abstract int getEmmcSpreadFreq();

    public abstract int setEmmcSpreadRatio(int ratio);

    public abstract int getEmmcSpreadRatio();

    public abstract int enableEmmcSpread(boolean enable);

    public abstract boolean isEmmcSpreadEnable();
    //USB3.0
    public abstract int setUSB3SpreadFreq(int freq);

    public abstract int getUSB3SpreadFreq();

    /**
     * The USB3, GMAC and VBO ratio pairs are named Radio while their parameter is named ratio; an
     * overriding class must keep the Radio spelling to satisfy the abstract method.
     */
    public abstract int setUSB3SpreadRadio(int ratio);

    public abstract int getUSB3SpreadRadio();

    public abstract int enableUSB3Spread(boolean enable);

    public abstract boolean isUSB3SpreadEnable();

    public abstract int setUSB3DrvCur(int current);

    public abstract int getUSB3DrvCur();
    //GMAC
    public abstract int setGmacDrvCur(int current);

    public abstract int getGmacDrvCur();

    public abstract int enableGmacSpread(boolean enable);

    public abstract boolean isGmacSpreadEnable();

    public abstract int setGmacSpreadFreq(int freq);

    public abstract int getGmacSpreadFreq();

    public abstract int setGmacSpreadRadio(int ratio);

    public abstract int getGmacSpreadRadio();

    public abstract int enableGmacClk(boolean enable);

    public abstract boolean isGmacClkEnable();
    //VBO
    public abstract int setVBOSpreadFreq(int freq);

    public abstract int getVBOSpreadFreq();

    public abstract int setVBOSpreadRadio(int ratio);

    public abstract int getVBOSpreadRadio();

    public abstract int setVBODrvCur(int current);

    public abstract int getVBODrvCur();

    public abstract int setVBOEmphasis(int emphasis);

    public abstract int getVBOEmphasis();

    public abstract int enableVBOSpread(boolean enable);

    public abstract boolean isVBOSpreadEnable();

    public abstract int enableVBOClk(boolean enable);

    public abstract boolean isVBOClkEnable();
    //GAMMA
    public abstract int setGamma(int gamma);

    public abstract int getGamma();
    //VDAC
    public abstract int enableVDAC(boolean enable);

    public abstract boolean isVDACEnable();
    //PLL
    public abstract int enablePLL(boolean enable);

    public abstract boolean isPLLEnable();
    //COMMON
    public abstract String getMacAddress();

    /**
     * Takes the address as a String, mirroring getMacAddress; the accepted text format is not
     * constrained by this declaration.
     */
    public abstract int setMacAddress(String mac);

    /**
     * Takes only a path and returns an int; nothing in this contract exposes a separate channel
     * for the test's results.
     */
    public abstract int startUsbSpeedTest(String path);

    //user setting
    public abstract int getUartData(byte[] data, int length);

    public abstract int setUartData(byte[] data, int length);

    //ADC
    public abstract String getPanelBinVersionInfo();

    /**
     * The mode argument selects which set is read, and setADCGainOffset takes the same mode with
     * the info object to write; getADCGainOffsetScope takes no mode at all.
     */
    public abstract ADCCalibrationInfo getADCGainOffset(int mode);

    public abstract int setADCGainOffset(int mode, ADCCalibrationInfo info);

    public abstract ADCGainOffsetScope getADCGainOffsetScope();

    //WB
    public abstract int setColorTemp(int mode, ColorTempInfo info);

    public abstract ColorTempInfo getColorTemp(int mode);

    public abstract int setBriGain(int mode, int gain);

    public abstract int getBriGain(int mode);

    public abstract int setHueGain(int mode, int gain);

    public abstract int getHueGain(int mode);

    public abstract int setSatGain(int mode, int gain);

    public abstract int getSatGain(int mode);

    //TSHARP
    public abstract int setSharpGain(SharpGainInfo info);

    public abstract SharpGainInfo getSharpGain();

    //CTI
    public abstract int setCtiGain(int mode, int gain);

    public abstract int getCtiGain(int mode);

    //DCI
    public abstract int setDciGain(DciGainInfo info);

    public abstract DciGainInfo getDciGain();

    //NR
    public abstract int setNrGain(int mode, int gain);

    public abstract int getNrGain(int mode);

    /**
     * Has no matching query, so callers cannot read this state back through Factory.
     */
    public abstract int enableAef(boolean enable);

    //SEATING
    public abstract int getSinkDelay();

    public abstract int setSinkDelay(int delay);

    /**
     * Both audio output delay calls take the output number as their first argument, while the sink
     * delay pair above takes no key.
     */
    public abstract int getAudioOutputDelay(int output);

    public abstract int setAudioOutputDelay(int output, int delay);

    public abstract int enableAgingMode(boolean enable);

    public abstract boolean isAgingModeEnable();

    public abstract int getOverModulation();

    public abstract int setOverModulation(int value);

    public abstract int setEDIDType(int type);

    public abstract int getEDIDType();

    /**
     * The power music number, volume and enable state each have their own pair, so enabling and
     * setting the number and volume are separate calls with separate int results.
     */
    public abstract int getPowerMusicNo();

    public abstract int setPowerMusicNo(int number);

    public abstract int getPowerMusicVol();

    public abstract int setPowerMusicVol(int volume);

    public abstract boolean isPowerMusicEnable();

    public abstract int enablePowerMusic(boolean enable);

    public abstract int getPoweronMode();

    public abstract int setPoweronMode(int mode);

    public abstract int getWolMode();

    public abstract int setWolMode(int mode);

    public abstract int getSuspendMode();

    public abstract int setSuspendMode(int mode);

    public abstract int getTestPattern();

    public abstract int setTestPattern(int pattern);

    //OVERSCAN
    public abstract RectInfo getOverscan();

    public abstract int setOverscan(RectInfo rect);

    /**
     * The NLA item pair handles a plain int, while the NLA point pair addresses a point by index
     * and carries it as NLAPointInfo.
     */
    public abstract int getNLAItem();

    public abstract int setNLAItem(int item);

    public abstract NLAPointInfo getNLAPoint(int index);

    public abstract int setNLAPoint(int index, NLAPointInfo info);

    public abstract int getLvdsBitMode();

    public abstract int setLvdsBitMode(int mode);

    public abstract int getLvdsSwap();

    public abstract int setLvdsSwap(int swap);

    public abstract int getLvdsMap();

    public abstract int setLvdsMap(int map);

    public abstract int getLvdsFormat();

    public abstract int setLvdsFormat(int format);

    public abstract int resetLvdsSetting();

    public abstract AcmGainInfo getAcmGain();

    public abstract int setAcmGain(AcmGainInfo info);

    //UART
    public abstract int setUartVgaDdcMode(int mode);

    public abstract int getUartVgaDdcMode();

    public abstract boolean isUartEnable();

    public abstract int enableUart(boolean enable);

    public abstract int setWindowRotation(int rotation);

    public abstract int getWindowRotation();

    //I2C
    public abstract int enableI2C(int mask, boolean enable);

    public abstract boolean isI2CEnable(int mask);

    //WDT
    public abstract boolean isWdtEnable();

    public abstract int enableWdt(boolean enable);

    /**
     * The time pair is named Wdg while the enable pair above is named Wdt; both spellings are part
     * of the abstract signatures and must be matched exactly.
     */
    public abstract int setWdgTime(int time);

    public abstract int getWdgTime();

    //CI Plus
    public abstract boolean isCiClkEnable();

    public abstract int enableCiClk(boolean enable);

    public abstract int enableLogRecord(boolean enable);

    public abstract boolean isLogRecordable();

    public abstract int enableTvdPedestal(boolean enable);

    public abstract boolean isTvdPedestalEnable();

    //TUNER
    public abstract int getTunerBandwidth();

    public abstract int setTunerBandwidth(int bandwidth);

    /**
     * Set ATV ini channel
     */
    public abstract int setATVIniChn(int source_id);

    /**
     * Get ATV ini channel
     */
    public abstract int getATVIniChn();

    /**
     * Set AVC threshold
     */
    public abstract int setAVCThreshold(int threshold);

    /**
     * Get AVC threshold
     */
    public abstract int getAVCThreshold();

    /**
     * Reset NVM data
     */
    public abstract int resetNVM();

    /**
     * Set NR Threshold
     */
    public abstract int setNRThreshold(int threshold);

    /**
     * Get NR Threshold
     */
    public abstract int getNRThreshold();

    /**
     * Set frequency offset
     */
    public abstract int setFrequencyOffset(int offset);

    /**
     * Get frequency offset
     */
    public abstract int getFrequencyOffset();

    /**
     * Get MPLUS mode
     */
    public abstract int getMplusMode();

    /**
     * Set MPLUS mode
     */
    public abstract int setMplusMode(int mode);

    /**
     * Upgrade an external chip
     */
    public abstract int upgradeExtChip(int chip, String path, int mode);

}
