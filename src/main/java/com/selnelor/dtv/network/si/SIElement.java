/*
 * An element of the service information that belongs to a network type.
 */
package com.selnelor.dtv.network.si;

import com.selnelor.dtv.network.EnNetworkType;

public interface SIElement {
    EnNetworkType getNetworkType();
}
