package com.welnomex.pmi;

import com.welnomex.command.cai;
import com.welnomex.kernel.common.KernelException;

import java.util.HashMap;

/**
 * Holds the command agent of each probe, handed in by the caller that
 * connects the probe's agent.
 */
public class CommandAgentProxyFactory {
    /**
     * The singleton instance
     */
    private static CommandAgentProxyFactory instance = null;

    /** Map of probe id to its command agent */
    private HashMap _agents = new HashMap();

    /**
     * Create the singleton instance. Note that this method is synchronized.
     */
    private static synchronized void createInstance() {
        // Checked again under the lock, so two first callers that race past getInstance still
        // create only one instance.
        if (instance == null) {
            instance = new CommandAgentProxyFactory();
        }
    }

    /**
     * Return the singleton instance of this class
     * 
     * @return the singleton instance
     */
    public static CommandAgentProxyFactory getInstance() {
        if (instance == null)
            createInstance();
        return (instance);
    }

    /**
     * Constructor is private for singleton.
     */
    private CommandAgentProxyFactory() {
    }

    /**
     * @param probeId probe Id of the command agent
     * @return the command agent of the probe, or null when it has none
     */
    public synchronized cai getCommandAgent(String probeId) throws KernelException {
        // Null for a probe id that was never added. The cast holds because addCommandAgent stores
        // only cai values.
        return (cai) _agents.get(probeId);
    }

    /**
     * @param probeId probe Id of the command agent
     * @param agent the command agent of the probe
     */
    public synchronized void addCommandAgent(String probeId, cai agent) {
        // Adding the same probe id again replaces its earlier agent.
        _agents.put(probeId, agent);
    }
}
