/*
 * Small working replacement for the IExtendedLogger of the logging library
 * under com.ibm.tivoli, which no registry serves.
 */
package com.ibm.tivoli.logging.jflt;

public interface IExtendedLogger {
    /** Logs a text as written. */
    void log(LogLevel level, Object source, String method, String text);

    /** Logs a throwable. */
    void exception(LogLevel level, Object source, String method, Throwable throwable);

    /** Logs the message of the given id, its {0} replaced by the param. */
    void message(LogLevel level, Object source, String method, String messageId, Object param);
}
