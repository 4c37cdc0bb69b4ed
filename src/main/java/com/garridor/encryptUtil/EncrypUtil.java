/*
 * Encrypts and decrypts strings with a key made of a shared base secret plus the chosen strategy's
 * code, routing to AesUtil for the AES strategy and to DesUtil otherwise. The public encrypt and
 * decrypt both fix the AES strategy. AES output is the text from AesUtil.parseByte2HexStr, while
 * DES output is Base64. A value only decrypts with the same strategy and base secret that
 * encrypted it.
 */
package com.garridor.encryptUtil;

public class EncrypUtil {

    /**
     * Base of every derived key, from the ENCRYPT_SECRET_KEY environment variable, or the built-in
     * default when it is unset. Changing it makes values encrypted earlier impossible to decrypt.
     */
    private static final String secretkey=System.getenv().getOrDefault("ENCRYPT_SECRET_KEY", "YOUR_SECRET_KEY=");


    public static String encrypt(String contentStr) throws Exception {
        return  encryptByStrategy(EncryptEnum.AES_ENCRYPT, contentStr);
    }
    public static String decrypt(String contentStr) throws Exception {
        return  decryptByStrategy(EncryptEnum.AES_ENCRYPT, contentStr);
    }


    /**
     * Any strategy other than AES takes the DES branch. DES keeps only the first 8 bytes of the
     * combined key, so with a base secret of 8 or more bytes the strategy code has no effect on
     * the DES key.
     */
    private static String decryptByStrategy(EncryptEnum encryptType,String encrypt ) throws Exception {
        String result = "";
        if(encryptType.equals(EncryptEnum.AES_ENCRYPT)){
            result = AesUtil.decryptStr(encrypt,secretkey+encryptType.getCode());
        }else{
            result =DesUtil.decryptByDES(encrypt,secretkey+encryptType.getCode());
        }
        return result;
    }

    /**
     * The branches must mirror decryptByStrategy. Each keeps its own text encoding, so output from
     * one branch cannot be decrypted by the other.
     */
    public static String encryptByStrategy(EncryptEnum encryptType,  String contentStr) throws Exception {
        if(encryptType.equals(EncryptEnum.AES_ENCRYPT)){
            byte[] encryptResult = AesUtil.encrypt(contentStr, secretkey+encryptType.getCode());
            return AesUtil.parseByte2HexStr(encryptResult);
        }else{

            return DesUtil.encryptByDES(contentStr,secretkey+encryptType.getCode());
        }
    }

    /**
     * Round-trips sample connection values, printing each encrypted form and then its decryption,
     * so a matching pair confirms the current base secret works.
     */
    public static void main(String[] args) throws Exception {
        String url = "jdbc:mysql://db.example:3306/authority?useSSL=false&useUnicode=true&characterEncoding=utf-8&allowMultiQueries=true&serverTimezone=GMT%2B8&allowPublicKeyRetrieval=true";


        String username = "example_user";
        String password = "YOUR_DB_PASSWORD";
        String urlEnc = encrypt(url);
        String usernameEnc = encrypt(username);
        String passwordEnc = encrypt(password);
        System.out.println("urlEnc="+urlEnc);
        System.out.println("usernameEnc="+usernameEnc);
        System.out.println("passwordEnc="+passwordEnc);

        String urlDec = decrypt(urlEnc);
        String usernameDec = decrypt(usernameEnc);
        String passwordDec = decrypt(passwordEnc);
        System.out.println("urlDec="+urlDec);
        System.out.println("usernameDec="+usernameDec);
        System.out.println("passwordDec="+passwordDec);




        String redisUrl = "redis://203.0.113.10:6379";
        String redisPassword = "YOUR_REDIS_PASSWORD";
        String redisUrlEnc = encrypt(redisUrl);
        String redisPasswordEnc = encrypt(redisPassword);
        System.out.println("redisUrl="+redisUrlEnc);
        System.out.println("redisPassword="+redisPasswordEnc);
        String redisUrlDec = decrypt(redisUrlEnc);
        String redisPasswordDec = decrypt(redisPasswordEnc);
        System.out.println("redisUrlDec="+redisUrlDec);
        System.out.println("redisPasswordDec="+redisPasswordDec);
    }


}
