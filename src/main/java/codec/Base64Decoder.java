package codec;

import android.util.Base64;

/**
 * Decodes Base64 text (line breaks allowed) back to bytes.
 */
public class Base64Decoder {

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
