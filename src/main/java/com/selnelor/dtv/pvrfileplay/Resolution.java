/*
 * Video resolution in pixels.
 */
package com.selnelor.dtv.pvrfileplay;

public class Resolution {
    public int width;
    public int height;
}
