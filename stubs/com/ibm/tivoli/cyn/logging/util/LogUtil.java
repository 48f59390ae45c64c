/*
 * Small working replacement for the LogUtil of the logging library under
 * com.ibm.tivoli, which no registry serves: its loggers hand on to
 * java.util.logging, and a message logger takes its texts from a resource
 * bundle.
 */
package com.ibm.tivoli.cyn.logging.util;

import com.ibm.tivoli.logging.jflt.IExtendedLogger;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class LogUtil {
    /**
     * @param name logger name
     * @param bundleName name of the resource bundle that holds the messages
     * @return the message logger
     */
    public static IExtendedLogger getMessageLogger(String name, String bundleName) {
        return new JulLogger(name, ResourceBundle.getBundle(bundleName));
    }

    /**
     * @param name logger name
     * @return the trace logger
     */
    public static IExtendedLogger getTraceLogger(String name) {
        return new JulLogger(name, null);
    }

    /** Logger that hands on to java.util.logging */
    private static class JulLogger implements IExtendedLogger {
        private Logger _logger;
        private ResourceBundle _bundle;

        JulLogger(String name, ResourceBundle bundle) {
            _logger = Logger.getLogger(name);
            _bundle = bundle;
        }

        public void log(LogLevel level, Object source, String method, String text) {
            _logger.logp(level, source.getClass().getName(), method, text);
        }

        public void exception(LogLevel level, Object source, String method, Throwable throwable) {
            _logger.logp(level, source.getClass().getName(), method, throwable.toString(), throwable);
        }

        public void message(LogLevel level, Object source, String method, String messageId, Object param) {
            String text = MessageFormat.format(_bundle.getString(messageId), new Object[] { param });
            log(level, source, method, messageId + " " + text);
        }
    }
}
