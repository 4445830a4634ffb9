/*
 * Abstract DiSEqC 1.2 dish motor with stored positions.
 */
package com.selnelor.dtv.hardware;

/**
 * Adds stored-position operations to Motor; each returns an int.
 */
public abstract class MotorDiSEqC12 extends Motor {
    public abstract int gotoPos(int positionid);

    /**
     * Takes a target position id plus satellite longitude, site longitude and site latitude, all
     * as ints.
     */
    public abstract int recalculate(int gotoPosid, int satelliteLongitude, int siteLongitude, int siteLatitude);

    public abstract int reset();

    public abstract int storePos(int positionid);

    public abstract int gotoZero();
}
