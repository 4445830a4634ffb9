/*
 * Abstract list of the closed-caption items of one caption type.
 */
package com.selnelor.dtv.network.service;

public abstract class ClosedCaptionList {
}
