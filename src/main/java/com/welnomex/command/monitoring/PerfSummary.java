package com.welnomex.command.monitoring;

import java.io.Serializable;

/**
 * The performance summary that a command agent answers with.
 */
public class PerfSummary implements Serializable {
    /**
     * A fixed serial id keeps serialized summaries readable after this class is recompiled.
     */
    static final long serialVersionUID = 0L;
}
