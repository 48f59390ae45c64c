/*
 * Sets up two z/OS command agents and a kernel lookup, then calls each SmfAgentFactory query and
 * prints what it returns. The agents are registered under CICS1 and CICS2 in the
 * CommandAgentProxyFactory singleton, and the generic id CICS is mapped to three clones. Both
 * factories are read when each call runs, so this setup must come first. Collections are turned
 * into a PmiStatRecord before printing. The run then sends an SRData through XML and back, and
 * ends with a probe that has no agent.
 */
import com.welnomex.command.SMFIntf;
import com.welnomex.command.monitoring.PerfSummary;
import com.welnomex.kernel.common.LookupAgentFactory;
import com.welnomex.model.PmiStatRecord;
import com.welnomex.pmi.CommandAgentProxyFactory;
import com.welnomex.pmi.PmiHelper;
import com.welnomex.pmi.SRCollection;
import com.welnomex.pmi.SRData;
import com.welnomex.pmi.smf.SmfAgentFactory;
import com.welnomex.stubs.LookupAgentStub;
import com.welnomex.stubs.RegionInfoStub;
import com.welnomex.stubs.SMFRecordStub;
import com.welnomex.stubs.ZOSAgentStub;

import java.io.ByteArrayInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Does the host's part with stand-in z/OS agents and a stand-in kernel lookup,
 * then runs each job of the library and prints what comes back.
 */
public class SmfExample {
    public static void main(String[] args) throws Exception {
        CommandAgentProxyFactory agents = CommandAgentProxyFactory.getInstance();
        // From server(512, 3, 20), CICS1 reports 512 free and 1024 - 512 = 512 used memory, 3
        // waiters and 20 connection handles. CICS2 reports 256 free, 768 used, 7 waiters and 40
        // handles.
        agents.addCommandAgent("CICS1", new ZOSAgentStub(server(512, 3, 20), new RegionInfoStub("REGION1"), new PerfSummary()));
        agents.addCommandAgent("CICS2", new ZOSAgentStub(server(256, 7, 40), new RegionInfoStub("REGION2"), new PerfSummary()));
        LookupAgentStub lookup = new LookupAgentStub();
        lookup.addClone("CICS", "CICS1");
        lookup.addClone("CICS", "CICS2");
        // No agent is registered for CICS3. The factory test expects such a clone to map to null
        // in the region summary by generic id.
        lookup.addClone("CICS", "CICS3");
        LookupAgentFactory.getInstance().setLookupAgent(lookup);

        SmfAgentFactory smf = SmfAgentFactory.getInstance();
        print("getCollection(CICS1)", smf.getCollection("CICS1"));
        print("getDailyCollection(CICS2)", smf.getDailyCollection("CICS2"));
        System.out.println("getPerfSummary(CICS1, true): " + smf.getPerfSummary("CICS1", true));
        System.out.println("getRegionSummary(CICS1): " + smf.getRegionSummary("CICS1"));
        System.out.println("getRegionSummaryForGenericID(CICS): " + smf.getRegionSummaryForGenericID("CICS"));
        // ZOSAgentStub drops its records on reset, so getSMFRecords then returns null. The factory
        // test expects getCollection to return null after this.
        smf.resetData("CICS1");
        System.out.println("after resetData(CICS1), getCollection(CICS1): " + smf.getCollection("CICS1"));

        // The name holds &, < and >, which the XML text must escape. SRDataTest shows that reading
        // the XML back keeps the name and the string form of the value, but not the number.
        String xml = new SRData("pool & <size>", 12).toXml();
        System.out.print("SRData.toXml(): " + xml);
        SRData read = new SRData(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement());
        System.out.println("read back: name=" + read.getName() + " string=" + read.getString());

        // No agent is registered under UNKNOWN. The factory test expects null here and a CYNI0001E
        // message in the log.
        System.out.println("getCollection(UNKNOWN): " + smf.getCollection("UNKNOWN"));
    }

    /** A server section holding the JVM and pool modules, with the J2C module one level deeper. */
    private static SMFIntf server(double freeMemory, double waiters, double handles) {
        // The J2C section sits under resources, two levels below server1. The factory test expects
        // its values to be found at that depth.
        SMFIntf j2c = new SMFRecordStub("j2cModule",
                new String[] { "j2cModule.numManagedConnections", "j2cModule.numConnections" },
                new double[] { 4, handles }, new SMFIntf[0]);
        // Used memory is 1024 minus the free amount, so the two always add up to 1024.
        SMFIntf jvm = new SMFRecordStub("jvmRuntimeModule",
                new String[] { "jvmRuntimeModule.freeMemory", "jvmRuntimeModule.usedMemory" },
                new double[] { freeMemory, 1024 - freeMemory }, new SMFIntf[0]);
        // Only the waiter count varies between servers. The factory test expects 9.9 to become the
        // int 9, so by the same truncation 15.8 prints as an average wait time of 15.
        SMFIntf pool = new SMFRecordStub("connectionPoolModule",
                new String[] { "connectionPoolModule.poolSize", "connectionPoolModule.concurrentWaiters",
                        "connectionPoolModule.avgWaitTime", "connectionPoolModule.faults",
                        "connectionPoolModule.percentUsed" },
                new double[] { 10, waiters, 15.8, 1, 60 }, new SMFIntf[0]);
        SMFIntf resources = new SMFRecordStub("resources", new String[0], new double[0], new SMFIntf[] { j2c });
        return new SMFRecordStub("server1", new String[0], new double[0], new SMFIntf[] { jvm, pool, resources });
    }

    /**
     * Each call fills a new PmiStatRecord, so no value from an earlier collection carries over
     * into this line.
     */
    private static void print(String call, SRCollection collection) {
        PmiStatRecord r = new PmiStatRecord();
        PmiHelper.translateCollection(collection, r);
        System.out.println(call + ": jvmFreeMemory=" + r.getJvmFreeMemory() + " jvmMemoryUsed=" + r.getJvmMemoryUsed()
                + " poolSize=" + r.getPoolSize() + " concurrentWaiters=" + r.getConcurrentWaiters()
                + " averageWaitTime=" + r.getAverageWaitTime() + " faults=" + r.getFaults()
                + " percentPoolUsage=" + r.getPercentPoolUsage() + " physicalConnections=" + r.getPhysicalConnections()
                + " connectionHandles=" + r.getConnectionHandles());
    }
}
