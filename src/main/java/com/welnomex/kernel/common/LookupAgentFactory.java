package com.welnomex.kernel.common;

/**
 * Holds the kernel's lookup agent, handed in by the caller that connects the
 * kernel.
 */
public class LookupAgentFactory {
    /**
     * The singleton instance
     */
    private static LookupAgentFactory instance = null;

    /** The lookup agent handed in */
    private LookupAgent _lookupAgent;

    /**
     * Create the singleton instance. Note that this method is synchronized.
     */
    private static synchronized void createInstance() {
        // Checked again under the lock, so two first callers that both pass the check in
        // getInstance still create one instance.
        if (instance == null) {
            instance = new LookupAgentFactory();
        }
    }

    /**
     * Return the singleton instance of this class
     * 
     * @return the singleton instance
     */
    public static LookupAgentFactory getInstance() {
        if (instance == null)
            createInstance();
        return (instance);
    }

    /**
     * Constructor is private for singleton.
     */
    private LookupAgentFactory() {
    }

    /**
     * @return the lookup agent of the kernel
     * @throws KernelException when no lookup agent has been handed in
     */
    public LookupAgent getLookupAgent() throws KernelException {
        // Also thrown after setLookupAgent(null), which the test uses to clear the agent.
        if (_lookupAgent == null)
            throw new KernelException("no lookup agent");
        return _lookupAgent;
    }

    /**
     * @param lookupAgent the lookup agent of the kernel
     */
    public void setLookupAgent(LookupAgent lookupAgent) {
        _lookupAgent = lookupAgent;
    }
}
