/*
 * Holds twelve immutable device and build fields that describe an Android client, set once through
 * the nested Builder, which copies its current fields into a new instance on build. Equality
 * checks against any ClientInfo through its getters, so another implementation holding the same
 * values is equal. hashCode and toString cover the same twelve fields in the same order. Any field
 * may be null, and null matches only null.
 */
package telemetry.client;

import events.FormatUtil;

/**
 * Package-private, so outside the package instances are seen only as ClientInfo.
 */
final class AndroidClientInfo extends ClientInfo {
    /**
     * Kept boxed so that an unset SDK level can be null, distinct from any number.
     */
    private final Integer sdkVersion;
    private final String model;
    private final String hardware;
    private final String device;
    private final String product;
    private final String osBuild;
    private final String manufacturer;
    private final String fingerprint;
    private final String locale;
    private final String country;
    private final String mccMnc;
    private final String applicationBuild;

    /**
     * Stores each argument as given, with no checks, and accepts null for every field.
     */
    AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Getters return the stored references unchanged; the String and Integer values they hold are
     * immutable.
     */
    @Override // telemetry.client.ClientInfo
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override // telemetry.client.ClientInfo
    public final String getCountry() {
        return this.country;
    }

    @Override // telemetry.client.ClientInfo
    public final String getDevice() {
        return this.device;
    }

    @Override // telemetry.client.ClientInfo
    public final String getFingerprint() {
        return this.fingerprint;
    }

    /**
     * The same instance is equal immediately; otherwise the fields are compared in declaration
     * order, and the first mismatch falls through to false.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ClientInfo, not only AndroidClientInfo, and compares through getters; a null
        // argument fails the instanceof test and returns false.
        if (!(o instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) o;
        Integer num = this.sdkVersion;
        // Each test follows the same null-safe pattern: a null field matches only a null getter
        // result, and otherwise String or Integer equals decides.
        if (num != null ? num.equals(clientInfo.getSdkVersion()) : clientInfo.getSdkVersion() == null) {
            String str = this.model;
            if (str != null ? str.equals(clientInfo.getModel()) : clientInfo.getModel() == null) {
                String str2 = this.hardware;
                if (str2 != null ? str2.equals(clientInfo.getHardware()) : clientInfo.getHardware() == null) {
                    String str3 = this.device;
                    if (str3 != null ? str3.equals(clientInfo.getDevice()) : clientInfo.getDevice() == null) {
                        String str4 = this.product;
                        if (str4 != null ? str4.equals(clientInfo.getProduct()) : clientInfo.getProduct() == null) {
                            String str5 = this.osBuild;
                            if (str5 != null ? str5.equals(clientInfo.getOsBuild()) : clientInfo.getOsBuild() == null) {
                                String str6 = this.manufacturer;
                                if (str6 != null ? str6.equals(clientInfo.getManufacturer()) : clientInfo.getManufacturer() == null) {
                                    String str7 = this.fingerprint;
                                    if (str7 != null ? str7.equals(clientInfo.getFingerprint()) : clientInfo.getFingerprint() == null) {
                                        String str8 = this.locale;
                                        if (str8 != null ? str8.equals(clientInfo.getLocale()) : clientInfo.getLocale() == null) {
                                            String str9 = this.country;
                                            if (str9 != null ? str9.equals(clientInfo.getCountry()) : clientInfo.getCountry() == null) {
                                                String str10 = this.mccMnc;
                                                if (str10 != null ? str10.equals(clientInfo.getMccMnc()) : clientInfo.getMccMnc() == null) {
                                                    String str11 = this.applicationBuild;
                                                    // The last field closes the chain, so true is
                                                    // reached here only after all twelve fields have
                                                    // matched.
                                                    if (str11 == null) {
                                                        if (clientInfo.getApplicationBuild() == null) {
                                                            return true;
                                                        }
                                                    } else if (str11.equals(clientInfo.getApplicationBuild())) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any field comparison fails.
        return false;
    }

    @Override // telemetry.client.ClientInfo
    public final String getHardware() {
        return this.hardware;
    }

    @Override // telemetry.client.ClientInfo
    public final String getLocale() {
        return this.locale;
    }

    @Override // telemetry.client.ClientInfo
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override // telemetry.client.ClientInfo
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override // telemetry.client.ClientInfo
    public final String getModel() {
        return this.model;
    }

    @Override // telemetry.client.ClientInfo
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override // telemetry.client.ClientInfo
    public final String getProduct() {
        return this.product;
    }

    @Override // telemetry.client.ClientInfo
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Must stay consistent with equals: a field added to one has to be added to the other, or
     * equal objects could hash differently.
     */
    @Override
    public final int hashCode() {
        Integer num = this.sdkVersion;
        // i holds the applicationBuild hash and stays 0 when that field is null.
        int i = 0;
        // Starts from the SDK version hash XOR 1000003. For each later field it multiplies the
        // running value by 1000003 and XORs in that field's hash, with null counting as 0.
        // Overflow wraps silently. When every field is null the result is 1000003 raised to the
        // twelfth power, wrapped to 32 bits.
        int hashCode = (((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ (this.model == null ? 0 : this.model.hashCode());
        String str = this.hardware;
        int hashCode2 = (hashCode * 1000003) ^ (str == null ? 0 : str.hashCode());
        String str2 = this.device;
        int hashCode3 = (hashCode2 * 1000003) ^ (str2 == null ? 0 : str2.hashCode());
        String str3 = this.product;
        int hashCode4 = (hashCode3 * 1000003) ^ (str3 == null ? 0 : str3.hashCode());
        String str4 = this.osBuild;
        int hashCode5 = (hashCode4 * 1000003) ^ (str4 == null ? 0 : str4.hashCode());
        String str5 = this.manufacturer;
        int hashCode6 = (hashCode5 * 1000003) ^ (str5 == null ? 0 : str5.hashCode());
        String str6 = this.fingerprint;
        int hashCode7 = (hashCode6 * 1000003) ^ (str6 == null ? 0 : str6.hashCode());
        String str7 = this.locale;
        int hashCode8 = (hashCode7 * 1000003) ^ (str7 == null ? 0 : str7.hashCode());
        String str8 = this.country;
        int hashCode9 = (hashCode8 * 1000003) ^ (str8 == null ? 0 : str8.hashCode());
        String str9 = this.mccMnc;
        int hashCode10 = (hashCode9 * 1000003) ^ (str9 == null ? 0 : str9.hashCode());
        String str10 = this.applicationBuild;
        if (str10 != null) {
            i = str10.hashCode();
        }
        // The final multiply-and-XOR folds in applicationBuild, which is also the last field
        // checked in equals.
        return (hashCode10 * 1000003) ^ i;
    }

    /**
     * Lists all twelve fields in declaration order as name=value pairs, and StringBuilder prints
     * unset ones as null, as in AndroidClientInfo{sdkVersion=30, model=null, ...}. The final value
     * and the closing brace are handed to FormatUtil.finish to produce the string.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion);
        sb.append(", model=").append(this.model);
        sb.append(", hardware=").append(this.hardware);
        sb.append(", device=").append(this.device);
        sb.append(", product=").append(this.product);
        sb.append(", osBuild=").append(this.osBuild);
        sb.append(", manufacturer=").append(this.manufacturer);
        sb.append(", fingerprint=").append(this.fingerprint);
        sb.append(", locale=").append(this.locale);
        sb.append(", country=").append(this.country);
        sb.append(", mccMnc=").append(this.mccMnc);
        sb.append(", applicationBuild=");
        return FormatUtil.finish(sb, this.applicationBuild, "}");
    }

    /**
     * A mutable builder whose setters each assign one field and return the same builder for
     * chaining. Unset fields stay null. build can be called more than once, and each call produces
     * a separate immutable snapshot of the current values.
     */
    static final class Builder extends ClientInfo.ClientInfoBuilder {
        private String applicationBuild;
        private String country;
        private String device;
        private String fingerprint;
        private String hardware;
        private String locale;
        private String manufacturer;
        private String mccMnc;
        private String model;
        private String osBuild;
        private String product;
        private Integer sdkVersion;

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo build() {
            // Argument order must match the constructor's parameter order exactly; because most
            // parameters are Strings, swapping two would still compile and mix the fields up.
            return new AndroidClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint, this.locale, this.country, this.mccMnc, this.applicationBuild);
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setApplicationBuild(String applicationBuild2) {
            this.applicationBuild = applicationBuild2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setCountry(String country2) {
            this.country = country2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setDevice(String device2) {
            this.device = device2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setFingerprint(String fingerprint2) {
            this.fingerprint = fingerprint2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setHardware(String hardware2) {
            this.hardware = hardware2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setLocale(String locale2) {
            this.locale = locale2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setManufacturer(String manufacturer2) {
            this.manufacturer = manufacturer2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setMccMnc(String mccMnc2) {
            this.mccMnc = mccMnc2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setModel(String model2) {
            this.model = model2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setOsBuild(String osBuild2) {
            this.osBuild = osBuild2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setProduct(String product2) {
            this.product = product2;
            return this;
        }

        @Override // telemetry.client.ClientInfo.ClientInfoBuilder
        public final ClientInfo.ClientInfoBuilder setSdkVersion(Integer sdkVersion2) {
            this.sdkVersion = sdkVersion2;
            return this;
        }
    }
}
