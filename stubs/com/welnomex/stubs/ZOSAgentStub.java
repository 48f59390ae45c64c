/*
 * Plain stand-in for the command agent that runs on a z/OS host system and
 * reads its SMF data: it answers only with what it is made with.
 */
package com.welnomex.stubs;

import com.welnomex.command.RegionInfoIntf;
import com.welnomex.command.SMFIntf;
import com.welnomex.command.ZOScai;
import com.welnomex.command.monitoring.PerfSummary;

public class ZOSAgentStub implements ZOScai {
    private SMFIntf _smfRecords;
    private RegionInfoIntf _regionInfo;
    private PerfSummary _perfSummary;

    public ZOSAgentStub(SMFIntf smfRecords, RegionInfoIntf regionInfo, PerfSummary perfSummary) {
        _smfRecords = smfRecords;
        _regionInfo = regionInfo;
        _perfSummary = perfSummary;
    }

    public PerfSummary getPerfSummary(boolean getActivityData) {
        return _perfSummary;
    }

    public SMFIntf getSMFRecords() {
        return _smfRecords;
    }

    /** Drops the SMF records, so getSMFRecords answers null after a reset. */
    public void resetSMFData() {
        _smfRecords = null;
    }

    public RegionInfoIntf getRegionInfo() {
        return _regionInfo;
    }
}
