package com.lw.commonsdk.entities;

/**
 * A custom-dial template file for the watch: style name and download URL of the bin (or of the zip).
 */
public class DialBinEntity {
    private String styleName;
    private String binUrl;
    /**
     * Zip of the dial resources, used by the Fission custom-dial editor.
     */
    private String zipUrl;

    public String getStyleName() {
        return styleName;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }
}
