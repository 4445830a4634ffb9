/*
 * Abstract API for managing networks: it creates, looks up, removes and lists networks by type,
 * and saves, recovers and clears them as a whole. It also holds the current network type and hands
 * out a TimeManager, and the calls that change state return an int.
 */
package com.selnelor.dtv.network;

import com.selnelor.dtv.network.si.TimeManager;

import java.util.List;

public abstract class NetworkManager {

    public abstract int saveNetworks();

    public abstract int recoverNetworks();

    public abstract int clearNetworks();

    public abstract int removeNetwork(Network network);

    public abstract Network createNetwork(EnNetworkType type);

    public abstract List<Network> getAllSupportNetworks();

    public abstract List<Network> getNetworks(EnNetworkType type);

    public abstract Network getNetworkById(int id);

    public abstract int setCurrentNetworkType(EnNetworkType type);

    public abstract EnNetworkType getCurrentNetworkType();

    public abstract int setNetworkType(Network network, EnNetworkType type);

    public abstract int removeAllTransponder(Network network);

    public abstract int removeAllSatellite();

    public abstract TimeManager getTimeManager();

    public abstract List<Network> getNetworks(EnNetworkType type, String name);
}
