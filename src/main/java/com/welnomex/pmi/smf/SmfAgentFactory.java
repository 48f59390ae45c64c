package com.welnomex.pmi.smf;

import com.welnomex.command.RegionInfoIntf;
import com.welnomex.command.SMFIntf;
import com.welnomex.command.ZOScai;
import com.welnomex.command.cai;
import com.welnomex.command.monitoring.PerfSummary;
import com.welnomex.common.log.Log;
import com.welnomex.kernel.common.KernelException;
import com.welnomex.kernel.common.LookupAgent;
import com.welnomex.kernel.common.LookupAgentFactory;
import com.welnomex.pmi.CommandAgentProxyFactory;
import com.welnomex.pmi.SRCollection;
import com.ibm.tivoli.cyn.logging.util.LogUtil;
import com.ibm.tivoli.logging.jflt.IExtendedLogger;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class handles the get and reset calls that go to the command agents
 * residing on the individual Host Systems.
 * 
 * For every call this class gets the command agent for the probe id from the
 * CommandAgentProxyFactory.
 */
public class SmfAgentFactory {
    /**
     * 
     * Contains the copyright and version notice of this file.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of Acme Vendor\n" +
                                           "5724-L62\n\n" +
                                           "(C) Copyright Acme Vendor 2004 All Rights Reserved.\n\n" +
                                           "US Government Users Restricted Rights - Use, duplication or\n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n" +
                                           "@(#)47  1.4  ppe.pmi/src/java/com/welnomex/pmi/smf/SmfAgentFactory.java, am_ppe.pmi, itcam6, 20060112144020 10/8/05 17:20:31\n";

    private static final String copyright = "(c) 2002-2003 Example Works Inc.\n"
            + "All Rights Reserved\n";

    /** Singleton instance of <code>Log</code> used by this class */
    private static Log _log = new Log(SmfAgentFactory.class);

    /** Method/message logging Logger */
    private static final IExtendedLogger MSG_LOGGER = LogUtil
            .getMessageLogger("CYN.msg.pmi", "com.ibm.tivoli.pmi.resource.LogMessages");

    /** Extended Trace logging Logger */
    private static final IExtendedLogger TRC_LOGGER = LogUtil
            .getTraceLogger("CYN.trc.pmi");

    /**
     * The singleton instance
     */
    private static SmfAgentFactory instance = null;

    /**
     * Create the singleton instance. Note that this method is synchronized.
     */
    private static synchronized void createInstance() {
        // Checked again inside the synchronized method so two threads that both saw null in
        // getInstance still create only one instance.
        if (instance == null) {
            instance = new SmfAgentFactory();
        }
    }

    /**
     * Return the singleton instance of this class
     * 
     * @return the singleton instance
     */
    public static SmfAgentFactory getInstance() {
        // The unsynchronized check skips the lock after the first call; the instance field is not
        // volatile, so the lock in createInstance is what guarantees a single creation.
        if (instance == null)
            createInstance();
        return (instance);
    }

    /**
     * Constructor is private for singleton.
     */
    private SmfAgentFactory() {
    }

    /**
     * Returns the command agent for the given probe id, as provided by the
     * CommandAgentProxyFactory.
     * 
     * @param probeId
     *            probe Id of the command agent
     * @return the command agent of the probe
     * @throws KernelException
     */
    public cai getCommandAgent(String probeId) throws KernelException {
        return (CommandAgentProxyFactory.getInstance()
                .getCommandAgent(probeId));
    }

    /**
     * Get the SMF records from command agent. This method returns an instance
     * of SRCollection.
     * 
     * @param probeId
     *            probeID
     * @return CommandAgent SMF Records as SRCollection
     */
    public SRCollection getCollection(String probeId) throws Exception {
        // This label is what every log entry from getCollection reports as the method name.
        final String METHOD = "getCollection(String probeId)";
        cai CommandAgent = null;
        try {
            CommandAgent = getCommandAgent(probeId);
        } catch (Exception e) {
            TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD,
                    "Exception while getting command agent for the probe "
                            + probeId);
            TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            // Failures are logged and turned into a null return, so callers see null rather than
            // an exception despite the throws clause.
            return null;
        }
        SMFIntf smfInfo = null;

        if (CommandAgent == null) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            _log.error("ERROR", "got null for CommandAgent for probe "
                    + probeId);
            return null;
        }
        try {
            // The cast assumes the probe's agent is a ZOScai; any other agent type throws
            // ClassCastException, which the catch below turns into a logged null result.
            smfInfo = ((ZOScai) CommandAgent).getSMFRecords();
            SRCollection collection = null;
            // A null SMF result from the agent also yields null, so null alone does not tell a
            // caller whether the call failed or there was no data.
            if (smfInfo != null) {
                collection = new SRCollection(smfInfo);
            }
            return collection;
        } catch (Exception e) {
            TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD,
                    "Exception while getting SMFRecords for the probe "
                            + probeId);
            TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0016E",
                    probeId);
            return null;
        }

    }

    /**
     * This fetches the same SMF records as getCollection with the same null-on-failure rules; only
     * the log text differs.
     */
    public SRCollection getDailyCollection(String probeId) throws Exception {
        final String METHOD = "getDailyCollection(String probeId)";
        cai CommandAgent = null;
        try {
            // Unlike getCollection, a lookup failure here is reported only to the message log,
            // with no trace entry.
            CommandAgent = getCommandAgent(probeId);
        } catch (Exception e) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            return null;
        }
        SMFIntf smfInfo = null;
        if (CommandAgent == null) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            _log.error("ERROR", "got null for CommandAgent for probe "
                    + probeId);
            return null;
        }
        try {
            smfInfo = ((ZOScai) CommandAgent).getSMFRecords();
            SRCollection collection = null;
            if (smfInfo != null) {
                collection = new SRCollection(smfInfo);
            }
            return collection;
        } catch (Exception e) {
            TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD,
                    "Exception while retrieving Daily Collection for the probe "
                            + probeId);
            TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0016E",
                    probeId);
            return null;
        }
    }

    /**
     * Resets the SMF data on the command agent of the given probe
     */
    public void resetData(String probeId) throws Exception {
        final String METHOD = "resetData(String probeId)";
        cai CommandAgent = null;
        try {
            CommandAgent = getCommandAgent(probeId);
        } catch (Exception e) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            return;
        }

        // A missing agent is treated the same as a lookup failure: the reset is skipped and
        // nothing is thrown.
        if (CommandAgent == null) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            _log.error("ERROR", "resetData: got null for CommandAgent for probe "
                    + probeId);
            return;
        }
        try {
            ((ZOScai) CommandAgent).resetSMFData();
        } catch (Exception e) {
            TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD,
                    "Exception while reseting data for the probe " + probeId);
            TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            throw e;
        }
    }

    /**
     * This method gets the perf summary from the command agent of the probe,
     * with or without activity data as requested.
     */
    public PerfSummary getPerfSummary(String probeId, boolean getActivityData) {
        final String METHOD = "getPerfSummary(String probeId, boolean getActivityData)";
        cai CommandAgent = null;
        try {
            CommandAgent = getCommandAgent(probeId);
        } catch (Exception e) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            return null;
        }
        if (CommandAgent == null) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            _log.error("ERROR", "got null for CommandAgent for probe "
                    + probeId);
            return null;
        }
        PerfSummary perfSummary = null;
        try {
            // This call goes through the cai interface with no ZOScai cast, so it works for any
            // agent type.
            perfSummary = CommandAgent.getPerfSummary(getActivityData);
        } catch (Exception e) {
            TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD,
                    "Exception while retrieving Perf Summary for the probe "
                            + probeId);
            TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0002E",
                    probeId);
            return null;
        }
        return perfSummary;
    }

    /**
     * This method gets the region info for all the probe ids associated with a
     * generic probe Id.
     * 
     * @param genericId
     *            genericId of the probes that belong to a group
     * @return map of probe id to its RegionInfoIntf
     */
    public HashMap getRegionSummaryForGenericID(String genericId)
            throws Exception {

        ArrayList probeIDList = getProbeIdListByGenericID(genericId);
        HashMap regionInfoList = new HashMap();
        // The lookup always returns a list, which is empty on a kernel error, so this loop then
        // adds nothing and an empty map is returned.
        int size = probeIDList.size();
        String currentProbeID = null;
        for (int i = 0; i < size; i++) {
            currentProbeID = (String) probeIDList.get(i);
            // Null ids are skipped; a probe whose region lookup fails still gets an entry, mapped
            // to null.
            if (currentProbeID != null) {
                regionInfoList.put(currentProbeID,
                        getRegionInfo(currentProbeID));
            }
        }
        return (regionInfoList);
    }

    /**
     * This method gets the region info of a single probe.
     * 
     * @param probeId
     *            specific probeId for which to get the region summary
     * @return RegionInfoIntf
     */
    public RegionInfoIntf getRegionSummary(String probeId) throws Exception {
        return (getRegionInfo(probeId));
    }

    /**
     * This method gets the region info from the command agent of the probe.
     * 
     * @param probeId
     *            probeId for which the RegionSummary needs to be returned
     * @return RegionInfoIntf
     */
    private RegionInfoIntf getRegionInfo(String probeId) {
        // This label is logged as the method name for region info failures.
        final String METHOD = "getRegionInfo(String probeId)";
        cai CommandAgent = null;
        try {
            CommandAgent = getCommandAgent(probeId);
        } catch (Exception e) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            return null;
        }
        if (CommandAgent == null) {
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0001E",
                    probeId);
            _log.error("ERROR", "got null for CommandAgent for probe "
                    + probeId);
            return null;
        }
        RegionInfoIntf regionInfo = null;
        try {
            regionInfo = ((ZOScai) CommandAgent).getRegionInfo();
        } catch (Exception e) {
            TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD,
                    "Exception while retrieving RegionInfoIntf for the probe "
                            + probeId);
            TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNI0017E",
                    probeId);
            return null;
        }
        return regionInfo;
    }

    /**
     * This method gets from the Lookup agent all the probe Ids that are clones
     * of the generic probe ID. On a kernel error an empty list is returned.
     */
    private ArrayList getProbeIdListByGenericID(String genericId) {
        final String METHOD = "getProbeIdListByGenericID(String genericId)";
        ArrayList pidList;
        try {
            LookupAgent lookupAgent = LookupAgentFactory.getInstance()
                    .getLookupAgent();
            pidList = lookupAgent.getAllClonesID(genericId);
        } catch (KernelException e) {
            TRC_LOGGER
                    .log(
                            LogLevel.DEBUG_MIN,
                            this,
                            METHOD,
                            " exception occured while trying to get probedIds from kernel for generic probe id "
                                    + genericId);
            TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            // A kernel error gives an empty list instead of null, so callers can iterate without a
            // null check.
            pidList = new ArrayList();
        }
        return pidList;
    }
}
