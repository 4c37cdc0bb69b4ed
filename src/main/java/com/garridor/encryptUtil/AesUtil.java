package com.garridor.encryptUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class AesUtil {
    /**
     * 1.加密类型 AES
     * 2.算法/加密模式/填充方式
     */
    public static final String algorithm = "AES";
    /**
     * ECB gives the same ciphertext for the same text and key on every run.
     */
    public static final String transformation = "AES/ECB/PKCS5Padding";

    /**
     * 加密处理
     * @param content 需要加密的内容
     * @param key 秘钥文本，任意长度
     * @return 密文
     */
    public static byte[] encrypt(String content, String key) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 解密处理
     * @param hexStr parseByte2HexStr 得到的十六进制密文
     * @param key 加密时的秘钥文本
     * @return 解密后的明文
     */
    public static String decryptStr(String hexStr, String key) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Hex.decodeHex(hexStr));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * 二进制转十六进制文本
     */
    public static String parseByte2HexStr(byte[] buf) {
        return Hex.encodeHexString(buf);
    }

    /**
     * The AES-128 key is the first 16 bytes of the SHA-256 of the key text's UTF-8 bytes, so the
     * same key text gives the same key on every run and every JVM.
     */
    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(digest, 0, 16, algorithm));
        return cipher;
    }
}
