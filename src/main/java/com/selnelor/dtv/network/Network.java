/*
 * Abstract broadcast network, an SIElement, with its multiplexes, scan and selection.
 */
package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.si.SIElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SIElement, and every member is abstract. Most operations return an int; the
 * exceptions are the getters, isSelected, which returns a boolean, and setScanMultiplexes, which
 * returns nothing.
 */
public abstract class Network implements SIElement {
    public abstract int getID();

    public abstract List<Multiplex> getPresetMultiplexes();

    public abstract Multiplex getMultiplexById(int nID);

    /**
     * There are two factories, createMultiplex and createTmpMultiplex, and neither takes
     * arguments.
     */
    public abstract Multiplex createMultiplex();

    public abstract Multiplex createTmpMultiplex();

    public abstract int removeMultiplex(Multiplex multiplex);

    public abstract List<Multiplex> getMultiplexes();

    public abstract List<Multiplex> getScanMultiplexes();

    public abstract int recoverMultiplexes();

    public abstract int saveMultiplexes();

    /**
     * Pairs with getScanMultiplexes: the setter takes a List of Multiplex and returns nothing.
     */
    public abstract void setScanMultiplexes(List<Multiplex> tpLists);

    /**
     * The returned ScanStatus offers only getProgress.
     */
    public abstract ScanStatus getScanStatues();

    public abstract Tuner getTuner();

    public abstract int recoveryScanResult();

    public abstract int saveScanResult();

    /**
     * Only startScan takes a ScanType, and among pauseScan, resumeScan and stopScan only stopScan
     * takes an argument, a boolean flag.
     */
    public abstract int startScan(ScanType type);

    public abstract int pauseScan();

    public abstract int resumeScan();

    public abstract int stopScan(boolean bSync);

    public abstract boolean isSelected();

    public abstract int setSelect(boolean bSelect);

    /**
     * Takes one int, nOnID, and returns the concrete ArrayList type rather than a List.
     */
    public abstract ArrayList<String> getNetworkNameList(int nOnID);
}
