/*
 * Abstract value type for device and build details, paired with an abstract builder that has one
 * setter for each getter. Each setter returns the builder, so calls chain until build() yields the
 * ClientInfo, and subclasses supply the storage behind both.
 */
package telemetry.client;

/**
 * Device and build details of the client. Every value may be null.
 */
public abstract class ClientInfo {
    /**
     * The SDK version is a boxed Integer rather than an int, so it too can be null.
     */
    public abstract Integer getSdkVersion();

    public abstract String getModel();

    public abstract String getHardware();

    public abstract String getDevice();

    public abstract String getProduct();

    public abstract String getOsBuild();

    public abstract String getManufacturer();

    public abstract String getFingerprint();

    public abstract String getLocale();

    public abstract String getCountry();

    public abstract String getMccMnc();

    public abstract String getApplicationBuild();

    /**
     * Collects the values one by one and makes the ClientInfo.
     */
    public abstract static class ClientInfoBuilder {
        public abstract ClientInfoBuilder setSdkVersion(Integer sdkVersion);

        public abstract ClientInfoBuilder setModel(String model);

        public abstract ClientInfoBuilder setHardware(String hardware);

        public abstract ClientInfoBuilder setDevice(String device);

        public abstract ClientInfoBuilder setProduct(String product);

        public abstract ClientInfoBuilder setOsBuild(String osBuild);

        public abstract ClientInfoBuilder setManufacturer(String manufacturer);

        public abstract ClientInfoBuilder setFingerprint(String fingerprint);

        public abstract ClientInfoBuilder setLocale(String locale);

        public abstract ClientInfoBuilder setCountry(String country);

        public abstract ClientInfoBuilder setMccMnc(String mccMnc);

        public abstract ClientInfoBuilder setApplicationBuild(String applicationBuild);

        /**
         * Ends the chain; call it after the setters, since each setter returns the builder rather
         * than a ClientInfo.
         */
        public abstract ClientInfo build();
    }
}
