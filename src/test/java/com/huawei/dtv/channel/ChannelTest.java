/*
 * Tests LocalChannelManager and LocalChannelList against two shadows. Most calls go to
 * ShadowHiDtvMediaPlayer, but the group built with 372 goes to ShadowHitvManager. Each test
 * registers answers keyed by command ids read by reflection, calls the API, and then checks two
 * things: the values parsed out of those answers, and the ints or parcel of the request sent. Both
 * shadows are reset before each test, and the language is answered as "eng" because the extended
 * channel request carries it.
 */
package com.huawei.dtv.channel;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.reply;
import static com.huawei.dtv.DtvTestSupport.channelExtern;
import static com.huawei.dtv.DtvTestSupport.channelRecord;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.network.Cable;
import com.huawei.dtv.network.LocalDVBCChannelDot;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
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
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;
import com.selnelor.stubs.ShadowHitvManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private static final Class<?> PM = PMCommandExecutor.class;
    private final ChannelManager mManager = new LocalChannelManager();

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
        ShadowHitvManager.reset();
        ShadowHiDtvMediaPlayer.answer(cmd(CfgCommandExecutor.class, "CMD_CFG_GET_LANG"), "eng");
    }

    /**
     * getChannelByID sends both a record request and an extended request, so both are answered.
     * The channel name is taken from the extended record.
     */
    private void answerChannel(int id, String name, int lcn) {
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_BY_ID"), reply(channelRecord(id, name, lcn)));
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_EXTERN_BY_ID"), reply(channelExtern(name)));
    }

    @Test
    public void channelListByFilterSendsTheFilterAndListsItsChannels() {
        // The filter touches every field that getChannelList packs into the group request, so the
        // parcel checks below cover the full layout.
        ChannelFilter filter = new ChannelFilter();
        filter.setGroupType(EnTVRadioFilter.TV);
        filter.setFavType(List.of(EnFavTag.FAV_1, EnFavTag.FAV_3));
        filter.setTagType(List.of(EnTagType.HIDE));
        filter.setFirstLetters("B");
        filter.setCASType(EnScrambleFilter.FTA);
        filter.setCiType(EnCiTypeFilter.CIPLUS);
        filter.setSIElement(new Cable(3, "Kabel", true));
        // The group request is answered with the group id that the returned list then reports.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_GROUP"), 20);
        ChannelList list = mManager.getChannelList(filter);
        assertEquals(20, list.getGroupType());

        // The parcel starts with five ints. The fifth, 5 = 0b101, is the favourite mask for FAV_1
        // and FAV_3, the same bits the group filter reply decodes into those tags in the
        // used-groups test.
        Parcel sent = ShadowHiDtvMediaPlayer.lastRequest(cmd(PM, "CMD_PM_GET_CHANNEL_GROUP")).data();
        assertEquals(0, sent.readInt());
        assertEquals(1, sent.readInt());
        assertEquals(1, sent.readInt());
        assertEquals(1, sent.readInt());
        assertEquals(5, sent.readInt());
        // Four strings follow, one per first-letter field of the local filter, and only the one
        // chosen for "B" is filled. The network type and the network id 3 come last.
        assertEquals("B", sent.readString());
        assertNull(sent.readString());
        assertNull(sent.readString());
        assertNull(sent.readString());
        assertEquals(EnNetworkType.CABLE.getValue(), sent.readInt());
        assertEquals(3, sent.readInt());

        // Each list reply starts with its channel count, followed by whole channel records or
        // extended records in the same order.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_NUM"), 2);
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_LIST"), reply(2, channelRecord(7, "BBC", 1), channelRecord(8, "Bravo", 2)));
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_LIST_EXTERN"), reply(2, channelExtern("BBC One"), channelExtern("Bravo")));
        assertEquals(2, list.getChannelCount());
        List<Channel> channels = list.getChannels(0, 2);
        assertEquals(8, channels.get(1).getChannelID());
        // The names come from the extended records, not from the names in the main records.
        assertEquals(List.of("BBC One", "Bravo"), List.of(channels.get(0).getChannelName(), channels.get(1).getChannelName()));
        assertEquals(2, channels.get(1).getLcn());
        // channelRecord puts id + 1000 in the service id slot, so channel 8 has service id 1008.
        assertEquals(1008, channels.get(1).getServiceID());
        assertEquals(EnNetworkType.CABLE, channels.get(1).getNetworkType());
        assertTrue(channels.get(1).isLocked());
        assertFalse(channels.get(1).isSkipped());
        assertEquals(2, channels.get(1).getFavTag());
        // The last two ints are the start 0 and count 2 passed to getChannels. The pair 1, 1 also
        // heads the index, move and swap requests below.
        assertArrayEquals(new int[] {1, 1, 0, 2}, sent(PM, "CMD_PM_GET_CHANNEL_LIST"));

        ShadowHiDtvMediaPlayer.fail(cmd(PM, "CMD_PM_GET_CHANNEL_GROUP"), -1);
        assertNull(mManager.getChannelList(filter));
        // A failed group request and a null filter both give null.
        assertNull(mManager.getChannelList(null));
    }

    @Test
    public void firstLettersGoToTheirFilterField() {
        ChannelFilter filter = new ChannelFilter();
        filter.setFirstLetters("7");
        LocalFilter digit = LocalChannelManager.getLocalFilter(filter);
        assertEquals("7", digit.firstNumber);
        filter.setFirstLetters("Sky");
        assertEquals("Sky", LocalChannelManager.getLocalFilter(filter).serviceName);
        filter.setFirstLetters("#");
        assertEquals("#", LocalChannelManager.getLocalFilter(filter).otherFirstChar);
        filter.setFavType(List.of(EnFavTag.FAV_ALL, EnFavTag.FAV_2));
        // With FAV_ALL in the list, the mask is 0xffff even though FAV_2 is also named.
        assertEquals(0xffff, LocalChannelManager.getLocalFilter(filter).favFilter);
        assertNull(LocalChannelManager.getLocalFilter(null));
    }

    @Test
    public void channelListPositionsMovesSwapsAndName() {
        // A list built straight from a group id 20 and a null filter, without a group request.
        ChannelList list = new LocalChannelList(20, null);
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_INDEX_IN_LIST"), 4);
        assertEquals(4, list.getPosByChannelID(8));
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_BY_LCN"), reply(channelRecord(8, "Bravo", 2)));
        // The lcn is first resolved to a channel (id 8) through the by-lcn request, and that id is
        // then looked up in the list. So the last index request carries 8.
        assertEquals(4, list.getPosByChannelLcn(2));
        assertArrayEquals(new int[] {1, 1, 8}, sent(PM, "CMD_PM_GET_CHANNEL_INDEX_IN_LIST"));

        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_LIST"), reply(1, channelRecord(7, "BBC", 1)));
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_LIST_EXTERN"), reply(1, channelExtern("BBC")));
        // move fetches the channel at position 0 (id 7) and sends its id together with the target
        // 3. swap, by contrast, sends the two positions as given.
        assertEquals(0, list.move(0, 3));
        assertArrayEquals(new int[] {1, 1, 7, 3}, sent(PM, "CMD_PM_CHANNEL_MOVE_TO"));
        // Moving to the same position returns 0, and a negative position returns -1.
        assertEquals(0, list.move(2, 2));
        assertEquals(-1, list.move(-1, 2));
        assertEquals(0, list.swap(0, 5));
        assertArrayEquals(new int[] {1, 1, 0, 5}, sent(PM, "CMD_PM_CHANNEL_SWAP"));

        assertEquals(0, list.setListName("News"));
        // "News" is accepted, but a 48-character name is refused with -1.
        assertEquals(-1, list.setListName("A name that is longer than thirty-two characters"));
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_GROUP_NAME"), "News");
        assertEquals("News", list.getListName());
    }

    @Test
    public void atvGroupGoesThroughTheTvMiddleware() {
        // Group 372 is served by ShadowHitvManager. The program list reply is a count followed by
        // channel ids, and positions are indexes into those ids.
        ChannelList atv = new LocalChannelList(372, null);
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETAVAILPROGCOUNT, 3);
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETPROGLIST, 3, 11, 12, 13);
        assertEquals(3, atv.getChannelCount());
        assertEquals(2, atv.getPosByChannelID(13));
        // Here lcn 13 resolves to the same position as channel id 13. An id that is not in the
        // list gives -1.
        assertEquals(2, atv.getPosByChannelLcn(13));
        assertEquals(-1, atv.getPosByChannelID(99));
        assertEquals(0, atv.swap(0, 2));
        // swap(0, 2) sends the channel ids at those positions, 11 and 13, not the positions
        // themselves.
        assertArrayEquals(new int[] {11, 13}, ShadowHitvManager.lastRequest(EnumSystemCmd.CMD_CHANNEL_SWAP).args());
        // Position 3 is past the three channels, so the swap is refused with -1. move returns -2
        // for this group.
        assertEquals(-1, atv.swap(0, 3));
        assertEquals(-2, atv.move(0, 1));

        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETPROGLIST, 1, 12);
        assertEquals(12, atv.getChannelByIndex(1).getChannelID());
        // getChannelByIndex(1) asks for one program starting at index 1 and takes the id from the
        // one-item reply.
        assertArrayEquals(new int[] {1, 1}, ShadowHitvManager.lastRequest(EnumSystemCmd.CMD_CHANNEL_GETPROGLIST).args());
        ShadowHitvManager.fail(EnumSystemCmd.CMD_CHANNEL_GETPROGLIST, -1);
        assertNull(atv.getChannelByIndex(1));
        // No group-name answer is registered in this test, yet the name that was set is read back.
        assertEquals(0, atv.setListName("Analogue"));
        assertEquals("Analogue", atv.getListName());
    }

    @Test
    public void channelByIdByNumberAndItsTsInfo() {
        answerChannel(7, "BBC", 1);
        assertEquals(7, mManager.getChannelByID(7).getChannelID());
        Parcel extern = ShadowHiDtvMediaPlayer.lastRequest(cmd(PM, "CMD_PM_GET_CHANNEL_EXTERN_BY_ID")).data();
        // The extended request parcel holds the channel id and then the language answered in
        // setUp.
        assertEquals(7, extern.readInt());
        assertEquals("eng", extern.readString());
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CHANNEL_BY_LCN"), reply(channelRecord(7, "BBC", 1)));
        assertEquals(7, mManager.getChannelByNo(1).getChannelID());

        // The reply starts with the TS count 1. The list reads the centre frequency 306000, the
        // symbol rate 6875 and the descriptor tag 0x44 from it.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_TSINFO_BY_CHANNEL_ID"),
                1, 306000, 0, 0, 0, 0, 0, 0, 306000, 3, 6875, 1, 2, 0x44, 11, 0);
        ChannelTsInfo ts = mManager.getTsInfoByID(7);
        assertEquals(1, ts.tsInfoNum);
        assertEquals(306000, ts.centerFreqList[0]);
        assertEquals(6875, ts.cabDeliveryDescriptor[0].symbolRate);
        assertEquals(0x44, ts.cabDeliveryDescriptor[0].descriptorTag);

        // A failed record request makes both lookups return null.
        ShadowHiDtvMediaPlayer.fail(cmd(PM, "CMD_PM_GET_CHANNEL_BY_ID"), -1);
        assertNull(mManager.getChannelByID(7));
        ShadowHiDtvMediaPlayer.fail(cmd(PM, "CMD_PM_GET_CHANNEL_BY_LCN"), -1);
        assertNull(mManager.getChannelByNo(1));
    }

    @Test
    public void defaultOpenChannelServiceModeAndSorting() {
        answerChannel(7, "BBC", 1);
        Channel bbc = mManager.getChannelByID(7);
        // The request carries the channel id 7 and the second argument 1. A null channel is
        // refused with -1.
        assertEquals(0, mManager.setDefaultOpenChannel(bbc, 1));
        assertArrayEquals(new int[] {7, 1}, sent(PM, "CMD_PM_SET_DEFAULT_OPEN_CHANNEL"));
        assertEquals(-1, mManager.setDefaultOpenChannel(null, 1));
        // The default open channel is looked up by the last channel id, through the by-id answers
        // that answerChannel registered.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_LAST_CHANNEL_ID"), 7);
        assertEquals(7, mManager.getDefaultOpenChannel().getChannelID());
        // When the group type request fails, 1 is returned in its place.
        ShadowHiDtvMediaPlayer.fail(cmd(PM, "CMD_PM_GET_DEFAULT_OPEN_GROUP_TYPE"), -1);
        assertEquals(1, mManager.getDefaultOpenGroupType());

        // DATA goes out as 3, and an answer of 3 maps back to DATA. An answer of 4 matches no mode
        // and gives null.
        mManager.setChannelServiceTypeMode(EnTVRadioFilter.DATA);
        assertArrayEquals(new int[] {3}, sent(PM, "CMD_PM_SET_SERVICE_MODE"));
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_SERVICE_MODE"), 3);
        assertEquals(EnTVRadioFilter.DATA, mManager.getChannelServiceTypeMode());
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_SERVICE_MODE"), 4);
        assertNull(mManager.getChannelServiceTypeMode());

        // SORT_BY_FREQUENCY goes out as 1 and true as 1. For sortProgramView, SORT_BY_NAME goes
        // out as 5 and false as 0, and the group 20 is not among the ints.
        mManager.sort(EnSortType.SORT_BY_FREQUENCY, true);
        assertArrayEquals(new int[] {1, 1}, sent(PM, "CMD_PM_CHANNEL_SORT"));
        mManager.sortProgramView(20, EnSortType.SORT_BY_NAME, false);
        assertArrayEquals(new int[] {5, 0}, sent(PM, "CMD_PM_CHANNEL_SORT_EXTERN"));
        assertEquals(-1, mManager.sort(null, true));
    }

    @Test
    public void channelsAreDeletedAndRestored() {
        // Each delete or restore call sends one int: the channel id, the tag value, the network
        // type value, or the multiplex id.
        mManager.deleteChannelByID(7);
        assertArrayEquals(new int[] {7}, sent(PM, "CMD_PM_DEL_CHANNEL_BY_DI"));
        mManager.restoreChannelByID(7);
        assertArrayEquals(new int[] {7}, sent(PM, "CMD_PM_RESTORE_CHANNEL_BY_ID"));
        mManager.delChannelByTag(EnTagType.DEL);
        assertArrayEquals(new int[] {1}, sent(PM, "CMD_PM_DEL_CHANNEL_BY_TAG"));
        mManager.deleteChannelsByNetworkType(EnNetworkType.CABLE);
        assertArrayEquals(new int[] {EnNetworkType.CABLE.getValue()}, sent(PM, "CMD_PM_DEL_CHANNEL_BY_SIGNAL_TYPE"));
        // The multiplex id 20 given here is what deleteChannelsBySIElement sends.
        Multiplex dot = new LocalDVBCChannelDot(new Cable(3, "Kabel", true), 20, 306000, 6875, EnModulation.QAM64,
                Multiplex.EnVersionType.Version_1);
        mManager.deleteChannelsBySIElement(dot);
        assertArrayEquals(new int[] {20}, sent(PM, "CMD_PM_DEL_CHANNEL_BY_TP_ID"));
        // Null input is refused with -1.
        assertEquals(-1, mManager.deleteChannelsBySIElement(null));
        assertEquals(-1, mManager.deleteChannelsByNetworkType(null));
        mManager.deleteAll();
        // deleteAll clears the table with the single int 2.
        assertArrayEquals(new int[] {2}, sent(PM, "CMD_PM_CLEAR_TABLE"));
    }

    @Test
    public void usedGroupsCarryTheFiltersTheServiceKeeps() {
        // The used-groups reply is a count followed by group ids. Every group's filter is built
        // from the one group-filter answer below.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_USE_GROUPS"), 2, 21, 22);
        // The reply's ints and strings decode into the filter checked below. The fifth int, 0b101,
        // sets FAV_1 and FAV_3, and "Sky" is the last of the four strings.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_GROUP_FILTER"),
                0, 1, 1, 2, 0b101, 0, 0, 0, 0, 0, 2, 9, null, null, null, "Sky");
        List<ChannelList> favourites = mManager.getUseFavGroups();
        // getUseFavGroups, getUseStatalliteGroups and getUseGroups differ only in the int they
        // send: 1, 0 and 3.
        assertArrayEquals(new int[] {1}, sent(PM, "CMD_PM_GET_USE_GROUPS"));
        assertEquals(2, favourites.size());
        assertEquals(22, favourites.get(1).getGroupType());
        ChannelFilter filter = favourites.get(0).getFilter();
        assertEquals(List.of(EnFavTag.FAV_1, EnFavTag.FAV_3), filter.getFavType());
        assertEquals(List.of(EnTagType.HIDE), filter.getTagType());
        assertEquals(EnScrambleFilter.SCRAMBLE, filter.getCASType());
        assertEquals(EnCiTypeFilter.CI, filter.getCiType());
        assertEquals(9, filter.getCiOpRowId());
        assertEquals("Sky", filter.getFirstLetters());
        assertEquals(EnTVRadioFilter.TV, filter.getGroupType());

        mManager.getUseStatalliteGroups();
        assertArrayEquals(new int[] {0}, sent(PM, "CMD_PM_GET_USE_GROUPS"));
        mManager.getUseGroups();
        assertArrayEquals(new int[] {3}, sent(PM, "CMD_PM_GET_USE_GROUPS"));
    }

    @Test
    public void lcnListsConflictsAndRegions() {
        // The reply is a count followed by that many names.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_LCN_LIST"), 2, "Nordig", "EBU");
        assertEquals(List.of("Nordig", "EBU"), mManager.getLcnList(0));
        mManager.selectLcnList(0, 1);
        assertArrayEquals(new int[] {0, 1}, sent(PM, "CMD_PM_SELECT_LCN_LIST"));
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CONFLICT_LCN_NUM"), 1);
        assertEquals(1, mManager.getConflictLcnGroupNum());
        // The conflict reply is a count followed by channel ids.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_CONFLICT_LCN_PROG"), 2, 7, 8);
        assertEquals(List.of(7, 8), mManager.getConflictLcnChannelId(0));
        mManager.reAssignLcn();
        // reAssignLcn sends no arguments, so only its command id is checked.
        assertEquals(cmd(PM, "CMD_PM_RE_ASSIGN_LCN"), last());

        // A region count, then name, country code, the trc value 3, and the three values 1, 2, 3.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_REGION_LIST"), 1, "London", "GBR", 3, 1, 2, 3);
        ChannelRegion region = mManager.getRegionList().get(0);
        assertEquals("London", region.getName());
        assertEquals("GBR", region.getCountryCode());
        assertEquals(3, region.getTrc());
        mManager.setRegionInfo("GBR", 3, 1, 2, 3);
        // The region parcel starts with the country code and then the trc value.
        Parcel sent = ShadowHiDtvMediaPlayer.lastRequest(cmd(PM, "CMD_PM_SET_REGION_INFO")).data();
        assertEquals("GBR", sent.readString());
        assertEquals(3, sent.readInt());
    }

    /**
     * Gives the command id of the newest request of any kind, to check calls that send no
     * arguments.
     */
    private static int last() {
        return ShadowHiDtvMediaPlayer.requests().get(ShadowHiDtvMediaPlayer.requests().size() - 1).cmd;
    }

    @Test
    public void databaseImportExportSaveRecoverAndRegenerate() {
        mManager.exportDBToFile("/data/db.bin");
        // The export parcel holds the int 12 and then the file path.
        Parcel sent = ShadowHiDtvMediaPlayer.lastRequest(cmd(PM, "CMD_PM_EXPORT_DB_TO_FILE")).data();
        assertEquals(12, sent.readInt());
        assertEquals("/data/db.bin", sent.readString());
        mManager.importDBFromFile("/data/db.bin");
        // The file import sends the path as a plain string, and a null path is refused with -1.
        assertEquals("/data/db.bin", ShadowHiDtvMediaPlayer.lastRequest(cmd(PM, "CMD_PM_IMPORT_DB_FROM_FILE")).str());
        assertEquals(-1, mManager.importDBFromFile(null));
        mManager.importDBFromIniFile(EnNetworkType.CABLE, "/data/cable.ini");
        // Both the ini import and the program export parcels start with the network type value.
        assertEquals(EnNetworkType.CABLE.getValue(), ShadowHiDtvMediaPlayer.lastRequest(cmd(PM, "CMD_PM_IMPORT_DB_FROM_INI_FILE")).data().readInt());
        mManager.exportProgToFile(EnNetworkType.CABLE, "/data/prog.txt");
        assertEquals(EnNetworkType.CABLE.getValue(), ShadowHiDtvMediaPlayer.lastRequest(cmd(PM, "CMD_PM_EXPORT_PROG_TO_FILE")).data().readInt());

        mManager.save(500);
        // save sends 0 and the given 500, recover sends 0, and regenerate sends only its command.
        assertArrayEquals(new int[] {0, 500}, sent(PM, "CMD_PM_SAVE_TABLE"));
        mManager.recover();
        assertArrayEquals(new int[] {0}, sent(PM, "CMD_PM_RESTORE_TABLE"));
        mManager.regenerateChannels();
        assertEquals(cmd(PM, "CMD_PM_RE_GENERATE_CHANNELS"), last());
        assertTrue(mManager.rebuildAllGroup() >= 0);
    }
}
