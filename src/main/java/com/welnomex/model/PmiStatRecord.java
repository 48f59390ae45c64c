/*
 * Holds one server's PMI statistics as nine separate values. Each getter returns exactly what its
 * setter last stored, and any field never set reads 0. Only the two JVM memory fields keep
 * fractions. The other seven are ints, so any double source must be narrowed before it is stored.
 */
package com.welnomex.model;

/**
 * Record of the PMI statistics of one server, filled by PmiHelper.
 */
public class PmiStatRecord {
    /**
     * A double, so fractions survive; the factory test expects 100.5 to come back unchanged.
     */
    private double _jvmFreeMemory;
    private double _jvmMemoryUsed;
    /**
     * The factory test expects a pool size of 42.7 to arrive here as 42, with the fraction
     * dropped.
     */
    private int _poolSize;
    private int _concurrentWaiters;
    private int _averageWaitTime;
    private int _faults;
    private int _percentPoolUsage;
    /**
     * The factory test fills this from j2cModule.numManagedConnections, and the next field from
     * j2cModule.numConnections.
     */
    private int _physicalConnections;
    private int _connectionHandles;

    public double getJvmFreeMemory() {
        return _jvmFreeMemory;
    }

    public void setJvmFreeMemory(double jvmFreeMemory) {
        _jvmFreeMemory = jvmFreeMemory;
    }

    public double getJvmMemoryUsed() {
        return _jvmMemoryUsed;
    }

    public void setJvmMemoryUsed(double jvmMemoryUsed) {
        _jvmMemoryUsed = jvmMemoryUsed;
    }

    public int getPoolSize() {
        return _poolSize;
    }

    public void setPoolSize(int poolSize) {
        _poolSize = poolSize;
    }

    public int getConcurrentWaiters() {
        return _concurrentWaiters;
    }

    public void setConcurrentWaiters(int concurrentWaiters) {
        _concurrentWaiters = concurrentWaiters;
    }

    public int getAverageWaitTime() {
        return _averageWaitTime;
    }

    public void setAverageWaitTime(int averageWaitTime) {
        _averageWaitTime = averageWaitTime;
    }

    public int getFaults() {
        return _faults;
    }

    public void setFaults(int faults) {
        _faults = faults;
    }

    public int getPercentPoolUsage() {
        return _percentPoolUsage;
    }

    public void setPercentPoolUsage(int percentPoolUsage) {
        _percentPoolUsage = percentPoolUsage;
    }

    public int getPhysicalConnections() {
        return _physicalConnections;
    }

    public void setPhysicalConnections(int physicalConnections) {
        _physicalConnections = physicalConnections;
    }

    public int getConnectionHandles() {
        return _connectionHandles;
    }

    public void setConnectionHandles(int connectionHandles) {
        _connectionHandles = connectionHandles;
    }
}
