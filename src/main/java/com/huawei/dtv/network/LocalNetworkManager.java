/*
 * Delegates every call to one of the two executors created with the manager, so no network list is
 * kept here and each lookup asks the service afresh. Network lists are read page by page per type,
 * and getAllSupportNetworks repeats that for every type except NONE. Calls that change something
 * return the executor's status, with -1 given locally for a null network and no service call made.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.si.TimeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The networks (delivery systems) of the DTV service, over the program-manager executor; the
 * current network type over the common executor.
 */
public class LocalNetworkManager extends NetworkManager {
    private static final String TAG = "LocalNetworkManager";
    /**
     * With this size a count of 250 is read with requests at positions 0, 100 and 200.
     */
    private static final int NETWORK_PAGE_SIZE = 100;
    private final PMCommandExecutor mPMCommandExecutor = new PMCommandExecutor();
    private final CommonCommandExecutor mCommonCommandExecutor = new CommonCommandExecutor();

    @Override
    public int saveNetworks() {
        // Save, recover and clear each pass EnTableType.ALL rather than a single table such as TP
        // or SATELLITE.
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    @Override
    public int recoverNetworks() {
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int clearNetworks() {
        return mPMCommandExecutor.clearTable(EnTableType.ALL);
    }

    @Override
    public int removeNetwork(Network network) {
        // A null network gives -1 without reaching the service.
        return network == null ? -1 : mPMCommandExecutor.removeDeliverSystem(network.getID());
    }

    /** Only satellites can be created; the service gives the new satellite its id. */
    @Override
    public Network createNetwork(EnNetworkType type) {
        if (type != EnNetworkType.SATELLITE) {
            Log.e(TAG, "createNetwork: unsupported type " + type);
            return null;
        }
        Satellite satellite = new Satellite();
        // A non-zero status from addSatellite discards the new object and returns null.
        return mPMCommandExecutor.addSatellite(satellite) == 0 ? satellite : null;
    }

    /** The networks of every type the service reports. */
    @Override
    public List<Network> getAllSupportNetworks() {
        List<Network> networks = new ArrayList<Network>();
        for (EnNetworkType type : EnNetworkType.values()) {
            // NONE is skipped; getNetworks would give an empty list for it anyway.
            if (type != EnNetworkType.NONE) {
                networks.addAll(getNetworks(type));
            }
        }
        return networks;
    }

    @Override
    public List<Network> getNetworks(EnNetworkType type) {
        return getNetworks(type, null);
    }

    /**
     * Pages through the count the service reports; a name keeps only the networks of that name.
     */
    @Override
    public List<Network> getNetworks(EnNetworkType type, String name) {
        List<Network> networks = new ArrayList<Network>();
        // Null and NONE both give an empty list, never null.
        if (type == null || type == EnNetworkType.NONE) {
            return networks;
        }
        int count = mPMCommandExecutor.getDeliverSystemCount(type);
        // The count is read once; positions step by the full page size whatever a page returns,
        // and a count of 0 or less sends no list request.
        for (int pos = 0; pos < count; pos += NETWORK_PAGE_SIZE) {
            List<Network> page = mPMCommandExecutor.getDeliverSystemList(type, pos, NETWORK_PAGE_SIZE, name);
            // A failed page stops the loop, but the pages already read are still returned.
            if (page == null) {
                break;
            }
            networks.addAll(page);
        }
        return networks;
    }

    @Override
    public Network getNetworkById(int id) {
        return mPMCommandExecutor.getDeliverSystemByID(id);
    }

    @Override
    public int setCurrentNetworkType(EnNetworkType type) {
        return mCommonCommandExecutor.commSetCurrentNetworkType(type);
    }

    @Override
    public EnNetworkType getCurrentNetworkType() {
        return mCommonCommandExecutor.commGetCurrentNetworkType();
    }

    /** Stores the network under the given type, keeping its id, selection and name. */
    @Override
    public int setNetworkType(Network network, EnNetworkType type) {
        if (network == null) {
            return -1;
        }
        // DVB-S networks supply their name, DVB-C and DVB-T their country, any other kind an empty
        // string; a null name is also sent as empty.
        String name = "";
        if (network instanceof DVBSNetwork) {
            name = ((DVBSNetwork) network).getName();
        } else if (network instanceof DVBCNetwork) {
            name = ((DVBCNetwork) network).getCountry();
        } else if (network instanceof DVBTNetwork) {
            name = ((DVBTNetwork) network).getCountry();
        }
        return mPMCommandExecutor.editDeliverSystem(type, network.getID(), network.isSelected(), name == null ? "" : name);
    }

    @Override
    public int removeAllTransponder(Network network) {
        return network == null ? -1 : mPMCommandExecutor.removeSatAllTP(network.getID());
    }

    @Override
    public int removeAllSatellite() {
        return mPMCommandExecutor.removeAllSatellite();
    }

    @Override
    public TimeManager getTimeManager() {
        // A new LocalTimeManager is built on each call; none is kept here.
        return new LocalTimeManager();
    }
}
