/*
 * Starts the HDMI TV input service under Robolectric and drives it the way the TV input framework
 * would, printing one line per result. It installs the TV input manager, HDMI-CEC control and TV
 * service objects, and resets the middleware and DTV player shadows. Then it binds the service,
 * reports three hardware inputs and one CEC device, and opens and tunes a session on HDMI port 2.
 * After that it raises middleware events, relayouts the surface, sends a key, reports a CEC input
 * change and releases the session. The main looper is idled after each step so work posted there
 * runs before results are read, and the service's async handler thread is idled on its own.
 * Finally it prints what each side received, with middleware commands named through EnumSystemCmd.
 */
package com.selnelor.run;

import static com.selnelor.stubs.ShadowHitvManager.ints;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.hdmi.HdmiDeviceInfo;
import android.media.tv.ITvInputService;
import android.media.tv.TvInputHardwareInfo;
import android.media.tv.TvInputInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.stubs.HdmiControlServiceStandIn;
import com.selnelor.stubs.RecordedRequest;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;
import com.selnelor.stubs.ShadowHitvManager;
import com.selnelor.stubs.TvInputManagerStandIn;
import com.selnelor.stubs.TvServiceStandIn;
import com.selnelor.tvinput.external.HiHdmiTvInputService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the HDMI TV input service under Robolectric with the stand-ins and plays the TV input
 * framework's part, printing one line per result. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class HdmiServiceStart {
    /**
     * Moves the main looper's clock forward by millis and runs everything due by then. idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the name of the EnumSystemCmd public constant whose int value is cmd, or the number
     * as text if none matches. Names ending in _BASE are skipped, so when a _BASE constant shares
     * a value with a command, the command's name is used. getInt(null) relies on every public
     * field being a static int, or a type getInt can widen.
     */
    private static String name(int cmd) throws IllegalAccessException {
        // getFields returns fields in no fixed order, so if two constants that are not _BASE share
        // a value, which name comes back is not fixed.
        for (Field field : EnumSystemCmd.class.getFields()) {
            if (field.getInt(null) == cmd && !field.getName().endsWith("_BASE")) {
                return field.getName();
            }
        }
        return String.valueOf(cmd);
    }

    @Test
    public void run() throws Exception {
        // All three are installed before the service is built, so the service finds them when it
        // is created.
        TvInputManagerStandIn tvInputs = TvInputManagerStandIn.install();
        HdmiControlServiceStandIn cec = HdmiControlServiceStandIn.install();
        TvServiceStandIn.install();
        ShadowHitvManager.reset();
        ShadowHiDtvMediaPlayer.reset();
        // An idle ATV tuner; the clock of a device that has been up for a while.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETSCANSTATUS, 3);
        idle(5000);

        // create() runs the service's onCreate. get() returns the instance that is bound next and
        // that input labels are loaded against.
        HiHdmiTvInputService service = Robolectric.buildService(HiHdmiTvInputService.class).create().get();
        System.out.println("service created, DTV plugin: " + ShadowHiDtvMediaPlayer.pluginPath);
        // Every later framework call goes through the ITvInputService returned here.
        ITvInputService framework = tvInputs.bind(service);

        // Device ids 1 to 3: HDMI ports 1 and 2, and one component input that has no HDMI port id.
        framework.notifyHardwareAdded(new TvInputHardwareInfo.Builder().deviceId(1)
                .type(TvInputHardwareInfo.TV_INPUT_TYPE_HDMI).hdmiPortId(1).build());
        framework.notifyHardwareAdded(new TvInputHardwareInfo.Builder().deviceId(2)
                .type(TvInputHardwareInfo.TV_INPUT_TYPE_HDMI).hdmiPortId(2).build());
        framework.notifyHardwareAdded(new TvInputHardwareInfo.Builder().deviceId(3)
                .type(TvInputHardwareInfo.TV_INPUT_TYPE_COMPONENT).build());
        // The CEC device is reported on port 2, the same port the session is opened on below.
        framework.notifyHdmiDeviceAdded(HdmiDeviceInfo.cecDeviceBuilder().setLogicalAddress(4)
                .setPhysicalAddress(0x2000).setPortId(2).setDeviceType(4).setDisplayName("Player").build());
        // Runs what the hardware and device notifications posted, before the inputs map is read.
        idle(0);
        String port2 = null;
        // Keeps the input on port 2 that has no parent. If none is listed, port2 stays null and
        // the session below is created with a null input id.
        for (TvInputInfo info : tvInputs.inputs.values()) {
            System.out.println("input: " + info.getId() + " label " + info.loadLabel(service)
                    + (info.getParentId() != null ? " parent " + info.getParentId() : ""));
            if (info.getParentId() == null && info.getHdmiDeviceInfo().getPortId() == 2) {
                port2 = info.getId();
            }
        }

        TvInputManagerStandIn.SessionCallback callback = new TvInputManagerStandIn.SessionCallback();
        // callback.session is used only after idle(0), so the creation posted to the main looper
        // has run first.
        framework.createSession(null, callback.asCallback(), port2, "session-1", null);
        idle(0);
        // Tunes to the passthrough URI built from the port 2 input id, then gives the session a
        // surface backed by a SurfaceTexture. idle(0) lets both reach the service.
        callback.session.tune(Uri.parse("content://android.media.tv/passthrough/" + port2), null);
        callback.session.setSurface(new Surface(new SurfaceTexture(1)));
        idle(0);
        // The timing reply is queued before the events are raised, so any timing query made while
        // they are handled reads 1920, 1080, 60 and five zeros.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SOURCE_GETTIMMINGINFO, 1920, 1080, 60, 0, 0, 0, 0, 0);
        ShadowHitvManager.raiseEvent(65543, 0, 0, ints(10, 0, 0, 0));
        ShadowHitvManager.raiseEvent(65538, 0, 0, ints(0));
        idle(0);
        // True only once the session's surface has reached the middleware shadow.
        System.out.println("video surface set: " + (ShadowHitvManager.videoSurface != null));
        // Reads the arguments of the latest onSessionEvent: event[0] is printed as the event and
        // event[1] is its Bundle, whose timing list is printed. If no such callback arrived, event
        // is null and this line throws.
        Object[] event = callback.lastArgs.get("onSessionEvent");
        System.out.println("session event: " + event[0] + " " + ((Bundle) event[1]).getIntegerArrayList("timing"));

        Bundle layout = new Bundle();
        // The list 0, 0, 1920, 1080 goes under the key layoutparams and is sent with the
        // relayoutSurface private command.
        layout.putIntegerArrayList("layoutparams", new ArrayList<>(Arrays.asList(0, 0, 1920, 1080)));
        callback.session.appPrivateCommand("relayoutSurface", layout);
        idle(0);

        // Reply 1 for the CEC UI status command, queued before the key is sent so the key handling
        // can read it.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CEC_GETUISTATUS, 1);
        // KeyEvent.dispatch takes a receiver, a dispatcher state and a target. The receiver is the
        // session's mTvInputSessionImpl read by reflection, and the state and target are null, so
        // the key skips the framework's input channel.
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP).dispatch(
                ReflectionHelpers.getField(callback.session, "mTvInputSessionImpl"), null, null);

        // An input change to hardware port 1 at physical address 0x1000. The async handler
        // thread's looper is idled next, not the main one.
        cec.reportInputChange(HdmiDeviceInfo.hardwarePort(0x1000, 1));
        HandlerThread async = ReflectionHelpers.getField(service, "mAsyncHandlerThread");
        shadowOf(async.getLooper()).idle();
        // Reads the next activity the application started. SourceName and fromCEC print -1 when
        // those extras are missing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("CEC routing to port 1 starts: " + intent.getAction() + " package " + intent.getPackage()
                + " SourceName " + intent.getIntExtra("SourceName", -1) + " fromCEC " + intent.getIntExtra("fromCEC", -1));

        // Released, then idled, so the release reaches the service before the logs are printed.
        callback.session.release();
        idle(0);

        // subList(1, ...) drops the first recorded call, so at least one call has to have been
        // recorded.
        System.out.println("session callback received: " + callback.calls.subList(1, callback.calls.size()));
        List<String> middleware = new ArrayList<>();
        // Each middleware request is printed as its command name from name(), followed by its
        // arguments.
        for (RecordedRequest request : ShadowHitvManager.requests()) {
            middleware.add(name(request.cmd) + Arrays.toString(request.args()));
        }
        System.out.println("TV middleware received: " + middleware);
        System.out.println("HDMI-CEC service received: " + cec.received);
        System.out.println("TV input framework knows " + tvInputs.inputs.size() + " inputs");
    }
}
