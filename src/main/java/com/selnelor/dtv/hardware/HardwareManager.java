/*
 * Abstract access to the tuners and the motor.
 */
package com.selnelor.dtv.hardware;

import java.util.List;

public abstract class HardwareManager {
    public abstract List<Tuner> getAllTuners();

    public abstract Motor getMotor(Motor.EnMotorType type);

    public abstract Tuner getTunerByID(int id);

    public abstract int getTunerNum();

    public abstract List<Tuner> getTunersByStatus(EnTunerStatus status);
}
