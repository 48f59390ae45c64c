/*
 * Plain stand-in for the region information that a z/OS command agent
 * answers with: it holds the region's name.
 */
package com.welnomex.stubs;

import com.welnomex.command.RegionInfoIntf;

public class RegionInfoStub implements RegionInfoIntf {
    private String _name;

    public RegionInfoStub(String name) {
        _name = name;
    }

    public String toString() {
        return _name;
    }
}
