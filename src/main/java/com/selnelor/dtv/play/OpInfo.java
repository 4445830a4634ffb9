/*
 * Abstract CI+ operator profile.
 */
package com.selnelor.dtv.play;

public abstract class OpInfo {
}
