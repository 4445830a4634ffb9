/*
 * Abstract DSM-CC object carousel access: files and stream events.
 */
package com.selnelor.dtv.dsmcc;

public abstract class Dsmcc {
    public abstract int requestDSMCCFile(String requestUrl, long context);

    public abstract int releaseDSMCCFile(String requestUrl);

    public abstract int requestDSMCCStreamEvent(String requestUrl, String eventName, long context);

    public abstract int releaseDSMCCStreamEvent(String requestUrl, String eventName);
}
