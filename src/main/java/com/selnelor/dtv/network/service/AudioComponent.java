/*
 * Abstract audio stream of a service.
 */
package com.selnelor.dtv.network.service;

import com.selnelor.dtv.play.EnAudioTrackMode;

public abstract class AudioComponent {
    /**
     * The track mode enum comes from the play package, while getType and getADType return this
     * package's EnStreamType and EnAudioType.
     */
    public abstract EnAudioTrackMode getAudioTrackMode();

    public abstract String getLanguageCode();

    public abstract int getPID();

    public abstract EnStreamType getType();

    public abstract EnAudioType getADType();

    public abstract int getAudioComponentTag();

    public abstract String getAudioTextDescription();
}
