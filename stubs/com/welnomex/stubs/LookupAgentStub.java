/*
 * Plain stand-in for the lookup agent of the kernel server, which knows every
 * probe and its clones: it knows only the clones added to it.
 */
package com.welnomex.stubs;

import com.welnomex.kernel.common.LookupAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class LookupAgentStub implements LookupAgent {
    /** Map of generic probe id to the list of its clones' probe ids */
    private HashMap _clones = new HashMap();

    public void addClone(String genericId, String probeId) {
        ArrayList ids = (ArrayList) _clones.get(genericId);
        if (ids == null) {
            ids = new ArrayList();
            _clones.put(genericId, ids);
        }
        ids.add(probeId);
    }

    public ArrayList getAllClonesID(String genericId) {
        ArrayList ids = (ArrayList) _clones.get(genericId);
        return ids == null ? new ArrayList() : new ArrayList(ids);
    }
}
