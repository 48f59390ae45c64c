package com.welnomex.command;

/**
 * One section of the SMF records that a z/OS command agent answers with.
 */
public interface SMFIntf {
    /** @return the section name, such as jvmRuntimeModule */
    String getName();

    /** @return the qualified data names, such as jvmRuntimeModule.freeMemory */
    String[] getDataNames();

    /** @return the data values, in the order of the names */
    double[] getDataValues();

    /** @return the sub-sections, empty when there are none */
    SMFIntf[] getSubRecords();
}
