package com.selnelor.android.tvapi.vo;

/** Why the TV woke up: the wake-up mode, the source and a value that goes with them. */
public class Wakeup {
    private int wakeupMode;
    private int wakeupSource;
    private int wakeupValue;

    public int GetWakeupMode() {
        return wakeupMode;
    }

    public void SetWakeupMode(int wakeupMode) {
        this.wakeupMode = wakeupMode;
    }

    public int GetWakeupSource() {
        return wakeupSource;
    }

    public void SetWakeupSource(int wakeupSource) {
        this.wakeupSource = wakeupSource;
    }

    public int GetWakeupValue() {
        return wakeupValue;
    }

    public void SetWakeupValue(int wakeupValue) {
        this.wakeupValue = wakeupValue;
    }

    @Override
    public String toString() {
        return "Wakeup [mode=" + wakeupMode + ", source=" + wakeupSource + ", value=" + wakeupValue + "]";
    }
}
