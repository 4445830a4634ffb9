/*
 * Runs the HDMI TV input service in Robolectric against TvInputManagerStandIn,
 * HdmiControlServiceStandIn and TvServiceStandIn, with middleware and DTV player stubs. Hardware
 * and CEC devices are announced through the framework binder to create inputs, and sessions are
 * then opened and tuned through a recording callback. Tests check the source, window, CEC and
 * surface commands that are sent, and the session events that come back. CEC routing changes run
 * on the service's own handler thread and are judged by whether they start the TV UI activity.
 * Helpers idle the main looper after each step so the service's reactions have run before anything
 * is asserted.
 */
package com.selnelor.tvinput.external;

import static com.selnelor.stubs.ShadowHitvManager.ints;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.hdmi.HdmiDeviceInfo;
import android.media.tv.ITvInputService;
import android.media.tv.TvInputHardwareInfo;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputService;
import android.media.tv.TvTrackInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Surface;

import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.stubs.HdmiControlServiceStandIn;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;
import com.selnelor.stubs.ShadowHitvManager;
import com.selnelor.stubs.TvInputManagerStandIn;
import com.selnelor.stubs.TvServiceStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HiHdmiTvInputServiceTest {
    /**
     * Event ids raised through the stub for signal status and select-source-complete.
     */
    private static final int SIGNAL_STATUS = 65538;
    private static final int SELECT_SOURCE_COMPLETE = 65543;

    /**
     * Installed fresh in setUp; tests read the inputs they record, the CEC messages they receive
     * and the current source they report.
     */
    private TvInputManagerStandIn mTvInputs;
    private HdmiControlServiceStandIn mCec;
    private TvServiceStandIn mTvService;
    private ServiceController<HiHdmiTvInputService> mController;
    private HiHdmiTvInputService mService;
    /**
     * The service's framework-facing binder, used to announce hardware and devices and to create
     * sessions as the system would.
     */
    private ITvInputService mFramework;

    @Before
    public void setUp() throws Exception {
        mTvInputs = TvInputManagerStandIn.install();
        mCec = HdmiControlServiceStandIn.install();
        mTvService = TvServiceStandIn.install();
        ShadowHitvManager.reset();
        ShadowHiDtvMediaPlayer.reset();
        // Scan status 3 lets routing changes through; one test switches it to 1 to block them,
        // then sets it back.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETSCANSTATUS, 3);
        // create() runs the service's start-up, which the first test checks for listener
        // registration and the CEC UI status read.
        mController = Robolectric.buildService(HiHdmiTvInputService.class).create();
        mService = mController.get();
        mFramework = mTvInputs.bind(mService);
        // Robolectric's clock starts near 0; a CEC switch needs 3 s since the last one.
        idleFor(5000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Announces HDMI hardware with the given device id and port, then returns the newest input id,
     * which is an older one if nothing new was added.
     */
    private String addHdmi(int deviceId, int port) throws Exception {
        mFramework.notifyHardwareAdded(new TvInputHardwareInfo.Builder().deviceId(deviceId)
                .type(TvInputHardwareInfo.TV_INPUT_TYPE_HDMI).hdmiPortId(port).build());
        idle();
        return lastInputId();
    }

    /**
     * Returns the last key the inputs map yields, or null when it is empty; the tests treat it as
     * the most recently added input.
     */
    private String lastInputId() {
        String id = null;
        for (String inputId : mTvInputs.inputs.keySet()) {
            id = inputId;
        }
        return id;
    }

    /**
     * The physical address puts the port in the top nibble, so port 2 gives 0x2000.
     */
    private static HdmiDeviceInfo cecDevice(int port, int logicalAddress, String name) {
        return HdmiDeviceInfo.cecDeviceBuilder().setLogicalAddress(logicalAddress).setPhysicalAddress(port << 12)
                .setPortId(port).setDeviceType(4).setDisplayName(name).build();
    }

    /**
     * Creates a session for the input through the recording callback, then idles so the creation
     * has finished before the callback is used.
     */
    private TvInputManagerStandIn.SessionCallback openSession(String inputId) throws Exception {
        TvInputManagerStandIn.SessionCallback callback = new TvInputManagerStandIn.SessionCallback();
        mFramework.createSession(null, callback.asCallback(), inputId, "session", null);
        idle();
        return callback;
    }

    /**
     * Tunes the opened session to the passthrough URI built from the input id.
     */
    private TvInputManagerStandIn.SessionCallback tunedSession(String inputId) throws Exception {
        TvInputManagerStandIn.SessionCallback callback = openSession(inputId);
        callback.session.tune(Uri.parse("content://android.media.tv/passthrough/" + inputId), null);
        idle();
        return callback;
    }

    /**
     * Reads the service-side session object behind the framework proxy, so tests can call it
     * directly or inspect its fields.
     */
    private static TvInputService.Session impl(TvInputManagerStandIn.SessionCallback callback) {
        return ReflectionHelpers.getField(callback.session, "mTvInputSessionImpl");
    }

    private static int[] sent(int cmd) {
        return ShadowHitvManager.lastRequest(cmd).args();
    }

    @Test
    public void startRegistersTheListenersAndReadsTheCecSettingsAndDestroyUnregisters() {
        // Start-up registers one callback with the TV input manager, sets a CEC input-change
        // listener and asks for the CEC UI status with argument 3; destroy must leave no callback
        // records.
        Object tvInputManager = mService.getSystemService(Context.TV_INPUT_SERVICE);
        List<?> records = ReflectionHelpers.getField(tvInputManager, "mCallbackRecords");
        assertEquals(1, records.size());
        assertNotNull(mCec.inputChangeListener);
        assertArrayEquals(new int[] {3}, sent(EnumSystemCmd.CMD_CEC_GETUISTATUS));

        mController.destroy();
        assertEquals(0, records.size());
    }

    @Test
    public void eachHdmiPortBecomesOneInput() throws Exception {
        // Port 2 gives an HDMI-type input labelled "HDMI2" that carries that port.
        String id = addHdmi(5, 2);
        TvInputInfo info = mTvInputs.inputs.get(id);
        assertEquals("HDMI2", info.loadLabel(mService).toString());
        assertEquals(2, info.getHdmiDeviceInfo().getPortId());
        assertEquals(TvInputInfo.TYPE_HDMI, info.getType());

        // A second device on the same port adds no new input, and component hardware is ignored,
        // so only one input remains.
        addHdmi(6, 2);
        mFramework.notifyHardwareAdded(new TvInputHardwareInfo.Builder().deviceId(7)
                .type(TvInputHardwareInfo.TV_INPUT_TYPE_COMPONENT).build());
        idle();
        assertEquals(1, mTvInputs.inputs.size());
    }

    @Test
    public void cecDeviceBecomesAChildInputOfItsPort() throws Exception {
        String parent = addHdmi(5, 3);
        // A CEC device on port 3 becomes a child of that port's input, labelled with its display
        // name followed by the port label.
        mFramework.notifyHdmiDeviceAdded(cecDevice(3, 4, "Player"));
        idle();
        String child = lastInputId();
        TvInputInfo info = mTvInputs.inputs.get(child);
        assertEquals("PlayerHDMI3", info.loadLabel(mService).toString());
        assertEquals(parent, info.getParentId());

        // A device the service never added on that port, and a device on a port with no input,
        // both return null.
        assertNull(mService.onHdmiDeviceRemoved(cecDevice(3, 8, "Other")));
        assertNull(mService.onHdmiDeviceAdded(cecDevice(7, 9, "Stray")));
        // Removing the known device drops the child input but keeps its parent.
        mFramework.notifyHdmiDeviceRemoved(cecDevice(3, 4, "Player"));
        idle();
        assertFalse(mTvInputs.inputs.containsKey(child));
        assertTrue(mTvInputs.inputs.containsKey(parent));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tuneSelectsThePortsSourceAndDefaultWindow() throws Exception {
        TvInputManagerStandIn.SessionCallback callback = tunedSession(addHdmi(5, 2));
        // Port 2 selects source 10 into window 0, the window gets the default rect {200, 200,
        // 1000, 600} followed by 1 and 0, and CEC is told to select port 2.
        assertArrayEquals(new int[] {10, 0}, sent(EnumSystemCmd.CMD_SOURCE_SELECTSOURCE));
        assertArrayEquals(new int[] {200, 200, 1000, 600, 1, 0}, sent(EnumSystemCmd.CMD_SOURCE_SETWINDOWRECT));
        assertEquals(List.of("portSelect 2"), mCec.received);
        // The track list reported on tune holds one audio track, then one subtitle track in "en".
        List<TvTrackInfo> tracks = (List<TvTrackInfo>) callback.lastArgs.get("onTracksChanged")[0];
        assertEquals(2, tracks.size());
        assertEquals(TvTrackInfo.TYPE_AUDIO, tracks.get(0).getType());
        assertEquals(TvTrackInfo.TYPE_SUBTITLE, tracks.get(1).getType());
        assertEquals("en", tracks.get(1).getLanguage());

        // A second input on port 4 selects source 12, so the source follows the port.
        tunedSession(addHdmi(6, 4));
        assertArrayEquals(new int[] {12, 0}, sent(EnumSystemCmd.CMD_SOURCE_SELECTSOURCE));
    }

    @Test
    public void inputWithoutHdmiInfoFailsTheTune() throws Exception {
        // An input id the service never published has no HDMI info, so no source is selected and
        // nothing goes to CEC.
        tunedSession("unknown/input");
        assertNull(ShadowHitvManager.lastRequest(EnumSystemCmd.CMD_SOURCE_SELECTSOURCE));
        assertTrue(mCec.received.isEmpty());
    }

    @Test
    public void surfaceIsAttachedOnceSurfaceAndSelectionAreBothThere() throws Exception {
        TvInputManagerStandIn.SessionCallback callback = tunedSession(addHdmi(5, 1));
        // A surface set after tune but before select-source-complete must not yet be attached to
        // the video output.
        Surface surface = new Surface(new SurfaceTexture(1));
        callback.session.setSurface(surface);
        idle();
        assertNull(ShadowHitvManager.videoSurface);
        // Once select-source-complete arrives, the stored surface is attached.
        ShadowHitvManager.raiseEvent(SELECT_SOURCE_COMPLETE, 0, 0, ints(9, 0, 0, 0));
        idle();
        assertSame(surface, ShadowHitvManager.videoSurface);

        TvInputManagerStandIn.SessionCallback second = tunedSession(addHdmi(6, 2));
        // Cleared so the next assertions prove a fresh attach.
        ShadowHitvManager.videoSurface = null;
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SOURCE_GETTIMMINGINFO, 1920, 1080, 60, 0, 0, 0, 0, 0);
        // Here the signal event comes first, so a surface set afterwards is attached at once.
        ShadowHitvManager.raiseEvent(SIGNAL_STATUS, 0, 0, ints(1));
        idle();
        Surface later = new Surface(new SurfaceTexture(2));
        second.session.setSurface(later);
        idle();
        assertSame(later, ShadowHitvManager.videoSurface);
        // Clearing the surface and then setting a new one attaches the new one.
        second.session.setSurface(null);
        Surface recreated = new Surface(new SurfaceTexture(3));
        second.session.setSurface(recreated);
        idle();
        assertSame(recreated, ShadowHitvManager.videoSurface);
    }

    @Test
    public void connectedSignalReportsTheTimingAndVideo() throws Exception {
        TvInputManagerStandIn.SessionCallback callback = tunedSession(addHdmi(5, 1));
        // The timing answer is 1920x1080 at 50 with interlace 1, and status 0 is the connected
        // case.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SOURCE_GETTIMMINGINFO, 1920, 1080, 50, 1, 0, 0, 0, 0);
        ShadowHitvManager.raiseEvent(SIGNAL_STATUS, 0, 0, ints(0));
        idle();
        // The session event carries a Bundle with signal true, the interlace flag, and width,
        // height and frame as a list; video is also reported available.
        assertEquals("TIMING_CHANGED", callback.lastArgs.get("onSessionEvent")[0]);
        Bundle timing = (Bundle) callback.lastArgs.get("onSessionEvent")[1];
        assertTrue(timing.getBoolean("signal"));
        assertTrue(timing.getBoolean("interlace"));
        assertEquals(List.of(1920, 1080, 50), timing.getIntegerArrayList("timing"));
        assertTrue(callback.calls.contains("onVideoAvailable"));
    }

    @Test
    public void otherSignalStatesReportNoSignal() throws Exception {
        TvInputManagerStandIn.SessionCallback callback = tunedSession(addHdmi(5, 1));
        // Status 1 reports no signal with a zero timing, and video unavailable with reason 2.
        ShadowHitvManager.raiseEvent(SIGNAL_STATUS, 0, 0, ints(1));
        idle();
        Bundle timing = (Bundle) callback.lastArgs.get("onSessionEvent")[1];
        assertFalse(timing.getBoolean("signal"));
        assertEquals(List.of(0, 0, 0), timing.getIntegerArrayList("timing"));
        assertTrue(callback.calls.contains("onVideoUnavailable[2]"));
    }

    @Test
    public void unstableSignalBuffersThenTurnsWeakOnlyIfStillUnstable() throws Exception {
        TvInputManagerStandIn.SessionCallback callback = tunedSession(addHdmi(5, 1));
        // Status 3 reports reason 3 at once; if no other status arrives within 1500 ms, reason 2
        // follows.
        ShadowHitvManager.raiseEvent(SIGNAL_STATUS, 0, 0, ints(3));
        idle();
        assertTrue(callback.calls.contains("onVideoUnavailable[3]"));
        idleFor(1500);
        assertTrue(callback.calls.contains("onVideoUnavailable[2]"));

        callback.calls.clear();
        ShadowHitvManager.raiseEvent(SIGNAL_STATUS, 0, 0, ints(3));
        idle();
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SOURCE_GETTIMMINGINFO, 1280, 720, 60, 0, 0, 0, 0, 0);
        // A connected status inside that window cancels the follow-up, so reason 2 never appears.
        ShadowHitvManager.raiseEvent(SIGNAL_STATUS, 0, 0, ints(0));
        idleFor(1500);
        assertFalse(callback.calls.contains("onVideoUnavailable[2]"));
    }

    @Test
    public void privateCommandsMoveTheWindowAndTakeTheOverlaySurface() throws Exception {
        TvInputManagerStandIn.SessionCallback callback = tunedSession(addHdmi(5, 1));
        Bundle layout = new Bundle();
        layout.putIntegerArrayList("layoutparams", new ArrayList<>(List.of(100, 50, 1380, 770)));
        // relayoutSurface takes left, top, right and bottom, and sends left, top, width and
        // height: 1380 - 100 = 1280 and 770 - 50 = 720.
        callback.session.appPrivateCommand("relayoutSurface", layout);
        idle();
        assertArrayEquals(new int[] {100, 50, 1280, 720, 1, 0}, sent(EnumSystemCmd.CMD_SOURCE_SETWINDOWRECT));

        Surface first = new Surface(new SurfaceTexture(3));
        Bundle overlay = new Bundle();
        overlay.putParcelableArrayList("surface", new ArrayList<>(List.of(first, new Surface(new SurfaceTexture(4)))));
        // Only the first surface of the list is kept as the overlay surface.
        callback.session.appPrivateCommand("setOverlaySurface", overlay);
        idle();
        assertSame(first, ReflectionHelpers.getField(impl(callback), "mOverlaySurface"));
    }

    @Test
    public void keysGoOverCecOnlyWithMenuControlAndAreConsumed() throws Exception {
        TvInputService.Session session = impl(tunedSession(addHdmi(5, 1)));
        // With UI status 0 the key is still consumed but is not forwarded to CEC.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CEC_GETUISTATUS, 0);
        assertTrue(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT).dispatch(session, null, null));
        // With UI status 1, both the down and the up of DPAD_UP (key code 19) are forwarded, after
        // the portSelect sent by tune.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CEC_GETUISTATUS, 1);
        assertTrue(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP).dispatch(session, null, null));
        assertTrue(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP).dispatch(session, null, null));
        assertEquals(List.of("portSelect 1", "key 19 down", "key 19 up"), mCec.received);
    }

    @Test
    public void releaseDeselectsTheSourceAndStopsTheEvents() throws Exception {
        TvInputManagerStandIn.SessionCallback callback = tunedSession(addHdmi(5, 3));
        // Releasing the session on port 3 deselects source 11 with a second argument 1, and later
        // signal events produce no callbacks.
        callback.session.release();
        idle();
        assertArrayEquals(new int[] {11, 1}, sent(EnumSystemCmd.CMD_SOURCE_DESELECTSOURCE));
        callback.calls.clear();
        ShadowHitvManager.raiseEvent(SIGNAL_STATUS, 0, 0, ints(1));
        idle();
        assertTrue(callback.calls.isEmpty());
    }

    /**
     * Reports the routing change to the CEC listener and drains the service's async handler
     * thread, where the change is handled. It returns the next activity the app started, or null
     * if none.
     */
    private Intent routingChange(HdmiDeviceInfo device) throws Exception {
        mCec.reportInputChange(device);
        HandlerThread async = ReflectionHelpers.getField(mService, "mAsyncHandlerThread");
        shadowOf(async.getLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void cecRoutingToAnotherPortStartsTheTvUi() throws Exception {
        tunedSession(addHdmi(5, 1));
        addHdmi(6, 2);
        mFramework.notifyHdmiDeviceAdded(cecDevice(2, 4, "Player"));
        idle();
        // A device on port 2 while port 1 is tuned starts the TV UI for source 10, marked as
        // coming from CEC.
        Intent intent = routingChange(cecDevice(2, 4, "Player"));
        assertEquals("com.selnelor.action.PLAY_ATV", intent.getAction());
        assertEquals("com.selnelor.tvui", intent.getPackage());
        assertEquals(10, intent.getIntExtra("SourceName", -1));
        assertEquals(1, intent.getIntExtra("fromCEC", -1));

        // Only 1000 ms later, a second routing change starts nothing because too little time has
        // passed since the first switch.
        idleFor(1000);
        assertNull(routingChange(HdmiDeviceInfo.hardwarePort(0x1000, 1)));
    }

    @Test
    public void inactiveSourceStartsTheTvUiWithSourceZero() throws Exception {
        // The inactive-device value maps to source 0.
        Intent intent = routingChange(HdmiDeviceInfo.INACTIVE_DEVICE);
        assertEquals(0, intent.getIntExtra("SourceName", -1));
    }

    @Test
    public void routingChangeIsBlockedBySamePortAtvScanAndAutoWakeupOff() throws Exception {
        tunedSession(addHdmi(5, 1));
        addHdmi(6, 2);
        // The TV service reports source 9, the one port 1 selects, so routing to port 1 is refused
        // as the same port.
        mTvService.source.current = 9;
        assertNull(routingChange(HdmiDeviceInfo.hardwarePort(0x1000, 1)));

        // A scan status of 1 blocks routing, and 3 lets it through again.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETSCANSTATUS, 1);
        assertNull(routingChange(HdmiDeviceInfo.hardwarePort(0x2000, 2)));
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETSCANSTATUS, 3);

        // The global auto-wakeup setting at 0 blocks routing; at 1 it lets routing through.
        Settings.Global.putInt(mService.getContentResolver(), "hdmi_control_auto_wakeup_enabled", 0);
        assertNull(routingChange(HdmiDeviceInfo.hardwarePort(0x2000, 2)));
        Settings.Global.putInt(mService.getContentResolver(), "hdmi_control_auto_wakeup_enabled", 1);
        assertNotNull(routingChange(HdmiDeviceInfo.hardwarePort(0x2000, 2)));
    }

    /**
     * Reads a command constant of an executor class by reflection.
     */
    private static int cmd(Class<?> executor, String name) {
        return ReflectionHelpers.getStaticField(executor, name);
    }

    @Test
    public void routingChangeIsBlockedByDtvScanOrRecordingOnADtvSource() throws Exception {
        addHdmi(6, 2);
        // With current source 1 and the DTV player primed with a source type and a deliver system,
        // a scan progress of 40 blocks routing.
        mTvService.source.current = 1;
        ShadowHiDtvMediaPlayer.answer(cmd(CommonCommandExecutor.class, "CMD_COMM_GET_SOURCE_TYPE"), 1);
        ShadowHiDtvMediaPlayer.answer(cmd(PMCommandExecutor.class, "CMD_PM_GET_DELIVER_SYSTEM_COUNT"), 1);
        ShadowHiDtvMediaPlayer.answer(cmd(PMCommandExecutor.class, "CMD_PM_GET_DELIVER_SYSTEM_LIST"), 1, 3, 0, 1, "Cable");
        ShadowHiDtvMediaPlayer.answer(cmd(FECommandExecutor.class, "CMD_FE_GET_SCAN_PROGRESS"), 40);
        assertNull(routingChange(HdmiDeviceInfo.hardwarePort(0x2000, 2)));

        // Progress 101 no longer blocks, but record info 2 does; record info 4 lets the change
        // through.
        ShadowHiDtvMediaPlayer.answer(cmd(FECommandExecutor.class, "CMD_FE_GET_SCAN_PROGRESS"), 101);
        ShadowHiDtvMediaPlayer.answer(cmd(PVRCommandExecutor.class, "CMD_PVR_RECORD_GET_INFO"), 2);
        assertNull(routingChange(HdmiDeviceInfo.hardwarePort(0x2000, 2)));

        ShadowHiDtvMediaPlayer.answer(cmd(PVRCommandExecutor.class, "CMD_PVR_RECORD_GET_INFO"), 4);
        assertNotNull(routingChange(HdmiDeviceInfo.hardwarePort(0x2000, 2)));
    }

    @Test
    public void cecDeviceOnTheSessionsPortIsSelectedUnlessTvOrAudioSystem() throws Exception {
        tunedSession(addHdmi(5, 2));
        // Both devices are on the tuned port, yet only logical address 4 gets a deviceSelect;
        // address 5 is skipped.
        mFramework.notifyHdmiDeviceAdded(cecDevice(2, 5, "Audio"));
        mFramework.notifyHdmiDeviceAdded(cecDevice(2, 4, "Player"));
        idle();
        assertEquals(List.of("portSelect 2", "deviceSelect 4"), mCec.received);
    }
}
