/*
 * Abstract subtitle stream of a service.
 */
package com.selnelor.dtv.network.service;

/**
 * Declares only getters for one subtitle stream: its position, language code, PID, carriage and
 * audience types, HD flag and component tag.
 */
public abstract class SubtitleComponent {
    public abstract int getPos();

    public abstract String getLanguageCode();

    public abstract int getPID();

    public abstract EnSubtitleType getSubtitleType();

    public abstract EnSubtComponentType getSubtComponentType();

    public abstract boolean isHdSubtitle();

    public abstract int getSubtComponentTag();
}
