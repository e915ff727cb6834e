/*
 * Holds sync enums. SyncType pairs each direction with a fixed long value, DOWNLOAD 1 and UPLOAD
 * 2, read through getValue.
 */
package com.dalrovex.syncmanager.utility;

public class SyncConstant {

    public enum SyncType {
        DOWNLOAD(1), UPLOAD(2);

        private final long value;

        SyncType(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    /**
     * Commands the server sends in SpecialExecutionCommandRealm.command_body.
     */
    public enum SpecialCommands {
        ERASE_ALL_DATA
    }
}
