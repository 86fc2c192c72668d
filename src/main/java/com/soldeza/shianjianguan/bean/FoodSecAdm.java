/*
 * Extends BaseDept with refectory and school details, a safety certificate level, a safety
 * manager, a type and two totals. All eight fields are strings with plain accessors, so the totals
 * and the certificate level are neither parsed nor range-checked here.
 */
package com.soldeza.shianjianguan.bean;

public class FoodSecAdm extends BaseDept {
    private String frefectoryId;
    private String frefectoryName;
    private String fsafeCertLevel;
    private String fsafeManager;
    private String fschoolName;
    /**
     * No f prefix here, so the accessors are getType and setType.
     */
    private String type;
    /**
     * Both totals are text; parse them before adding, because joining two strings concatenates
     * rather than sums.
     */
    private String qymanagertotal;
    private String stmanagertotal;



    public String getQymanagertotal() {
        return qymanagertotal;
    }

    public void setQymanagertotal(String qymanagertotal) {
        this.qymanagertotal = qymanagertotal;
    }

    public String getStmanagertotal() {
        return stmanagertotal;
    }

    public void setStmanagertotal(String stmanagertotal) {
        this.stmanagertotal = stmanagertotal;
    }

    public String getFrefectoryId() {
        return frefectoryId;
    }

    public void setFrefectoryId(String frefectoryId) {
        this.frefectoryId = frefectoryId;
    }

    public String getFrefectoryName() {
        return frefectoryName;
    }

    public void setFrefectoryName(String frefectoryName) {
        this.frefectoryName = frefectoryName;
    }

    public String getFsafeCertLevel() {
        return fsafeCertLevel;
    }

    public void setFsafeCertLevel(String fsafeCertLevel) {
        this.fsafeCertLevel = fsafeCertLevel;
    }

    public String getFsafeManager() {
        return fsafeManager;
    }

    public void setFsafeManager(String fsafeManager) {
        this.fsafeManager = fsafeManager;
    }

    public String getFschoolName() {
        return fschoolName;
    }

    public void setFschoolName(String fschoolName) {
        this.fschoolName = fschoolName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
