/*
 * Abstract closed-caption item of a service.
 */
package com.selnelor.dtv.network.service;

public abstract class ClosedCaptionComponent {
    public abstract int getCurrentPosition();

    public abstract EnClosedCaptionType getDataType();

    public abstract String getLanguageCode();
}
