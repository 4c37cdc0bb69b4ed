package com.garridor.encryptUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class DesUtil {
    /**
     * 1.加密类型 DES
     * 2.算法/加密模式/填充方式
     */
    public static final String algorithm = "DES";
    /**
     * With PKCS5 padding the ciphertext is the input rounded up to the next multiple of 8 bytes,
     * and an exact multiple gains one whole block (16 bytes give 24).
     */
    public static final String transformation = "DES/ECB/PKCS5Padding";

    public static void main(String[] args) throws Exception {
        String src="jdbc:mysql://db.example:3306/authority?useSSL=false&useUnicode=true&characterEncoding=utf-8&allowMultiQueries=true&serverTimezone=GMT%2B8&allowPublicKeyRetrieval=true";
        String key = "CHANGEME";
        //加密
        String encryptByDES = encryptByDES(src, key);
        System.out.println("encryptByDES:   " + encryptByDES);

        //解密
        String decryptByDES = decryptByDES(encryptByDES, key);
        System.out.println("decryptByDES:   " + decryptByDES);
    }

    /**
     * 加密处理
     * 1.秘钥处理
     * 2.初始化 Cipher 
     * 3.加密
     * @param src 需要加密的内容
     * @param key 秘钥
     * @return Base64 编码的密文
     */
    public static String encryptByDES(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        // Key bytes come from the platform default charset. The DES key is their first 8 bytes,
        // and a key text of fewer than 8 bytes throws.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), 0, 8, algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        // The plaintext also uses the default charset, so decryption must run under the same
        // charset to get the same text back.
        byte[] bytes = cipher.doFinal(src.getBytes());
        return Base64.encodeBase64String(bytes);
    }

    /**
     * 解密处理
     * 1.秘钥处理
     * 2.初始化 Cipher
     * 3.进行解密
     * @param src Base64 编码的密文
     * @param key 秘钥
     * @return 解密后的明文
     */
    public static String decryptByDES(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), 0, 8, algorithm);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // Input must be the Base64 text made by encryptByDES. A different key or altered data
        // usually makes doFinal throw a padding exception.
        byte[] decode = Base64.decodeBase64(src);
        byte[] bytes = cipher.doFinal(decode);
        return new String(bytes);
    }
}
