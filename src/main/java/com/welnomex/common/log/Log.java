package com.welnomex.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The product's own log, one for each class, handing on to java.util.logging.
 */
public class Log {
    /** Logger named after the class */
    private Logger _logger;

    /**
     * Constructor for the log of the given class
     * @param clazz Class that logs
     */
    public Log(Class clazz) {
        // Each class gets one java.util.logging logger under its class name, so levels and
        // handlers can be set per class.
        _logger = Logger.getLogger(clazz.getName());
    }

    /**
     * Logs an error
     * @param category Category of the error
     * @param message Message
     */
    public void error(String category, String message) {
        // The category becomes part of the text, and every error is logged at SEVERE.
        _logger.log(Level.SEVERE, category + ": " + message);
    }
}
