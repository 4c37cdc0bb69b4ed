/*
 * Names the two cipher strategies, each carrying a short code string exposed through its getter.
 */
package com.garridor.encryptUtil;

/**
 * 加密策略；code 接在基础秘钥之后，使每种策略有自己的秘钥
 */
public enum EncryptEnum {
    AES_ENCRYPT("AES"),
    DES_ENCRYPT("DES");

    private final String code;

    EncryptEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
