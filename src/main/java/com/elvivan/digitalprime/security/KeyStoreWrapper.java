package com.elvivan.digitalprime.security;

import com.elvivan.digitalprime.application.DigitalPrimeApplication;

import java.io.InputStream;
import java.security.KeyStore;

import javax.crypto.SecretKey;

public class KeyStoreWrapper {



    public static SecretKey getKey() throws Exception {
        /**
         * Load the keystore that contains the secret key from the assets folder.
         */

        KeyStore keyStore = KeyStore.getInstance( "BKS", "BC" );
        try (InputStream inputStream =  DigitalPrimeApplication.getAppContext().getAssets().open( "3LGVTAPI.bks" )) {
            keyStore.load( inputStream, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray() );
        }

        /**
         * Get the key contained inside the keystore. The key can only be retrieved by providing the password used to protect it.
         */
        return (SecretKey) keyStore.getKey( "SecretKeyAlias", "KEY_PASSWORD_PLACEHOLDER".toCharArray() );
    }

}
