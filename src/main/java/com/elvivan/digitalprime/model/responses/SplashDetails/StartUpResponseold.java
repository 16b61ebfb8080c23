/*
 * Mirrors the nested JSON of the start-up answer so that Gson can fill it: lists of media and
 * config entries, each config holding a card fee.
 */
package com.elvivan.digitalprime.model.responses.SplashDetails;

import java.util.List;

/**
 * The start-up check's answer: the latest app version and the configured fees.
 */
public class StartUpResponseold {
    private List<Media> medias;
    private List<Config> configs;

    public List<Media> getMedias() {
        return medias;
    }

    public List<Config> getConfigs() {
        return configs;
    }

    public static class Media {
        private String appVersion;

        public String getAppVersion() {
            return appVersion;
        }
    }

    public static class Config {
        private CardRequestFee cardRequestFee;

        public CardRequestFee getCardRequestFee() {
            return cardRequestFee;
        }
    }

    public static class CardRequestFee {
        /**
         * The field name matches its JSON key exactly, because Gson maps fields by name.
         */
        private String STANBIC;

        public String getSTANBIC() {
            return STANBIC;
        }
    }
}
