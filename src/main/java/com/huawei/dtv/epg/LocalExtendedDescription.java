/*
 * Holds an event's extended description: a detail text and a map from item name to content, both
 * set from outside and handed back as the same objects.
 */
package com.huawei.dtv.epg;

import com.selnelor.dtv.epg.IExtendedDescription;

import java.util.HashMap;
import java.util.Map;

public class LocalExtendedDescription implements IExtendedDescription
{
    /**
     * Item description
     */
    private HashMap<String, String> mMap = new HashMap<String, String>();

    /**
     * DetailDescription
     */
    private String mDetailDescription = "";
    @Override
    public String getDetailDescription()
    {
        return mDetailDescription;
    }

    /**
     * 
     * @param detailDescription detailDescription
     */
    public void setDetailDescription(String detailDescription)
    {
        this.mDetailDescription = detailDescription;
    }

    /**
     * ItemsContent
     * @return mMap
     */
    @Override
    public Map<String, String> getItemsContent()
    {
        // Returns the stored map itself, so a caller's changes show in later calls;
        // setItemsContent replaces it outright, and a null there makes this return null.
        return mMap;
    }

    /**
     * 
     * @param map
     *            HashMap
     */
    public void setItemsContent(HashMap<String, String> map)
    {
        this.mMap = map;
    }

}
