/*
 * Exercises SecretKeyCrypt's round trip, that encrypting the same message twice gives different
 * text, the demo its main method prints, and refusal of text it did not encrypt. The provider
 * registration runs before each test, because the crypt code works through the BC provider.
 */
package com.elvivan.digitalprime.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Security;

@RunWith(RobolectricTestRunner.class)
public class SecretKeyCryptTest {

    @Before
    public void registerPlatformProvider() {
        // Android's platform provides "BC"; Robolectric's JVM does not.
        Security.addProvider(new BouncyCastleProvider());
    }

    @Test
    public void encryptedMessagesDecryptToThemselves() throws Exception {
        String first = SecretKeyCrypt.encrypt("pay 5000 to AG1001");
        String second = SecretKeyCrypt.encrypt("pin 4321");

        assertNotEquals(first, second);
        // The same message encrypted again must not repeat its ciphertext.
        assertNotEquals(second, SecretKeyCrypt.encrypt("pin 4321"));
        assertEquals("pay 5000 to AG1001", SecretKeyCrypt.decrypt(first));
        assertEquals("pin 4321", SecretKeyCrypt.decrypt(second));

        // System.out is swapped to capture what main prints; the finally restores it even when
        // main throws, so later output is not lost.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            SecretKeyCrypt.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("clear message: this is a test crypt"));
        assertTrue(printed.toString().contains("decrypted message: this is a test crypt"));
    }

    @Test
    public void textNotEncryptedWithTheKeyIsRefused() {
        // Text that encrypt did not produce must make decrypt throw CryptographyException rather
        // than return a string.
        assertThrows(CryptographyException.class, () -> SecretKeyCrypt.decrypt("bm64BONdL7B4cJKjHDK2zYCtJIMwEXKuFJq="));
    }
}
