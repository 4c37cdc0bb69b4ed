/*
 * Checks EncrypUtil end to end: stable hex output, decryption, per-strategy ciphers and keys, and
 * main's printed pairs. The last test starts a separate JVM, which lets the ENCRYPT_SECRET_KEY
 * environment variable change the base secret and shows that the strategy code is appended to it.
 */
package com.garridor.encryptUtil;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.junit.Test;

public class EncrypUtilTest {

    private static final String TEXT = "密码 password";

    @Test
    public void encryptGivesStableHexThatDecryptTurnsBack() throws Exception {
        String enc = EncrypUtil.encrypt(TEXT);
        // TEXT is 15 UTF-8 bytes (two 3-byte characters, a space, eight letters), padded to one
        // 16-byte block, hence 32 lowercase hex digits; the repeat call shows the output never
        // varies.
        assertTrue(enc.matches("[0-9a-f]{32}"));
        assertEquals(enc, EncrypUtil.encrypt(TEXT));
        assertEquals(TEXT, EncrypUtil.decrypt(enc));
    }

    @Test
    public void eachStrategyUsesItsOwnCipherAndKey() throws Exception {
        assertEquals(EncrypUtil.encrypt(TEXT), EncrypUtil.encryptByStrategy(EncryptEnum.AES_ENCRYPT, TEXT));
        String des = EncrypUtil.encryptByStrategy(EncryptEnum.DES_ENCRYPT, TEXT);
        // Without the environment variable, the DES key text is the default base secret followed
        // by the code "DES".
        assertEquals(TEXT, DesUtil.decryptByDES(des, "YOUR_SECRET_KEY=" + EncryptEnum.DES_ENCRYPT.getCode()));
    }

    @Test
    public void mainPrintsEachValueBack() throws Exception {
        Map<String, String> lines = new HashMap<>();
        for (String line : DesUtilTest.runMain(() -> EncrypUtil.main(new String[0])).split("\n")) {
            // The split limit of 2 keeps any later '=' inside the value, such as those in the
            // URL's query.
            String[] kv = line.split("=", 2);
            lines.put(kv[0], kv[1]);
        }
        assertEquals("example_user", lines.get("usernameDec"));
        assertEquals("YOUR_DB_PASSWORD", lines.get("passwordDec"));
        assertEquals("YOUR_REDIS_PASSWORD", lines.get("redisPasswordDec"));
        String[][] pairs = {{"urlEnc", "urlDec"}, {"usernameEnc", "usernameDec"}, {"passwordEnc", "passwordDec"},
                {"redisUrl", "redisUrlDec"}, {"redisPassword", "redisPasswordDec"}};
        // Each printed encrypted value must decrypt to the decrypted value printed with it.
        for (String[] pair : pairs) {
            assertEquals(lines.get(pair[1]), EncrypUtil.decrypt(lines.get(pair[0])));
        }
        assertTrue(lines.get("urlDec").startsWith("jdbc:mysql://db.example:3306/authority?"));
    }

    @Test
    public void secretComesFromTheEnvironment() throws Exception {
        // The child JVM's class path is built from the locations of EncrypUtil and commons-codec,
        // so it can load both.
        String classPath = Paths.get(EncrypUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                + File.pathSeparator + Paths.get(Hex.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        ProcessBuilder builder = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, EncrypUtil.class.getName());
        builder.environment().put("ENCRYPT_SECRET_KEY", "another secret");
        // readAllBytes blocks until the child closes its output.
        String out = new String(builder.start().getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The expected value is AES over the new secret with the code "AES" appended.
        assertTrue(out.contains("usernameEnc=" + AesUtil.parseByte2HexStr(AesUtil.encrypt("example_user", "another secretAES"))));
    }
}
