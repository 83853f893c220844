// Stand-in for Recovery's crash handler (named CrashRecoveryHandler in this tree); RecoveryRestarter only
// keeps a reference to it.
package com.zxy.recovery.crash;

public class CrashRecoveryHandler {
}
