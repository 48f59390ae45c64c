/*
 * Small working replacement for the LogLevel of the logging library under
 * com.ibm.tivoli, which no registry serves: a java.util.logging Level.
 */
package com.ibm.tivoli.logging.jflt;

import java.util.logging.Level;

public class LogLevel extends Level {
    static final long serialVersionUID = 0L;

    public static final LogLevel DEBUG_MIN = new LogLevel("DEBUG_MIN", Level.FINE.intValue());
    public static final LogLevel ERROR = new LogLevel("ERROR", Level.SEVERE.intValue());

    private LogLevel(String name, int value) {
        super(name, value);
    }
}
