/*
 * Checks the config and DSMCC front ends against the shadowed media player by reading back the
 * parcel each call wrote, in the order the values were written. A local sent helper returns the
 * raw request parcel rather than ints, because these requests mix strings, ints and longs. Replies
 * are scripted before the getter that reads them, and the shadow is reset before each test.
 */
package com.huawei.dtv.config;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.dsmcc.LocalDsmcc;
import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.dsmcc.Dsmcc;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndDsmccTest {
    private static final Class<?> CFG = CfgCommandExecutor.class;
    /**
     * Tested through the DTVConfig interface, backed by LocalDTVConfig.
     */
    private final DTVConfig mConfig = new LocalDTVConfig();

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
    }

    /**
     * Returns the data Parcel of the latest recorded request for the command, so strings and longs
     * can be read back in written order.
     */
    private static Parcel sent(Class<?> executor, String name) {
        return ShadowHiDtvMediaPlayer.lastRequest(cmd(executor, name)).data();
    }

    @Test
    public void intsAndStringsAreSetAndReadWithDefaults() {
        // The key is written first and the value second.
        assertEquals(0, mConfig.setInt("u32Volume", 30));
        Parcel set = sent(CFG, "CMD_CFG_SET_INT_VALUE");
        assertEquals("u32Volume", set.readString());
        assertEquals(30, set.readInt());
        ShadowHiDtvMediaPlayer.answer(cmd(CFG, "CMD_CFG_GET_INT_VALUE"), 30);
        assertEquals(30, mConfig.getInt("u32Volume", 10));
        // A read sends the key and the default 10 as well, and the scripted reply 30 is what comes
        // back.
        Parcel get = sent(CFG, "CMD_CFG_GET_INT_VALUE");
        assertEquals("u32Volume", get.readString());
        assertEquals(10, get.readInt());
        // An empty key gives back the default on read and -1 on write.
        assertEquals(10, mConfig.getInt("", 10));
        assertEquals(-1, mConfig.setInt("", 1));

        assertEquals(0, mConfig.setString("au8CountryCode", "DEU"));
        ShadowHiDtvMediaPlayer.answer(cmd(CFG, "CMD_CFG_GET_STRING_VALUE"), "DEU");
        assertEquals("DEU", mConfig.getString("au8CountryCode", "CHN"));
        // When the read fails, the default CHN is returned; a null value is refused with -1.
        ShadowHiDtvMediaPlayer.fail(cmd(CFG, "CMD_CFG_GET_STRING_VALUE"), -1);
        assertEquals("CHN", mConfig.getString("au8CountryCode", "CHN"));
        assertEquals(-1, mConfig.setString("au8CountryCode", null));
    }

    @Test
    public void defaultsConfigFileIntsAndTunerSignal() {
        assertEquals(0, mConfig.restoreDefaultConfig());
        // The restore command is the first request recorded after the reset.
        assertEquals(cmd(CFG, "CMD_CFG_RESTORE_DEFAULT_CONFIG"), ShadowHiDtvMediaPlayer.requests().get(0).cmd);
        // frontend/tuner_num yields 1 with nothing scripted, while a null section gives back the
        // default 2.
        assertEquals(1, mConfig.getConfigFileInt("frontend", "tuner_num", 2));
        assertEquals(2, mConfig.getConfigFileInt(null, "tuner_num", 2));
        assertEquals(0, mConfig.switchTunerSignal(0, 1));
    }

    @Test
    public void dsmccFilesAndStreamEventsAreRequestedAndReleased() {
        Dsmcc dsmcc = new LocalDsmcc();
        Class<?> pm = PMCommandExecutor.class;
        // The path is written as a string, followed by the long 77.
        assertEquals(0, dsmcc.requestDSMCCFile("dsmcc://1/index.html", 77L));
        Parcel file = sent(pm, "CMD_DSMCC_REQUEST_FILE");
        assertEquals("dsmcc://1/index.html", file.readString());
        assertEquals(77L, file.readLong());
        dsmcc.releaseDSMCCFile("dsmcc://1/index.html");
        assertEquals("dsmcc://1/index.html", sent(pm, "CMD_DSMCC_RELEASE_FILE").readString());
        dsmcc.requestDSMCCStreamEvent("dsmcc://1/events", "start", 78L);
        // Registering writes the path, then the event name, then the long, so a bare readString
        // skips the path to reach the name.
        Parcel event = sent(pm, "CMD_DSMCC_REGISTER_EVENT");
        event.readString();
        assertEquals("start", event.readString());
        assertEquals(78L, event.readLong());
        dsmcc.releaseDSMCCStreamEvent("dsmcc://1/events", "start");
        Parcel released = sent(pm, "CMD_DSMCC_UNREGISTER_EVENT");
        released.readString();
        assertEquals("start", released.readString());
        // lastRequest gives null for a command that was never sent.
        assertNull(ShadowHiDtvMediaPlayer.lastRequest(cmd(CFG, "CMD_CFG_GET_LANG")));
    }
}
