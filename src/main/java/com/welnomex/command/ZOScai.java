package com.welnomex.command;

/**
 * The command agent of a probe on a z/OS host system.
 */
public interface ZOScai extends cai {
    /** @return the SMF records, or null when there are none */
    SMFIntf getSMFRecords() throws Exception;

    /** Resets the SMF data. */
    void resetSMFData() throws Exception;

    /** @return the region information */
    RegionInfoIntf getRegionInfo() throws Exception;
}
