/*
 * Tests SmfAgentFactory against agents registered in the shared CommandAgentProxyFactory
 * singleton. Both ZOSAgentStub and plain cai agents are used. The registry keeps every agent for
 * the whole run, so each test uses its own probe-id prefix (T1, T3 and so on) to avoid clashes.
 * Error messages are captured by a handler on the pmi message logger and looked up with
 * assertMessage. The lookup agent is also shared, so tests that need one set it themselves.
 */
package com.welnomex.pmi.smf;

import static org.junit.Assert.*;

import com.welnomex.command.SMFIntf;
import com.welnomex.command.cai;
import com.welnomex.command.monitoring.PerfSummary;
import com.welnomex.kernel.common.LookupAgentFactory;
import com.welnomex.model.PmiStatRecord;
import com.welnomex.pmi.CommandAgentProxyFactory;
import com.welnomex.pmi.PmiHelper;
import com.welnomex.stubs.LookupAgentStub;
import com.welnomex.stubs.RegionInfoStub;
import com.welnomex.stubs.SMFRecordStub;
import com.welnomex.stubs.ZOSAgentStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class SmfAgentFactoryTest {
    /**
     * This name must match the message logger's name, or the handler sees no records.
     */
    private static final Logger MSG_LOG = Logger.getLogger("CYN.msg.pmi");
    private static final ArrayList messages = new ArrayList();
    static {
        MSG_LOG.addHandler(new Handler() {
            public void publish(LogRecord r) {
                // Each entry is the logged method name and then the text, which is itself the
                // message id, a space and the formatted message. The list is never cleared, so
                // checks can test membership but not count or order.
                messages.add(r.getSourceMethodName() + " " + r.getMessage());
            }
            public void flush() {}
            public void close() {}
        });
    }

    private final SmfAgentFactory smf = SmfAgentFactory.getInstance();

    private static SMFIntf section(String name, String[] names, double[] values, SMFIntf[] subs) {
        return new SMFRecordStub(name, names, values, subs);
    }

    private static void addAgent(String probeId, cai agent) {
        CommandAgentProxyFactory.getInstance().addCommandAgent(probeId, agent);
    }

    private static ZOSAgentStub zosAgent(SMFIntf records, String region) {
        return new ZOSAgentStub(records, new RegionInfoStub(region), new PerfSummary());
    }

    private static void assertMessage(String expected) {
        // The whole list of captured messages is shown if the check fails.
        assertTrue(messages.toString(), messages.contains(expected));
    }

    @Test
    public void collectionsTranslateEveryModuleAtAnyDepth() throws Exception {
        SMFIntf[] none = new SMFIntf[0];
        SMFIntf j2c = section("j2cModule", new String[] { "j2cModule.numManagedConnections", "j2cModule.numConnections" },
                new double[] { 4, 6 }, none);
        SMFIntf server = section("server", new String[0], new double[0], new SMFIntf[] {
                section("jvmRuntimeModule", new String[] { "jvmRuntimeModule.freeMemory", "jvmRuntimeModule.usedMemory" },
                        new double[] { 100.5, 200 }, none),
                section("connectionPoolModule", new String[] { "connectionPoolModule.poolSize",
                        "connectionPoolModule.poolSizeMax", "connectionPoolModule.concurrentWaiters",
                        "connectionPoolModule.avgWaitTime", "connectionPoolModule.faults",
                        "connectionPoolModule.percentUsed" }, new double[] { 42.7, 77, 3, 9.9, 1, 55 }, none),
                section("resources", new String[0], new double[0], new SMFIntf[] { j2c }) });
        addAgent("T1-P", zosAgent(server, "R1"));

        PmiStatRecord[] records = { new PmiStatRecord(), new PmiStatRecord() };
        PmiHelper.translateCollection(smf.getCollection("T1-P"), records[0]);
        // The daily collection is expected to give the same nine values as the plain collection.
        PmiHelper.translateCollection(smf.getDailyCollection("T1-P"), records[1]);
        for (int i = 0; i < records.length; i++) {
            PmiStatRecord r = records[i];
            assertEquals(100.5, r.getJvmFreeMemory(), 0.0);
            assertEquals(200, r.getJvmMemoryUsed(), 0.0);
            assertEquals(42, r.getPoolSize());
            assertEquals(3, r.getConcurrentWaiters());
            assertEquals(9, r.getAverageWaitTime());
            assertEquals(1, r.getFaults());
            assertEquals(55, r.getPercentPoolUsage());
            assertEquals(4, r.getPhysicalConnections());
            assertEquals(6, r.getConnectionHandles());
        }
    }

    @Test
    public void resetDataLeavesNoRecords() throws Exception {
        // Even a server section with no data and no sub-sections is expected to give a non-null
        // collection before the reset.
        addAgent("T3-P", zosAgent(section("server", new String[0], new double[0], new SMFIntf[0]), "R3"));
        assertNotNull(smf.getCollection("T3-P"));
        smf.resetData("T3-P");
        assertNull(smf.getCollection("T3-P"));
    }

    @Test
    public void perfSummaryPassesTheFlagToAnyAgentButOtherCallsNeedAZosAgent() throws Exception {
        final PerfSummary summary = new PerfSummary();
        final ArrayList flags = new ArrayList();
        // This agent is a plain cai and not a ZOScai. Only getPerfSummary works for it, and the
        // SMF and region calls are expected to return null and log CYNI0016E and CYNI0017E.
        addAgent("T4-P", new cai() {
            public PerfSummary getPerfSummary(boolean getActivityData) {
                flags.add(Boolean.valueOf(getActivityData));
                return summary;
            }
        });
        assertSame(summary, smf.getPerfSummary("T4-P", true));
        assertSame(summary, smf.getPerfSummary("T4-P", false));
        // The flags are recorded in call order, which proves each flag value reached the agent
        // unchanged.
        assertEquals("[true, false]", flags.toString());

        assertNull(smf.getCollection("T4-P"));
        assertMessage("getCollection(String probeId) CYNI0016E The SMF records of the probe T4-P could not be retrieved.");
        assertNull(smf.getRegionSummary("T4-P"));
        // The logged method name here is getRegionInfo, not getRegionSummary.
        assertMessage("getRegionInfo(String probeId) CYNI0017E The region information of the probe T4-P could not be retrieved.");
    }

    @Test
    public void regionSummaryOfAProbeAndOfEveryClone() throws Exception {
        // The SMF records are null because only the region information is asked for.
        addAgent("T5-A", zosAgent(null, "RA"));
        addAgent("T5-B", zosAgent(null, "RB"));
        LookupAgentStub lookup = new LookupAgentStub();
        lookup.addClone("T5", "T5-A");
        lookup.addClone("T5", "T5-B");
        lookup.addClone("T5", "T5-C");
        LookupAgentFactory.getInstance().setLookupAgent(lookup);

        assertEquals("RA", smf.getRegionSummary("T5-A").toString());
        HashMap regions = smf.getRegionSummaryForGenericID("T5");
        // T5-C has no agent and is expected to map to null. The TreeMap sorts the keys, so the
        // string is always in the same order.
        assertEquals("{T5-A=RA, T5-B=RB, T5-C=null}", new TreeMap(regions).toString());
    }

    @Test
    public void unknownProbeAnswersNullAndLogsCYNI0001E() throws Exception {
        assertNull(smf.getCollection("T6-X"));
        assertMessage("getCollection(String probeId) CYNI0001E No command agent could be found for the probe T6-X.");
        assertNull(smf.getDailyCollection("T6-X"));
        assertNull(smf.getPerfSummary("T6-X", true));
        assertNull(smf.getRegionSummary("T6-X"));
        // For a probe with no agent, resetData is expected to return without throwing.
        smf.resetData("T6-X");
    }

    @Test
    public void agentThatThrowsGivesNullPerfSummary() {
        addAgent("T7-P", new cai() {
            public PerfSummary getPerfSummary(boolean getActivityData) throws Exception {
                throw new Exception("agent down");
            }
        });
        // The agent's exception is expected to be caught and turned into null, with CYNI0002E
        // logged.
        assertNull(smf.getPerfSummary("T7-P", true));
        assertMessage("getPerfSummary(String probeId, boolean getActivityData) CYNI0002E The performance summary of the probe T7-P could not be retrieved.");
    }

    @Test
    public void noLookupAgentGivesAnEmptyMap() throws Exception {
        // With no lookup agent, getLookupAgent throws KernelException. The test expects an empty
        // map here rather than a thrown exception.
        LookupAgentFactory.getInstance().setLookupAgent(null);
        assertTrue(smf.getRegionSummaryForGenericID("T8").isEmpty());
    }
}
