/*
 * Abstract teletext stream of a service.
 */
package com.selnelor.dtv.network.service;

public abstract class TeletextComponent {
    public abstract int getMagazineNum();

    public abstract int getPageNum();

    public abstract String getLanguageCode();
}
