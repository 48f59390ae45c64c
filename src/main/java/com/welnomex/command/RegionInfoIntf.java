package com.welnomex.command;

/**
 * The region information that a z/OS command agent answers with.
 */
public interface RegionInfoIntf {
}
