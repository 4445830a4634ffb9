/*
 * Abstract list of the closed-caption items of one caption type.
 */
package com.selnelor.dtv.network.service;

import java.util.List;

public abstract class ClosedCaptionList {
    public abstract EnClosedCaptionType getListType();

    public abstract List<ClosedCaptionComponent> getCCList();
}
