package com.welnomex.kernel.common;

import java.util.ArrayList;

/**
 * The kernel's lookup agent, which knows every probe and its clones.
 */
public interface LookupAgent {
    /**
     * @param genericId generic probe id
     * @return the probe ids of the clones of the generic probe id, never null
     */
    ArrayList getAllClonesID(String genericId) throws KernelException;
}
