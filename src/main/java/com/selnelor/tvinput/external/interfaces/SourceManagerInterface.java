/*
 * Classifies numeric source ids and exposes a plugin URI string as a shared constant; the class
 * keeps no state.
 */
package com.selnelor.tvinput.external.interfaces;

public class SourceManagerInterface{
    public static final String DTV_PLUGIN_NAME = "dtv-live://plugin.libhi_dtvplg"; 
    public static boolean isDtvSource(int sourceId)
    {
        boolean isdtv = false;
        // Returns true only for ids 1, 2 and 18 through 21; any other id, including zero or
        // negatives, falls to default and yields false, so 3 gives false.
        switch (sourceId) {
            case 2:
            case 1:
            case 18:
            case 19:
            case 20:
            case 21:
                isdtv = true;
                break;
            default:
                break;
        }
        return isdtv;
    }

}
