/*
 * Publishes one TV input for each HDMI hardware port and one child input for each HDMI-CEC device,
 * and plays a tuned port through the HitvManager source manager. onHardwareAdded and
 * onHdmiDeviceAdded fill lookup maps (port to hardware device id to input id, and CEC id to input
 * id) that later calls read: onHdmiDeviceAdded needs its parent port's entries, and the CEC
 * input-change listener turns a reported device back into an input id. Each session selects a
 * source by port, registers for three HitvManager event ids, and attaches its video surface once
 * it holds a surface and a signal or select-complete event has arrived. CEC routing changes run on
 * a background handler thread, at most one per 3 s, and launch the player activity unless an ATV
 * or DTV scan, a DTV recording or a disabled auto-wakeup setting blocks them. The field mInputId
 * is shared by the service, its sessions and the routing code, and names the input most recently
 * chosen.
 */
package com.selnelor.tvinput.external;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.hardware.hdmi.HdmiControlManager;
import android.hardware.hdmi.HdmiDeviceInfo;
import android.hardware.hdmi.HdmiTvClient;
import android.media.tv.TvInputHardwareInfo;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.media.tv.TvInputService;
import android.media.tv.TvStreamConfig;
import android.media.tv.TvTrackInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;

import com.google.android.exoplayer.text.SubtitleView;
import com.selnelor.android.tv.TvSourceManager;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.listener.ITVListener;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.record.Recorder;
import com.selnelor.dtv.record.RecorderManager;
import com.selnelor.tvinput.external.interfaces.SourceManagerInterface;
import com.selnelor.tvinput.external.util.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class HiHdmiTvInputService extends TvInputService {
    private static final String TAG = "HiHdmiTvInputService";

    /**
     * Index values for the CEC UI status query; UI_MENU_DEVMENUCTRL decides in checkDBConfig,
     * onKeyDown and onKeyUp whether remote keys are forwarded to the connected device.
     */
    private static final int UI_MENU_ENABLE        = 0;
    private static final int UI_MENU_ONETCHPLY     = 1;
    private static final int UI_MENU_STANDBY       = 2;
    private static final int UI_MENU_DEVMENUCTRL   = 3;

    /**
     * checkPortValid accepts PORT_1..PORT_4 inclusive; PORT_INVALID marks "no current port" in
     * routingChangePath so it never equals a real target port.
     */
    private static final int PORT_INVALID = -1;
    private static final int PORT_1       = 1;
    private static final int PORT_2       = 2;
    private static final int PORT_3       = 3;
    private static final int PORT_4       = 4;

    /**
     * CEC logical addresses: port inputs are built with LOGADDR_TV, and onInputAdded skips both
     * values when choosing a device to select.
     */
    private static final int LOGADDR_TV    = 0;
    private static final int LOGADDR_AUDSYS= 5;

    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the looper of the
     * thread running onCreate; TvInputManager callbacks are delivered on it.
     */
    private Handler mHandler;

    private TvInputManager mTvInputManager;

    private HdmiInputCallback mHdmiInputCallback;
    private HdmiInputChangeListener mInputChangeListener;

    private HdmiControlManager mHdmiControlManager;
    private HdmiTvClient mHdmiTvClient;

    /**
     * Overwritten by every onHardwareAdded and onHdmiDeviceAdded call with this service's own
     * resolved entry, including its metadata, which createTvInputInfo reads.
     */
    private ResolveInfo resolveInfo;
    /**
     * Dedicated thread and handler so CEC input-change handling runs one task at a time in posting
     * order; created in onCreate and quit in onDestroy.
     */
    private HandlerThread mAsyncHandlerThread;
    private Handler mAsyncHandler;

    /**
     * Minimum gap in ms between routing changes; lastChangeTvInputTime is set by
     * routingChangePath. Example: a change at elapsed 10000 ms makes an event at 12500 ms drop
     * (2500 < 3000), while one at 13000 ms passes.
     */
    private static final long CHANGE_INPUT_INTERVAL = 3000L;
    private volatile long lastChangeTvInputTime;

    /**
     * Source number passed to changeSourcePath when a CEC device reports itself inactive.
     */
    private static final int INACTIVATED_SRC = 0;

    /**
     * ATV scan status values that make routingChangePath refuse to switch.
     */
    private static final int SCAN_STATUS_START = 0;
    private static final int SCAN_STATUS_RUN = 1;
    private static final int SCAN_STATUS_PAUSE = 2;

    /**
     * Maps hardware device ID to TvInputInfo ID.
     */
    private final Map<Integer, String> mHardwareInputIdMap = Collections.synchronizedMap(new ArrayMap<>());
    /**
     * Plain ArrayMaps keyed by input id, written in onHardwareAdded; mInputMap is read back in
     * onHdmiDeviceAdded to find a CEC device's parent input.
     */
    private final Map<String, TvInputInfo> mInputMap = new ArrayMap<>();
    private final Map<String, Integer> mPortIdMap = new ArrayMap<>();

    /**
     * Port to hardware device id, and CEC device id to child input id; wrapped synchronized
     * because the async input-change thread reads them.
     */
    private final Map<Integer, Integer> mHardwareIdMap = Collections.synchronizedMap(new ArrayMap<>());
    private final Map<Integer, String> mCecInputIdMap = Collections.synchronizedMap(new ArrayMap<>());

    /**
     * HDMI port ids already published; a second onHardwareAdded for the same port returns null
     * instead of making a duplicate input.
     */
    private List<Integer> mPortList = new ArrayList<>();

    /**
     * Set by onCreateSession, the session constructor and routingChangePath, cleared by onRelease;
     * volatile because the async thread reads it to learn the current port.
     */
    private volatile String mInputId = null;


    private final Map<String, TvInputManager.Hardware> mTvInputHardwareMap = new ArrayMap<>();
    private CaptioningManager mCaptioningManager;
    /**
     * Service-level handle used by checkDBConfig and routingChangePath; each session fetches its
     * own via getInstance.
     */
    private HitvManager mHitvManager = HitvManager.getInstance();

    /**
     * The DTV plugin and its network and recorder managers are fetched at field initialisation and
     * consulted only by isDtvScanning and isDtvRecording.
     */
    private DTV mDTV = DTV.getInstance(SourceManagerInterface.DTV_PLUGIN_NAME);
    private NetworkManager mNetworkManager = mDTV.getNetworkManager();
    private RecorderManager mRecorderManager = mDTV.getRecordManager();

    @Override
    public void onCreate()
    {
        super.onCreate();
        mHandler = new Handler();
        mTvInputManager = (TvInputManager) getSystemService(Context.TV_INPUT_SERVICE);
        mHdmiControlManager = (HdmiControlManager) getSystemService(Context.HDMI_CONTROL_SERVICE);

        // Each CEC step is guarded, so without the HDMI control service or a TV client the service
        // still runs but gets no input-change events and cannot select ports.
        if (mHdmiControlManager != null)
        {
            mHdmiTvClient = mHdmiControlManager.getTvClient();
        }
        if (mHdmiTvClient != null)
        {
            mInputChangeListener = new HdmiInputChangeListener();
            mHdmiTvClient.setInputChangeListener(mInputChangeListener);
        }
        if (mTvInputManager != null)
        {
            mHdmiInputCallback = new HdmiInputCallback();
            // Input added/removed callbacks arrive on mHandler; onInputAdded uses them to
            // CEC-select a device on the port being watched.
            mTvInputManager.registerCallback(mHdmiInputCallback, mHandler);
        }
        mCaptioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);

        // Runs on the calling thread; its result is only logged.
        checkDBConfig();
        // The thread must be started before getLooper can return a looper for mAsyncHandler.
        mAsyncHandlerThread = new HandlerThread("handLe-input-change");
        mAsyncHandlerThread.start();
        mAsyncHandler = new Handler(mAsyncHandlerThread.getLooper());
    }

    @Override
    public void onDestroy()
    {
        // Tears down in reverse: stop input callbacks, drop queued routing tasks, then stop the
        // looper so no queued change runs after destroy.
        if (mHdmiInputCallback != null)
        {
            mTvInputManager.unregisterCallback(mHdmiInputCallback);
        }
        mAsyncHandler.removeCallbacksAndMessages(null);
        mAsyncHandlerThread.quit();
        super.onDestroy();
    }

    /**
     * Reads the three CEC global settings (each 1 when unset) plus the device-menu-control flag
     * from HitvManager and logs them; the values stay local, and any exception, such as a failing
     * HitvManager call, is caught and logged.
     */
    private void checkDBConfig()
    {
        try
        {
            int dbMenuEnable        = 1;
            int dbOneTchPlyEnable   = 1;
            int dbStandByEnable     = 1;
            int mwDevMenuCtrlEnable = 0;

            ContentResolver cr = getBaseContext().getContentResolver();

            dbMenuEnable        = Settings.Global.getInt(cr, "hdmi_control_enabled", 1);
            dbOneTchPlyEnable   = Settings.Global.getInt(cr, "hdmi_control_auto_wakeup_enabled", 1);
            dbStandByEnable     = Settings.Global.getInt(cr, "hdmi_control_auto_device_off_enabled", 1);
            mwDevMenuCtrlEnable = mHitvManager.getHdmiCEC().getUIStatus(UI_MENU_DEVMENUCTRL) == true ? 1:0;

            Log.i(TAG,"DBCEC Enable:" + dbMenuEnable + ",WakeUp:" + dbOneTchPlyEnable + ",Standby:" + dbStandByEnable);

            Log.i(TAG, String.format(Locale.ROOT,
                "DBCEC Enable:%d, WakeUp:%d, Standby:%d, MenuControl:%d",
                dbMenuEnable, dbOneTchPlyEnable, dbStandByEnable, mwDevMenuCtrlEnable
            ));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "Get DB info error, set value default");
            Log.e(TAG, e.toString());
        }
    }

    /**
     * True only for ports 1 to 4 inclusive; for example 0, -1 and 5 give false.
     */
    private boolean checkPortValid(int hdmiport)
    {
        if (hdmiport >= PORT_1 && hdmiport <= PORT_4)
            return true;
        return false;
    }

    /**
     * Records the requested input in the shared mInputId before the session exists; the type is
     * looked up only for the log line and shows "unknown" when the manager has no info for the id.
     */
    @Override
    public Session onCreateSession(String inputId) {
        mInputId = inputId;
        TvInputInfo inputinfo = mTvInputManager.getTvInputInfo(inputId);
        String type = "unknown";
        if (inputinfo != null)
        {
            type = String.valueOf(inputinfo.getType());
        }
        Log.i(TAG,"onCreateSession: inputID:" + inputId + ", inputType:" + type);
        return new HdmiSessionImpl(this,inputId);
    }


    /**
     * Only HDMI-type hardware yields an input; other types, null info, an already-seen port or a
     * failure building the info give null. The label is "HDMI" plus the port, so port 2 gives
     * "HDMI2".
     */
    @Override
    public TvInputInfo onHardwareAdded(TvInputHardwareInfo hardwareInfo)
    {
        Log.i(TAG,"onHardwareAdded : " + hardwareInfo);
        if (hardwareInfo == null)
            return null;
        if (hardwareInfo.getType() == TvInputHardwareInfo.TV_INPUT_TYPE_HDMI)
        {
            //this port has already been added
            if (mPortList.contains(hardwareInfo.getHdmiPortId()))
                return null;
            // The port is recorded before the input is built.
            mPortList.add(hardwareInfo.getHdmiPortId());

            int deviceid = hardwareInfo.getDeviceId();
            int portid = hardwareInfo.getHdmiPortId();
            TvInputInfo inputinfo;

            Uri iconUri = Uri.parse("android.resource://"+getApplicationInfo().packageName + "/" + R.drawable.tv_icon_hdmi);
            try
            {
                // Resolves this service's own component with GET_META_DATA, which
                // createTvInputInfo needs to read the input's XML; parse or IO errors make the
                // method return null.
                resolveInfo = getPackageManager().resolveService(new Intent(TvInputService.SERVICE_INTERFACE).setClass(this, getClass()),PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
                HdmiDeviceInfo deviceinfo;
                // Device info built for the port with the TV's logical address, so the resulting
                // input stands for the port itself rather than a CEC device.
                deviceinfo = HdmiDeviceInfo.hardwarePort(LOGADDR_TV,hardwareInfo.getHdmiPortId());
                String label = "HDMI" + hardwareInfo.getHdmiPortId();
                inputinfo = TvInputInfo.createTvInputInfo(this,resolveInfo,deviceinfo,null,label,iconUri);
                // Fills four lookups so later code can walk port -> hardware device id -> input
                // id; for example device 7 on port 2 gives 7->id, id->2, id->info and 2->7.
                // mHardwareIdMap is written last, so a hit there means the other entries exist.
                mHardwareInputIdMap.put(deviceid, inputinfo.getId());
                mPortIdMap.put(inputinfo.getId(),  portid);
                mInputMap.put(inputinfo.getId(), inputinfo);
                mHardwareIdMap.put(portid, deviceid);
                Log.i(TAG,"deviceId :" + deviceid + ",Id" + inputinfo.getId() + ",portId:" + portid + ",inputinfo:" + inputinfo);
            }
            catch (XmlPullParserException e) {
                Log.i(TAG,"XmlPullParserException : " + e.toString());
                return null;
            }
            catch (IOException e) {
                Log.i(TAG,"IOException : " + e.toString());
                return null;
            }
            Log.i(TAG,"\ninput Type=" + inputinfo.getType() + "\ninput Id=" + inputinfo.getId()
                + "\nisPassthroughInput=" + inputinfo.isPassthroughInput() 
                + "\ndeviceId=" + hardwareInfo.getDeviceId());
            return inputinfo;
        }
        else
        {
            return null;
        }
    }

    /**
     * A CEC device becomes a child input of the HDMI port it sits on. The parent is found through
     * port -> hardware device id -> input id, so onHardwareAdded must already have run for that
     * port; a device on a port without hardware gives null. The label is display name + "HDMI" +
     * port, so a device named "Player" on port 3 gives "PlayerHDMI3".
     */
    @Override
    public TvInputInfo onHdmiDeviceAdded(HdmiDeviceInfo deviceInfo)
    {
        Log.i(TAG,"onHdmiDeviceAdded:" + deviceInfo);

        if (deviceInfo == null)
            return null;

        TvInputInfo inputinfo;
        int portid = deviceInfo.getPortId();

        Integer hwdeviceid = mHardwareIdMap.get(portid);
        if (hwdeviceid == null)
            return null;
        // The mHardwareIdMap entry is written after the other maps in onHardwareAdded, so finding
        // hwdeviceid means both lookups here resolve.
        TvInputInfo parentTvInputInfo = mInputMap.get(mHardwareInputIdMap.get(hwdeviceid));
        String pid = parentTvInputInfo.getId();
        Log.i(TAG,"onHdmiDeviceAdded parentId:" + pid);

        Uri iconUri = Uri.parse("android.resource://" + getApplicationInfo().packageName + "/" + R.drawable.tv_icon_hdmi);
        try
        {
            resolveInfo = getPackageManager().resolveService(new Intent(TvInputService.SERVICE_INTERFACE).setClass(this, getClass()),PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);

            String label = deviceInfo.getDisplayName() + "HDMI"
            + deviceInfo.getPortId();
            inputinfo = TvInputInfo.createTvInputInfo(this, resolveInfo, deviceInfo,pid, label, iconUri);
            // Keyed by the CEC device id so onHdmiDeviceRemoved and the input-change listener can
            // find this child input again.
            mCecInputIdMap.put(deviceInfo.getId(), inputinfo.getId());
        }
        catch (XmlPullParserException e)
        {
                Log.i(TAG,"XmlPullParserException : " + e.toString());
                return null;

        }
        catch (IOException e)
        {
                Log.i(TAG,"IOException : " + e.toString());
                return null;
        }

        Log.i(TAG,"onHdmiDeviceAdded :\ninput Type=" + inputinfo.getType() + "\ninput Id=" + inputinfo.getId()
        + "\nisPassthroughInput=" + inputinfo.isPassthroughInput() 
        + "\nHdmiPortId=" + deviceInfo.getPortId()
        + "\ndeviceId=" + deviceInfo.getDeviceId());
        return inputinfo;
    }


    /**
     * Returns the child input id registered for this CEC device so the framework can remove that
     * input; an unknown id gives null. The map entry is dropped in either case.
     */
    @Override
    public String onHdmiDeviceRemoved(HdmiDeviceInfo deviceInfo)
    {
        Log.i(TAG,"onHdmiDeviceRemoved deviceInfo:" + deviceInfo);
        int id = deviceInfo.getId();
        String inputId = mCecInputIdMap.get(id);
        mCecInputIdMap.remove(id);
        Log.i(TAG,"#########onHdmiDeviceRemoved inputId:" + inputId);
        return inputId;
    }

    /**
     * Asks CEC to switch to the given port when it is 1 to 4 and a TV client exists; the result is
     * only logged and nothing waits for it.
     */
    private void hdmiSelectByPort(final int hdmiPort)
    {
            mTvInputManager.getTvInputList();
            Log.i(TAG, "hdmi cec selcet port " + hdmiPort);
            if (checkPortValid(hdmiPort) && mHdmiTvClient != null) {
                Log.i(TAG, "hdmiSelectByPort :" + hdmiPort);
                mHdmiTvClient.portSelect(hdmiPort, new HdmiTvClient.SelectCallback() {
                    @Override
                    public void onComplete(int result) {
                        Log.i(TAG, "port Select complete " + result);
                    }
                });
            }
    }

    /**
     * Selects a CEC device by the id given; onInputAdded passes the device's logical address.
     */
    private void hdmiSelectById(final int hdmiId)
    {
        if (mHdmiTvClient != null)
        {
            Log.i(TAG,"hdmiSelectById :" + hdmiId);
            mHdmiTvClient.deviceSelect(hdmiId, new HdmiTvClient.SelectCallback()
            {
                @Override
                public void onComplete(int result)
                {
                    Log.i(TAG,"device Select complete :" + result);
                }
            });
        }
    }

    /**
     * One playback session for an HDMI input; it drives the HitvManager source manager and turns
     * its events into TV input notifications.
     */
    private class HdmiSessionImpl extends TvInputService.Session implements ITVListener
    {
        private Context mContext;

        private Surface mSurface;
        private Surface mOverlaySurface;
        private float mVolume;
        private TvInputInfo mTvInputInfo;
        private int mPortId;
        private int mDeviceId = 0;
        private static final float CAPTION_LINE_HEIGHT_RATIO = 0.0533f;
        /**
         * Stays VALUE_INVALID (-1) until the first signal-status event, so onTune before any event
         * sends neither available nor unavailable.
         */
        private int mInputSigState = -1;
        private static final int VALUE_INVALID      =   -1;
        private static final int VALUE_NO_SIGNAL    =   0;
        private static final int VALUE_HAVE_SIGNAL  =   1;

        private TvInputManager.Hardware mTvInputHardware;
        private Bitmap mBitmap;
        private Canvas mCanvas;
        private ImageView mOverlayView;
        private SurfaceHolder holder;
        private SurfaceView mOverlaySurfaceView;
        private SubtitleView mOverlaySubtitleView;
        private HitvManager mHitvManager = HitvManager.getInstance();

        /**
         * Surface handshake: mSelectSourceEn turns true on a signal or select-complete event, and
         * mVideoDisplayEn stops the same surface from being handed over twice; onSetSurface and
         * notifyMessage both read and set them.
         */
        private boolean mVideoDisplayEn = false;
        private boolean mSelectSourceEn = false;

        /**
         * Bound to the looper of the thread that creates the session; carries the delayed
         * unstable-signal check.
         */
        private Handler mUnstableHandler = new Handler();
        /**
         * Runs 1.5 s after an unstable-signal event and reads the latest state when it runs. If
         * the state is still 3, the earlier BUFFERING report is raised to WEAK_SIGNAL. Only
         * onRelease cancels it; a state change does not, which is why it re-checks.
         */
        private Runnable mCheckUnstableRunnable = new Runnable() {
            @Override
            public void run() {
                int signalState = mInputSigState;
                // state 3: signal unstable
                if (signalState == 3) {
                    Log.d(TAG, "after 1.5s,the signal is still unstable,turn to no signal");
                    notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_WEAK_SIGNAL);
                }
            }
        };

        HdmiSessionImpl(Context context,String inputId)
        {
            super(context);

            mContext = context;

            // Overwrites the service-wide mInputId, so the service, routing code and input
            // callback see this session's input as current.
            mInputId = inputId;
            // Without HDMI device info mPortId stays 0, which makes onTune take its default branch
            // and return false.
            mTvInputInfo = mTvInputManager.getTvInputInfo(mInputId);
            if(mTvInputInfo != null && mTvInputInfo.getHdmiDeviceInfo() != null){
                mPortId = mTvInputInfo.getHdmiDeviceInfo().getPortId();
                mDeviceId = mTvInputInfo.getHdmiDeviceInfo().getId();
            }
            // signal status, timing changed and select source complete events
            mHitvManager.registerListener(65538, this);
            mHitvManager.registerListener(65541, this);
            mHitvManager.registerListener(65543, this);
            mVideoDisplayEn = false;
            mSelectSourceEn = false;
            Log.i(TAG,"HdmiSessionImpl mDeviceId:"+mDeviceId+",port:"+mPortId);
        }

        /**
         * Larger of the minimum dimension resource and 5.33% of the display's shorter side; for
         * 1920x1080, 0.0533*1080 gives about 57.6 px.
         */
        private float getCaptionFontSize() {
            Display display = ((WindowManager) getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point displaySize = new Point();
            display.getSize(displaySize);
            return Math.max(getResources().getDimension(R.dimen.subtitle_minimum_font_size),
                    CAPTION_LINE_HEIGHT_RATIO * Math.min(displaySize.x, displaySize.y));
        }

        @Override
        public void onSetMain(boolean isMain) {
            Log.d(TAG, "=== onSetMain ===" + isMain);
        }

        @Override
        public View onCreateOverlayView() {
            Log.d(TAG, "=== onCreateOverlayView ===");

            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return null;
        }

        @Override
        public void onOverlayViewSizeChanged(int width, int height) {
            Log.d(TAG, "=== onOverlayViewSizeChanged ===");
        }

        /**
         * A null surface replacing a live one clears mVideoDisplayEn so the next surface is handed
         * over again. If source selection already finished, a new surface is attached at once;
         * otherwise the next signal or select-complete event attaches it. Always reports success.
         */
        @Override
        public boolean onSetSurface(Surface surface)
        {
            Log.d(TAG, "=== onSetSurface ===");
            if(surface == null && mSurface != null){
                Log.d(TAG, "clear surface");
                mVideoDisplayEn = false;
            }
            mSurface = surface;
            if(mSelectSourceEn && mSurface != null && (mVideoDisplayEn == false)) {
                Log.d(TAG, "select source ok,now set video surface");
                mVideoDisplayEn = true;
                mHitvManager.getSourceManager().setVideoDisplay(mSurface);
            
            }
            
            return true;
        }


        @Override
        public void onSurfaceChanged(int format, int width, int height) {
            Log.d(TAG, "onSurfaceChanged(format=" + format + ", width=" + width
                    + ", height=" + height + ")");
        }

        @Override
        public void onSetStreamVolume(float volume) {
            Log.d(TAG, "=== onSetStreamVolume === " + volume);
            // Only stored; no call here applies it to the audio path.
            mVolume = volume;
        }
        
        /**
         * Selects the source for mPortId, reports video state from the last signal event,
         * announces fixed audio and subtitle tracks, sets a default window, then asks CEC to route
         * to the same port. Returns false only for a port outside 1 to 4.
         */
        @Override
        public boolean onTune(Uri channelUri) {
            Log.d(TAG, "onTune,channelUri = " + channelUri);
            Log.d(TAG, "\nScheme:" + channelUri.getScheme() 
                        + "\nAuthority:" + channelUri.getAuthority()
                        + "\nUserInfo:" + channelUri.getUserInfo()
                        + "\nHost:" + channelUri.getHost()
                        + "\nPort:" + channelUri.getPort()
                        + "\nPath:" + channelUri.getPath()
                        + "\nQuery:" + channelUri.getQuery()
                        + "\nFragment:" + channelUri.getFragment());

            Log.d(TAG, "#############mDeviceId:"+mDeviceId);
                Log.d(TAG, "#############mPortId:"+mPortId);

            // Ports 1 to 4 map to source ids 9 to 12, the same values hdmiPort2Id gives; port 3,
            // for example, selects source 11.
            switch(mPortId) {
                case PORT_1:
                    mHitvManager.getSourceManager().selectSource(9, 0);
                    break;
                case PORT_2:
                    mHitvManager.getSourceManager().selectSource(10, 0);
                    break;
                case PORT_3:
                    mHitvManager.getSourceManager().selectSource(11, 0);
                    break;
                case PORT_4:
                    mHitvManager.getSourceManager().selectSource(12, 0);
                    break;
                default:
                    Log.e(TAG,"invalid uri : " + channelUri.toString());
                    return false;
            }

            // Uses the state cached from the last signal event: connected gives video and content
            // allowed, any other known state gives weak signal, and the initial -1 sends nothing
            // until an event arrives.
            if(mInputSigState == TvInputManager.INPUT_STATE_CONNECTED){
                notifyVideoAvailable();
                notifyContentAllowed();
            } else {

                if(mInputSigState != VALUE_INVALID)
                    notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_WEAK_SIGNAL);
            }

            // Fixed track list with one audio and one English subtitle track, sent whatever the
            // source carries.
            List<TvTrackInfo> tracks = new ArrayList<TvTrackInfo>();
            TvTrackInfo audiotrack;
            TvTrackInfo subtitletrack;
            TvTrackInfo.Builder subtitlebuild = new TvTrackInfo.Builder(TvTrackInfo.TYPE_SUBTITLE, "subtitleid");
            subtitlebuild.setLanguage("en");

            audiotrack = new TvTrackInfo.Builder(TvTrackInfo.TYPE_AUDIO,"audioid").build();
            subtitletrack = subtitlebuild.build();

            Collections.addAll(tracks, audiotrack);
            Collections.addAll(tracks, subtitletrack);

            notifyTracksChanged(tracks);

            // Default window at (200,200) sized 1000x600 until a "relayoutSurface" command
            // replaces it.
            RectInfo rect = new RectInfo();
            rect.setX(200);
            rect.setY(200);
            rect.setW(1000);
            rect.setH(600);
            mHitvManager.getSourceManager().setWindowRect(rect,1,false);

            hdmiSelectByPort(mPortId);
            return true;
        }

        @Override
        public void onSetCaptionEnabled(boolean enabled) {
        }

        /**
         * "relayoutSurface" expects an integer list left, top, right, bottom and converts it to x,
         * y, width, height, so 100,50,1380,770 gives a 1280x720 window at (100,50).
         * "setOverlaySurface" keeps the first surface in the list; other actions are ignored.
         */
        @Override
        public void onAppPrivateCommand(String action, Bundle bundle) {
            if(action.equals("relayoutSurface"))
            {
                List<Integer> list = bundle.getIntegerArrayList("layoutparams");

                int left = list.get(0).intValue();
                int top = list.get(1).intValue();
                int right = list.get(2).intValue();
                int bottom = list.get(3).intValue();

                Log.d(TAG, "onAppPrivateCommand:" + action);
                Log.d(TAG, "onAppPrivateCommand left:" + left);
                Log.d(TAG, "onAppPrivateCommand top:" + top);
                Log.d(TAG, "onAppPrivateCommand right:" + right);
                Log.d(TAG, "onAppPrivateCommand bottom:" + bottom);
                RectInfo rect = new RectInfo();
                rect.setX(left);
                rect.setY(top);
                rect.setW(right-left);
                rect.setH(bottom-top);
                mHitvManager.getSourceManager().setWindowRect(rect,1,false);
            }else if(action.equals("setOverlaySurface")){
                Log.d(TAG, "onAppPrivateCommand:" + action);
                List<Surface> list = bundle.getParcelableArrayList("surface");
                mOverlaySurface = list.get(0);        
            }
        }

        /**
         * When device menu control is on, the key press is forwarded to the CEC device; the key
         * counts as handled in both cases.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (mHitvManager.getHdmiCEC().getUIStatus(UI_MENU_DEVMENUCTRL))
            {
                Log.d(TAG, "=== onKeyDown keyCode:" + keyCode);
                mHdmiTvClient.sendKeyEvent(keyCode, true);
            }else{
                Log.d(TAG, "Menu Control don't support!");
            }

            if(mOverlaySubtitleView != null) {
                mOverlaySubtitleView.setVisibility(View.VISIBLE);
                mOverlaySubtitleView.setText("fdsfsdfsd");
            }

            if(mOverlaySurfaceView != null) {
                mOverlaySurfaceView.setVisibility(View.VISIBLE);
            }

            return true;
        }

        @Override
        public boolean onKeyLongPress(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
            return false;
        }

        /**
         * Sends the matching release to the CEC device when menu control is on; the key counts as
         * handled either way.
         */
        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (mHitvManager.getHdmiCEC().getUIStatus(UI_MENU_DEVMENUCTRL))
            {
                Log.d(TAG, "=== onKeyUp keyCode:" + keyCode);
                mHdmiTvClient.sendKeyEvent(keyCode,false);
            }
            return true;
        }

        /**
         * Clears the shared current input, deselects this port's source (a port outside 1 to 4
         * maps to port 1's id), drops the three listeners, cancels the pending unstable check and
         * resets the surface handshake.
         */
        @Override
        public void onRelease()
        {
            Log.d(TAG, "=== HdmiSessionImpl onRelease ===" + mPortId);
            mInputId = null;
            mHitvManager.getSourceManager().deselectSource(hdmiPort2Id(mPortId), true);
            mHitvManager.unregisterListener(65538, this);
            mHitvManager.unregisterListener(65541, this);
            mHitvManager.unregisterListener(65543, this);
            mUnstableHandler.removeCallbacks(mCheckUnstableRunnable);
            mVideoDisplayEn = false;
            mSelectSourceEn = false;
        }

        /**
         * Handles the three event ids registered in the constructor; other ids are ignored.
         */
        @Override
        public void notifyMessage(int messID, int arg1,int arg2, Parcel p)
        {
            Bundle bundle = new Bundle();
            ArrayList<Integer> list = new ArrayList<Integer>();
            switch(messID){
                // signal status
                case 65538:{
                    // Cached so onTune and the delayed unstable check can read the latest state.
                    int signalState = p.readInt();
                    mInputSigState = signalState;
                    Log.d(TAG, "=== TVMessage.HI_TV_EVT_SIGNAL_STATUS ===" + signalState);
                    // Any signal report counts as source selection done, so a waiting surface is
                    // attached here if onSetSurface came first.
                    mSelectSourceEn = true;
                    if(!mVideoDisplayEn){
                        if(mSurface != null) {
                            mHitvManager.getSourceManager().setVideoDisplay(mSurface);
                            mVideoDisplayEn = true;
                            Log.d(TAG, "Set Video Display enable");
                        }
                    } 
                    if(signalState == 3){
                        // unstable signal: report no signal if it does not settle within 1.5s
                        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_BUFFERING);
                        mUnstableHandler.postDelayed(mCheckUnstableRunnable, 1500);
                    } else if(signalState == TvInputManager.INPUT_STATE_CONNECTED) {

                        // Timing is forwarded as a TIMING_CHANGED session event with "signal",
                        // "interlace" and "timing" = [width, height, fps]; a 1920x1080 60 fps
                        // source would give [1920, 1080, 60].
                        TimingInfo timmingInfo = mHitvManager.getSourceManager().getTimingInfo();
                        int x = timmingInfo.getiWidth();
                        int y = timmingInfo.getiHeight();
                        int fps = timmingInfo.getiFrame();
                        boolean isinterlace = timmingInfo.isbInterlace();

                        bundle.putBoolean("signal", true);
                        bundle.putBoolean("interlace", isinterlace);
                        list.add(x);
                        list.add(y);
                        list.add(fps);
                        bundle.putIntegerArrayList("timing", list);
                        notifySessionEvent("TIMING_CHANGED",bundle);
                        notifyVideoAvailable();
                        notifyContentAllowed();
                    } else {

                        // Any state other than 3 or connected reports weak signal, with zero
                        // timing and signal false so listeners reset their display.
                        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_WEAK_SIGNAL);
                        int x = 0;
                        int y = 0;
                        int fps = 0;
                        boolean isinterlace = false;


                        bundle.putBoolean("signal", false);
                        bundle.putBoolean("interlace", isinterlace);
                        list.add(x);
                        list.add(y);
                        list.add(fps);
                        bundle.putIntegerArrayList("timing", list);
                        notifySessionEvent("TIMING_CHANGED",bundle);
                    }
                    break;
                }
                // timing changed
                case 65541:{
                    Log.d(TAG, "=== TVMessage.HI_TV_EVT_TIMMING_CHANGED ===");
                    break;
                }
                // select source complete
                case 65543:{
                    Log.d(TAG, "=== TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE ===");
                    mSelectSourceEn = true;
                    if(mSurface != null) {			
                        mHitvManager.getSourceManager().setVideoDisplay(mSurface);
                        mVideoDisplayEn = true;
                    } else {
                        Log.e(TAG, "mSurface is null");
                    }
                    break;
                }
                default:
                    break;

            }
        }

    }

    /**
     * Watches inputs being added; the other callbacks are empty or only log.
     */
    private final class HdmiInputCallback extends TvInputManager.TvInputCallback
    {
        @Override
        public void onInputAdded(String inputId)
        {
            Log.i(TAG,"onInputAdded :" + inputId);
            // Acts only while an input is current. A new input on the same valid port as the
            // current one, whose logical address is neither the TV's nor the audio system's, is
            // CEC-selected; for example a current input on port 2 and a new device with address 4
            // on port 2 lead to hdmiSelectById(4).
            if (inputId != null && mInputId != null)
            {
                TvInputInfo inputInfo = mTvInputManager.getTvInputInfo(inputId);
                TvInputInfo mInfo = mTvInputManager.getTvInputInfo(mInputId);
                if(mInfo == null || inputInfo == null)
                    return;
                if((mInfo.getHdmiDeviceInfo() != null) && (inputInfo.getHdmiDeviceInfo() != null))
                {
                    int hdmiPort = mInfo.getHdmiDeviceInfo().getPortId();
                    int inputPort = inputInfo.getHdmiDeviceInfo().getPortId();
                    int logicAddr = inputInfo.getHdmiDeviceInfo().getLogicalAddress();
                    if (checkPortValid(inputPort) && checkPortValid(hdmiPort) && inputPort == hdmiPort && logicAddr != LOGADDR_TV && logicAddr != LOGADDR_AUDSYS)
                    {
                        hdmiSelectById(logicAddr);
                    }
                }
            }
        }
        @Override
        public void onInputUpdated(String inputId)
        {
        }

        @Override
        public void onInputRemoved(String inputId)
        {
            Log.i(TAG,"onInputRemoved :" + inputId);
        }

        @Override
        public void onInputStateChanged(String inputId, int state)
        {
        }

        @Override
        public void onTvInputInfoUpdated(TvInputInfo inputInfo)
        {
        }
    }

    /**
     * Turns CEC input-change reports into source switches; each report is handled on the async
     * thread so the caller is not blocked.
     */
    private final class HdmiInputChangeListener implements HdmiTvClient.InputChangeListener
    {
        @Override
        public void onChanged(HdmiDeviceInfo info)
        {
            mAsyncHandler.post(() -> {
                Log.d(TAG, "HdmiDeviceInfo:" + info.toString());
                // An inactive device switches to source 0 and skips the throttle and routing
                // checks.
                if (info.isInactivated()) {
                    changeSourcePath(INACTIVATED_SRC);
                    return;
                }
                String inputId;
                // CEC devices resolve through their child input; non-CEC ports resolve port ->
                // hardware id -> input id. An unknown device gives null and nothing happens.
                if (info.isCecDevice()) {
                    inputId = mCecInputIdMap.get(info.getId());
                } else {
                    Integer hardwareId = mHardwareIdMap.get(info.getPortId());
                    inputId = mHardwareInputIdMap.get(hardwareId);
                }
                if (inputId != null) {
                    // Reports arriving within 3 s of the last switch are dropped.
                    if (SystemClock.elapsedRealtime() - lastChangeTvInputTime < CHANGE_INPUT_INTERVAL) {
                        Log.i(TAG, "change Input Service too fast, abort! inputId is " + inputId);
                        return;
                    }
                    routingChangePath(inputId);
                }
            });
        }

        /**
         * Sources 22 and above are rejected. Starts the player activity with the source number and
         * a fromCEC flag; NEW_TASK is needed because a service context, not an activity, starts
         * it.
         */
        private void changeSourcePath(int src)
        {
            if (src >= 22)
            {
                Log.e (TAG, "source " + src + "is error!" );
                return;
            }
            
            Log.i(TAG,"change source to " + src);
            Intent startIntent = new Intent();
            startIntent.setAction(Constant.INTENT_PLAY_ATV);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtra("SourceName", src);
            startIntent.putExtra("fromCEC", 1);
            startIntent.setPackage(Constant.HITVPLAYER_PACKAGE_NAME);
            getBaseContext().startActivity(startIntent);
            
        }

        /**
         * Switches to the port of inputId unless it is already showing, a scan or recording is
         * running, or auto-wakeup is off; on success it records the new current input and the time
         * used by the throttle.
         */
        private void routingChangePath(String inputId)
        {
            Log.d(TAG,"routingChangePath ,inputId:" + inputId +"; Current InputId:"+mInputId);
            if(inputId == null) {
                Log.e(TAG,"inputId is null");
                return;
            }
            TvInputInfo updateTvInputInfo = mTvInputManager.getTvInputInfo(inputId);
            int updatePort;
            // Inputs without HDMI device info have no port and are ignored.
            if(updateTvInputInfo != null && updateTvInputInfo.getHdmiDeviceInfo() != null)
                updatePort = updateTvInputInfo.getHdmiDeviceInfo().getPortId();
            else
                return;
            
            // PORT_INVALID when no input is current or it has no HDMI info, so the same-port check
            // below cannot match.
            int nowPort = PORT_INVALID;
            if(mInputId != null) {
                TvInputInfo nowTvInputInfo;
                nowTvInputInfo = mTvInputManager.getTvInputInfo(mInputId);
                if(nowTvInputInfo != null && nowTvInputInfo.getHdmiDeviceInfo() != null)
                    nowPort = nowTvInputInfo.getHdmiDeviceInfo().getPortId();
            }
        
            int currentSourceId = TvSourceManager.getInstance().getCurSourceId(0);
            // Same port alone is not enough: it returns only if the running source already equals
            // that port's id, for example port 3 with source 11.
            if (nowPort == updatePort) {
                Log.d(TAG, "same port " + nowPort);
                if (currentSourceId == hdmiPort2Id(updatePort)) {
                    Log.d(TAG,"don't need routingChange, same source");
                    return;
                }
            }
            
            int atvStatus = mHitvManager.getAtvChannel().getScanStatus();
            if (    atvStatus == SCAN_STATUS_START
                ||  atvStatus == SCAN_STATUS_RUN
                ||  atvStatus == SCAN_STATUS_PAUSE
                ) {
                Log.d(TAG, "Now ATV is Scanning,can't routingChange");
                return;
            }
            
            // DTV scan and recording are checked only when the current source is a DTV source.
            if (SourceManagerInterface.isDtvSource(currentSourceId)) {
                if(isDtvScanning() || isDtvRecording())
                    return;
            }

            ContentResolver cr = getBaseContext().getContentResolver();
            // A switch needs hdmi_control_auto_wakeup_enabled to be 1, which is also the value
            // used when the setting is absent.
            if((Settings.Global.getInt(cr, "hdmi_control_auto_wakeup_enabled", 1)) != 1)
                return;

            Log.i(TAG,"change port from " + nowPort + " to " + updatePort);
            // The current input and throttle time are updated only after the player is asked to
            // switch.
            changeSourcePath(hdmiPort2Id(updatePort));
            mInputId = inputId;
            lastChangeTvInputTime = SystemClock.elapsedRealtime();
        }
        /**
         * True when any network of the current network type reports scan progress from 0 to 100
         * inclusive; null managers, lists or statuses count as not scanning.
         */
        private boolean isDtvScanning()
        {
            if(mNetworkManager == null) {
                return false;
            }
            EnNetworkType enNetworkType = mNetworkManager.getCurrentNetworkType();

            List<Network> networkList = mNetworkManager.getNetworks(enNetworkType);
            if (networkList == null || networkList.isEmpty())
                return false;

            ScanStatus scanStatus;
            int progress;
            for(Network network:networkList) {
                scanStatus = network.getScanStatues();
                if(null == scanStatus)
                    continue;
                progress = scanStatus.getProgress();
                if ((progress >= 0 )&& (progress <= 100)) {
                    Log.d(TAG,"Now DTV is Scanning, can't routingChange");
                    return true;
                }
            }
            return false;
        }

        /**
         * Looks only at the first recorder, or creates one when none exist, and returns true when
         * its status is RUNNING.
         */
        private boolean isDtvRecording()
        {
            if(mRecorderManager == null) {
                return false;
            }

            List<Recorder> recorderList = mRecorderManager.getAllRecorders();
            Recorder recorder;
            if(recorderList == null || recorderList.isEmpty()) {
                recorder = mRecorderManager.createRecorder();
            } else {
                recorder = recorderList.get(0);
            }

            if(recorder != null && recorder.getRecordStatus() == Recorder.EnStatus.RUNNING)
            {
                Log.d(TAG,"Now DTV is recording, can't routingChange");
                return true;
            }

            return false;
        }
    }

    /**
     * Keeps the stream config most recently reported by the hardware; getStreamConfig returns null
     * until the first report.
     */
    private class TvHardwareCallback extends TvInputManager.HardwareCallback
    {
        TvInputService.Session mSession;
        private TvStreamConfig mStreamConfig;

        public TvHardwareCallback()
        {
        }

        public TvStreamConfig getStreamConfig()
        {
            return mStreamConfig;
        }

        @Override
        public void onReleased()
        {
        }

        @Override
        public void onStreamConfigChanged(TvStreamConfig[] configs)
        {
            // Every config in the array overwrites the field in turn, so the last one wins.
            for (TvStreamConfig config : configs)
            {
                mStreamConfig = config;
                Log.d(TAG, "############mStreamId:"+config.getStreamId());
                Log.d(TAG, "############mType:"+config.getType());
                Log.d(TAG, "############mGeneration:"+config.getGeneration());
                Log.d(TAG, "############mMaxWidth:"+config.getMaxWidth());
                Log.d(TAG, "############mMaxHeight:"+config.getMaxHeight());
            }
        }
    }

    /**
     * Source ids for HDMI start at 9, so port n maps to n + 8: port 1 gives 9 and port 4 gives 4 +
     * 9 - 1 = 12; port 0 is treated as port 1 and also gives 9.
     */
    private static final int SOURCE_HDMI_OFFSET = 9;
    private static final int hdmiPort2Id(int hdmiPort) {
        // invalid ports fall back to port 1
        if (hdmiPort < PORT_1 || hdmiPort > PORT_4)
            hdmiPort = PORT_1;

        return hdmiPort + SOURCE_HDMI_OFFSET - 1;
    }

}
