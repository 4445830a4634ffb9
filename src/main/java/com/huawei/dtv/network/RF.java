/*
 * The analogue (RF) network. Its programmes, scan and tuning belong to the TV middleware, not to
 * the DTV service, so it has no multiplexes, tuner or scan of its own here: the multiplex and scan
 * calls answer empty or fail.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;

import java.util.ArrayList;
import java.util.List;

public class RF extends Network {
    /**
     * Returned by every operation this network does not perform; setSelect alone answers 0.
     */
    private static final int NOT_SUPPORTED = -1;
    private final int mLocalID;
    private final String mName;
    /**
     * The selection lives only in this object: setSelect changes it and isSelected reads it back,
     * with nothing sent to a service.
     */
    private boolean bLocalSelect;

    /**
     * @param id Network ID
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public RF(int id, String name, boolean isSelect) {
        mLocalID = id;
        mName = name;
        bLocalSelect = isSelect;
    }

    @Override
    public EnNetworkType getNetworkType() {
        // Always RF, whatever id or name the object was built with.
        return EnNetworkType.RF;
    }

    @Override
    public int getID() {
        return mLocalID;
    }

    public String getName() {
        // Returned exactly as given to the constructor; it cannot change afterwards.
        return mName;
    }

    @Override
    public boolean isSelected() {
        return bLocalSelect;
    }

    @Override
    public int setSelect(boolean bSelect) {
        bLocalSelect = bSelect;
        return 0;
    }

    @Override
    public List<Multiplex> getPresetMultiplexes() {
        // Each multiplex list call builds a new empty list, so a caller that adds to one does not
        // affect later calls.
        return new ArrayList<Multiplex>();
    }

    @Override
    public List<Multiplex> getMultiplexes() {
        return new ArrayList<Multiplex>();
    }

    @Override
    public List<Multiplex> getScanMultiplexes() {
        return new ArrayList<Multiplex>();
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {
    }

    @Override
    public Multiplex getMultiplexById(int nID) {
        // There are no multiplexes, so lookup by id and both create calls give null for any input.
        return null;
    }

    @Override
    public Multiplex createMultiplex() {
        return null;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        return null;
    }

    @Override
    public int removeMultiplex(Multiplex multiplex) {
        return NOT_SUPPORTED;
    }

    @Override
    public int recoverMultiplexes() {
        return NOT_SUPPORTED;
    }

    @Override
    public int saveMultiplexes() {
        return NOT_SUPPORTED;
    }

    @Override
    public ScanStatus getScanStatues() {
        // Both the scan status and the tuner are null, so callers must check before using them.
        return null;
    }

    @Override
    public Tuner getTuner() {
        return null;
    }

    @Override
    public int recoveryScanResult() {
        return NOT_SUPPORTED;
    }

    @Override
    public int saveScanResult() {
        return NOT_SUPPORTED;
    }

    @Override
    public int startScan(ScanType type) {
        // Every scan type is refused with -1, as are pause, resume and stop.
        return NOT_SUPPORTED;
    }

    @Override
    public int pauseScan() {
        return NOT_SUPPORTED;
    }

    @Override
    public int resumeScan() {
        return NOT_SUPPORTED;
    }

    @Override
    public int stopScan(boolean bSync) {
        return NOT_SUPPORTED;
    }

    @Override
    public ArrayList<String> getNetworkNameList(int nOnID) {
        // An empty list for any nOnID.
        return new ArrayList<String>();
    }
}
