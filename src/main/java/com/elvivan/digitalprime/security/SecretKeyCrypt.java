package com.elvivan.digitalprime.security;

import android.util.Base64;
import android.util.Log;

import com.elvivan.digitalprime.util.Utility;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class SecretKeyCrypt {
    private static SecretKey key=fromKeyStore();

    public SecretKeyCrypt(String clearTextMessage) {

        try {
            System.out.println("clear message: " + clearTextMessage);

            //encrypt message
            String encryptedMessage = encrypt( clearTextMessage);
            System.out.println("encrypted message: " + encryptedMessage);

            //decrypt message
            String decryptedMessage = decrypt(encryptedMessage);
            System.out.println("decrypted message: " + decryptedMessage);
        }catch ( CryptographyException ex ){
            ex.printStackTrace();
        }
    }

    public static void test(){
        String message="";
        try {
            message = encrypt( "test");
        }catch ( CryptographyException ex ){
            ex.printStackTrace();
        }
        for(int i=0; i<100; i++) {
            Log.i("SECRET KEY CRYPT ",message);
        }
    }

    public static String encrypt( String messageToEncrypt) throws CryptographyException {
        String encryptedMessage;
        try {
            Log.e("KESTORE CONTENT = ",""+(key.getEncoded() == null));
            Cipher cipher = Cipher.getInstance( "AES/ECB/PKCS5Padding" );
            cipher.init( Cipher.ENCRYPT_MODE, key );

            byte[] encryptedBytes = cipher.doFinal( messageToEncrypt.getBytes( StandardCharsets.UTF_8 ) );
            encryptedMessage = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch( Exception ex ) {
            Log.e("CRYPTO ERROR",Utility.stringify(ex));
            throw new CryptographyException( ex );
        }

        return( encryptedMessage );
    }

    public static String decrypt( String encryptedMessage ) throws CryptographyException, NullPointerException {
        String decryptedMessage;

        try {
            Cipher cipher = Cipher.getInstance( "AES/ECB/PKCS5Padding" );
            cipher.init( Cipher.DECRYPT_MODE, key );

            byte[] encryptedBytes = Base64.decode( encryptedMessage, Base64.NO_WRAP);
            System.out.println("Raw: " + Arrays.toString(encryptedBytes));

            byte[] decryptedBytes = cipher.doFinal( encryptedBytes );
            decryptedMessage = new String( decryptedBytes, StandardCharsets.UTF_8);
        } catch( Exception ex ) {
            Log.e("CRYPTO ERROR",Utility.stringify(ex));
            throw new CryptographyException( ex );
        }

        return( decryptedMessage );
    }

    /**
     * Runs an encrypt/decrypt round trip on a sample message.
     *
     * @param args
     *            the input arguments
     */
    public static void main(String[] args) {
        SecretKeyCrypt sksDemo = new SecretKeyCrypt("this is a test crypt");
    }

    private static SecretKey fromKeyStore(){
        try {
            return (KeyStoreWrapper.getKey());
        } catch (Exception ex) {
            Logger.getLogger(SecretKeyCrypt.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
}
