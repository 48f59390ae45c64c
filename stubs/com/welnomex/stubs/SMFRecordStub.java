/*
 * Plain stand-in for one section of the SMF records that a z/OS command
 * agent answers with: it holds what it is made with.
 */
package com.welnomex.stubs;

import com.welnomex.command.SMFIntf;

public class SMFRecordStub implements SMFIntf {
    private String _name;
    private String[] _dataNames;
    private double[] _dataValues;
    private SMFIntf[] _subRecords;

    public SMFRecordStub(String name, String[] dataNames, double[] dataValues, SMFIntf[] subRecords) {
        _name = name;
        _dataNames = dataNames;
        _dataValues = dataValues;
        _subRecords = subRecords;
    }

    public String getName() {
        return _name;
    }

    public String[] getDataNames() {
        return _dataNames;
    }

    public double[] getDataValues() {
        return _dataValues;
    }

    public SMFIntf[] getSubRecords() {
        return _subRecords;
    }
}
