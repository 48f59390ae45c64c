package com.welnomex.pmi;

/**
 * Constants shared by the PMI classes.
 */
public interface PmiConstants {
}
