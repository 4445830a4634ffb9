/*
 * Abstract list of recorders.
 */
package com.selnelor.dtv.record;

import java.util.List;

/**
 * Creates recorders, lists all of them and destroys a given one, with destroy returning an int
 * status.
 */
public abstract class RecorderManager {
    public abstract Recorder createRecorder();

    public abstract List<Recorder> getAllRecorders();

    public abstract int destroyRecorder(Recorder recorder);
}
