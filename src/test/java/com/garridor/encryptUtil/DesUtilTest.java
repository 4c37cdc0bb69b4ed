/*
 * Checks DesUtil's round trip, how it derives its key from the key text, and what its main prints.
 * runMain captures standard output so the printed text can be compared, and EncrypUtilTest reuses
 * it.
 */
package com.garridor.encryptUtil;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

public class DesUtilTest {

    @Test
    public void roundTripsWithItsKeyOnly() throws Exception {
        String text = "sixteen bytes!!!";
        String enc = DesUtil.encryptByDES(text, "CHANGEME");
        // A 16-byte text decodes to 24 bytes, so encryption adds one further 8-byte block.
        assertEquals(24, Base64.decodeBase64(enc).length);
        assertEquals(text, DesUtil.decryptByDES(enc, "CHANGEME"));
        // A wrong key passes either by throwing BadPaddingException or by giving different text.
        try {
            assertNotEquals(text, DesUtil.decryptByDES(enc, "OTHERKEY"));
        } catch (javax.crypto.BadPaddingException expected) {
        }
    }

    @Test
    public void keyIsTheFirstEightBytesOfTheKeyText() throws Exception {
        String enc = DesUtil.encryptByDES("attack at dawn", "a-longer-key-than-eight");
        // Key texts that share their first eight bytes give the same ciphertext, and either
        // decrypts it.
        assertEquals(DesUtil.encryptByDES("attack at dawn", "a-longer"), enc);
        assertEquals("attack at dawn", DesUtil.decryptByDES(enc, "a-longer-key-than-eight"));
        // A seven-byte key text is rejected with IllegalArgumentException for both directions.
        assertThrows(IllegalArgumentException.class, () -> DesUtil.encryptByDES("attack at dawn", "seven77"));
        assertThrows(IllegalArgumentException.class, () -> DesUtil.decryptByDES(enc, "seven77"));
    }

    @Test
    public void mainPrintsTheUrlBack() throws Exception {
        String out = runMain(() -> DesUtil.main(new String[0]));
        assertTrue(out.startsWith("encryptByDES:   "));
        assertTrue(out.endsWith("decryptByDES:   jdbc:mysql://db.example:3306/authority?useSSL=false&useUnicode=true"
                + "&characterEncoding=utf-8&allowMultiQueries=true&serverTimezone=GMT%2B8&allowPublicKeyRetrieval=true\n"));
    }

    interface Main {
        void run() throws Exception;
    }

    /**
     * Standard output is restored in finally even when main throws, and line separators become
     * "\n" so the endsWith check holds on any platform.
     */
    static String runMain(Main main) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        return out.toString().replace(System.lineSeparator(), "\n");
    }
}
