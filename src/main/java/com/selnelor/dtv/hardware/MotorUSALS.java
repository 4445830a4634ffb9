/*
 * Abstract USALS dish motor that turns to an angle from the site's position.
 */
package com.selnelor.dtv.hardware;

public abstract class MotorUSALS extends Motor {
    public abstract int getLocalLatitude();

    public abstract int getLocalLongitude();

    public abstract int setLocalLatitude(int nLatitude);

    public abstract int setLocalLongitude(int nLongitude);

    public abstract int calcAngle(int nLongitude);

    public abstract int gotoAngle(int nAngle);
}
