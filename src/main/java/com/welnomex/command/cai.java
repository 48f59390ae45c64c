package com.welnomex.command;

import com.welnomex.command.monitoring.PerfSummary;

/**
 * The command agent interface of a probe.
 */
public interface cai {
    /** @return the performance summary, with activity data if asked for */
    PerfSummary getPerfSummary(boolean getActivityData) throws Exception;
}
