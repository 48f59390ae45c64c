package com.welnomex.kernel.common;

/**
 * Exception raised by the kernel.
 */
public class KernelException extends Exception {
    /**
     * A fixed serial id, as for the other Serializable types here.
     */
    static final long serialVersionUID = 0L;

    public KernelException(String message) {
        super(message);
    }
}
