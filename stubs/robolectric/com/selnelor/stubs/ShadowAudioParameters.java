/*
 * Stand-in for the device's audio HAL parameters under Robolectric: Robolectric's AudioManager keeps
 * the parameters that setParameters gets but answers getParameters with null. This shadow answers
 * each asked key as the platform does, "key=value" pairs joined by ';'.
 */
package com.selnelor.stubs;

import android.media.AudioManager;

import java.util.StringJoiner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

@Implements(AudioManager.class)
public class ShadowAudioParameters extends ShadowAudioManager {
    @Implementation
    @Override
    protected String getParameters(String keys) {
        StringJoiner pairs = new StringJoiner(";");
        for (String key : keys.split(";")) {
            pairs.add(key + "=" + getParameter(key));
        }
        return pairs.toString();
    }
}
