/*
 * Configuration built through a fluent Builder. Each setter stores one value and returns the same
 * builder so calls chain, and build wraps that builder in a new AppConfig. isAdEnabled reads the
 * ad switch straight from the wrapped builder.
 */
package unnamed;

/** The app's configuration handed to AppInitializer at start. */
public class AppConfig {
    /** When set, startup ends after the first splash ad. */
    public static boolean sCheckMainClearFinish;

    /**
     * The builder itself, not a copy: setter calls made after build still change what this config
     * returns.
     */
    private final Builder values;

    /**
     * Private, so a config comes only from Builder.build.
     */
    private AppConfig(Builder values) {
        this.values = values;
    }

    /**
     * False unless setAdEnabled(true) was called, since an unset boolean field defaults to false.
     */
    public boolean isAdEnabled() {
        return values.adEnabled;
    }

    /**
     * Unset fields keep Java defaults: null, false or 0. Setters do no validation, and a repeated
     * setter keeps the last value.
     */
    public static class Builder {
        private String appName, appId, appKey, appSecret, userId, channel, flagOne, flagTwo, iconUrl, title,
                splashUrl, shareUrl, privacyUrl, agreementUrl, serviceUrl, feedbackUrl, schema, host, market, tag,
                versionName;
        private boolean adEnabled, firstRun, splashEnabled;
        private int channelType, iconRes;
        /**
         * Class objects stored as given, neither checked nor instantiated here.
         */
        private Class<?> homeActivity, adActivity;

        /**
         * Each setter returns this, so new Builder().setAppName(name).setAdEnabled(true).build()
         * configures and builds in one expression.
         */
        public Builder setAppName(String appName) { this.appName = appName; return this; }
        /**
         * AdSwitch reads this switch through AppInitializer.config, returning false while no
         * config is set.
         */
        public Builder setAdEnabled(boolean adEnabled) { this.adEnabled = adEnabled; return this; }
        public Builder setChannelType(int channelType) { this.channelType = channelType; return this; }
        public Builder setAppId(String appId) { this.appId = appId; return this; }
        public Builder setAppKey(String appKey) { this.appKey = appKey; return this; }
        public Builder setAppSecret(String appSecret) { this.appSecret = appSecret; return this; }
        public Builder setUserId(String userId) { this.userId = userId; return this; }
        public Builder setChannel(String channel) { this.channel = channel; return this; }
        public Builder setFlagOne(String flagOne) { this.flagOne = flagOne; return this; }
        public Builder setFlagTwo(String flagTwo) { this.flagTwo = flagTwo; return this; }
        public Builder setIconUrl(String iconUrl) { this.iconUrl = iconUrl; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }
        /**
         * Resource ID; the default 0 is never a valid resource ID.
         */
        public Builder setIconRes(int iconRes) { this.iconRes = iconRes; return this; }
        public Builder setSplashUrl(String splashUrl) { this.splashUrl = splashUrl; return this; }
        public Builder setShareUrl(String shareUrl) { this.shareUrl = shareUrl; return this; }
        public Builder setPrivacyUrl(String privacyUrl) { this.privacyUrl = privacyUrl; return this; }
        public Builder setAgreementUrl(String agreementUrl) { this.agreementUrl = agreementUrl; return this; }
        public Builder setServiceUrl(String serviceUrl) { this.serviceUrl = serviceUrl; return this; }
        public Builder setFeedbackUrl(String feedbackUrl) { this.feedbackUrl = feedbackUrl; return this; }
        public Builder setHomeActivity(Class<?> homeActivity) { this.homeActivity = homeActivity; return this; }
        public Builder setAdActivity(Class<?> adActivity) { this.adActivity = adActivity; return this; }
        public Builder setSchema(String schema) { this.schema = schema; return this; }
        public Builder setHost(String host) { this.host = host; return this; }
        public Builder setFirstRun(boolean firstRun) { this.firstRun = firstRun; return this; }
        public Builder setSplashEnabled(boolean splashEnabled) { this.splashEnabled = splashEnabled; return this; }
        public Builder setMarket(String market) { this.market = market; return this; }
        public Builder setTag(String tag) { this.tag = tag; return this; }
        public Builder setVersionName(String versionName) { this.versionName = versionName; return this; }

        /**
         * Each call returns a new AppConfig, yet every one shares this builder's fields, so they
         * always agree.
         */
        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
