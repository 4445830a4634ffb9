/*
 * A cable network base class that answers queries about its multiplexes and controls scans. It
 * hands the work to two executors: PMCommandExecutor for stored tables, preset and per-network
 * multiplex lists and selection edits, and FECommandExecutor for pausing, resuming and stopping a
 * scan. Multiplex lists are read page by page, FREQUENCYLIST_MAX_SIZE entries at a time, until the
 * executor returns an empty or null page. The tuner and scan status objects are built on first
 * request and reused after that. The selection flag changes locally only after the executor
 * accepts the edit.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.hardware.LocalTuner;

import java.util.ArrayList;
import java.util.List;

public abstract class DVBCNetworkImpl extends DVBCNetwork
{
    /**
     * Executor calls report success as 0, and getMultiplexById also uses this as the lowest ID it
     * accepts.
     */
    protected static final int CMD_RETURN_VALUE_SUCCESS = 0;
    /**
     * -1 marks an unset deliver ID; getMultiplexes and getTuner test against it.
     */
    protected static final int DELIVER_ID_IVALIDATE = -1;
    /**
     * -1 marks an unset tuner ID; getScanStatues and getTuner test against it.
     */
    protected static final int TUNER_ID_IVALIDATE   = -1;
    /**
     * The number of entries asked for in each paged list request.
     */
    protected static final int FREQUENCYLIST_MAX_SIZE = 200;
    protected static String TAG    = "ATSCC";
    protected LocalTuner     mLocalTuner     = null;
    /**
     * The no-argument and three-argument constructors pass 0 here.
     */
    protected int            mLocalTunerID   = 0;
    protected ScanStatus     mLocalScanStatus     = null;
    protected int            mLocalID        = -1;
    protected String         mName    = null;
    protected boolean        bLocalSelect    = false;
    /**
     * Starts as an empty list and is replaced only by a non-null list in setScanMultiplexes.
     */
    protected List<Multiplex>    mLstScanTPs;


    protected FECommandExecutor mFECommandExecutor = null;
    protected PMCommandExecutor mPMCommandExecutor = null;

    public DVBCNetworkImpl(int id,int tunerID, String name, boolean isSelect)
    {
        mLstScanTPs = new ArrayList<Multiplex>();
        mLocalID        = id;
        mLocalTunerID   = tunerID;
        mName    = name;
        bLocalSelect    = isSelect;

        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    public DVBCNetworkImpl()
    {
        // Leaves the deliver ID at -1, so getMultiplexes and getTuner return null until setID
        // gives a valid ID.
        this(-1,0, null, false);
    }

    public DVBCNetworkImpl(int id, String name, boolean isSelect)
    {
        this(id,0, name, isSelect);
    }
    public abstract EnNetworkType getNetworkType();

    @Override
    public abstract int removeMultiplex(Multiplex multiplex);

    @Override
    public String getCountry()
    {
        // Returns the name passed to the constructor; setSelect also sends it as the country
        // argument.
        return mName;
    }

    public List<Multiplex> getPresetMultiplexes()
    {
        List<Multiplex> lstRet = new ArrayList<Multiplex>();
        int nStartIndex = 0;
        Log.i(TAG, "getPresetMultiplexes deliver id =" + mLocalID);

        // Presets are looked up by network type only, so no deliver ID is checked. The count only
        // decides whether paging starts at all; paging then runs until an empty or null page, not
        // until nCount entries are read.
        int nCount = mPMCommandExecutor.getPresetTPCount(getNetworkType());

        Log.i(TAG, "getPresetMultiplexes nCount =" + nCount);

        if(nCount > 0)
        {
            List<Multiplex> lstGetTP = mPMCommandExecutor.getPresetTPList(getNetworkType(),this,nStartIndex,FREQUENCYLIST_MAX_SIZE);

            while (lstGetTP != null && lstGetTP.size() > 0)
            {
                lstRet.addAll(lstGetTP);
                // The next page starts after everything collected so far. For example, pages of
                // 200, 200 and 50 give start indexes 0, 200, 400 and then 450, where an empty page
                // ends the loop.
                nStartIndex = lstRet.size();
                lstGetTP = mPMCommandExecutor.getPresetTPList(getNetworkType(),this,nStartIndex,FREQUENCYLIST_MAX_SIZE);
            }
        }
        return lstRet;
    }

    public void setID(int mID)
    {
        mLocalID = mID;
    }

    public int getID()
    {
        return mLocalID;
    }

    public Multiplex getMultiplexById(int nID)
    {
        // An ID of 0 or more goes to the executor; a negative ID returns null without a call.
        if(nID >= CMD_RETURN_VALUE_SUCCESS)
        {
            return mPMCommandExecutor.getTPByID(nID);
        }
        return null;
    }

    /**
     * 分页获取当前网络下的全部Multiplex. deliver id无效时返回null.
     */
    public List<Multiplex> getMultiplexes()
    {
        List<Multiplex> lstRet = new ArrayList<Multiplex>();
        // Any ID above -1 passes, including 0; -1 and lower return null rather than an empty list.
        if (mLocalID > DELIVER_ID_IVALIDATE)
        {
            int nStartIndex = 0;
            Log.i(TAG, "getMultiplexes deliver id =" + mLocalID);

            // The count is read by deliver ID, while the pages below are asked for with this
            // network object. A zero or negative count returns an empty list.
            int nCount = mPMCommandExecutor.getTPCountByDeliverID(mLocalID);

            Log.i(TAG,"getMultiplexes nCount =" + nCount);

            if(nCount > 0)
            {
                List<Multiplex> lstGetTP = mPMCommandExecutor.getTPList(getNetworkType(),
                        this, nStartIndex, FREQUENCYLIST_MAX_SIZE);

                while(lstGetTP != null && lstGetTP.size() > 0)
                {
                    lstRet.addAll(lstGetTP);
                    nStartIndex = lstRet.size();
                    lstGetTP = mPMCommandExecutor.getTPList(getNetworkType(),this, nStartIndex, FREQUENCYLIST_MAX_SIZE);
                }
            }

            return lstRet;
        }
        return null;
    }

    /**
     * 获取需要搜索的Multiplex信息.
     */
    public List<Multiplex> getScanMultiplexes()
    {
        return mLstScanTPs;
    }

    /**
     * 恢复全部表的数据.
     */
    public int recoverMultiplexes()
    {
       return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    /**
     * 保存TP表的数据.
     */
    public int saveMultiplexes()
    {
        return mPMCommandExecutor.saveTable(EnTableType.TP);
    }

    /**
     * 设置需要搜索的频点列表. 参数为null时保持原列表不变.
     */
    public void setScanMultiplexes(List<Multiplex> tpLists)
    {
        if(null == tpLists)
        {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
            return;
        }
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // through getScanMultiplexes.
        mLstScanTPs = tpLists;
    }

    /**
     * 获取当前搜索状态. 首次调用时创建并缓存ScanStatus对象, 之后直接返回缓存的对象.
     *
     * @return 返回创建的或者缓存的ScanStatus对象, Tuner ID无效时返回null
     */
    public ScanStatus getScanStatues()
    {
        // Only exactly -1 is turned away here, whereas getTuner requires a tuner ID of 0 or more.
        if(mLocalTunerID == TUNER_ID_IVALIDATE)
        {
            return null;
        }

        if(null == mLocalScanStatus)
        {
            // The status is bound to the tuner ID at creation and is not rebuilt here if that ID
            // later changes.
            mLocalScanStatus = new LocalScanStatus(mLocalTunerID);
        }

        return mLocalScanStatus;
    }

    /**
     * 获取与Network关联的一个Tuner引用. 首次调用时创建并缓存一个新的Tuner对象, 之后直接返回缓存的Tuner对象.
     *
     * @return 返回与Network关联的一个Tuner引用, Tuner ID或deliver id无效时返回null
     */
    @Override
    public Tuner getTuner() {
        Tuner retTuner = null;
        // Both IDs must be valid: a tuner ID of 0 or more and a deliver ID other than -1.
        // Otherwise null is returned and nothing is cached.
        if ((mLocalTunerID > TUNER_ID_IVALIDATE) && (DELIVER_ID_IVALIDATE != mLocalID)) {

            //cache
            if (null == mLocalTuner) {
                // The tuner is built from the tuner id and the deliver id and cached. A later
                // setID does not replace it.
                mLocalTuner = new LocalTuner(mLocalTunerID, mLocalID);
            }

            retTuner = mLocalTuner;
        }
        return retTuner;
    }

    public int getTunerID()
    {
        return mLocalTunerID;
    }
    /**
     * 恢复频道列表(节目单).
     */
    public int recoveryScanResult()
    {
        Log.d(TAG, "==recoveryScanResult==");
        // Restores the same ALL table set as recoverMultiplexes.
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    /**
     * 保存频道列表(节目单).
     */
    public int saveScanResult()
    {
        Log.d(TAG, "==saveScanResult==");
        // Saves every table, whereas saveMultiplexes saves only the TP table.
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    /**
     * 暂停搜索.
     */
    public int pauseScan()
    {
        return mFECommandExecutor.fePauseSearch();
    }

    /**
     * 继续搜索.
     */
    public int resumeScan()
    {
       return mFECommandExecutor.feResumeSearch();
    }

    /**
     * 停止搜索.
     *
     * @param bSync 同步方式或异步方式
     */
    public int stopScan(boolean bSync)
    {
        Log.d(TAG, "stopScan== bSync="+bSync );
       return mFECommandExecutor.feStopSearch(bSync);
    }

    public boolean isSelected()
    {
        return bLocalSelect;
    }

    /**
     * 设置选中或取消.
     *
     * @param bSelect 选中或取消
     *
     * @return 0表示成功
     */
    public int setSelect(boolean bSelect)
    {
        // An unchanged flag returns success without contacting the executor.
        if (bSelect == bLocalSelect)
        {
            return CMD_RETURN_VALUE_SUCCESS;
        }

        // Sends the network type, the ID, the new flag and the name from getCountry. bLocalSelect
        // changes only when this returns 0, so after a failed edit isSelected reports the old
        // state.
        int nRet = mPMCommandExecutor.editDeliverSystem(getNetworkType(),getID(),bSelect,getCountry());
        if(CMD_RETURN_VALUE_SUCCESS == nRet)
        {
            bLocalSelect = bSelect;
        }

        return nRet;
    }

    public abstract int startScan(ScanType scanType);

    @Override
    public abstract Multiplex createMultiplex();

    @Override
    public abstract Multiplex createTmpMultiplex();

    /**
     * 未实现, 始终返回null.
     *
     * @param nOnID
     * @return
     */
    @Override
    public ArrayList<String> getNetworkNameList(int nOnID)
    {
        return null;
    }

}
