/*
 * Abstract subtitle stream of a service.
 */
package com.selnelor.dtv.network.service;

public abstract class SubtitleComponent {
    public abstract int getPos();
}
