/*
 * Extended description of an EPG event: its text and its items.
 */
package com.selnelor.dtv.epg;

import java.util.Map;

public interface IExtendedDescription {
    String getDetailDescription();

    Map<String, String> getItemsContent();
}
