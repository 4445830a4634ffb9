/*
 * Runs the DTV library end to end against the Robolectric shadow of the DTV media player and
 * prints what the library reads back. First it clears the shadow and queues a reply for each
 * device command the library will send. Then it gets the DTV instance, walks the cable networks
 * and their multiplexes, starts a scan, lists the TV channels, reads the present EPG event, books
 * a recording task and creates a recorder. A reply has to be queued before the call that sends its
 * command, which is why the book-add reply is set just before addTask. Nothing is asserted; the
 * printout is the result.
 */
package com.selnelor.run;

import static com.huawei.dtv.DtvTestSupport.channelExtern;
import static com.huawei.dtv.DtvTestSupport.channelRecord;
import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.reply;

import com.huawei.dtv.book.LocalBookManager;
import com.huawei.dtv.channel.LocalChannelManager;
import com.huawei.dtv.commandexecutor.BookCommandExecutor;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.epg.LocalEPG;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.book.BookManager;
import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.ScanType;
import com.selnelor.dtv.record.Recorder;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example of the DTV library against the DTV device stand-in, which answers with the data set
 * below. Run by the README's DTV example command; it prints what the library reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class DtvExample {
    @Test
    public void run() {
        // Kept in a local because most replies below name commands of this executor class.
        Class<?> pm = PMCommandExecutor.class;
        // Reset comes before any reply is queued, so only the replies below are in place when the
        // library starts asking.
        ShadowHiDtvMediaPlayer.reset();
        // The device: one cable network with two multiplexes and two TV channels.
        ShadowHiDtvMediaPlayer.answer(cmd(pm, "CMD_PM_GET_DELIVER_SYSTEM_COUNT"), 1);
        ShadowHiDtvMediaPlayer.answer(cmd(pm, "CMD_PM_GET_DELIVER_SYSTEM_LIST"), 1, 3, 0, 1, "Kabel");
        ShadowHiDtvMediaPlayer.answer(cmd(pm, "CMD_PM_GET_SATELLITE_TP_NUM"), 2);
        // A leading count of 2 followed by two records of five values each. Both records carry
        // EnNetworkType.CABLE's code, which is the type the network loop below asks for.
        ShadowHiDtvMediaPlayer.answer(cmd(pm, "CMD_PM_GET_SATELLITE_TP_LIST"), 2,
                20, EnNetworkType.CABLE.getValue(), 306000, 6875, 0, 21, EnNetworkType.CABLE.getValue(), 314000, 6900, 0);
        // A follow-up reply of count 0, queued for a later request of the same command.
        ShadowHiDtvMediaPlayer.thenAnswer(cmd(pm, "CMD_PM_GET_SATELLITE_TP_LIST"), 0);
        // The progress that the scan printout reads back through getScanStatues().
        ShadowHiDtvMediaPlayer.answer(cmd(FECommandExecutor.class, "CMD_FE_GET_SCAN_PROGRESS"), 45);
        ShadowHiDtvMediaPlayer.answer(cmd(CfgCommandExecutor.class, "CMD_CFG_GET_LANG"), "eng");
        ShadowHiDtvMediaPlayer.answer(cmd(pm, "CMD_PM_GET_CHANNEL_GROUP"), 1);
        ShadowHiDtvMediaPlayer.answer(cmd(pm, "CMD_PM_GET_CHANNEL_NUM"), 2);
        // The count 2 here agrees with the CMD_PM_GET_CHANNEL_NUM reply above. The extern list
        // carries the same two names in the same order, so the two lists pair up record by record.
        ShadowHiDtvMediaPlayer.answer(cmd(pm, "CMD_PM_GET_CHANNEL_LIST"), reply(2, channelRecord(7, "Das Erste", 1), channelRecord(8, "ZDF", 2)));
        ShadowHiDtvMediaPlayer.answer(cmd(pm, "CMD_PM_GET_CHANNEL_LIST_EXTERN"), reply(2, channelExtern("Das Erste"), channelExtern("ZDF")));
        // The leading 7 and 501 match the channel id and event id the booking uses later, and 900
        // matches its duration, so the task refers to this event.
        ShadowHiDtvMediaPlayer.answer(cmd(EPGCommandExecutor.class, "CMD_EPG_GET_PRESENT_EVENT"),
                7, 501, 2026, 12, 18, 20, 15, 0, 900, 0, 0, 1, 0, 0, 0, "Tagesschau", 4);
        ShadowHiDtvMediaPlayer.answer(cmd(PVRCommandExecutor.class, "CMD_PVR_RECORD_GET_INFO"), 2);

        // ShadowHiDtvMediaPlayer.pluginPath, printed next, shows which plugin path this instance
        // connected through.
        DTV dtv = DTV.getInstance("dtv-live://plugin.libhi_dtvplg");
        System.out.println("connected through " + ShadowHiDtvMediaPlayer.pluginPath);
        // Only cable networks are requested, matching the CABLE code in the multiplex reply.
        for (Network network : dtv.getNetworkManager().getNetworks(EnNetworkType.CABLE)) {
            System.out.println("cable network " + network.getID() + (network.isSelected() ? " (selected)" : ""));
            for (Multiplex multiplex : network.getMultiplexes()) {
                System.out.println("  multiplex " + multiplex.getID() + " at " + multiplex.getFrequency() + " kHz");
            }
            // startScan's result and the progress read straight after it are printed together, so
            // the line shows the queued progress, not a scan that has moved on.
            ScanType scan = new ScanType();
            scan.setBaseType(ScanType.EnBaseScanType.AUTO_FULL);
            System.out.println("  auto scan started: " + network.startScan(scan) + ", progress "
                    + network.getScanStatues().getProgress() + " %");
        }

        // A default ChannelFilter, then one page from index 0 sized by getChannelCount(), so every
        // channel comes back in a single call.
        ChannelList tv = new LocalChannelManager().getChannelList(new ChannelFilter());
        List<Channel> channels = tv.getChannels(0, tv.getChannelCount());
        for (Channel channel : channels) {
            System.out.println("TV channel " + channel.getLcn() + ": " + channel.getChannelName());
        }

        // channels.get(0) needs at least one channel. With the replies above the list holds two.
        EPGEvent present = new LocalEPG().getPresentEvent(channels.get(0));
        System.out.println("now on channel " + present.getChannelId() + ": " + present.getEventName()
                + " for " + present.getDuration() + " s");

        BookManager books = new LocalBookManager();
        BookTask task = books.createTask();
        task.setName("Tagesschau");
        task.setChannelId(7);
        task.setEventId(501);
        task.setDuration(900);
        task.setType(EnTaskType.RECORD);
        task.setCycle(EnTaskCycle.ONCE);
        // Calendar.getInstance() carries the current milliseconds and set(...) leaves them alone,
        // so the start time is exact only to the second.
        Calendar start = Calendar.getInstance();
        start.set(2027, Calendar.JANUARY, 2, 20, 0, 0);
        task.setStartDateCalendar(start);
        // Queued right before addTask, the call expected to send this command. Both addTask's
        // printed result and the id read from the task afterwards are shown on the same line.
        ShadowHiDtvMediaPlayer.answer(cmd(BookCommandExecutor.class, "CMD_BOOK_ADD_TASK"), 1);
        System.out.println("booked task added: " + books.addTask(task) + ", id " + task.getId());

        // A fresh recorder that has not been started, so the printed status is the one it has
        // before start.
        Recorder recorder = dtv.getRecordManager().createRecorder();
        System.out.println("recorder status: " + recorder.getRecordStatus());
    }
}
