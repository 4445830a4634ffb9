/*
 * Stand-in for the HDMI-CEC control service, which Robolectric lacks, run under Robolectric. It
 * reports a TV device, keeps the input-change listener a client sets so that a run can report a
 * CEC routing change through it, records port and device selections (answering their callbacks
 * with a result) and the keys sent over CEC.
 */
package com.selnelor.stubs;

import android.content.Context;
import android.hardware.hdmi.HdmiDeviceInfo;
import android.hardware.hdmi.IHdmiControlCallback;
import android.hardware.hdmi.IHdmiControlService;
import android.hardware.hdmi.IHdmiInputChangeListener;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowServiceManager;

public class HdmiControlServiceStandIn implements java.lang.reflect.InvocationHandler {
    /** The CEC device type of a TV. */
    private static final int DEVICE_TV = 0;
    private static HdmiControlServiceStandIn sInstance;

    public IHdmiInputChangeListener inputChangeListener;
    /** What the service was asked: "portSelect 2", "deviceSelect 4", "key 21 down". */
    public final List<String> received = new ArrayList<>();
    /** The result the selection callbacks get. */
    public int selectResult;
    private final IHdmiControlService mService = StandInProxy.create(IHdmiControlService.class, this);

    /** Registers the one stand-in of the sandbox under Context.HDMI_CONTROL_SERVICE, fresh. */
    public static synchronized HdmiControlServiceStandIn install() {
        if (sInstance == null) {
            sInstance = new HdmiControlServiceStandIn();
        }
        sInstance.inputChangeListener = null;
        sInstance.received.clear();
        sInstance.selectResult = 0;
        ShadowServiceManager.addBinderService(Context.HDMI_CONTROL_SERVICE, IHdmiControlService.class, sInstance.mService);
        return sInstance;
    }

    /** Reports a CEC routing change (an active source) to the client's listener. */
    public void reportInputChange(HdmiDeviceInfo device) throws RemoteException {
        inputChangeListener.onChanged(device);
    }

    @Override
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws RemoteException {
        switch (method.getName()) {
            case "getSupportedTypes":
                return new int[] {DEVICE_TV};
            case "setInputChangeListener":
                inputChangeListener = (IHdmiInputChangeListener) args[0];
                return null;
            case "portSelect":
            case "deviceSelect":
                received.add(method.getName() + " " + args[0]);
                ((IHdmiControlCallback) args[1]).onComplete(selectResult);
                return null;
            case "sendKeyEvent":
                received.add("key " + args[1] + ((Boolean) args[2] ? " down" : " up"));
                return null;
            default:
                return StandInProxy.UNHANDLED;
        }
    }
}
