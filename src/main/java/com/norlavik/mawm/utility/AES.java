package com.norlavik.mawm.utility;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.stereotype.Component;

/**
 * Decrypts values made by "openssl enc -aes-256-cbc -pbkdf2 -base64 -A" with the secret key as
 * pass phrase: base64 of "Salted__", 8 bytes of salt and the cipher text. Key and IV come from
 * PBKDF2 with HMAC-SHA256 and 10000 iterations, openssl's defaults.
 */
@Component
public class AES {

    private static final int SALT_END = 16;

    public String decrypt(final String encrypted, final String secretKey) {
        try {
            final byte[] data = Base64.getDecoder().decode(encrypted);
            final byte[] salt = Arrays.copyOfRange(data, 8, SALT_END);
            final byte[] keyAndIv = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(secretKey.toCharArray(), salt, 10000, 48 * 8)).getEncoded();
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyAndIv, 0, 32, "AES"),
                    new IvParameterSpec(keyAndIv, 32, 16));
            return new String(cipher.doFinal(data, SALT_END, data.length - SALT_END), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Value could not be decrypted", e);
        }
    }
}
