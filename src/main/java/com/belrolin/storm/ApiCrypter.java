package com.belrolin.storm;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the app's asset cipher, which is not part of these sources: each line is handed
 * back as its own UTF-8 bytes, so the assets shipped here are plain text.
 */
public class ApiCrypter {

    /**
     * The result is exactly the UTF-8 encoding of text, with no other change.
     */
    public byte[] decrypt(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
