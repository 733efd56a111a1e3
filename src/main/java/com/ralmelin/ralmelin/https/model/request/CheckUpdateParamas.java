/*
 * Wraps one version string, set at construction with no accessor.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CheckUpdateParamas {

    private String version;
    public CheckUpdateParamas(String version) {
        this.version = version;
    }
}
