/*
 * Holds one data pack's details as strings. DbBackend.allData fills it through the 17-argument
 * constructor, DbBackend.searchData fills it through setters, and DataAdapterSearch reads it back
 * for display, filtering and intent extras. No value is parsed or checked, so anything, including
 * null, is kept as given.
 */
package mobi.zentalia.dataplannp.activity.Adaptor;

public class DataModel {
    private String operator;
    /**
     * Neither constructor sets _id or serial; only their setters fill them.
     */
    private String _id;
    private String serial;
    /**
     * Filled only by searchData from the data column. The 17-argument constructor leaves it null,
     * while allData fills dataVolume instead.
     */
    private String data;
    private String dataVolume;
    private String validity;
    /**
     * Price text: allData reads it from the price column, and searchData from the taka column.
     */
    private String taka;
    private String ussdCode;
    private String smsCode;
    private String sendTo;
    private String packageName;
    private String validFor;
    private String dataBlanceCheck;
    private String dataBlanceCheckSms;
    private String deactivateUssd;
    private String deactivateSms;
    private String others;
    private String blanceCheck;
    /**
     * allData fills this from the active4g column.
     */
    private String active3G;
    private String nextInt;

    /**
     * Used for setter-based filling, as searchData does; every field starts null.
     */
    public DataModel() {

    }

    /**
     * Argument order matters because every argument is a String. deactivateSms comes before
     * deactivateUssd, unlike the field order, so a swapped call would still compile but store
     * values in the wrong fields. _id, serial and data are not parameters and stay null.
     */
    public DataModel(String operator, String dataVolume, String validity, String taka, String ussdCode,
                     String smsCode, String sendTo, String packageName, String validFor, String dataBlanceCheck,
                     String dataBlanceCheckSms, String deactivateSms, String deactivateUssd,
                     String others, String blanceCheck, String active3G, String nextInt) {

        this.operator = operator;
        this.dataVolume = dataVolume;
        this.validity = validity;
        this.taka = taka;
        this.ussdCode = ussdCode;
        this.smsCode = smsCode;
        this.sendTo = sendTo;
        this.packageName = packageName;
        this.validFor = validFor;
        this.dataBlanceCheck = dataBlanceCheck;
        this.dataBlanceCheckSms = dataBlanceCheckSms;
        this.deactivateSms = deactivateSms;
        this.deactivateUssd = deactivateUssd;
        this.others = others;
        this.blanceCheck = blanceCheck;
        this.active3G = active3G;
        this.nextInt = nextInt;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Returns null for packs built by the 17-argument constructor; only searchData results carry
     * this value.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataVolume() {
        return dataVolume;
    }

    public void setDataVolume(String dataVolume) {
        this.dataVolume = dataVolume;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getTaka() {
        return taka;
    }

    public void setTaka(String taka) {
        this.taka = taka;
    }

    public String getUssdCode() {
        return ussdCode;
    }

    public void setUssdCode(String ussdCode) {
        this.ussdCode = ussdCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getValidFor() {
        return validFor;
    }

    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }

    public String getDataBlanceCheck() {
        return dataBlanceCheck;
    }

    public void setDataBlanceCheck(String dataBlanceCheck) {
        this.dataBlanceCheck = dataBlanceCheck;
    }

    public String getDataBlanceCheckSms() {
        return dataBlanceCheckSms;
    }

    public void setDataBlanceCheckSms(String dataBlanceCheckSms) {
        this.dataBlanceCheckSms = dataBlanceCheckSms;
    }

    public String getDeactivateSms() {
        return deactivateSms;
    }

    public void setDeactivateSms(String deactivateSms) {
        this.deactivateSms = deactivateSms;
    }

    public String getDeactivateUssd() {
        return deactivateUssd;
    }

    public void setDeactivateUssd(String deactivateUssd) {
        this.deactivateUssd = deactivateUssd;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getBlanceCheck() {
        return blanceCheck;
    }

    public void setBlanceCheck(String blanceCheck) {
        this.blanceCheck = blanceCheck;
    }

    public String getActive3G() {
        return active3G;
    }

    public void setActive3G(String active3G) {
        this.active3G = active3G;
    }

    public String getNextInt() {
        return nextInt;
    }

    public void setNextInt(String nextInt) {
        this.nextInt = nextInt;
    }
}
