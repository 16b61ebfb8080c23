/*
 * Encrypts and decrypts strings with AES in GCM mode, using one secret key loaded once from the
 * bundled keystore when the class initialises. encrypt puts a fresh random IV ahead of the
 * ciphertext and Base64-encodes the result, and decrypt reverses that layout, so its input must be
 * encrypt output made with the same key. Either direction logs any failure and rethrows it as
 * CryptographyException.
 */
package com.elvivan.digitalprime.security;

import android.util.Base64;
import android.util.Log;

import com.elvivan.digitalprime.util.Utility;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class SecretKeyCrypt {
    /**
     * Length of the GCM nonce in bytes; decrypt uses the same value to find where the ciphertext
     * starts.
     */
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    /**
     * Loaded once at class initialisation; it stays null if the keystore cannot be read, and every
     * later encrypt or decrypt then fails with CryptographyException.
     */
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
            Cipher cipher = Cipher.getInstance( "AES/GCM/NoPadding" );
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV on each call avoids reusing a nonce with this key, so encrypting the
            // same text twice gives different output.
            new SecureRandom().nextBytes( iv );
            cipher.init( Cipher.ENCRYPT_MODE, key, new GCMParameterSpec( TAG_BITS, iv ) );

            // The IV goes ahead of the ciphertext so that decrypt can read it back.
            byte[] encryptedBytes = cipher.doFinal( messageToEncrypt.getBytes( StandardCharsets.UTF_8 ) );
            // The layout is IV, then ciphertext, then the 16-byte tag; for "test" that is 12 + 4 +
            // 16 = 32 bytes, which is 44 Base64 characters with no line breaks.
            encryptedMessage = Base64.encodeToString(ByteBuffer.allocate( iv.length + encryptedBytes.length ).put( iv ).put( encryptedBytes ).array(), Base64.NO_WRAP);
        } catch( Exception ex ) {
            Log.e("CRYPTO ERROR",Utility.stringify(ex));
            throw new CryptographyException( ex );
        }

        return( encryptedMessage );
    }

    public static String decrypt( String encryptedMessage ) throws CryptographyException, NullPointerException {
        String decryptedMessage;

        try {
            Cipher cipher = Cipher.getInstance( "AES/GCM/NoPadding" );

            byte[] encryptedBytes = Base64.decode( encryptedMessage, Base64.NO_WRAP);
            System.out.println("Raw: " + Arrays.toString(encryptedBytes));
            // The first IV_LENGTH decoded bytes become the IV; input shorter than that fails here
            // and is rethrown wrapped.
            cipher.init( Cipher.DECRYPT_MODE, key, new GCMParameterSpec( TAG_BITS, encryptedBytes, 0, IV_LENGTH ) );

            // Only the bytes after the IV are decrypted; a wrong key or any altered byte fails tag
            // verification and is rethrown as CryptographyException.
            byte[] decryptedBytes = cipher.doFinal( encryptedBytes, IV_LENGTH, encryptedBytes.length - IV_LENGTH );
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
        new SecretKeyCrypt("this is a test crypt");
    }

    /**
     * Logs keystore errors at SEVERE and returns null, so class initialisation does not fail.
     */
    private static SecretKey fromKeyStore(){
        try {
            return KeyStoreWrapper.getKey();
        } catch (Exception ex) {
            Logger.getLogger(SecretKeyCrypt.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
}
