/*
 * Keeps at most two LocalRecorder objects and gives each a record ID of 0 or 1 that differs from
 * the first recorder still in the list. Recorders leave the list only through destroyRecorder,
 * which refuses running ones. getAllRecorders returns the same list object the manager changes.
 */
package com.huawei.dtv.record;

import android.util.Log;

import com.selnelor.dtv.record.Recorder;
import com.selnelor.dtv.record.RecorderManager;

import java.util.ArrayList;
import java.util.List;

public class LocalRecorderManager extends RecorderManager {
    private static final String TAG = "LocalPlayerManager";

    private ArrayList<Recorder> mRecorderList = null;

    public LocalRecorderManager() {
        mRecorderList = new ArrayList<Recorder>();
    }

    @Override
    public Recorder createRecorder() {
        if (mRecorderList == null) {
            mRecorderList = new ArrayList<Recorder>();
        }

        // A third request returns null; a slot becomes free again only after destroyRecorder
        // removes a recorder.
        if (mRecorderList.size() < 2) {
            int newPlayerID = obtainNewRecoedID();
            Log.v(TAG, "createRecorder:newPlayerID = " + newPlayerID);

            LocalRecorder localRecorder = new LocalRecorder(newPlayerID);
            mRecorderList.add(localRecorder);

            return localRecorder;
        }

        return null;
    }

    // picks the record ID not used by the first recorder in the list
    private int obtainNewRecoedID() {
        // Trace: an empty list gives 0, and with [0] the next recorder gets 1. After destroying 0,
        // the list is [1] and the next recorder gets 0 again, so the two IDs stay distinct.
        int index = 0;

        if (mRecorderList.size() > 0 && mRecorderList.get(index) instanceof LocalRecorder) {
            LocalRecorder fristRecorder = (LocalRecorder) mRecorderList.get(index);
            if (fristRecorder.getRecordID() == 0) {
                return 1;
            }

            return 0;
        }

        return 0;
    }

    @Override
    public List<Recorder> getAllRecorders() {
        return mRecorderList;
    }

    @Override
    public int destroyRecorder(Recorder recorder) {
        if (recorder != null) {
            // Codes: -2 while running, -3 for null, -1 when the list does not contain the recorder
            // by equals, and 0 on removal.
            if (recorder.getRecordStatus() == Recorder.EnStatus.RUNNING) {
                Log.v(TAG, "the recorder is running");

                return -2;
            }

            Log.v(TAG, "destroyRecorder:recorder != null.");

            boolean result = mRecorderList.remove(recorder);
            if (result) {
                Log.v(TAG, "delete recorder success,reutrn 0.");

                return 0;
            } else {
                Log.v(TAG, "delete recorder failure,reutrn -1.");

                return -1;
            }
        } else {
            Log.v(TAG, "destroyRecorder:recorder == null,return -2.");

            return -3;
        }
    }
}
