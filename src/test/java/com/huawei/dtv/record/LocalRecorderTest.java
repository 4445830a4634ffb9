/*
 * Starts, inspects and stops a recording on one tuner, checking the parcel the start command
 * writes and how status answers are mapped. Each test gets a fresh analog channel with id 7 and
 * records into one fixed file; the shadowed media player is cleared before each test. The start
 * parcel holds the channel id, the duration, an int, the file's canonical path and then the
 * encryption block.
 */
package com.huawei.dtv.record;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.huawei.dtv.channel.AtvChannelNode;
import com.huawei.dtv.channel.LocalAnalogChannel;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.record.PVREncryption;
import com.selnelor.dtv.record.Recorder;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalRecorderTest {
    private static final Class<?> PVR = PVRCommandExecutor.class;
    /**
     * The recorder is bound to tuner 0, which getTuner reports back.
     */
    private final Recorder mRecorder = new LocalRecorder(0);
    private Channel mChannel;
    private final File mFile = new File("/tmp/tatort.ts");

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
        AtvChannelNode node = new AtvChannelNode();
        node.iId = 7;
        mChannel = new LocalAnalogChannel(node);
    }

    /**
     * Returns the parcel of the latest start request so each test can read it field by field in
     * write order.
     */
    private static Parcel started() {
        return ShadowHiDtvMediaPlayer.lastRequest(cmd(PVR, "CMD_PVR_RECORD_START")).data();
    }

    @Test
    public void recordingStartsOnAChannelIntoAFileAndReportsWhileRunning() throws Exception {
        // The parcel holds channel id 7, duration 30, a 0, the canonical file path, and a final 0
        // for no encryption.
        assertEquals(0, mRecorder.start(mChannel, mFile, 30));
        Parcel sent = started();
        assertEquals(7, sent.readInt());
        assertEquals(30, sent.readInt());
        assertEquals(0, sent.readInt());
        assertEquals(mFile.getCanonicalPath(), sent.readString());
        assertEquals(0, sent.readInt());

        // A status answer of 2 reads as RUNNING; while running, the recorder reports the channel
        // and file it was started with.
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_RECORD_GET_INFO"), 2);
        assertEquals(Recorder.EnStatus.RUNNING, mRecorder.getRecordStatus());
        assertSame(mChannel, mRecorder.getChannel());
        assertEquals(mFile, mRecorder.getRecordFile());
        assertEquals(60, mRecorder.getDuration());
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_RECORD_GET_REC_TIME"), 12500);
        // Recorded time is divided by 1000 and truncated: 12,500 reads as 12.
        assertEquals(12, mRecorder.getAlreadyRecordTime());
        assertEquals(0, mRecorder.getTuner().getTunerID());

        // Status 4 reads as UNSTART; then the channel is null and the duration is -1.
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_RECORD_GET_INFO"), 4);
        assertEquals(Recorder.EnStatus.UNSTART, mRecorder.getRecordStatus());
        assertNull(mRecorder.getChannel());
        assertEquals(-1, mRecorder.getDuration());
    }

    @Test
    public void encryptedRecordingSendsTheKey() {
        // After the path, an encrypted start writes 1 as the encryption flag, then the type 1, the
        // key length 3, and each key character as an int, starting with 'k'.
        assertEquals(0, mRecorder.start(mChannel, mFile, 120, new PVREncryption(1, "key")));
        Parcel sent = started();
        sent.readInt();
        sent.readInt();
        sent.readInt();
        sent.readString();
        assertEquals(1, sent.readInt());
        assertEquals(1, sent.readInt());
        assertEquals(3, sent.readInt());
        assertEquals('k', sent.readInt());

        // Type 8 with an empty key writes the flag as 0, the same as starting without encryption.
        mRecorder.start(mChannel, mFile, 120, new PVREncryption(8, ""));
        sent = started();
        sent.readInt();
        sent.readInt();
        sent.readInt();
        sent.readString();
        assertEquals(0, sent.readInt());
    }

    @Test
    public void stopAndInvalidStarts() {
        // A null channel or a negative duration returns -1 before anything is sent, as the missing
        // start request below shows.
        assertEquals(-1, mRecorder.start(null, mFile, 30));
        assertEquals(-1, mRecorder.start(mChannel, mFile, -1));
        assertNull(ShadowHiDtvMediaPlayer.lastRequest(cmd(PVR, "CMD_PVR_RECORD_START")));
        assertEquals(0, mRecorder.stop());
        // stop sends CMD_PVR_RECORD_STOP as its first request even though no recording was
        // started.
        assertEquals(cmd(PVR, "CMD_PVR_RECORD_STOP"), ShadowHiDtvMediaPlayer.requests().get(0).cmd);
    }
}
