/*
 * Holds an update notice as four strings: version, description, download address and force-update
 * flag.
 */
package com.dev.common.entity;

public class NewVersionBean  {

    /** vsVersion : 1.0 */
    private String vsVersion;
    /** vsDesc : 更新最新版本 */
    private String vsDesc;
    /** vsUrl : http://www.baidu.com/ */
    private String vsUrl;
    /** vsForceUpdate : 0 */
    private String vsForceUpdate;

    /**
     * The version is text, so comparing two versions as strings puts "1.10" before "1.9". Callers
     * must split the parts and compare them as numbers.
     */
    public String getVsVersion() {
        return vsVersion;
    }

    public void setVsVersion(String vsVersion) {
        this.vsVersion = vsVersion;
    }

    public String getVsDesc() {
        return vsDesc;
    }

    public void setVsDesc(String vsDesc) {
        this.vsDesc = vsDesc;
    }

    public String getVsUrl() {
        return vsUrl;
    }

    public void setVsUrl(String vsUrl) {
        this.vsUrl = vsUrl;
    }

    /**
     * The flag is text, as in the sample "0", so callers compare strings; a missing value arrives
     * as null, not "0".
     */
    public String getVsForceUpdate() {
        return vsForceUpdate;
    }

    public void setVsForceUpdate(String vsForceUpdate) {
        this.vsForceUpdate = vsForceUpdate;
    }
}
