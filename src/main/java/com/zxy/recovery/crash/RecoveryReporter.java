package com.zxy.recovery.crash;

/**
 * Callbacks for crash details: a message, a source location, the throwable and trace text.
 */
public interface RecoveryReporter {

    void reportMessage(String message);

    void reportLocation(String tag, String file, String method, int line);

    void reportThrowable(Throwable throwable);

    void reportTrace(String trace);
}
