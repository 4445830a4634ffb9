/*
 * Abstract teletext control of a player.
 */
package com.selnelor.dtv.play;

public abstract class TeletextControl {
}
