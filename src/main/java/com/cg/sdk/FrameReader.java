/*
 * Extracts the two payload strings of a frame by starting past the fixed header and reading
 * length-prefixed UTF-8 twice.
 */
package com.cg.sdk;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads a server frame's payload: after the 12-byte header come two strings, each a 4-byte
 * big-endian length and then that many bytes of UTF-8.
 */
public class FrameReader {
    public static String[] readStrings(byte[] frame) {
        ByteBuffer buffer = ByteBuffer.wrap(frame, 12, frame.length - 12);
        String[] strings = new String[2];
        for (int i = 0; i < strings.length; i++) {
            // A length larger than the bytes left makes get throw BufferUnderflowException.
            byte[] bytes = new byte[buffer.getInt()];
            buffer.get(bytes);
            strings[i] = new String(bytes, StandardCharsets.UTF_8);
        }
        return strings;
    }
}
