/*
 * Translates between the public channel API and a lower-level program-manager command layer. Most
 * methods check their arguments, forward to a PMCommandExecutor, and either pass back its integer
 * status or wrap a returned ChannelNode in a LocalChannel. Channel filters cross that boundary in
 * both directions. getLocalFilter flattens a ChannelFilter into a LocalFilter of bit masks, row
 * IDs and strings, and getChannelFilter rebuilds a ChannelFilter from a stored LocalFilter, so the
 * two encodings must stay in step. Group lists are built by fetching each group's stored
 * LocalFilter, converting it back, and wrapping it with its group number in a LocalChannelList.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.ChannelManager;
import com.selnelor.dtv.channel.ChannelRegion;
import com.selnelor.dtv.channel.ChannelTsInfo;
import com.selnelor.dtv.channel.EnCiTypeFilter;
import com.selnelor.dtv.channel.EnFavTag;
import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnSortType;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.si.SIElement;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.network.LocalDVBSTransponder;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地通道管理
 * */
public class LocalChannelManager extends ChannelManager {
    /**
     * Byte count of a single-byte character. A one-character first-letter filter that encodes to
     * more bytes than this is treated as a name search, not as an other-first-character filter.
     */
    private static final int ENGLISH_FRIST_LETTER_BYTE = 1;
    
    private static final String TAG = "LocalChannelManager";
    
    /**
     * createChannel refuses any multiplex whose ID is below this value and returns null without
     * calling the executor.
     */
    private static final int INVALID_ID_VALUE = 16;
    
    /**
     * Used only to ask for the last DTV network type when a filter's SI element reports NONE.
     */
    private CommonCommandExecutor mCommonCommandExecutor = null;
    
    private PMCommandExecutor mPMCommandExecutor = null;    
    
    /**
     * Both executors are created here and never replaced, so every other method can use them
     * directly.
     */
    public LocalChannelManager() {
        Log.v(TAG, "LocalChannelManager()");
        mCommonCommandExecutor = new CommonCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }
    
    /**
     * Encodes the edit tags as a flag value: 1 when the list contains HIDE, otherwise 0. A null
     * list leaves editTagFilter at its default. Example: [HIDE, DEL] gives 1 and [DEL] gives 0.
     * getEditTagChannelFilter decodes bit i as the tag of ordinal i.
     */
    private static void getEditTagLocalFilter(ChannelFilter filter, LocalFilter localFilter) {
        List<EnTagType> mEditTypes = filter.getTagType();
        if(mEditTypes != null) {

            int valueTag = 0;
    
            for(int i = 0; i < mEditTypes.size(); i++) {
                if(mEditTypes.contains(EnTagType.HIDE)) {
                    valueTag = 1;
                }
            }
            Log.v(TAG, "editTagFilter valueTag =" + valueTag);
            localFilter.editTagFilter = valueTag;
        }
    }
    
    /**
     * Builds favFilter as a bit mask where group ordinal n sets bit n-1, matching the values()[i +
     * 1] decoding in getFavoriteChannelFilter. Example: ordinals 1 and 3 give 0b101 = 5. FAV_ALL
     * anywhere in the list overrides everything with 0xffff. A null list leaves the field
     * untouched.
     */
    private static void getFavoriteLocalFilter(ChannelFilter filter, LocalFilter localFilter) {
        List<EnFavTag> mFavgroupTypes = filter.getFavType();
        if(mFavgroupTypes != null) {
            if(mFavgroupTypes.contains(EnFavTag.FAV_ALL)) {
                localFilter.favFilter = 0xffff;
            } else {

                int valueTag = 0;
        
                for(int i = 0; i < mFavgroupTypes.size(); i++) {
                    valueTag |= (1 << (mFavgroupTypes.get(i).ordinal() - 1));
                }
                Log.v(TAG, "favFilter valueTag =" + valueTag);
                localFilter.favFilter = valueTag;
            }
        }
    }
    
    /**
     * Sorts the first-letters string into one of four LocalFilter fields. A single ASCII letter
     * goes to firstChar and a single digit to firstNumber. Any other single character goes to
     * otherFirstChar if it encodes to one byte in the default charset, or to serviceName if it
     * needs more. Strings of two or more characters go to serviceName. Examples: "b" goes to
     * firstChar, "#" to otherFirstChar, "News" to serviceName, and under UTF-8 "é" (two bytes) to
     * serviceName. Null or empty sets nothing.
     */
    private static void getServiceNameLocalFilter(ChannelFilter filter, LocalFilter localFilter) {
        String mFirstLetter = filter.getFirstLetters();
        if(mFirstLetter != null && mFirstLetter.length() > 0) {

            if(mFirstLetter.length() == 1) {
                char firstChar = mFirstLetter.toCharArray()[0];
                if(firstChar >= 'A' && firstChar <= 'Z' || firstChar >= 'a'  && firstChar <= 'z') {
                    localFilter.firstChar = mFirstLetter;
                } else if(firstChar >= '0' && firstChar <= '9') {
                    localFilter.firstNumber = mFirstLetter;
                } else {
                    if(mFirstLetter.getBytes(Charset.defaultCharset()).length > ENGLISH_FRIST_LETTER_BYTE) {
                        localFilter.serviceName = filter.getFirstLetters();
                    } else {
                        localFilter.otherFirstChar = mFirstLetter;
                    }
                    
                }
            } else {
                localFilter.serviceName = filter.getFirstLetters();
            }
        }
    }
    
    /**
     * Returns null for a null filter. The CI type is read through ordinal(), so the filter must
     * carry a non-null CI type or this throws.
     */
    public static LocalFilter getLocalFilter(ChannelFilter filter) {
        if(filter == null) {
            Log.e(TAG, "null ptr");
            return null;
        }
        LocalFilter localFilter = new LocalFilter();

        getEditTagLocalFilter(filter, localFilter);
        
        localFilter.enTVRadioFilter = filter.getGroupType();
        
        // An SI element that is a Multiplex supplies mtpRowID, and one that is a Network supplies
        // deliverySystemRowID. Either way its network type value becomes signalType, which
        // getChannelFilter later needs to pick the matching element class.
        if(filter.getSIElement() != null) {
            Object tmp = filter.getSIElement();
            
            if(tmp instanceof Multiplex) {
                Multiplex multi = (Multiplex)tmp;
                localFilter.mtpRowID = multi.getID();
            }            
            
            Log.v(TAG, "localFilter.mtpRowID = " + localFilter.mtpRowID);
            
            if(tmp instanceof Network) {
                Network networkTmp = (Network)tmp;
                localFilter.deliverySystemRowID = networkTmp.getID();
            }
            
            Log.v(TAG, "localFilter.deliverySystemRowID = " + localFilter.deliverySystemRowID);
            
            
            localFilter.signalType = 	filter.getSIElement().getNetworkType().getValue();	
            Log.v(TAG, "getLocalFilter localFilter.signalType = " + localFilter.signalType);


        }

        getFavoriteLocalFilter(filter, localFilter);
        if(filter.getCASType() != null) {
            // Stored as the enum ordinal; getFTAScrambleChannelFilter maps it back only for values
            // above zero.
            localFilter.CAFilter = filter.getCASType().ordinal();
        }
        
        localFilter.bServiceNameFilter = filter.getServiceNameFilter();

        getServiceNameLocalFilter(filter, localFilter);
        
        localFilter.ciType = filter.getCiType().ordinal();
        localFilter.ciOpRowId = filter.getCiOpRowId();
        
        return localFilter;
    }

	/**
	 * Returns null for a null multiplex, for one whose ID is below INVALID_ID_VALUE, or when the
	 * executor creates no node. Otherwise the new node is wrapped in a LocalChannel.
	 */
	@Override
	public Channel createChannel(Multiplex multiplex) {

		if(multiplex == null) {
			return null;
		}
		if(multiplex.getID() < INVALID_ID_VALUE) {
			return null;
		}
		
		ChannelNode chNode = mPMCommandExecutor.createChannel(multiplex);
		
		if(chNode != null) {
			return new LocalChannel(chNode);
		}
		
		return null;
	}

	/**
	 * The import and export methods return -1 for a null path or network type, and otherwise
	 * whatever status the executor reports.
	 */
	@Override
	public int exportDBToFile(String fileNamePath) {
		if (null == fileNamePath) {
			return -1;
		}
		return mPMCommandExecutor.exportDBToFile(fileNamePath);
	}

	@Override
	public int importDBFromIniFile(EnNetworkType enType, String fileNamePath) {
		if ((null == fileNamePath) || (null == enType)) {
			return -1;
		}
		return mPMCommandExecutor.importDBFromIniFile(enType, fileNamePath);
	}

	@Override
	public int exportProgToFile(EnNetworkType networkType, String fileNamePath) {
		if ((null == fileNamePath) || (null == networkType)) {
			return -1;
		}
		return mPMCommandExecutor.exportProgToFile(networkType,fileNamePath);
	}

	@Override
	public int importDBFromFile(String fileNamePath) {
		if (null == fileNamePath) {
			return -1;
		}
		return mPMCommandExecutor.importDBFromFile(fileNamePath);
	}	
	
	/**
	 * Clears the PROGRAME table through the executor and returns its status.
	 */
	@Override
	public int deleteAll(){		
		return mPMCommandExecutor.clearTable(EnTableType.PROGRAME);	
	}	
	

	@Override
	public int deleteChannelByID(int channelID){		
		return mPMCommandExecutor.delChannelByID(channelID);
	}

	@Override
	public int restoreChannelByID(int channelID) {
        return mPMCommandExecutor.restoreChannelByID(channelID);
	}	
	
	
	/**
	 * Deletes by the network type's numeric value; null yields -1.
	 */
	@Override
	public int deleteChannelsByNetworkType(EnNetworkType networkType) {

		if(networkType == null) {
			return -1;
		}
		
		return mPMCommandExecutor.delChannelByNetworkType(networkType.getValue());
	}

	/**
	 * Dispatches on the element's class. A Multiplex of satellite, cable, DTMB, terrestrial or
	 * ISDB terrestrial type is deleted by its own ID. A Network of those types is deleted by type
	 * value plus network ID. A Multiplex of any other type falls through to the Network test, and
	 * anything unmatched returns -1 without touching the executor.
	 */
	@Override
	public int deleteChannelsBySIElement(SIElement sie) {
		
		if(sie == null) {
			return -1;
		}
		
		if(sie instanceof Multiplex) {
			if(sie.getNetworkType() == EnNetworkType.SATELLITE || 
				sie.getNetworkType() == EnNetworkType.CABLE	   ||
				sie.getNetworkType() == EnNetworkType.DTMB	|| sie.getNetworkType() == EnNetworkType.TERRESTRIAL || sie.getNetworkType() == EnNetworkType.ISDB_TER) {

				return mPMCommandExecutor.delChannelByTPID(((Multiplex)sie).getID());
			}		    
		}
		
		if(sie instanceof Network) {
			
			int id = ((Network)sie).getID();
			
			if(sie.getNetworkType() == EnNetworkType.SATELLITE || 
				sie.getNetworkType() == EnNetworkType.CABLE    ||
				sie.getNetworkType() == EnNetworkType.DTMB	|| sie.getNetworkType() == EnNetworkType.TERRESTRIAL || sie.getNetworkType() == EnNetworkType.ISDB_TER) {

				return mPMCommandExecutor.delChannelByNetWorkID(sie.getNetworkType().getValue(), id);
		    }
		}
		
		return -1;
	}

	
	/**
	 * Wraps the executor's node in a LocalChannel; returns null when no node exists for the ID.
	 */
	@Override
	public Channel getChannelByID(int channelID) {
        ChannelNode chNode = mPMCommandExecutor.getChannelByID(channelID);
        
        if(chNode != null) {
            return new LocalChannel(chNode);
        }
        
        return null;

	}

	@Override
	public ChannelTsInfo getTsInfoByID(int channelID) {
	    
	    return mPMCommandExecutor.getChannelTsInfoByID(channelID);
	}

	/**
	 * Resolves the LCN to a channel ID first. A result of -1 means no match and returns null. Any
	 * other ID goes through getChannelByID, which can still return null.
	 */
	@Override
	public Channel getChannelByNo(int channelLcn) {
	    
        int channelId = mPMCommandExecutor.getChanIdByLcn(channelLcn);

        if (channelId != -1) {
            return getChannelByID(channelId);
        }

        return null;
	}	

	/**
	 * Decodes editTagFilter bit by bit: bit i adds the EnTagType of ordinal i, for i from 0
	 * through DEL's ordinal inclusive. Example: 5 (0b101) adds ordinals 0 and 2.
	 */
	private void getEditTagChannelFilter(LocalFilter localFilter, ChannelFilter channelFilter) {
		
		List<EnTagType> editTagList = new ArrayList<EnTagType>();
        
        Log.v(TAG, "editTagFilter = " + localFilter.editTagFilter);
        
        for(int i = 0; i <= EnTagType.DEL.ordinal(); i++) {
            int tag = (1 << i);
            int value = localFilter.editTagFilter & tag;
            if(value > 0) {
                editTagList.add(EnTagType.values()[i]);  
            }
        }

        channelFilter.setTagType(editTagList);
	}
	

	/**
	 * Looks up the transponder by mtpRowID and sets it as SI element only when its class fits
	 * signalType. That means LocalDVBSTransponder for satellite, DVBCChannelDot for cable, and
	 * DVBTChannelDot for terrestrial, DTMB or ISDB terrestrial. A mismatch or a null lookup only
	 * logs and leaves the SI element unset by this step.
	 */
	private void getMultiplexChannelFilter(LocalFilter localFilter, ChannelFilter channelFilter) {
		
        Object tmp = mPMCommandExecutor.getTPByID(localFilter.mtpRowID);
        
        if(EnNetworkType.SATELLITE.getValue() == localFilter.signalType &&
               tmp instanceof LocalDVBSTransponder) {
            LocalDVBSTransponder tp = (LocalDVBSTransponder)tmp;
            channelFilter.setSIElement(tp);
            
        } else if (EnNetworkType.CABLE.getValue() == localFilter.signalType && tmp instanceof DVBCChannelDot) {

            DVBCChannelDot channelDot = (DVBCChannelDot)tmp;
            channelFilter.setSIElement(channelDot);
            
		    
		} else if ((EnNetworkType.TERRESTRIAL.getValue() == localFilter.signalType || EnNetworkType.DTMB.getValue() == localFilter.signalType || EnNetworkType.ISDB_TER.getValue() == localFilter.signalType)
		            && tmp instanceof DVBTChannelDot) {
		    DVBTChannelDot channelDot = (DVBTChannelDot)tmp;
		    channelFilter.setSIElement(channelDot);
		} else {
		    Log.v(TAG, "unknown network type");
		}
	}
	

	/**
	 * Fetches the network by deliverySystemRowID and uses it only if its own type equals
	 * signalType and its class fits that type. The lookup must not return null, because its type
	 * is read at once.
	 */
	private void getNetworkChannelFilter(LocalFilter localFilter, ChannelFilter channelFilter) {
		Network mNetWork = mPMCommandExecutor.getDeliverSystemByID(localFilter.deliverySystemRowID);
		EnNetworkType mNetworkType = mNetWork.getNetworkType();
		if(mNetworkType.getValue() == localFilter.signalType) {

	        if(EnNetworkType.SATELLITE.getValue() == localFilter.signalType &&
	               mNetWork instanceof DVBSNetwork) {
	            
	            DVBSNetwork netWork = (DVBSNetwork)mNetWork;
	            channelFilter.setSIElement(netWork);
	        } else if (EnNetworkType.CABLE.getValue() == localFilter.signalType && mNetWork instanceof DVBCNetwork) {

	            DVBCNetwork netWork = (DVBCNetwork)mNetWork;
	            channelFilter.setSIElement(netWork);
	            
	            
	            
	        } else if ((EnNetworkType.TERRESTRIAL.getValue() == localFilter.signalType || EnNetworkType.DTMB.getValue() == localFilter.signalType || EnNetworkType.ISDB_TER.getValue() == localFilter.signalType) 
	                && mNetWork instanceof DVBTNetwork) {

	            DVBTNetwork netWork = (DVBTNetwork)mNetWork;
	            channelFilter.setSIElement(netWork);
	        } else {
	            Log.v(TAG, "unknown network type");
	        }
			

		}
	}

	

	/**
	 * Inverse of getFavoriteLocalFilter: bit i adds the group of ordinal i + 1, for bits 0 up to
	 * FAV_16's ordinal minus one. Example: 5 adds ordinals 1 and 3. The value 0xffff, written for
	 * FAV_ALL, comes back as the individual groups in that range rather than as FAV_ALL.
	 */
	private void getFavoriteChannelFilter(LocalFilter localFilter, ChannelFilter channelFilter) {
		List<EnFavTag> favTagList = new ArrayList<EnFavTag>();
		for(int i = 0; i < EnFavTag.FAV_16.ordinal(); i++) {
	        int tag = (1 << i);
	        int value = localFilter.favFilter & tag;
	        if(value > 0) {
	        	favTagList.add(EnFavTag.values()[i + 1]);  
	        }		
		}
		channelFilter.setFavType(favTagList);
	}

	/**
	 * Only positive CAFilter and ciType values are mapped back, so 0 leaves the CAS and CI types
	 * as the new filter had them. A positive value matching none of the listed ordinals is only
	 * logged. The CI operator row is copied unconditionally.
	 */
	private void getFTAScrambleChannelFilter(LocalFilter localFilter, ChannelFilter channelFilter) {
		if(localFilter.CAFilter > 0) {
			if(EnScrambleFilter.FTA.ordinal() == localFilter.CAFilter) {
				channelFilter.setCASType(EnScrambleFilter.FTA);
			} else if(EnScrambleFilter.SCRAMBLE.ordinal() == localFilter.CAFilter) {
				channelFilter.setCASType(EnScrambleFilter.SCRAMBLE);
			} else {
			    Log.v(TAG, "unknown cas type");
			}
			
		}
		
		if(localFilter.ciType > 0) {
		    if(EnCiTypeFilter.NORMAL.ordinal() == localFilter.ciType) {
                channelFilter.setCiType(EnCiTypeFilter.NORMAL);
            } else if(EnCiTypeFilter.CI.ordinal() == localFilter.ciType) {
                channelFilter.setCiType(EnCiTypeFilter.CI);
            } else if(EnCiTypeFilter.CIPLUS.ordinal() == localFilter.ciType) {
                channelFilter.setCiType(EnCiTypeFilter.CIPLUS);
            } else {
                Log.v(TAG, "unknown CI type");
            }
		}
		
		channelFilter.setCiOpRowId(localFilter.ciOpRowId);

	}

	/**
	 * Checks serviceName, firstChar, firstNumber and otherFirstChar in that order and uses the
	 * first non-empty one. getServiceNameLocalFilter fills at most one of them, so the order
	 * matters only when several are set.
	 */
	private void getServiceNameChannelFilter(LocalFilter localFilter, ChannelFilter channelFilter) {
		if(localFilter.serviceName != null && localFilter.serviceName.length() > 0) {
			channelFilter.setFirstLetters(localFilter.serviceName);
		} else if(localFilter.firstChar != null && localFilter.firstChar.length() > 0) {
			channelFilter.setFirstLetters(localFilter.firstChar);
		} else if(localFilter.firstNumber != null && localFilter.firstNumber.length() > 0) {
			channelFilter.setFirstLetters(localFilter.firstNumber);
		} else if(localFilter.otherFirstChar != null && localFilter.otherFirstChar.length() > 0) {
			channelFilter.setFirstLetters(localFilter.otherFirstChar);
		} else {
		    Log.v(TAG, "should not run into here");
		}
	}
	
	/**
	 * Rebuilds a ChannelFilter from a LocalFilter; a null input returns null. Edit tags,
	 * multiplex, network and favourites are decoded only when their field is positive. When both
	 * row IDs are set, the network step runs after the multiplex step.
	 */
	public ChannelFilter getChannelFilter(LocalFilter localFilter) {
		if (localFilter == null) {
			return null;
		}

		ChannelFilter channelFilter = new ChannelFilter();
		
		channelFilter.setGroupType(localFilter.enTVRadioFilter);
		

		if(localFilter.editTagFilter > 0) {
			getEditTagChannelFilter(localFilter, channelFilter);
		}
		
		Log.v(TAG, "getChannelFilter localFilter.signalType=" + localFilter.signalType + " mtpRowID =" + localFilter.mtpRowID + " deliverySystemRowID =" + localFilter.deliverySystemRowID);

		if (localFilter.mtpRowID > 0) {
		    getMultiplexChannelFilter(localFilter, channelFilter);
			
		}
		
		
		if(localFilter.deliverySystemRowID > 0) {
			getNetworkChannelFilter(localFilter, channelFilter);
		}
		
		if(localFilter.favFilter > 0) {
			getFavoriteChannelFilter(localFilter, channelFilter);
		}
		
		getFTAScrambleChannelFilter(localFilter, channelFilter);
		
		getServiceNameChannelFilter(localFilter, channelFilter);

		return channelFilter;
	}
	
	/**
	 * Returns null for a null filter or when the executor reports a negative group for it.
	 * Otherwise returns a LocalChannelList bound to that group number and to the caller's own
	 * filter object. A NONE SI element is replaced on the caller's filter itself, so the caller
	 * sees the substitution afterwards.
	 */
	@Override
	public ChannelList getChannelList(ChannelFilter filter) {
		
		if(filter == null) {
			return null;
		}
		
		// NONE falls back to the last used DTV network type
		if(filter.getSIElement() != null && filter.getSIElement().getNetworkType() == EnNetworkType.NONE) {
		    // The replacement reads the last DTV network type on every getNetworkType call, not
		    // once. Since it is neither a Multiplex nor a Network, it contributes only signalType
		    // to the LocalFilter.
		    SIElement siElement = new SIElement() {

                @Override
                public EnNetworkType getNetworkType() {
                    return mCommonCommandExecutor.commGetLastDTVNetworkType();
                }
		        
		    };
			
			filter.setSIElement(siElement);
		}
		
		LocalFilter localFilter = getLocalFilter(filter);
		int groupType = mPMCommandExecutor.getChannelGroup(localFilter);
		ChannelList channelList = null;
		if(groupType >= 0) {
			channelList = new LocalChannelList(groupType, filter);
		}
		
		return channelList;
		
	}
	
	
	/**
	 * Appends one LocalChannelList per group number, in input order. Each list uses the filter
	 * rebuilt from the executor's stored LocalFilter for that group. A null argument makes the
	 * call a no-op.
	 */
	private void getChannelListByGroupTypes(List<Integer> groupTypes,   
            List<ChannelList> retList) {
	    if(groupTypes == null || retList == null) {
	        return;
	    }
	    
	    for(int i = 0; i < groupTypes.size(); i++) {
	        LocalFilter localFilter = mPMCommandExecutor.getGroupFilter(groupTypes.get(i));
	        ChannelFilter channelFilter = getChannelFilter(localFilter);
	        
	        ChannelList channelList = new LocalChannelList(groupTypes.get(i), channelFilter);
	        
	        retList.add(channelList);
	    }
	}
	

	/**
	 * Selects which set of group numbers getUseGroups asks the executor for.
	 */
	public static enum EnUseGroupType {
		SATELLITE,
		FAVORITE,
		COMMON,
		ALL
	}
	
	/**
	 * Builds the list without checking the group; if no filter is stored, the list gets a null
	 * ChannelFilter.
	 */
	@Override
	public ChannelList getChannelListByGroupType(int groupType) {
        LocalFilter localFilter = mPMCommandExecutor.getGroupFilter(groupType);
        ChannelFilter channelFilter = getChannelFilter(localFilter);
        return new LocalChannelList(groupType, channelFilter);
	}
	
	/**
	 * Maps an executor mode from 0 through DATA's ordinal to the enum. Any other value, including
	 * a negative one, yields null.
	 */
	@Override
	public EnTVRadioFilter getChannelServiceTypeMode() {
        int mode = mPMCommandExecutor.getServiceMode();
        if(mode >= 0 && mode <= EnTVRadioFilter.DATA.ordinal()) {
            return EnTVRadioFilter.values()[mode];
        }
        
        return null;
	}

	/**
	 * A negative ID from the executor means no default channel and returns null.
	 */
	@Override
    public Channel getDefaultOpenChannel() {
        int channelID = mPMCommandExecutor.getDefaultOpenChannel();
        if(channelID >= 0) {
            return getChannelByID(channelID);
        }
        
        return null;
	}

    @Override
    public int getDefaultOpenGroupType() {
        return mPMCommandExecutor.getDefaultOpenGroupType();
        
    }
    
    /**
     * The three group getters differ only in the EnUseGroupType passed to the executor. They
     * return an empty list, never null, when the executor supplies no groups.
     */
    @Override
	public List<ChannelList> getUseFavGroups() {
        
        List<ChannelList> retList = new ArrayList<ChannelList>();
        List<Integer> groupTypes = mPMCommandExecutor.getUseGroups(EnUseGroupType.FAVORITE);
        getChannelListByGroupTypes(groupTypes, retList);

        return retList;
	}
	
    @Override
	public List<ChannelList> getUseGroups() {
        List<ChannelList> retList = new ArrayList<ChannelList>();
        List<Integer> allGroupTypes = mPMCommandExecutor.getUseGroups(EnUseGroupType.ALL);
        getChannelListByGroupTypes(allGroupTypes, retList);
        return retList;
	}
	
    @Override
	public List<ChannelList> getUseStatalliteGroups() {

        List<ChannelList> retList = new ArrayList<ChannelList>();
        List<Integer> groupTypes = mPMCommandExecutor.getUseGroups(EnUseGroupType.SATELLITE);
        getChannelListByGroupTypes(groupTypes, retList);

        return retList;

	}
	
	/**
	 * Restore and save act on EnTableType.ALL; save(int) passes the delay through to the executor.
	 */
	@Override
    public int recover() {
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
	}

    @Override
    public int save() {
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }
    
    @Override
    public int save(int delayTime) {
        return mPMCommandExecutor.saveTable(EnTableType.ALL, delayTime);
    }

	/**
	 * The mode is stored by ordinal, the same numbering getChannelServiceTypeMode decodes.
	 */
	@Override
	public int setChannelServiceTypeMode(EnTVRadioFilter tvRadioMode) {
	    if(tvRadioMode == null) {
	        return -1;
	    }
		return mPMCommandExecutor.setServiceMode(tvRadioMode.ordinal());
	}
	
	
    /**
     * @return 返回错误码
     */
	@Override
	public int rebuildAllGroup() {
		return mPMCommandExecutor.rebuildAllGroup();
	}
	
	@Override
	public int setDefaultOpenChannel(Channel channel, int grouptype) {
		
		if(channel == null) {
			return -1;
		}
		return mPMCommandExecutor.setDefaultOpenChannel(channel, grouptype);
	}

	/**
	 * The sort type travels as its ordinal; null gives -1 before the executor is called.
	 */
	@Override
	public int sort(EnSortType sortType, boolean bAscend) {
	    if(sortType == null) {
	        return -1;
	    }
		return mPMCommandExecutor.sort(sortType.ordinal(), bAscend);
	}
	
	@Override
	public int sortProgramView(int groupType,EnSortType sortType, boolean bAscend) {
	    if(sortType == null) {
	        return -1;
	    }
		return mPMCommandExecutor.sortProgramView(groupType,sortType.ordinal(), bAscend);
	}	
	
	/**
	 * The tag is passed by ordinal, the same numbering the edit-tag bits in
	 * getEditTagChannelFilter use.
	 */
	@Override
	public int delChannelByTag(EnTagType enProgTag) {
	    if(enProgTag == null) {
	        return -1;
	    }		
		return mPMCommandExecutor.delChannelByTag(enProgTag.ordinal());	
	}

	@Override
	public int regenerateChannels(){	
	    return mPMCommandExecutor.pmRegenerate();
	}


	/**
	 * The remaining methods forward their arguments unchanged and return the executor's result.
	 */
	@Override
	public int setFavNetworkName(String favNetworkName) {
		return mPMCommandExecutor.setFavNetworkName(favNetworkName);
	}

	@Override
	public List<String> getLcnList(int freqIndex) {
		return mPMCommandExecutor.getLcnList(freqIndex);
	}

	@Override
	public int selectLcnList(int freqIndex, int listIndex) {
		return mPMCommandExecutor.selectLcnList(freqIndex, listIndex);
	}


	@Override
	public int getConflictLcnGroupNum() {
		return mPMCommandExecutor.getConflictLcnGroupNum();
	}

	@Override
	public List<Integer> getConflictLcnChannelId(int groupIndex) {
		return mPMCommandExecutor.getConflictLcnChannelId(groupIndex);
	}

	@Override
	public ArrayList<ChannelRegion> getRegionList() {
	    return mPMCommandExecutor.pmGetRegionList();
	}

	@Override
	public int setRegionInfo(String countryCode, int regionDepth, int prc,
			int src, int trc) {
		return mPMCommandExecutor.pmSetRegionInfo(countryCode, regionDepth, prc, src, trc);
	}

	@Override
	public int reAssignLcn() {
		return mPMCommandExecutor.reAssignLcn();
	}
}
